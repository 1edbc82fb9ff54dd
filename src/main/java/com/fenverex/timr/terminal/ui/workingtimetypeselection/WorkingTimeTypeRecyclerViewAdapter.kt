/*
 * Shows working time types in a RecyclerView, grouped into one section per category through the
 * SectionedAdapter base, which is given both view holder classes. Each row is bound through a
 * binding extension and marked as selected when its workingTimeTypeId equals that of the stored
 * selection. Tapping a row passes its item to the workingTimeTypeSelected callback. Changing the
 * selection rebinds every visible row.
 */
package com.fenverex.timr.terminal.ui.workingtimetypeselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.databinding.ItemWorkingTimeTypeSectionHeaderBinding
import com.fenverex.timr.terminal.databinding.ListItemWorkingtimetypeBinding
import com.fenverex.timr.terminal.extensions.view.bind
import com.fenverex.timr.terminal.ui.SectionedAdapter
import com.fenverex.timr.terminal.util.ColorHelper

/**
 * Adapter class which holds a list of working time types.
 * Provides nested class `WorkingTimeTypeViewHolder`, see that for the View widget mapping.
 */
class WorkingTimeTypeRecyclerViewAdapter(
    private val colorHelper: ColorHelper,
    private val workingTimeTypeSelected: (WorkingTimeType) -> Unit,
    private val alwaysShowTypeIndicator: Boolean
) : SectionedAdapter<WorkingTimeType, WorkingTimeTypeRecyclerViewAdapter.WorkingTimeTypeViewHolder, String, WorkingTimeTypeRecyclerViewAdapter.SectionHeaderViewHolder>(
    WorkingTimeTypeViewHolder::class.java,
    SectionHeaderViewHolder::class.java
) {
    /**
     * Stays null until setSelectedWorkingTimeType is first called. While it is null, rows are
     * bound with a null selected id.
     */
    private var selection: WorkingTimeType? = null

    override fun bindItem(holder: WorkingTimeTypeViewHolder, item: WorkingTimeType, position: Int) {
        // Only the id is handed down, so selection is matched by workingTimeTypeId and not by
        // object equality.
        holder.bind(item, selection?.workingTimeTypeId, alwaysShowTypeIndicator)
    }

    override fun bindSectionHeader(viewHolder: SectionHeaderViewHolder, s: String, position: Int) {
        viewHolder.bind(s)
    }

    /**
     * attachToRoot is false because RecyclerView attaches holder views itself.
     */
    override fun createItemViewHolder(parent: ViewGroup): WorkingTimeTypeViewHolder =
        ListItemWorkingtimetypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                WorkingTimeTypeViewHolder(it, workingTimeTypeSelected, colorHelper)
            }

    override fun createSectionHeaderViewHolder(parent: ViewGroup): SectionHeaderViewHolder =
        ItemWorkingTimeTypeSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                SectionHeaderViewHolder(it)
            }

    /**
     * Update the selected work time item.
     */
    fun setSelectedWorkingTimeType(workingTimeType: WorkingTimeType) {
        selection = workingTimeType
        // A full refresh is used because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged()
    }

    /**
     * Replace the list of working time types, grouped into one section per category.
     */
    fun setWorkingTimeTypes(workingTimeTypes: List<WorkingTimeType>) {
        // Sorting first makes groupBy, which keeps first-seen key order, produce sections in
        // category order. The stable sort keeps the input order inside each category. Example:
        // categories B, A, B become sections [A] and [B, B]. Every section is given a null header,
        // so no category title is supplied.
        val sections = workingTimeTypes.sortedBy { it.category }.groupBy { it.category }.map { (_, v) ->
            SectionedAdapter.Section<WorkingTimeType, String>(null, v)
        }
        setSections(sections)
    }

    /**
     * Provides a view layout for each working time type.
     */
    class WorkingTimeTypeViewHolder(
        private val binding: ListItemWorkingtimetypeBinding,
        private val workingTimeTypeSelected: (WorkingTimeType) -> Unit,
        private val colorHelper: ColorHelper
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is replaced on every bind, so a recycled holder reports its current
         * item, not an earlier one.
         */
        fun bind(workingTimeType: WorkingTimeType, selectedWorkingTimeTypeId: String?, showTypeIndicator: Boolean) {
            binding.root.setOnClickListener({
                workingTimeTypeSelected.invoke(workingTimeType)
            })
            binding.bind(
                workingTimeType,
                colorHelper,
                workingTimeType.workingTimeTypeId == selectedWorkingTimeTypeId,
                showTypeIndicator
            )
        }
    }

    /**
     * View holder class for the section header, `titleText` views.
     */
    class SectionHeaderViewHolder(
        private val binding: ItemWorkingTimeTypeSectionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The title is set back to VISIBLE for a non-null string because a recycled header may
         * have been hidden. A null title is GONE, so it takes no space.
         */
        fun bind(s: String?) {
            if (s != null) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setText(s)
            } else {
                binding.titleText.visibility = View.GONE
            }
        }
    }
}
