/*
 * Turns a list of WorkingTimeTimelineDay objects into one flat list of timeline rows for a
 * RecyclerView, and binds those rows to views. setItems calls generateTimelineDaySectionItems,
 * which emits a Day header per day. It then calls generateTimelineDayItems, which hands each
 * working time, gap or overlap to its own generator; those generators call
 * generateWorkingTimeTimelineSubItems for the nested project-time rows. The new list is diffed
 * against the inherited `data` list and replaces it. getItemViewType, onCreateViewHolder and
 * onBindViewHolder map each row class to its holder and hand unknown rows to TimelineAdapter.
 * Within a working time the end-time row comes above the start-time row.
 */
package com.fenverex.timr.terminal.ui.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.LayoutTimelineActionBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineDayBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineItemBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineSubitemBinding
import com.fenverex.timr.terminal.extensions.durationForReporting
import com.fenverex.timr.terminal.extensions.endZonedDateTime
import com.fenverex.timr.terminal.extensions.startZonedDateTime
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.extensions.getPath
import com.fenverex.timr.terminal.extensions.filterForReporting
import com.fenverex.timr.terminal.extensions.resolveColor
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineDay
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.containsProjectTimes
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.TimeHelper

import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * Adapter for working and project time recordings. The first five constructor arguments go to
 * TimelineAdapter, which exposes `context`, `colorHelper` and `data` to the generators below. The
 * remaining click lambdas are handed to the view holders when they are created or bound. The two
 * custom-field definition lists are passed to generateCustomFields: the working-time list for Item
 * rows and the project-time list for SubItem rows.
 */
class RecordingTimelineAdapter(
    workingTimeRequestClickListener: (WorkingTimeRequest) -> Unit,
    validationClickListener: (RecordingValidationResult) -> Unit,
    loadMoreClickListener: () -> Unit,
    colorHelper: ColorHelper,
    context: Context,
    private val addWorkingTimeClickListener: (ZonedDateTime, ZonedDateTime) -> Unit,
    private val addProjectTimeClickListener: (ZonedDateTime, ZonedDateTime) -> Unit,
    private val workingTimeClickListener: (WorkingTime) -> Unit,
    private val projectTimeClickListener: (ProjectTime) -> Unit,
    private val dayClickListener: (LocalDate) -> Unit,
    private val workingTimeCustomFieldDefinitions: List<WorkTimeCustomFieldDefinition>,
    private val projectTimeCustomFieldDefinitions: List<ProjectTimeCustomFieldDefinition>,
) : TimelineAdapter(
    workingTimeRequestClickListener, validationClickListener, loadMoreClickListener, colorHelper, context
) {
    /**
     * getItemViewType and onCreateViewHolder must use the same constants. Any view type not listed
     * here is handed to TimelineAdapter, so these values must stay distinct from the types it
     * returns.
     */
    companion object {
        private const val DAY_VIEW_TYPE = 2001
        private const val ITEM_VIEW_TYPE = 2002
        private const val SUBITEM_VIEW_TYPE = 2003
        private const val ACTION_VIEW_TYPE = 2004
        private const val WORKING_TIME_PLACEHOLDER_VIEW_TYPE = 2005
    }

    /**
     * Rebuilds every row from scratch on each call. The three flags are forwarded unchanged to the
     * generators.
     */
    fun setItems(items: List<WorkingTimeTimelineDay>, showPauses: Boolean, representUnitAsTime: Boolean, showGapAsBreak: Boolean) {
        val newItems = generateTimelineDaySectionItems(items, showPauses, representUnitAsTime, showGapAsBreak)
        // The old list is the current `data`. The diff is calculated synchronously on the calling
        // thread before anything changes.
        val diffCallback = TimelineItemDiffCallback(oldList = data, newList = newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // `data` must be replaced before dispatchUpdatesTo. The notify calls it triggers can bind
        // rows straight away, and binding reads `data` by position; with the old list still in
        // place, positions would point at stale rows.
        this.data = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Row types that only this adapter produces. They are combined in one list with the base
     * class's own rows (TimeEntry, Info, Separator, LoadMore).
     */
    sealed class TimelineItem : TimelineAdapter.TimelineItem() {
        /**
         * Action rows for gaps and overlaps. They are all bound by
         * RecordingTimelineActionViewHolder. A click on a gap row reports its start and end; a
         * click on an overlap row does nothing.
         */
        sealed interface RecordingTimelineAction : TimelineAdapter.TimelineItem.Action {
            /**
             * Gap between project times inside a working time, made by
             * generateGapWorkingTimeSubItem. It is disabled when the working time supplies a
             * title; otherwise it is enabled only when representUnitAsTime is set.
             */
            data class ProjectTimeGap(
                override val title: String,
                override val timelineCellSizeStyle: TimelineCellSizeStyle,
                override val backgroundColor: Int,
                override val actionIcon: Int?,
                override val actionIconColor: Int?,
                override val actionBackgroundColor: Int,
                override val actionBorderStyle: TimelineBorderStyle,
                override val timelineStyle: TimelineBorderStyle,
                override val actionEnabled: Boolean,
                override val start: ZonedDateTime,
                override val end: ZonedDateTime
            ) : TimelineItem(), RecordingTimelineAction


            /**
             * Overlap between project times, made by generateOverlapWorkingTimeSubItem with
             * actionEnabled false and no icon.
             */
            data class ProjectTimeOverlap(
                override val title: String,
                override val timelineCellSizeStyle: TimelineCellSizeStyle,
                override val backgroundColor: Int,
                override val actionIcon: Int? = null,
                override val actionIconColor: Int? = null,
                override val actionBackgroundColor: Int,
                override val actionBorderStyle: TimelineBorderStyle,
                override val timelineStyle: TimelineBorderStyle,
                override val actionEnabled: Boolean,
                override val start: ZonedDateTime,
                override val end: ZonedDateTime
            ) : TimelineItem(), RecordingTimelineAction

            /**
             * Gap between working times, made by generateWorkingTimeGapTimelineItem. Its enabled
             * flag comes from the showPause setting.
             */
            data class WorkingTimeGap(
                override val title: String,
                override val timelineCellSizeStyle: TimelineCellSizeStyle,
                override val backgroundColor: Int,
                override val actionIcon: Int?,
                override val actionIconColor: Int?,
                override val actionBackgroundColor: Int,
                override val actionBorderStyle: TimelineBorderStyle,
                override val timelineStyle: TimelineBorderStyle,
                override val actionEnabled: Boolean,
                override val start: ZonedDateTime,
                override val end: ZonedDateTime
            ) : TimelineItem(), RecordingTimelineAction

            /**
             * Overlap between working times, made by generateWorkingTimeOverlapItem, always with
             * actionEnabled false.
             */
            data class WorkingTimeOverlap(
                override val title: String,
                override val timelineCellSizeStyle: TimelineCellSizeStyle,
                override val backgroundColor: Int,
                override val actionIcon: Int? = null,
                override val actionIconColor: Int? = null,
                override val actionBackgroundColor: Int,
                override val actionBorderStyle: TimelineBorderStyle,
                override val timelineStyle: TimelineBorderStyle,
                override val actionEnabled: Boolean,
                override val start: ZonedDateTime,
                override val end: ZonedDateTime
            ) : TimelineItem(), RecordingTimelineAction
        }

        /**
         * Header row for one day. A null break duration hides the matching break text in
         * DayViewHolder; a zero break never reaches it, because generateTimelineDaySectionItems
         * turns zero into null.
         */
        data class Day(
            val date: LocalDate,
            val workingTimeDuration: Duration,
            val workingTimeBreakDuration: Duration?,
            val projectTimeDuration: Duration,
            val projectTimeBreakDuration: Duration?,
        ) : TimelineItem()

        /**
         * Row for one working time. A null workingTime makes the row non-clickable, which happens
         * for local and running entries. A null description, runningIcon or breakTime, or an empty
         * customFields map, hides the matching view.
         */
        data class Item(
            val backgroundColor: Int,
            val title: String,
            val titleTextColor: Int,
            val description: String?,
            val descriptionTextColor: Int,
            val duration: Duration,
            val durationTextColor: Int,
            val runningIcon: Int?,
            val breakTime: String?,
            val customFields: Map<String, String>,
            val customFieldsTextColor: Int,
            val workingTime: WorkingTime?,
        ) : TimelineItem()

        /**
         * Row for one project time nested under a working time. backgroundColor fills the outer
         * row and subItemBackgroundColor tints the inner card. A null projectTime leaves the row
         * non-clickable and gives it the secondary background drawable.
         */
        data class SubItem(
            val backgroundColor: Int,
            val timelineStyle: TimelineBorderStyle,
            val subItemBackgroundColor: Int,
            val title: String,
            val titleTextColor: Int,
            val path: String?,
            val pathTextColor: Int,
            val description: String?,
            val descriptionTextColor: Int,
            val duration: Duration,
            val durationTextColor: Int,
            val runningIcon: Int?,
            val breakTime: String?,
            val customFields: Map<String, String>,
            val customFieldsTextColor: Int,
            val projectTime: ProjectTime?,
        ) : TimelineItem()

        data class WorkingTimePlaceHolder(
            val title: String,
            val timelineCellSizeStyle: TimelineCellSizeStyle,
            val backgroundColor: Int,
            val actionBackgroundColor: Int,
            val timelineStyle: TimelineBorderStyle,
            val start: ZonedDateTime,
            val end: ZonedDateTime,
            val workingTime: WorkingTime?,
        ) : TimelineAdapter.TimelineItem()
    }

    /**
     * Maps each row to a view type. RecordingTimelineAction rows are matched here before super, so
     * they always use this adapter's action holder, even though they also implement the base
     * Action interface.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return when (item) {
            is TimelineItem.Day -> DAY_VIEW_TYPE
            is TimelineItem.Item -> ITEM_VIEW_TYPE
            is TimelineItem.SubItem -> SUBITEM_VIEW_TYPE
            is TimelineItem.RecordingTimelineAction -> ACTION_VIEW_TYPE
            is TimelineItem.WorkingTimePlaceHolder -> WORKING_TIME_PLACEHOLDER_VIEW_TYPE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each cast depends on onCreateViewHolder having built the holder for the type getItemViewType
     * returned for the same position; a mismatch would throw ClassCastException.
     * TimeEntryViewHolder is checked first so that the base class's time rows get this adapter's
     * working and project time click listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimeEntryViewHolder -> holder.bind(
                data[position] as TimelineAdapter.TimelineItem.TimeEntry,
                workingTimeClickListener,
                projectTimeClickListener
            )

            is WorkingTimePlaceHolderViewHolder -> holder.bind(
                data[position] as TimelineItem.WorkingTimePlaceHolder,
                workingTimeClickListener
            )

            is DayViewHolder -> holder.bind(data[position] as TimelineItem.Day)
            is ItemViewHolder -> holder.bind(data[position] as TimelineItem.Item)
            is SubItemViewHolder -> holder.bind(data[position] as TimelineItem.SubItem)
            is RecordingTimelineActionViewHolder -> holder.bind(data[position] as TimelineItem.RecordingTimelineAction)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * WORKING_TIME_PLACEHOLDER_VIEW_TYPE inflates the same action layout as ACTION_VIEW_TYPE but
     * uses its own holder. That holder gets its click listener at bind time rather than at
     * creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DAY_VIEW_TYPE -> DayViewHolder(
                LayoutTimelineDayBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                dayClickListener
            )

            ITEM_VIEW_TYPE -> ItemViewHolder(
                LayoutTimelineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                workingTimeClickListener
            )

            SUBITEM_VIEW_TYPE -> SubItemViewHolder(
                LayoutTimelineSubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                projectTimeClickListener
            )

            ACTION_VIEW_TYPE -> RecordingTimelineActionViewHolder(
                LayoutTimelineActionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                addWorkingTimeClickListener,
                addProjectTimeClickListener
            )

            WORKING_TIME_PLACEHOLDER_VIEW_TYPE -> WorkingTimePlaceHolderViewHolder(
                LayoutTimelineActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Binds the Day header: the date, project and working time totals, optional break totals, and
     * the add button that reports the day's date.
     */
    class DayViewHolder(
        private val binding: LayoutTimelineDayBinding,
        private val dayClickListener: (LocalDate) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimelineItem.Day) {
            with(binding) {
                textViewDate.text = TimeHelper.formatDateString(
                    item.date.toCalendarStartOfDay, itemView.context
                )
                // Every optional view is set to VISIBLE or GONE on both branches. Holders are
                // recycled, so setting only one branch would leave the previous day's break text
                // on screen.
                textViewProjectTime.text = TimeHelper.formatDuration(item.projectTimeDuration)

                if (item.projectTimeBreakDuration != null) {
                    textViewBreakTimeProjectTime.visibility = View.VISIBLE
                    textViewBreakTimeProjectTime.text =
                        TimeHelper.formatDuration(item.projectTimeBreakDuration)
                } else {
                    textViewBreakTimeProjectTime.visibility = View.GONE
                }

                textViewWorkingTime.text = TimeHelper.formatDuration(item.workingTimeDuration)
                if (item.workingTimeBreakDuration != null) {
                    textViewBreakTimeWorkingTime.visibility = View.VISIBLE
                    textViewBreakTimeWorkingTime.text =
                        TimeHelper.formatDuration(item.workingTimeBreakDuration)
                } else {
                    textViewBreakTimeWorkingTime.visibility = View.GONE
                }

                // The listener closes over this bind's item, so a recycled holder reports the date
                // of the day it currently shows.
                imageViewAddWorkingTime.setOnClickListener {
                    dayClickListener.invoke(item.date)
                }
            }
        }
    }

    /**
     * Binds a working-time Item row and its click target.
     */
    class ItemViewHolder(
        private val binding: LayoutTimelineItemBinding,
        private val workingTimeClickListener: (WorkingTime) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimelineItem.Item) {
            with(binding) {
                textViewTitle.text = item.title
                textViewTitle.setTextColor(item.titleTextColor)

                textViewDuration.text = TimeHelper.formatDuration(item.duration)
                textViewDuration.setTextColor(item.durationTextColor)

                // Tints the root's existing background drawable instead of replacing it, which
                // keeps the drawable's shape. SubItemViewHolder instead fills its root with a flat
                // color.
                root.backgroundTintList = ColorStateList.valueOf(item.backgroundColor)

                // The icon, break, description and custom-field views each switch visibility both
                // ways for the same recycling reason as in DayViewHolder.
                if (item.runningIcon != null) {
                    imageViewRecordingRunning.visibility = View.VISIBLE
                    imageViewRecordingRunning.setImageResource(item.runningIcon)
                } else {
                    imageViewRecordingRunning.visibility = View.GONE
                }

                if (item.breakTime != null) {
                    textViewBreakTime.visibility = View.VISIBLE
                    textViewBreakTime.text = item.breakTime
                } else {
                    textViewBreakTime.visibility = View.GONE
                }

                if (item.description != null) {
                    textViewDescription.visibility = View.VISIBLE
                    textViewDescription.text = item.description
                    textViewDescription.setTextColor(item.descriptionTextColor)
                } else {
                    textViewDescription.visibility = View.GONE
                }

                if (item.customFields.isNotEmpty()) {
                    textViewCustomFields.visibility = View.VISIBLE
                    // `formatted` turns the field map into a single display string.
                    textViewCustomFields.text = item.customFields.formatted
                    textViewCustomFields.setTextColor(item.customFieldsTextColor)
                } else {
                    textViewCustomFields.visibility = View.GONE
                }

                // The listener must be cleared explicitly. Otherwise a recycled view that earlier
                // showed a clickable remote entry would still open that entry.
                if (item.workingTime == null) {
                    root.setOnClickListener(null)
                } else {
                    root.setOnClickListener {
                        workingTimeClickListener.invoke(item.workingTime)
                    }
                }
            }
        }
    }

    /**
     * Binds a project-time SubItem row. The outer root takes the working time's row color and the
     * inner content view takes the billable color.
     */
    class SubItemViewHolder(
        private val binding: LayoutTimelineSubitemBinding,
        private val projectTimeClickListener: (ProjectTime) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimelineItem.SubItem) {
            with(binding) {
                textViewTitle.text = item.title
                textViewTitle.setTextColor(item.titleTextColor)

                textViewDuration.text = TimeHelper.formatDuration(item.duration)
                textViewDuration.setTextColor(item.durationTextColor)

                root.setBackgroundColor(item.backgroundColor)
                // The tint is set before the background drawable is swapped further down, and it
                // applies to whichever drawable is installed.
                contentView.backgroundTintList = ColorStateList.valueOf(item.subItemBackgroundColor)

                if (item.runningIcon != null) {
                    imageViewRecordingRunning.visibility = View.VISIBLE
                    imageViewRecordingRunning.setImageResource(item.runningIcon)
                } else {
                    imageViewRecordingRunning.visibility = View.GONE
                }

                if (item.path != null) {
                    textViewPath.visibility = View.VISIBLE
                    textViewPath.text = item.path
                    textViewPath.setTextColor(item.pathTextColor)
                } else {
                    textViewPath.visibility = View.GONE
                }

                if (item.customFields.isNotEmpty()) {
                    textViewCustomFields.visibility = View.VISIBLE
                    textViewCustomFields.text = item.customFields.formatted
                    textViewCustomFields.setTextColor(item.customFieldsTextColor)
                } else {
                    textViewCustomFields.visibility = View.GONE
                }

                if (item.breakTime != null) {
                    textViewBreakTime.visibility = View.VISIBLE
                    textViewBreakTime.text = item.breakTime
                } else {
                    textViewBreakTime.visibility = View.GONE
                }

                if (item.description != null) {
                    textViewDescription.visibility = View.VISIBLE
                    textViewDescription.text = item.description
                    textViewDescription.setTextColor(item.descriptionTextColor)
                } else {
                    textViewDescription.visibility = View.GONE
                }

                // lineView is the vertical timeline stripe drawn in the owning working time's
                // color; None hides it.
                when (item.timelineStyle) {
                    is TimelineBorderStyle.None -> lineView.visibility = View.GONE
                    is TimelineBorderStyle.Visible -> {
                        lineView.visibility = View.VISIBLE
                        lineView.setBackgroundColor((item.timelineStyle).color)
                    }
                }

                // The primary drawable marks a row backed by a server project time that can be
                // opened. Local and running project times get the secondary drawable and no
                // listener.
                if (item.projectTime == null) {
                    root.setOnClickListener(null)
                    contentView.background =
                        AppCompatResources.getDrawable(root.context, R.drawable.btn_secondary_bg)
                } else {
                    root.setOnClickListener {
                        projectTimeClickListener.invoke(item.projectTime)
                    }
                    contentView.background =
                        AppCompatResources.getDrawable(root.context, R.drawable.btn_primary_bg)
                }
            }
        }
    }

    /**
     * Binds gap and overlap rows. The shared layout and styling come from ActionViewHolder.bind;
     * this class only decides what a click does.
     */
    class RecordingTimelineActionViewHolder(
        binding: LayoutTimelineActionBinding,
        private val addWorkingTimeClickListener: (ZonedDateTime, ZonedDateTime) -> Unit,
        private val addProjectTimeClickListener: (ZonedDateTime, ZonedDateTime) -> Unit
    ) :
        ActionViewHolder<TimelineItem.RecordingTimelineAction>(binding) {

        override fun bind(item: TimelineItem.RecordingTimelineAction) {
            super.bind(item)

            // When enabled, ProjectTimeGap opens the add-project-time flow for its range and
            // WorkingTimeGap opens the add-working-time flow for its range. The overlap branches
            // are empty.
            if (item.actionEnabled) {
                binding.root.setOnClickListener {
                    when (item) {
                        is TimelineItem.RecordingTimelineAction.ProjectTimeGap ->
                            addProjectTimeClickListener.invoke(item.start, item.end)

                        is TimelineItem.RecordingTimelineAction.ProjectTimeOverlap -> {
                        }

                        is TimelineItem.RecordingTimelineAction.WorkingTimeGap ->
                            addWorkingTimeClickListener.invoke(item.start, item.end)

                        is TimelineItem.RecordingTimelineAction.WorkingTimeOverlap -> {
                        }
                    }
                }
            } else {
                // Disabled rows only lose clickability; the previous listener is not removed.
                binding.root.isClickable = false
            }
        }
    }

    /**
     * Binds a WorkingTimePlaceHolder using the action layout, without an icon. The row opens its
     * working time when one is attached.
     */
    class WorkingTimePlaceHolderViewHolder(private val binding: LayoutTimelineActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TimelineItem.WorkingTimePlaceHolder,
            workingTimeClickListener: (WorkingTime) -> Unit
        ) {
            binding.textViewTitle.text = item.title

            // EXPANDED adds 4 dp of padding above and below. DEFAULT resets it to 0, so a recycled
            // view does not keep padding from an expanded row.
            when (item.timelineCellSizeStyle) {
                TimelineCellSizeStyle.EXPANDED -> binding.root.setDpPaddings(top = 4, bottom = 4)
                TimelineCellSizeStyle.DEFAULT -> binding.root.setDpPaddings(top = 0, bottom = 0)
            }

            binding.root.setBackgroundColor(item.backgroundColor)
            binding.imageViewActionIcon.visibility = View.GONE
            // mutate() gives this view its own copy of the drawable. Without it, setTint could
            // change the shared drawable state and recolor other views that use btn_primary_bg.
            binding.layoutAction.background =
                AppCompatResources.getDrawable(binding.root.context, R.drawable.btn_primary_bg)
                    ?.mutate()?.apply {
                        setTint(item.actionBackgroundColor)
                    }

            when (val style = item.timelineStyle) {
                TimelineBorderStyle.None -> binding.lineView.visibility = View.GONE
                is TimelineBorderStyle.Visible -> {
                    binding.lineView.visibility = View.VISIBLE
                    binding.lineView.setBackgroundColor(style.color)
                }
            }

            // The listener is cleared when there is no working time, for the same recycling reason
            // as in ItemViewHolder.
            if (item.workingTime != null) {
                binding.root.setOnClickListener {
                    workingTimeClickListener.invoke(item.workingTime)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

    /**
     * Builds the rows for one finished working time. The Item comes first, then remote validation
     * notices. For a minute-based entry: an end-time row, then project-time rows or a placeholder,
     * then a start-time row with bottom corners. Otherwise: any project-time rows, then a single
     * closing row that shows endTime.
     */
    private fun generateWorkingTimeTimelineItems(
        item: WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem,
        showAsTime: Boolean,
    ): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()

        val startTime: String = TimeHelper.formatTimeString(item.start)
        // Shared background for every row of this working time. It is passed on as the sub rows'
        // background.
        val timeBackgroundColor = context.resolveColor(R.attr.timelineTimeBackgroundColor)

        // Local entries pass true as unitAllowsTimeRepresentation to the sub-row generator, which
        // picks the enabled colors for gap rows; remote entries pass false.
        val isLocal = when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem -> true
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem -> false
        }

        // For a remote entry whose edit unit is not MINUTES, the "end" text is the length in days
        // instead of a clock time. An entry with durationDays 0.5 is formatted by
        // formatDurationInDays(context, 0.5f). A missing durationDays throws.
        val endTime: String = when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem ->
                TimeHelper.formatTimeString(item.end)

            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem -> {
                if (item.workingTime.editUnit != DurationUnit.MINUTES) {
                    item.workingTime.durationDays?.let {
                        TimeHelper.formatDurationInDays(context, it.toFloat())
                    } ?: throw IllegalArgumentException("(Half)Day based WorkingTime without durationDays")
                } else {
                    TimeHelper.formatTimeString(item.end)
                }
            }
        }

        // Local entries read breaks from their breakTimeDuration holder; remote entries read the
        // manual and automatic break fields of the API model.
        val breakTime = when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem -> TimeHelper.formatBreakTime(
                item.breakTimeDuration.breakTimeDurationManual,
                item.breakTimeDuration.breakTimeDurationAutomatic
            )

            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem -> TimeHelper.formatBreakTime(
                item.workingTime.breakTimeManual,
                item.workingTime.breakTimeAutomatic,
            )
        }

        // Line color for nested rows: dimmed text color for local entries and the working time
        // type's color for remote ones. It is passed into the sub-row generator's
        // breakTitleTextColor slot, which is used for each nested row's timeline stripe.
        val backgroundColor = when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem ->
                context.resolveColor(android.R.attr.textColorSecondary)

            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem ->
                colorHelper.getColorForWorkingTimeType(item.workingTime.workingTimeType)
        }

        // Only remote entries carry a WorkingTime, so only their Item and time rows become
        // clickable.
        val workingTime: WorkingTime? = when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem -> null
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem -> item.workingTime
        }

        val itemTitle = when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem -> {
                item.workingTime.workingTimeType.name
            }

            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem -> {
                item.workingTime.workingTimeType.name
            }
        }

        // An empty description counts as missing, so the description view is hidden instead of
        // showing a blank line.
        val itemDescription = when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem -> {
                item.workingTime.description.takeIf { !it.isNullOrEmpty() }
            }

            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem -> {
                item.workingTime.description.takeIf { !it.isNullOrEmpty() }
            }
        }

        val duration = item.duration
        // Remote custom fields are converted to CustomField with a null third argument, so that
        // both kinds share generateCustomFields with the working-time definitions.
        val customFields = generateCustomFields(
            workingTimeCustomFieldDefinitions, when (item) {
                is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem ->
                    item.workingTime.customFields

                is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem ->
                    item.workingTime.customFields.map { customField ->
                        CustomField(customField.fieldNumber, customField.value, null)
                    }
            }
        )
        // Local entries use the secondary text color to look pending and remote entries use the
        // primary text color. This one color is used for every text in the Item and the time rows.
        val itemTitleColor = when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem ->
                context.resolveColor(android.R.attr.textColorSecondary)

            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem ->
                context.resolveColor(android.R.attr.textColorPrimary)
        }

        // Arguments in constructor order: background, title, title color, description, description
        // color, duration, duration color, no running icon, break text, custom fields, field
        // color, and the clickable WorkingTime.
        timelineItems.add(
            TimelineItem.Item(
                timeBackgroundColor,
                itemTitle,
                itemTitleColor,
                itemDescription,
                itemTitleColor,
                duration,
                itemTitleColor,
                null,
                breakTime,
                customFields,
                itemTitleColor,
                workingTime
            )
        )

        // Validation notices are shown only for remote entries, and only those kept by
        // filterForReporting. Each becomes an Info row directly under the Item, with no timeline
        // stripe.
        if (item is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem) {
            item.workingTime.validationResults?.filterForReporting()?.forEach {
                timelineItems.add(
                    generateInfoViewModel(
                        it,
                        timeBackgroundColor,
                        TimelineBorderStyle.None,
                        true,
                        null,
                    )
                )
            }
        }

        // isMinuteBased selects the layout with end and start rows around the nested content.
        if (item.isMinuteBased) {
            timelineItems.add(
                TimelineAdapter.TimelineItem.TimeEntry(
                    timeBackgroundColor,
                    endTime,
                    itemTitleColor,
                    true,
                    TimelineBorderStyle.None,
                    CornerStyle.NONE,
                    workingTime
                )
            )
            // Attendance times pass a null title, so gaps between their project times become
            // add-project-time actions. Other minute-based types that contain project times pass
            // their own name, which turns gaps into disabled rows labelled with it.
            if (item.isAttendanceTime) {
                timelineItems.addAll(
                    generateWorkingTimeTimelineSubItems(
                        item.subitems,
                        null,
                        backgroundColor,
                        timeBackgroundColor,
                        startTime,
                        endTime,
                        isLocal,
                        showAsTime,
                    )
                )
            } else if (item.subitems.containsProjectTimes) {
                timelineItems.addAll(
                    generateWorkingTimeTimelineSubItems(
                        item.subitems,
                        itemTitle,
                        backgroundColor,
                        timeBackgroundColor,
                        startTime,
                        endTime,
                        isLocal,
                        showAsTime
                    )
                )
            } else {
                // With no project times to nest, a placeholder in the type's color fills the space
                // between the end and start rows, covering the entry's full range.
                timelineItems.add(
                    TimelineItem.WorkingTimePlaceHolder(
                        title = itemTitle,
                        timelineCellSizeStyle = TimelineCellSizeStyle.DEFAULT,
                        backgroundColor = timeBackgroundColor,
                        actionBackgroundColor = context.getColor(R.color.icon_background_sub_item),
                        timelineStyle = TimelineBorderStyle.Visible(backgroundColor),
                        start = item.start,
                        end = item.end,
                        workingTime = workingTime
                    )
                )
            }
            timelineItems.add(
                TimelineAdapter.TimelineItem.TimeEntry(
                    timeBackgroundColor,
                    startTime,
                    itemTitleColor,
                    true,
                    TimelineBorderStyle.None,
                    CornerStyle.BOTTOM,
                    workingTime
                )
            )
        } else {
            // Non-minute-based entries show nested project times only if there are any, and never
            // a placeholder. They also have no start row, only the closing row.
            if (item.subitems.containsProjectTimes) {
                timelineItems.addAll(
                    generateWorkingTimeTimelineSubItems(
                        item.subitems,
                        null,
                        backgroundColor,
                        timeBackgroundColor,
                        startTime,
                        endTime,
                        isLocal,
                        showAsTime
                    )
                )
            }
            timelineItems.add(
                TimelineAdapter.TimelineItem.TimeEntry(
                    timeBackgroundColor,
                    endTime,
                    itemTitleColor,
                    true,
                    TimelineBorderStyle.None,
                    CornerStyle.BOTTOM,
                    workingTime
                )
            )
        }
        return timelineItems
    }

    /**
     * Builds the rows for the working time that is still running. It mirrors the minute-based
     * recorded layout, with three differences: the top time row shows the running label instead of
     * an end time, no row carries a WorkingTime, so none is clickable, and the Item shows a status
     * icon.
     */
    private fun generateWorkingTimeTimelineItems(
        item: WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem,
        showAsTime: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()

        val timeBackgroundColor = context.resolveColor(R.attr.timelineTimeBackgroundColor)
        val backgroundColor = colorHelper.getColorForWorkingTimeType(item.workingTime.workingTimeType)

        val startTime: String = TimeHelper.formatTimeString(item.start)
        val runningLabel: String = context.getString(R.string.timeline_running_label)
        // `end` is formatted here, and so is the running entry's current end. It is used only to
        // suppress duplicate time rows among the nested project times.
        val endTime: String = TimeHelper.formatTimeString(item.end)

        // Break-category types always get the coffee icon, whether or not they are paused. Other
        // types get the run icon while pausedAtTime is null, and the hourglass once it is set.
        val runningIcon = if (item.workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
            R.drawable.ic_coffee
        } else if (item.workingTime.pausedAtTime == null) {
            R.drawable.ic_timelineitem_run
        } else {
            R.drawable.ic_hourglass
        }

        val breakTime = TimeHelper.formatBreakTime(
            item.breakTimeDuration.breakTimeDurationManual,
            item.breakTimeDuration.breakTimeDurationAutomatic
        )

        val duration = item.duration
        val itemDescription = item.workingTime.description.takeIf { !it.isNullOrEmpty() }
        val itemTitleColor = context.resolveColor(android.R.attr.textColorPrimary)
        val itemTitle = item.workingTime.workingTimeType.name

        val customFields = generateCustomFields(
            workingTimeCustomFieldDefinitions,
            item.workingTime.customFields
        )

        timelineItems.add(
            TimelineItem.Item(
                timeBackgroundColor,
                itemTitle,
                itemTitleColor,
                itemDescription,
                itemTitleColor,
                duration,
                itemTitleColor,
                runningIcon,
                breakTime,
                customFields,
                itemTitleColor,
                null
            )
        )

        timelineItems.add(
            TimelineAdapter.TimelineItem.TimeEntry(
                timeBackgroundColor,
                runningLabel,
                itemTitleColor,
                true,
                TimelineBorderStyle.None,
                CornerStyle.NONE,
                null
            )
        )
        // The category is checked directly here, whereas recorded entries rely on their
        // isAttendanceTime property.
        if (item.workingTime.workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            timelineItems.addAll(
                generateWorkingTimeTimelineSubItems(
                    item.subitems,
                    null,
                    backgroundColor,
                    timeBackgroundColor,
                    startTime,
                    endTime,
                    false,
                    showAsTime,
                )
            )
        } else if (item.subitems.containsProjectTimes) {
            // Non-attendance running types pass their name as the break title, so project-time
            // gaps inside them render as disabled labelled rows.
            timelineItems.addAll(
                generateWorkingTimeTimelineSubItems(
                    item.subitems,
                    item.workingTime.workingTimeType.name,
                    backgroundColor,
                    timeBackgroundColor,
                    startTime,
                    endTime,
                    false,
                    showAsTime
                )
            )
        } else {
            timelineItems.add(
                TimelineItem.WorkingTimePlaceHolder(
                    title = item.workingTime.workingTimeType.name,
                    timelineCellSizeStyle = TimelineCellSizeStyle.DEFAULT,
                    backgroundColor = timeBackgroundColor,
                    actionBackgroundColor = context.getColor(R.color.icon_background_sub_item),
                    timelineStyle = TimelineBorderStyle.Visible(backgroundColor),
                    start = item.start,
                    end = item.end,
                    workingTime = null
                )
            )
        }
        // The start-time row closes the block with bottom corners, as in the recorded layout.
        timelineItems.add(
            TimelineAdapter.TimelineItem.TimeEntry(
                timeBackgroundColor,
                startTime,
                itemTitleColor,
                true,
                TimelineBorderStyle.None,
                CornerStyle.BOTTOM,
                null
            )
        )
        return timelineItems
    }

    /**
     * Turns a working time's nested entries into rows. Gaps and overlaps become one action row
     * each. Each project time becomes an optional end-time row, a SubItem, and an optional
     * start-time row. `start` and `end` are the owning working time's formatted bounds, or null
     * when there is no owning working time.
     */
    private fun generateWorkingTimeTimelineSubItems(
        items: List<ProjectTimeTimelineItem>,
        breakTitle: String? = null,
        breakTitleTextColor: Int,
        breakBackgroundColor: Int,
        start: String?,
        end: String?,
        unitAllowsTimeRepresentation: Boolean,
        representUnitAsTime: Boolean,
    ): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()
        // end time of the previously added sub item, used to avoid duplicate time entries
        var lastEndTime: String? = end
        // Worked example for working time 08:00–12:00 with project times 10:00–12:00 then
        // 08:00–10:00. The first project time's end "12:00" equals lastEndTime, so no end row is
        // added; its start "10:00" differs from "08:00", so a start row is added, and lastEndTime
        // becomes "10:00". The second project time's end "10:00" matches lastEndTime and its start
        // matches the working time start, so only its SubItem is added. Gap and overlap rows do
        // not update lastEndTime.
        items.toList().forEach { subItem ->
            timelineItems.addAll(
                when (subItem) {
                    is ProjectTimeTimelineItem.ProjectTimeGapTimelineItem -> listOf(
                        generateGapWorkingTimeSubItem(
                            subItem,
                            breakTitle,
                            breakBackgroundColor,
                            breakTitleTextColor,
                            unitAllowsTimeRepresentation,
                            representUnitAsTime,
                        )
                    )

                    is ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem -> listOf(
                        generateOverlapWorkingTimeSubItem(
                            subItem,
                            breakBackgroundColor,
                            breakTitleTextColor
                        )
                    )

                    is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem -> {
                        // Times are compared as formatted strings, so two instants that display as
                        // the same minute count as equal.
                        val startTime = TimeHelper.formatTimeString(subItem.start)
                        val subItems = generateProjectTimeWorkingTimeSubItems(
                            subItem,
                            breakBackgroundColor,
                            breakTitleTextColor,
                            start,
                            startTime,
                            lastEndTime,
                        )
                        // The next, earlier project time will compare its end against this start.
                        lastEndTime = startTime
                        subItems
                    }

                    is ProjectTimeTimelineItem.RunningProjectTimeTimelineItem -> {
                        val startTime = TimeHelper.formatTimeString(subItem.start)
                        val subItems = generateProjectTimeWorkingTimeSubItems(
                            subItem,
                            breakBackgroundColor,
                            breakTitleTextColor,
                            start,
                            startTime,
                            lastEndTime
                        )
                        lastEndTime = startTime
                        subItems
                    }
                }
            )
        }
        return timelineItems
    }

    /**
     * Builds the action row for a gap between project times. With a break title it is a disabled
     * label showing that title. Without one, it shows the gap length and offers an add action only
     * when representUnitAsTime is set.
     */
    private fun generateGapWorkingTimeSubItem(
        item: ProjectTimeTimelineItem.ProjectTimeGapTimelineItem,
        breakTitle: String?,
        breakBackgroundColor: Int,
        breakTitleTextColor: Int,
        unitAllowsTimeRepresentation: Boolean,
        representUnitAsTime: Boolean,
    ): TimelineAdapter.TimelineItem {
        if (breakTitle != null) {
            // The action background uses the sub-item icon color and the stripe uses the working
            // time's color. The row has no icon and is never enabled.
            return TimelineItem.RecordingTimelineAction.ProjectTimeGap(
                breakTitle,
                TimelineCellSizeStyle.DEFAULT,
                breakBackgroundColor,
                null,
                null,
                context.getColor(R.color.icon_background_sub_item),
                TimelineBorderStyle.None,
                TimelineBorderStyle.Visible(breakTitleTextColor),
                false,
                item.start,
                item.end
            )
        } else {
            // Both the icon and the enabled flag (passed below) depend on representUnitAsTime, so
            // a row without the icon is never clickable.
            val actionIcon: Int? =
                if (representUnitAsTime) R.drawable.ic_add_project_time_gap else null
            // unitAllowsTimeRepresentation picks enabled-looking colors; otherwise the gap-stripe
            // and disabled-card colors are used.
            val iconColor =
                if (unitAllowsTimeRepresentation) context.resolveColor(
                    android.R.attr.textColorSecondary
                ) else context.getColor(R.color.gap_stripe)
            val actionBackgroundColor = if (unitAllowsTimeRepresentation)
                context.getColor(R.color.icon_background_sub_item)
            else
                context.getColor(R.color.card_background_disabled)
            // gap_fill_label receives the formatted gap length as its argument.
            val gapActionTitleText =
                context.getString(R.string.gap_fill_label, TimeHelper.formatDuration(item.duration))

            return TimelineItem.RecordingTimelineAction.ProjectTimeGap(
                gapActionTitleText,
                TimelineCellSizeStyle.DEFAULT,
                breakBackgroundColor,
                actionIcon,
                iconColor,
                actionBackgroundColor,
                TimelineBorderStyle.None,
                TimelineBorderStyle.Visible(breakTitleTextColor),
                representUnitAsTime,
                item.start,
                item.end
            )
        }
    }

    /**
     * Builds the disabled action row for overlapping project times. It shows the overlap length on
     * a disabled-card background with a white action border.
     */
    private fun generateOverlapWorkingTimeSubItem(
        item: ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem,
        breakBackgroundColor: Int,
        breakTitleTextColor: Int
    ): TimelineAdapter.TimelineItem {
        return TimelineItem.RecordingTimelineAction.ProjectTimeOverlap(
            context.getString(R.string.overlap_label, TimeHelper.formatDuration(item.duration)),
            TimelineCellSizeStyle.DEFAULT,
            breakBackgroundColor,
            null,
            null,
            context.getColor(R.color.card_background_disabled),
            TimelineBorderStyle.Visible(Color.WHITE),
            TimelineBorderStyle.Visible(breakTitleTextColor),
            false,
            item.start,
            item.end
        )
    }

    /**
     * Builds the rows for a running project time. They always show the run icon and primary text
     * color, and never attach a ProjectTime, so none of them is clickable.
     */
    private fun generateProjectTimeWorkingTimeSubItems(
        item: ProjectTimeTimelineItem.RunningProjectTimeTimelineItem,
        breakBackgroundColor: Int,
        breakTitleTextColor: Int,
        workingTimeStart: String?,
        itemStartTime: String,
        lastEndTime: String?,
    ): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()
        // A manual break of 0 minutes or less gives null, which hides the break text. Positive
        // values are passed in whole minutes as a BigDecimal.
        val breakTime = if (item.projectTime.breakTimeManual > 0) {
            TimeHelper.formatMinuteDuration(BigDecimal.valueOf(item.projectTime.breakTimeManual.toLong()))
        } else {
            null
        }
        val backgroundColor = colorHelper.getBackgroundColorForBillable(item.projectTime.isBillable)
        val title = item.projectTime.task.name
        val path = item.projectTime.task.path.takeIf { !it.isNullOrEmpty() }
        val description = item.projectTime.description.takeIf { !it.isNullOrEmpty() }
        val duration = item.duration
        val customFields = generateCustomFields(
            projectTimeCustomFieldDefinitions,
            item.projectTime.customFields.map { customField ->
                CustomField(customField.fieldNumber, customField.value, null)
            }
        )
        val endTime = TimeHelper.formatTimeString(item.end)
        val projectTextColor = context.resolveColor(android.R.attr.textColorPrimary)

        // The end-time row is skipped when it repeats the previous row's time; see the worked
        // example in generateWorkingTimeTimelineSubItems.
        if (lastEndTime != endTime) {
            timelineItems.add(
                TimelineAdapter.TimelineItem.TimeEntry(
                    breakBackgroundColor,
                    endTime,
                    projectTextColor,
                    false,
                    TimelineBorderStyle.Visible(breakTitleTextColor),
                    CornerStyle.NONE,
                    null
                )
            )
        }

        // The outer row uses the working time's background, the stripe uses its line color, and
        // the inner card uses the billable color.
        timelineItems.add(
            TimelineItem.SubItem(
                breakBackgroundColor,
                TimelineBorderStyle.Visible(breakTitleTextColor),
                backgroundColor,
                title,
                projectTextColor,
                path,
                projectTextColor,
                description,
                projectTextColor,
                duration,
                projectTextColor,
                R.drawable.ic_timelineitem_run,
                breakTime,
                customFields,
                projectTextColor,
                null
            )
        )

        // The start-time row is skipped when it equals the owning working time's start, because
        // that row already shows the time. A null workingTimeStart never matches, so the row is
        // always added.
        if (workingTimeStart != itemStartTime) {
            timelineItems.add(
                TimelineAdapter.TimelineItem.TimeEntry(
                    breakBackgroundColor,
                    itemStartTime,
                    projectTextColor,
                    false,
                    TimelineBorderStyle.Visible(breakTitleTextColor),
                    CornerStyle.NONE,
                    null
                )
            )
        }
        return timelineItems
    }

    /**
     * Builds the rows for a finished project time. Local entries use the manual break, secondary
     * text color and no ProjectTime. Remote entries use the total break, primary text color and
     * their ProjectTime, which makes the SubItem and its time rows clickable.
     */
    private fun generateProjectTimeWorkingTimeSubItems(
        item: ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem,
        breakBackgroundColor: Int,
        breakTitleTextColor: Int,
        workingTimeStart: String?,
        itemStartTime: String,
        lastEndTime: String?,
    ): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()
        // These are assigned exactly once in each branch of the `when` below, which the compiler
        // checks for these vals.
        val breakTime: String?
        val backgroundColor: Int
        val title: String
        val path: String?
        val description: String?
        val customFields: Map<String, String>
        val projectTextColor: Int
        val projectTime: ProjectTime?
        when (item) {
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.LocalProjectTimeTimelineItem -> {
                breakTime = if (item.projectTime.breakTimeManual > 0) {
                    TimeHelper.formatMinuteDuration(BigDecimal.valueOf(item.projectTime.breakTimeManual.toLong()))
                } else {
                    null
                }
                backgroundColor = colorHelper.getBackgroundColorForBillable(item.projectTime.isBillable)
                title = item.projectTime.task.name
                // A local task exposes its path directly, while a remote task builds it with
                // getPath(); in both cases an empty path is treated as missing.
                path = item.projectTime.task.path.takeIf { !it.isNullOrEmpty() }
                description = item.projectTime.description.takeIf { !it.isNullOrEmpty() }
                customFields = generateCustomFields(
                    projectTimeCustomFieldDefinitions,
                    item.projectTime.customFields.map { customField ->
                        CustomField(customField.fieldNumber, customField.value, null)
                    }
                )
                projectTextColor = context.resolveColor(android.R.attr.textColorSecondary)
                projectTime = null
            }

            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem -> {
                // Remote entries show breakTimeTotal rather than the manual break that local
                // entries use.
                breakTime = if (item.projectTime.breakTimeTotal > 0) {
                    TimeHelper.formatMinuteDuration(BigDecimal.valueOf(item.projectTime.breakTimeTotal.toLong()))
                } else {
                    null
                }
                backgroundColor = colorHelper.getBackgroundColorForBillable(item.projectTime.billable)
                title = item.projectTime.task.name
                path = item.projectTime.task.getPath().takeIf { it.isNotEmpty() }
                description = item.projectTime.description.takeIf { !it.isNullOrEmpty() }
                customFields = generateCustomFields(
                    projectTimeCustomFieldDefinitions,
                    item.projectTime.customFields.map { customField ->
                        CustomField(customField.fieldNumber, customField.value, null)
                    }
                )
                projectTextColor = context.resolveColor(android.R.attr.textColorPrimary)
                projectTime = item.projectTime
            }
        }

        val endTime = TimeHelper.formatTimeString(item.end)

        // The same duplicate-time check as in the running variant; the time rows here also carry
        // projectTime, so they open the entry.
        if (lastEndTime != endTime) {
            timelineItems.add(
                TimelineAdapter.TimelineItem.TimeEntry(
                    breakBackgroundColor,
                    endTime,
                    projectTextColor,
                    false,
                    TimelineBorderStyle.Visible(breakTitleTextColor),
                    CornerStyle.NONE,
                    projectTime
                )
            )
        }

        timelineItems.add(
            TimelineItem.SubItem(
                breakBackgroundColor,
                TimelineBorderStyle.Visible(breakTitleTextColor),
                backgroundColor,
                title,
                projectTextColor,
                path,
                projectTextColor,
                description,
                projectTextColor,
                item.duration,
                projectTextColor,
                null,
                breakTime,
                customFields,
                projectTextColor,
                projectTime
            )
        )
        // Remote validation notices are placed between the SubItem and its start-time row, inside
        // the working time's stripe.
        if (item is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem) {
            item.projectTime.validationResults?.let { validationResults ->
                timelineItems.addAll(
                    validationResults.filterForReporting().map { result ->
                        generateInfoViewModel(
                            result,
                            breakBackgroundColor,
                            TimelineBorderStyle.Visible(breakTitleTextColor),
                            true,
                            null,
                        )
                    }
                )
            }
        }

        if (workingTimeStart != itemStartTime) {
            timelineItems.add(
                TimelineAdapter.TimelineItem.TimeEntry(
                    breakBackgroundColor,
                    itemStartTime,
                    projectTextColor,
                    false,
                    TimelineBorderStyle.Visible(breakTitleTextColor),
                    CornerStyle.NONE,
                    projectTime
                )
            )
        }
        return timelineItems
    }

    /**
     * Builds the rows for each day-based working time of the day: an Item, any validation notices,
     * a placeholder spanning the entry, and a closing row showing its length in days. A missing
     * durationDays or end time throws IllegalArgumentException.
     */
    private fun generateDayBasedWorkingTimeItems(day: WorkingTimeTimelineDay): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()
        val timeBackgroundColor = context.resolveColor(R.attr.timelineTimeBackgroundColor)
        val titleTextColor = context.resolveColor(android.R.attr.textColorPrimary)

        for (item in day.dayBasedWorkingTimes) {
            val endTime = item.durationDays?.let {
                TimeHelper.formatDurationInDays(context, it.toFloat())
            } ?: throw IllegalArgumentException("(Half)Day based WorkingTime without durationDays")

            val workingTimeName = item.workingTimeType.name
            val workingTimeDescription = item.description.takeIf { !it.isNullOrEmpty() }
            // durationForReporting is read as milliseconds.
            val duration: Duration = item.durationForReporting.let(Duration::ofMillis)
            // Day-based entries never show custom fields, and they pass a null break text.
            val customFields = emptyMap<String, String>()

            timelineItems.add(
                TimelineItem.Item(
                    timeBackgroundColor,
                    workingTimeName,
                    titleTextColor,
                    workingTimeDescription,
                    titleTextColor,
                    duration,
                    titleTextColor,
                    null,
                    null,
                    customFields,
                    titleTextColor,
                    item
                )
            )

            item.validationResults?.filterForReporting()?.forEach { result ->
                timelineItems.add(
                    generateInfoViewModel(
                        result,
                        timeBackgroundColor,
                        TimelineBorderStyle.None,
                        true,
                        null,
                    )
                )
            }

            val color = context.getColor(R.color.icon_background_sub_item)
            // The placeholder uses the entry's own start and end, and its stripe takes the type's
            // color.
            timelineItems.add(
                TimelineItem.WorkingTimePlaceHolder(
                    title = workingTimeName,
                    timelineCellSizeStyle = TimelineCellSizeStyle.DEFAULT,
                    backgroundColor = timeBackgroundColor,
                    actionBackgroundColor = color,
                    timelineStyle = TimelineBorderStyle.Visible(colorHelper.getColorForWorkingTimeType(item.workingTimeType)),
                    start = item.startZonedDateTime,
                    end = item.endZonedDateTime
                        ?: throw IllegalArgumentException("WorkingTime without endTime"),
                    workingTime = item
                )
            )

            // Unlike the Item row, the closing row shows the days text built above.
            timelineItems.add(
                TimelineAdapter.TimelineItem.TimeEntry(
                    timeBackgroundColor,
                    endTime,
                    titleTextColor,
                    true,
                    TimelineBorderStyle.None,
                    CornerStyle.BOTTOM,
                    item
                )
            )
        }
        return timelineItems
    }

    /**
     * Builds the rows for a gap between working times: an expanded action row, followed by any
     * project times recorded during the gap.
     */
    private fun generateWorkingTimeGapTimelineItem(
        item: WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem,
        showPause: Boolean,
        representUnitAsTime: Boolean,
        showGapAsBreak: Boolean,
    ): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()

        val breakTime = TimeHelper.formatDuration(item.duration)
        // With showGapAsBreak the gap is labelled as a break, otherwise as a gap; both labels take
        // the formatted length.
        val breakTittleText = if (showGapAsBreak) context.getString(R.string.timeline_break_label, breakTime) else context.getString(R.string.gap_label, breakTime)

        // Background 0 leaves the row transparent and neither border is drawn. The enabled flag
        // comes from showPause, so clicks on the row only offer to add a working time when pauses
        // are shown.
        timelineItems.add(
            TimelineItem.RecordingTimelineAction.WorkingTimeGap(
                breakTittleText,
                TimelineCellSizeStyle.EXPANDED,
                0,
                R.drawable.ic_add_project_time_gap,
                context.getColor(R.color.gap_stripe),
                context.getColor(R.color.gap_background),
                TimelineBorderStyle.None,
                TimelineBorderStyle.None,
                showPause,
                item.start,
                item.end
            )
        )

        // Null start and end mean no owning bounds. The first project time always gets its end
        // row, and each project time gets its start row. Colors of 0 give transparent rows.
        timelineItems.addAll(
            generateWorkingTimeTimelineSubItems(
                item.subitems,
                null,
                0,
                0,
                null,
                null,
                false,
                representUnitAsTime,
            )
        )
        return timelineItems
    }

    /**
     * Builds the disabled, expanded row for overlapping working times, with a white action border
     * and no stripe.
     */
    private fun generateWorkingTimeOverlapItem(item: WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem): TimelineAdapter.TimelineItem {
        val breakTittleText = context.getString(R.string.overlap_label, TimeHelper.formatDuration(item.duration))
        return TimelineItem.RecordingTimelineAction.WorkingTimeOverlap(
            breakTittleText,
            TimelineCellSizeStyle.EXPANDED,
            0,
            null,
            null,
            context.getColor(R.color.card_background_disabled),
            TimelineBorderStyle.Visible(Color.WHITE),
            TimelineBorderStyle.None,
            false,
            item.start,
            item.end
        )
    }

    /**
     * Order within a day: validations, holidays and working-time requests from the base class,
     * then day-based entries, then each entry of day.items in the order given.
     */
    private fun generateTimelineDayItems(
        day: WorkingTimeTimelineDay,
        showPause: Boolean,
        representUnitAsTime: Boolean,
        showGapAsBreak: Boolean,
    ): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()

        timelineItems.addAll(generateValidationsHolidaysWorkingTimeRequest(day, showPause))
        timelineItems.addAll(generateDayBasedWorkingTimeItems(day))

        val allItems = day.items.toList()
        allItems.forEach { item ->
            timelineItems.addAll(
                when (item) {
                    is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem -> {
                        // Project times recorded outside any working time are listed with no
                        // bounds and no line color, the same way as inside a working-time gap.
                        generateWorkingTimeTimelineSubItems(
                            item.subitems,
                            null,
                            0,
                            0,
                            null,
                            null,
                            false,
                            representUnitAsTime,
                        )
                    }

                    is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem ->
                        generateWorkingTimeGapTimelineItem(item, showPause, representUnitAsTime, showGapAsBreak)

                    is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem -> generateWorkingTimeTimelineItems(
                        item,
                        representUnitAsTime
                    )

                    is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem -> generateWorkingTimeTimelineItems(
                        item,
                        representUnitAsTime
                    )

                    is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem ->
                        listOf(generateWorkingTimeOverlapItem(item))
                }
            )
        }
        return timelineItems
    }

    /**
     * Builds the full list: newest day first, each day as header, rows and separator, and finally
     * a LoadMore row.
     */
    private fun generateTimelineDaySectionItems(
        days: List<WorkingTimeTimelineDay>,
        showPause: Boolean,
        representUnitAsTime: Boolean,
        showGapAsBreak: Boolean,
    ): List<TimelineAdapter.TimelineItem> {
        val timelineItems = mutableListOf<TimelineAdapter.TimelineItem>()
        // Days are sorted by date, newest first, whatever order they arrive in.
        val sortedDays = days.sortedByDescending { it.date }
        sortedDays
            .forEach { day ->
                val items = generateTimelineDayItems(day, showPause, representUnitAsTime, showGapAsBreak)
                // A day that produces no rows is left out entirely, with no header and no
                // separator.
                if (items.isEmpty()) return@forEach
                // Example: with 30 minutes in workingTimeBreakTimesDuration and 45 minutes in
                // workingTimeBreakTimesAndGapsDuration, the header shows 30 minutes when
                // showGapAsBreak is set and 45 minutes otherwise. A zero value becomes null and
                // hides the text.
                val breakTime: Duration? =
                    if (showGapAsBreak && (day.statistics.workingTimeBreakTimesDuration > Duration.ZERO))
                        day.statistics.workingTimeBreakTimesDuration
                    else if (!showGapAsBreak && (day.statistics.workingTimeBreakTimesAndGapsDuration > Duration.ZERO))
                        day.statistics.workingTimeBreakTimesAndGapsDuration
                    else
                        null
                val projectTime = day.statistics.projectTimesDuration
                // A zero project-time break becomes null, which hides its text in the header.
                val breakProjectTime: Duration? =
                    if (day.statistics.projectTimeBreakTimesDuration > Duration.ZERO)
                        day.statistics.projectTimeBreakTimesDuration
                    else
                        null

                TimelineItem.Day(
                    day.date,
                    day.statistics.workingTimesDuration,
                    breakTime,
                    projectTime,
                    breakProjectTime
                ).run {
                    timelineItems.add(this)
                    timelineItems.addAll(items)
                    timelineItems.add(TimelineAdapter.TimelineItem.Separator)
                }
            }

        // The empty-state row appears only when no days were passed in. If days are passed but all
        // produce no rows, the list holds just the LoadMore row. The row's LocalDateTime.now()
        // value differs on each build, so the diff treats it as changed every time.
        if (days.isEmpty()) {
            timelineItems.add(
                TimelineAdapter.TimelineItem.Info.NoAction(
                    context.getString(R.string.missing_timelineitem_label),
                    TimelineCellSizeStyle.EXPANDED,
                    TimelineBorderStyle.None,
                    context.resolveColor(R.attr.timelineTimeBackgroundColor),
                    null,
                    null,
                    null,
                    null,
                    false,
                    LocalDateTime.now()
                )
            )
        }
        // LoadMore is always the last row, even when the list is otherwise empty.
        timelineItems.add(TimelineAdapter.TimelineItem.LoadMore(context.getString(R.string.show_previous_days)))
        return timelineItems
    }

    /**
     * Compares rows by position for DiffUtil. Two rows count as the same item when they have the
     * same class. Their contents match when they are equal, which for data classes means every
     * field is equal.
     */
    private class TimelineItemDiffCallback(
        private val oldList: List<TimelineAdapter.TimelineItem>,
        private val newList: List<TimelineAdapter.TimelineItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Because identity is the class alone, DiffUtil cannot follow a single entry that moves. A
         * row that changes at the same position is rebound in place, and rows of different classes
         * are removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
