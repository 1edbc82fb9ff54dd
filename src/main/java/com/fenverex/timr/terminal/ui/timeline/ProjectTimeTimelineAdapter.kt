/*
 * Turns a list of project-time timeline days into the flat row list of a RecyclerView, reusing
 * TimelineAdapter's rows and holders and adding its own. setItems runs the build chain:
 * generateTimelineDaySectionItems adds a statistics header and the day sections,
 * generateTimelineDayItems builds each day, and the per-item generators build gap rows, overlap
 * rows and rows for recorded remote project times. The result replaces the inherited data list.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then pair the new item classes with the
 * three nested holders and hand every other row to the base class. Taps on project times and on
 * enabled gap rows go to the constructor callbacks.
 */
package com.fenverex.timr.terminal.ui.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.data.PieEntry
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.databinding.LayoutTimelineActionBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineProjectTimeStatisticsBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineSubitemBinding
import com.fenverex.timr.terminal.extensions.filterForReporting
import com.fenverex.timr.terminal.extensions.getPath
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.extensions.resolveColor
import com.fenverex.timr.terminal.extensions.sum
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineDay
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.ProjectTimeGapTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.LocalProjectTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.RunningProjectTimeTimelineItem
import com.fenverex.timr.terminal.util.ChartHelper
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.TimeHelper

import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Passes null for the first and third base-constructor arguments and forwards the validation
 * listener, colorHelper and context. The last three constructor properties are used only by this
 * subclass, to build and bind its own rows.
 */
class ProjectTimeTimelineAdapter(
    validationClickListener: ((com.fenverex.timr.api.model.RecordingValidationResult) -> Unit),
    colorHelper: ColorHelper,
    context: Context,
    private val addProjectTimeClickListener: ((start: ZonedDateTime, end: ZonedDateTime?) -> Unit),
    private val projectTimeClickListener: ((projectTime: ProjectTime) -> Unit),
    private val projectTimeCustomFieldDefinitions: List<ProjectTimeCustomFieldDefinition>,
    private val chartHelper: ChartHelper,
) : TimelineAdapter(
    null,
    validationClickListener,
    null,
    colorHelper,
    context
) {
    /**
     * These ids must not collide with any view type the base class returns. If one did,
     * onCreateViewHolder would intercept that base type and create the wrong holder for it.
     */
    companion object {
        const val VIEW_TYPE_PROJECT_TIME = 4001
        const val VIEW_TYPE_PROJECT_TIME_STATISTICS = 4002
        const val VIEW_TYPE_PROJECT_TIME_ACTION = 4003
    }

    /**
     * The item classes extend the base TimelineItem, so they can share one data list with the base
     * separators, day headers, infos and time entries.
     */
    sealed class TimelineItem : TimelineAdapter.TimelineItem() {
        sealed interface ProjectTimeTimelineAction : TimelineAdapter.TimelineItem.Action {
            // Actions that show information about where a ProjectTime should/could be.
            // These should offer the user to add a missing project time.
            // Filling a gap, for example.

            data class ProjectTimeGap(
                override val title: String,
                override val timelineCellSizeStyle: TimelineCellSizeStyle,
                override val backgroundColor: Int,
                @DrawableRes override val actionIcon: Int?,
                @ColorInt override val actionIconColor: Int?,
                @ColorInt override val actionBackgroundColor: Int,
                override val actionBorderStyle: TimelineBorderStyle,
                override val timelineStyle: TimelineBorderStyle,
                override val actionEnabled: Boolean,
                override val start: ZonedDateTime,
                override val end: ZonedDateTime,
            ) : TimelineItem(), ProjectTimeTimelineAction

            /**
             * The icon and icon color are left at their null defaults by
             * generateProjectTimeOverlapItem, so overlap rows carry no action icon.
             */
            data class ProjectTimeOverlap(
                override val title: String,
                override val timelineCellSizeStyle: TimelineCellSizeStyle,
                override val backgroundColor: Int,
                @DrawableRes override val actionIcon: Int? = null,
                @ColorInt override val actionIconColor: Int? = null,
                @ColorInt override val actionBackgroundColor: Int,
                override val actionBorderStyle: TimelineBorderStyle,
                override val timelineStyle: TimelineBorderStyle,
                override val actionEnabled: Boolean,
                override val start: ZonedDateTime,
                override val end: ZonedDateTime,
            ) : TimelineItem(), ProjectTimeTimelineAction
        }

        /**
         * Holds the card for one project time. A null path, description, breakTime or runningIcon,
         * or an empty customFields map, hides the matching view in ProjectTimeItemViewHolder.
         * projectTime is kept so that a tap can report which record was chosen.
         */
        data class ProjectTimeItem(
            @ColorInt val backgroundColor: Int,
            val timelineStyle: TimelineBorderStyle,

            @ColorInt val projectTimeBackgroundColor: Int,

            val title: String,
            @ColorInt val titleTextColor: Int,

            val path: String?,
            @ColorInt val pathTextColor: Int,

            val description: String?,
            @ColorInt val descriptionTextColor: Int,

            val duration: Duration,
            @ColorInt val durationTextColor: Int,
            @DrawableRes val runningIcon: Int?,

            val breakTime: String?,

            val customFields: Map<String, String>,
            @ColorInt val customFieldsTextColor: Int,

            val projectTime: ProjectTime
        ) : TimelineItem()

        /**
         * Holds the totals summed over every day passed to setItems, not just one day. It backs
         * the header row and its pie chart.
         */
        data class ProjectTimeStatistics(
            val duration: Duration,
            val billableDuration: Duration,
            val notBillableDuration: Duration,
            @ColorInt val backgroundColor: Int
        ) : TimelineItem()
    }

    /**
     * These checks run before the base class is asked. As a result, the three classes always get
     * the ids above, even if the base class would also match one of them, for example because of
     * the Action interface.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]

        return when {
            item is TimelineItem.ProjectTimeItem -> VIEW_TYPE_PROJECT_TIME
            item is TimelineItem.ProjectTimeStatistics -> VIEW_TYPE_PROJECT_TIME_STATISTICS
            item is TimelineItem.ProjectTimeTimelineAction -> VIEW_TYPE_PROJECT_TIME_ACTION
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each branch mirrors a branch of getItemViewType. Any other type falls through to the base
     * class, which creates the holders for separators, day headers, infos and time entries.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            VIEW_TYPE_PROJECT_TIME -> {
                ProjectTimeItemViewHolder(
                    LayoutTimelineSubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    projectTimeClickListener
                )
            }
            VIEW_TYPE_PROJECT_TIME_STATISTICS -> {
                ProjectTimeStatisticsViewHolder(
                    LayoutTimelineProjectTimeStatisticsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_PROJECT_TIME_ACTION -> {
                ProjectTimeTimelineActionViewHolder(
                    LayoutTimelineActionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    addProjectTimeClickListener
                )
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * The casts depend on getItemViewType and onCreateViewHolder pairing each holder with its item
     * class. TimeEntryViewHolder is bound here, rather than in the base class, so that it also
     * receives projectTimeClickListener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if ( holder is TimeEntryViewHolder) {
            holder.bind(
                data[position] as TimelineAdapter.TimelineItem.TimeEntry,
                projectTimeClickListener = projectTimeClickListener
            )
        } else if ( holder is ProjectTimeItemViewHolder) {
            holder.bind(data[position] as TimelineItem.ProjectTimeItem)
        } else if ( holder is ProjectTimeStatisticsViewHolder) {
            holder.bind(data[position] as TimelineItem.ProjectTimeStatistics, chartHelper)
        } else if ( holder is ProjectTimeTimelineActionViewHolder) {
            holder.bind(data[position] as TimelineItem.ProjectTimeTimelineAction)
        }  else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Rebuilds the whole list on every call and notifies with notifyDataSetChanged, so every
     * visible row is rebound. actionEnabled reaches only the gap rows.
     */
    fun setItems(items: List<ProjectTimeTimelineDay>, actionEnabled: Boolean) {
        this.data = generateTimelineDaySectionItems(items, actionEnabled)
        notifyDataSetChanged()
    }

    /**
     * Builds the output in this order: the statistics header, a separator, then the day sections
     * from newest to oldest. Example: days with 3h and 2h of project time give a 5h header. The
     * header and the first separator are added even when days is empty.
     */
    private fun generateTimelineDaySectionItems(
        days: List<ProjectTimeTimelineDay>,
        actionEnabled: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val result = mutableListOf<TimelineAdapter.TimelineItem>()
        // The totals include days that end up with no rows, for instance days holding only local
        // or running items.
        val duration = days.map { it.statistics.projectTimesDuration }.sum()
        val billableDuration = days.map { it.statistics.billableProjectTimesDuration }.sum()
        val notBillableDuration = days.map { it.statistics.notBillableProjectTimesDuration }.sum()


        result.add(
            TimelineItem.ProjectTimeStatistics(
                duration,
                billableDuration,
                notBillableDuration,
                context.resolveColor(R.attr.timr_appBackground)
            )
        )

        result.add(TimelineAdapter.TimelineItem.Separator)

        var dayShown = false
        // Sorting by date, newest first, makes the output independent of the input order of days.
        days
            .sortedByDescending { it.date }
            .forEach { day ->
            val dayItems = generateTimelineDayItems(day, actionEnabled)

            // A day with no holiday and no gap, overlap or remote items produces no rows. Such a
            // day is skipped completely, including its header and separator.
            if (dayItems.isNotEmpty()) {
                // Every shown day after the first is preceded by a separator, so none follows the
                // last shown day.
                if (dayShown) {
                    result.add(TimelineAdapter.TimelineItem.Separator)
                }
                dayShown = true

                val dateString = day.date
                    .toCalendarStartOfDay
                    .let { TimeHelper.formatDateString(it, context) }
                // A zero duration becomes null, so the day header shows no time. For example, a
                // day holding only a holiday has no time string.
                val timeString = day.statistics.projectTimesDuration
                    .takeIf { it > Duration.ZERO }
                    ?.let {
                        TimeHelper.formatDuration(day.statistics.projectTimesDuration)
                    }
                // Break time follows the same rule as the duration: a zero total is passed as
                // null.
                val breakTimes = day.statistics.projectTimeBreakTimesDuration
                    .takeIf { it > Duration.ZERO }
                    ?.let { TimeHelper.formatDuration(day.statistics.projectTimeBreakTimesDuration) }
                // The day header is added before that day's rows, so each section starts with its
                // date.
                result.add(TimelineAdapter.TimelineItem.DayReporting(dateString, timeString, breakTimes))
                result.addAll(dayItems)
            }
        }

        return result
    }

    /**
     * Walks the day's items in reverse order, and each item yields zero or more rows. index comes
     * from the reversed list, which is the same length as day.items, so isFirst and isLast mark
     * the two ends of the list as displayed. Because gaps and overlaps also take indexes, a remote
     * item gets a rounded corner only when it is at one of those ends. previousStartString carries
     * the start of the last remote item handled, and gaps or overlaps between remote items leave
     * it unchanged.
     */
    private fun generateTimelineDayItems(day: ProjectTimeTimelineDay, actionEnabled: Boolean): List<TimelineAdapter.TimelineItem> {
        // Start time of the last remote project time listed before the current one
        var previousStartString: String? = null
        val projectTimeTimelineItems =
            day.items.reversed().mapIndexed { index, projectTimeTimelineItem ->
                when(projectTimeTimelineItem) {
                    is ProjectTimeGapTimelineItem -> {
                        // A gap yields a list holding exactly one action row.
                        return@mapIndexed generateProjectTimeGapTimelineItem(projectTimeTimelineItem, actionEnabled)
                    }
                    is ProjectTimeOverlapTimelineItem -> {
                        // An overlap yields exactly one action row.
                        return@mapIndexed listOf(generateProjectTimeOverlapItem(projectTimeTimelineItem))
                    }
                    is RemoteProjectTimeTimelineItem -> {
                        // The start string is formatted here, not inside
                        // generateProjectTimeTimelineItems, so it can be remembered for the next
                        // remote item.
                        val startString = TimeHelper.formatTimeString(projectTimeTimelineItem.start)
                        val timelineItems = generateProjectTimeTimelineItems(
                            projectTimeTimelineItem,
                            startString,
                            previousStartString,
                            index == 0,
                            index == day.items.lastIndex
                        )
                        // Example: item A runs 10:00–11:00 and is listed before item B, which runs
                        // 09:00–10:00. B's end "10:00" equals the stored start "10:00", so B omits
                        // its end row and 10:00 appears only once.
                        previousStartString = startString
                        return@mapIndexed timelineItems
                    }
                    is LocalProjectTimeTimelineItem -> {
                        // Local items produce no rows in this timeline.
                        return@mapIndexed listOf()
                    }
                    is RunningProjectTimeTimelineItem -> {
                        // Running items also produce no rows.
                        return@mapIndexed listOf()
                    }
                }
            }.flatten()

        val items = mutableListOf<TimelineAdapter.TimelineItem>()
        val holiday = day.holiday

        // The holiday info goes before the project-time rows of that day. holiday.date must be an
        // ISO yyyy-MM-dd string, because LocalDate.parse throws DateTimeParseException on any
        // other format.
        if (holiday != null) {
            items.add(TimelineAdapter.TimelineItem.Info.NoAction(
                title = holiday.description,
                timelineCellSizeStyle = TimelineAdapter.TimelineCellSizeStyle.EXPANDED,
                timelineStyle = TimelineAdapter.TimelineBorderStyle.None,
                backgroundColor = context.resolveColor(R.attr.timr_appBackground),
                infoIcon = R.drawable.calendar,
                infoIconColor = context.getColor(R.color.light_blue),
                dependsOnRecord = false,
                localDateTime = LocalDate.parse(holiday.date).atStartOfDay()
            ))
        }

        // Project-time rows follow the optional holiday row in their reversed order.
        items.addAll(projectTimeTimelineItems)
        return items
    }

    /**
     * Returns a one-element list so it fits the flatten step in generateTimelineDayItems. Orange
     * fills the action background, orange_highlight tints the plus icon, and the cell background
     * uses the app background. actionEnabled decides whether tapping the row reaches
     * addProjectTimeClickListener.
     */
    private fun generateProjectTimeGapTimelineItem(projectTimeTimelineItem: ProjectTimeGapTimelineItem, actionEnabled: Boolean): List<TimelineAdapter.TimelineItem>  {
        val items = mutableListOf<TimelineAdapter.TimelineItem>()
        // The gap's duration is formatted into the title. For example, a 45-minute gap fills in
        // the formatted 45 minutes.
        val title = context.getString(R.string.fill_missing_time, TimeHelper.formatDuration(projectTimeTimelineItem.duration))
        val accentColor = context.resolveColor(R.attr.timr_appBackground)
        val actionBorderStyle = TimelineAdapter.TimelineBorderStyle.None
        val timelineCellSizeStyle = TimelineAdapter.TimelineCellSizeStyle.EXPANDED
        val backgroundColor = context.getColor(R.color.orange)
        val actionBackgroundColor = context.getColor(R.color.orange_highlight)
        val actionIcon = R.drawable.plus
        val projectTimeAction = TimelineItem.ProjectTimeTimelineAction.ProjectTimeGap(
            title = title,
            timelineCellSizeStyle = timelineCellSizeStyle,
            backgroundColor = accentColor,
            actionIcon = actionIcon,
            actionIconColor = actionBackgroundColor,
            actionBackgroundColor = backgroundColor,
            actionBorderStyle = actionBorderStyle,
            timelineStyle = actionBorderStyle,
            actionEnabled = actionEnabled,
            projectTimeTimelineItem.start,
            projectTimeTimelineItem.end
        )
        items.add(projectTimeAction)
        return items
    }

    /**
     * Overlap rows are always built with actionEnabled false, so
     * ProjectTimeTimelineActionViewHolder makes them non-clickable. Their title shows the
     * overlapping duration.
     */
    private fun generateProjectTimeOverlapItem(projectTimeTimelineInfo: ProjectTimeOverlapTimelineItem): TimelineAdapter.TimelineItem  {
        val title = context.getString(R.string.overlap_detected, TimeHelper.formatDuration(projectTimeTimelineInfo.duration))
        val accentColor = context.resolveColor(R.attr.timr_appBackground)
        val actionBorderStyle = TimelineAdapter.TimelineBorderStyle.None
        val timelineCellSizeStyle = TimelineAdapter.TimelineCellSizeStyle.EXPANDED
        val backgroundColor = context.getColor(R.color.orange)
        val projectTimeAction = TimelineItem.ProjectTimeTimelineAction.ProjectTimeOverlap(
            title = title,
            timelineCellSizeStyle = timelineCellSizeStyle,
            backgroundColor = accentColor,
            actionBackgroundColor = backgroundColor,
            actionBorderStyle = actionBorderStyle,
            timelineStyle = actionBorderStyle,
            actionEnabled = false,
            start = projectTimeTimelineInfo.start,
            end = projectTimeTimelineInfo.end
        )
        return projectTimeAction
    }

    /**
     * Produces the rows of one remote project time from top to bottom: the end time, any
     * reportable validation infos, the card, then the start time. When isFirst is true,
     * previousStartString is still null, so the end row carrying the TOP corner is always present.
     * The start row carries the BOTTOM corner when isLast is true.
     */
    private fun generateProjectTimeTimelineItems(
        item: RemoteProjectTimeTimelineItem,
        startString: String,
        previousStartString: String?,
        isFirst: Boolean,
        isLast: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val left = mutableListOf<TimelineAdapter.TimelineItem>()
        val endString = TimeHelper.formatTimeString(item.end)
        val highlightColor = context.resolveColor(R.attr.timr_appBackground)
        val textColor = context.resolveColor(android.R.attr.textColorPrimary)
        // The billable flag picks both the card's border color and its background color.
        val borderColor = colorHelper.getColorForBillable(item.projectTime.billable)
        val backgroundColorProjectTime = colorHelper.getBackgroundColorForBillable(item.projectTime.billable)
        val taskName = item.projectTime.task.name
        // Empty strings become null so the holder hides the path and description views instead of
        // showing them blank.
        val taskPath = item.projectTime.task.getPath().takeIf { it.isNotEmpty() }
        val description = item.projectTime.description?.takeIf { it.isNotEmpty() }
        val duration = item.duration
        val breakTimes = TimeHelper.formatBreakTime(item.projectTime.breakTimeManual, item.projectTime.breakTimeAutomatic)
        // The record's custom fields are rebuilt as CustomField values, with null as the third
        // argument, before being matched against projectTimeCustomFieldDefinitions.
        val customFields = generateCustomFields(projectTimeCustomFieldDefinitions, item.projectTime.customFields.map {
                CustomField(
                    it.fieldNumber,
                    it.value,
                    null
                )
            })
        val startCornerStyle = if(isFirst) CornerStyle.TOP else CornerStyle.NONE
        val endCornerStyle = if(isLast) CornerStyle.BOTTOM else CornerStyle.NONE

        // The end time is left out when the project time listed before starts at that time
        if (previousStartString != endString) {
            left.add(TimelineAdapter.TimelineItem.TimeEntry(highlightColor, endString, textColor, false, TimelineAdapter.TimelineBorderStyle.None, startCornerStyle, item.projectTime))
        }

        // Validations
        val validations = item.projectTime.validationResults?.filterForReporting()

        // A null validation list adds no rows. Each reportable result becomes an info row marked
        // dependsOnRecord.
        if (validations != null) {
            validations.forEach {
                left.add(
                    generateInfoViewModel(
                        recordingValidationResult = it,
                        backgroundColor = highlightColor,
                        timelineStyle = TimelineAdapter.TimelineBorderStyle.None,
                        dependsOnRecord = true,
                        showMissingEntry = null
                    )
                )
            }
        }

        // ProjectTime
        left.add(
            TimelineItem.ProjectTimeItem(
                backgroundColor = highlightColor,
                TimelineAdapter.TimelineBorderStyle.Visible(borderColor),
                backgroundColorProjectTime,
                taskName,
                textColor,
                taskPath,
                textColor,
                description,
                textColor,
                duration,
                textColor,
                null,
                breakTimes,
                customFields,
                textColor,
                item.projectTime
            )
        )
        // The start row is always added, even when the end row was dropped. Both time rows carry
        // projectTime, which the base TimeEntryViewHolder receives together with the click
        // listener.
        left.add(TimelineAdapter.TimelineItem.TimeEntry(highlightColor, startString, textColor, false, TimelineAdapter.TimelineBorderStyle.None, endCornerStyle, item.projectTime))
        return left
    }

    /**
     * Recycled holders are reused for different items. Each optional view is therefore explicitly
     * set to VISIBLE or GONE on every bind, so none keeps the state of an earlier item.
     */
    class ProjectTimeItemViewHolder(
        private val binding: LayoutTimelineSubitemBinding,
        private val projectTimeClickListener: ((projectTime: ProjectTime) -> Unit)
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimelineItem.ProjectTimeItem) {
            binding.textViewTitle.setText(item.title)
            binding.textViewTitle.setTextColor(item.titleTextColor)
            binding.textViewDuration.setText(TimeHelper.formatDuration(item.duration))
            binding.textViewDuration.setTextColor(item.durationTextColor)

            binding.root.setBackgroundColor(item.backgroundColor)
            // The content view's tint is set here, while the background drawable is replaced at
            // the end of bind. The tint list belongs to the view, so it is applied to that new
            // drawable as well.
            binding.contentView.backgroundTintList = ColorStateList.valueOf(item.projectTimeBackgroundColor)

            if (item.runningIcon != null) {
                binding.imageViewRecordingRunning.visibility = View.VISIBLE
                binding.imageViewRecordingRunning.setImageResource(item.runningIcon)
            } else {
                binding.imageViewRecordingRunning.visibility = View.GONE
            }

            if (item.path != null) {
                binding.textViewPath.visibility = View.VISIBLE
                binding.textViewPath.text = item.path
                binding.textViewPath.setTextColor(item.pathTextColor)
            } else {
                binding.textViewPath.visibility = View.GONE
            }

            if (item.customFields.isNotEmpty()) {
                binding.textViewCustomFields.visibility = View.VISIBLE
                binding.textViewCustomFields.text = item.customFields.formatted
                binding.textViewCustomFields.setTextColor(item.customFieldsTextColor)
            } else {
                binding.textViewCustomFields.visibility = View.GONE
            }

            if (item.breakTime != null) {
                binding.textViewBreakTime.visibility = View.VISIBLE
                binding.textViewBreakTime.text = item.breakTime
            } else {
                binding.textViewBreakTime.visibility = View.GONE
            }

            if (item.description != null) {
                binding.textViewDescription.visibility = View.VISIBLE
                binding.textViewDescription.text = item.description
                binding.textViewDescription.setTextColor(item.descriptionTextColor)
            } else {
                binding.textViewDescription.visibility = View.GONE
            }

            // Items built by this adapter always use Visible with the billable color. The None
            // branch hides the line.
            when(item.timelineStyle) {
                is TimelineAdapter.TimelineBorderStyle.None -> binding.lineView.visibility = View.GONE
                is TimelineAdapter.TimelineBorderStyle.Visible -> {
                    binding.lineView.visibility = View.VISIBLE
                    binding.lineView.setBackgroundColor(item.timelineStyle.color)
                }
            }

            // The listener is replaced on each bind, so a recycled row reports its current item
            // rather than an earlier one.
            binding.root.setOnClickListener {
                projectTimeClickListener.invoke(item.projectTime)
            }

            binding.contentView.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.time_entry_background)
        }
    }

    class ProjectTimeStatisticsViewHolder(
        private val binding: LayoutTimelineProjectTimeStatisticsBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The chart gets two slices measured in whole seconds. Example: 5h billable and 3h not
         * billable give slices of 18000 and 10800, and the formatted total goes in the center.
         */
        fun bind(item: TimelineItem.ProjectTimeStatistics, chartHelper: ChartHelper) {
            binding.root.backgroundTintList = ColorStateList.valueOf(item.backgroundColor)
            binding.billableValue.text = TimeHelper.formatDuration(item.billableDuration)
            binding.notBillableValue.text = TimeHelper.formatDuration(item.notBillableDuration)

            binding.chart.apply {
                centerText = TimeHelper.formatDuration(item.duration)
                setCenterTextSize(14f)
                chartHelper.initReportingChart(
                    this,
                    listOf(
                        PieEntry(item.billableDuration.seconds.toFloat()),
                        PieEntry(item.notBillableDuration.seconds.toFloat())
                    )
                )
            }
        }
    }

    /**
     * Shared action fields are bound by the base ActionViewHolder, and this subclass only decides
     * how the row reacts to taps.
     */
    class ProjectTimeTimelineActionViewHolder(
        binding: LayoutTimelineActionBinding,
        private val addProjectTimeClickListener: ((start: ZonedDateTime, end: ZonedDateTime?) -> Unit)
    ) : TimelineAdapter.ActionViewHolder<TimelineItem.ProjectTimeTimelineAction>(binding) {
        override fun bind(item: TimelineItem.ProjectTimeTimelineAction) {
            super.bind(item)

            // Only a gap has something to add: it passes its start and end to
            // addProjectTimeClickListener. An overlap does nothing when tapped.
            if (item.actionEnabled) {
                binding.root.setOnClickListener { view ->
                    when(item) {
                        is TimelineItem.ProjectTimeTimelineAction.ProjectTimeGap -> addProjectTimeClickListener.invoke(item.start, item.end)
                        is TimelineItem.ProjectTimeTimelineAction.ProjectTimeOverlap -> {}
                    }
                }
            } else {
                // Disabled rows, which include every overlap row, are made non-clickable, so taps
                // on them trigger no listener.
                binding.root.isClickable = false
            }
        }
    }
}
