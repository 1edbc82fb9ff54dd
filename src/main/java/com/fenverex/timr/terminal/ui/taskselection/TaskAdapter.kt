/*
 * Shows TaskModel rows as cards and reports taps through the taskSelected callback along with the
 * row's position. The callbacks and display flags from the constructor are handed to each
 * ViewHolder when it is created. The adapter-wide flags are read at bind time, so a change made
 * through setItems shows when rows are bound again. setItems replaces the whole list and rebinds
 * every row. ViewHolder.bind decides four things for each row: whether it shows as a parent, its
 * text colour, whether it can be tapped, and its distance label.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.TasklistItemBinding
import com.fenverex.timr.terminal.extensions.getDrawableForLocation
import com.fenverex.timr.terminal.extensions.resolveColor
import com.fenverex.timr.terminal.service.LocationDistance
import com.fenverex.timr.terminal.service.TaskModel
import com.fenverex.timr.terminal.ui.CardRecyclerViewAdapter
import com.fenverex.timr.terminal.ui.TasklistItem

class TaskAdapter(
    private val taskSelected: (task: Task, index: Int) -> Unit,
    private val taskHasSubtasks: ((Task) -> Boolean)? = null,
    private var allowSelectionOfNotBookableTask: Boolean = false,
    private val showDistance: Boolean = false,
    val taskAdapterMode: TaskAdapterMode? = null
) :
    CardRecyclerViewAdapter<TaskAdapter.ViewHolder>() {
    private val items = mutableListOf<TaskModel>()
    /**
     * When there is no taskHasSubtasks callback, this starts true, so the callback is never
     * needed.
     */
    private var alwaysHideSubtasksArrow: Boolean = taskHasSubtasks == null

    class ViewHolder(
        private val binding: TasklistItemBinding,
        private val taskSelected: (task: Task, index: Int) -> Unit,
        private val taskHasSubtasks: ((Task) -> Boolean)?,
        private val showDistance: Boolean,
        private val taskAdapterMode: TaskAdapterMode?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each distance bucket has its own string. A null distance falls to the else branch and
         * shows the unknown text.
         */
        private fun getLocationDistanceDisplayText(distance: LocationDistance?, context: Context) = when (distance) {
            LocationDistance.DISTANCE_50M -> context.getString(R.string.far_50m)
            LocationDistance.DISTANCE_500M -> context.getString(R.string.far_500m)
            LocationDistance.DISTANCE_5K -> context.getString(R.string.far_5km)
            LocationDistance.DISTANCE_50K -> context.getString(R.string.far_50km)
            LocationDistance.DISTANCE_FAR -> context.getString(R.string.far_away)
            else -> context.getString(R.string.far_unknown)
        }

        fun bind(taskDistanceModel: TaskModel, index: Int, hideSubtasksArrow: Boolean, allowSelectionOfNotBookableTask: Boolean) {
            // When the arrow is hidden, the callback is skipped entirely. A row then counts as
            // having no subtasks, which also affects whether it can be tapped below.
            val hasSubtasksBoolean = if (hideSubtasksArrow || taskHasSubtasks == null) {
                false
            } else {
                taskHasSubtasks.invoke(taskDistanceModel.task)
            }

            // The parent style is never used while distances are shown. For example, a task with
            // subtasks and showDistance true is drawn as a plain row.
            binding.root.setParent(!showDistance && !hideSubtasksArrow && hasSubtasksBoolean)

            binding.root.primaryText.text = taskDistanceModel.task.name

            // The location drawable goes in the end (right) slot of the primary text.
            binding.root.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                taskDistanceModel.task.getDrawableForLocation(itemView.context, taskDistanceModel.distance, taskAdapterMode), null
            )

            // A null or empty path hides the second line completely, so the row does not keep a
            // blank line.
            if (taskDistanceModel.task.path.isNullOrEmpty()) {
                binding.root.secondaryText.visibility = View.GONE
            } else {
                binding.root.secondaryText.text = taskDistanceModel.task.path
                binding.root.secondaryText.visibility = View.VISIBLE
            }

            // A row can be tapped if it is bookable, if it has subtasks, or if selecting
            // non-bookable tasks is allowed. A non-bookable row with subtasks can still be tapped,
            // but it is drawn gray.
            if (taskDistanceModel.task.isBookable || hasSubtasksBoolean || allowSelectionOfNotBookableTask) {
                if (taskDistanceModel.task.isBookable) {
                    binding.root.primaryText.setTextColor(itemView.context.resolveColor(R.attr.itemPrimaryTextColor))
                } else {
                    binding.root.primaryText.setTextColor(itemView.context.getColor(R.color.gray_disabled))
                }

                // The listener is set again on every bind, because holders are reused. The index
                // it reports is the position given at bind time.
                itemView.setOnClickListener {
                    taskSelected.invoke(taskDistanceModel.task, index)
                }
            } else {
                binding.root.primaryText.setTextColor(itemView.context.getColor(R.color.gray_disabled))
                itemView.isClickable = false
            }

            // The distance text is always filled in, but it is only visible when showDistance is
            // set.
            binding.root.textDistance.visibility = if (showDistance) { View.VISIBLE } else { View.GONE }
            binding.root.textDistance.text = getLocationDistanceDisplayText(taskDistanceModel.getLocationDistance(), itemView.context)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The flags come from the adapter at bind time, not from the holder, so setItems can
        // change them.
        holder.bind(items[position], position, alwaysHideSubtasksArrow, allowSelectionOfNotBookableTask)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // TasklistItem inflates its <merge> layout into itself, so the item is built, not inflated
        val binding = TasklistItemBinding.bind(TasklistItem(parent.context, null))
        return ViewHolder(binding, taskSelected, taskHasSubtasks, showDistance, taskAdapterMode)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getPositionOfTask(task: Task): Int {
        // Tasks are matched by taskId. Returns -1 when the task is not in the list.
        return items.indexOfFirst { it.task.taskId == task.taskId }
    }

    /**
     * hideSubtasksArrow goes back to its default on every call where it is left out. A null
     * allowSelectionOfNotBookableTask keeps the current value.
     */
    fun setItems(taskModels: List<TaskModel>, hideSubtasksArrow: Boolean = taskHasSubtasks == null, allowSelectionOfNotBookableTask: Boolean? = null) {
        allowSelectionOfNotBookableTask?.let { this.allowSelectionOfNotBookableTask = it }
        this.alwaysHideSubtasksArrow = hideSubtasksArrow
        items.clear()
        items.addAll(taskModels)
        // The whole list is swapped, so all rows are rebound instead of only the changed ones.
        notifyDataSetChanged()
    }
}
