package com.fenverex.timr.terminal.ui.workingtimetypeselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.util.ColorHelper

/**
 * Adapter class to show a list of WorkingTimeType instances
 */
class WorkingTimeTypeAdapter(private val colorHelper: ColorHelper, private val alwaysShowViewTypeIndicator: Boolean = false) : BaseAdapter() {
    private val values: ArrayList<WorkingTimeType> = ArrayList()
    private var selection: WorkingTimeType? = null

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): Any {
        return values[position]
    }

    /**
     * Ids are positions, so they change whenever updateWorkingTimeTypes reorders the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get view for row item
        val view =
            convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.custom_simple_list_item_2, parent, false)

        val textViewMain = view.findViewById<TextView>(R.id.main)
        val textViewMinor = view.findViewById<TextView>(R.id.minor)
        val viewTypeColor = view.findViewById<View>(R.id.view_type_color)
        val viewTypeMarker = view.findViewById<ImageView>(R.id.markerIcon)

        val workingTimeType = values[position]
        textViewMain.text = workingTimeType.name


        val desc = workingTimeType.description
        // A null, empty or whitespace-only description hides the second line completely.
        if (desc.isNullOrBlank()) textViewMinor.visibility = View.GONE else {
            textViewMinor.text = desc
            textViewMinor.visibility = View.VISIBLE
        }

        // Show the color indicator and selection marker for the selected type,
        // only the color indicator if it should always be shown, else hide both
        if (selection != null && workingTimeType.id == selection!!.id) {
            viewTypeColor.setBackgroundColor(colorHelper.getColorForWorkingTimeType(workingTimeType))
            viewTypeColor.visibility = View.VISIBLE
            viewTypeMarker.visibility = View.VISIBLE
        } else {
            if (alwaysShowViewTypeIndicator) {
                viewTypeColor.setBackgroundColor(colorHelper.getColorForWorkingTimeType(workingTimeType))
                viewTypeColor.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the marker's space, so row content stays
                // aligned whether or not the row is selected.
                viewTypeMarker.visibility = View.INVISIBLE
            } else {
                viewTypeColor.visibility = View.INVISIBLE
                viewTypeMarker.visibility = View.INVISIBLE
            }
        }
        return view
    }

    /**
     * Get the working time type in a specific position of the list.
     *
     * @param position Position of the working time type in the list.
     * @return The working time type in the specified position of the list.
     */
    fun getWorkingTimeTypeByPosition(position: Int): WorkingTimeType {
        return values[position]
    }

    /**
     * Update the selected working time type and force the view update.
     */
    fun setSelectedWorkingTimeType(selection: WorkingTimeType?) {
        // All rows are redrawn because both the old and the new selected row must change.
        this.selection = selection
        notifyDataSetChanged()
    }

    /**
     * Updates the list of working time types.
     */
    fun updateWorkingTimeTypes(values: List<WorkingTimeType>) {
        // The entries are copied, so later changes to the caller's list show only after another
        // call.
        this.values.clear()
        this.values.addAll(values)
        notifyDataSetChanged()
    }
}
