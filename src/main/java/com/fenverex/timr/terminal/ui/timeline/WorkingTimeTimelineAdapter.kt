/*
 * Builds and binds the working-time timeline list. setItems turns WorkingTimeTimelineDay values
 * into one flat list of TimelineAdapter.TimelineItem rows, stores it in the base class's data and
 * refreshes the whole RecyclerView. Rows run top-down: an optional total header, then each day
 * with rows, newest date first, as a DayReporting header plus its rows, and a LoadMore row when
 * not extended. Within a day, each day-based, recorded or running working time becomes an end-time
 * row, a card and a start-time row, with validation rows for remote and day-based ones, while gaps
 * and overlaps become action rows. getItemViewType, onCreateViewHolder and onBindViewHolder route
 * the three row types declared here to their own holders and hand every other row to
 * TimelineAdapter.
 */
package com.fenverex.timr.terminal.ui.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.LayoutTimelineActionBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineSubitemBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineWorkingTimeStatisticsBinding
import com.fenverex.timr.terminal.extensions.filterForReporting
import com.fenverex.timr.terminal.extensions.durationForReporting
import com.fenverex.timr.terminal.extensions.resolveColor
import com.fenverex.timr.terminal.extensions.sum
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineDay
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem
import com.fenverex.timr.terminal.service.timeline.isRunningOrRecordedWorkingTime
import com.fenverex.timr.terminal.ui.timeline.TimelineAdapter.ActionViewHolder
import com.fenverex.timr.terminal.ui.timeline.TimelineAdapter.CornerStyle
import com.fenverex.timr.terminal.ui.timeline.TimelineAdapter.TimeEntryViewHolder
import com.fenverex.timr.terminal.ui.timeline.TimelineAdapter.TimelineBorderStyle
import com.fenverex.timr.terminal.ui.timeline.TimelineAdapter.TimelineCellSizeStyle
import com.fenverex.timr.terminal.ui.timeline.TimelineAdapter.TimelineItem.TimeEntry
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineAdapter.TimelineItem.WorkingTimeItem
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineAdapter.TimelineItem.WorkingTimeStatistics
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineAdapter.TimelineItem.WorkingTimeTimelineAction
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.TimeHelper

import java.time.Duration
import java.time.ZonedDateTime

/**
 * The first five constructor arguments go to TimelineAdapter; the last three are kept here.
 * addWorkingTimeClickListener receives a gap's start and end when a gap row is tapped.
 * workingTimeClickListener receives the WorkingTime behind a tapped card and is also handed to
 * TimeEntryViewHolder.bind. workingTimeCustomFieldDefinitions is passed to generateCustomFields
 * for every remote, local and running item.
 */
class WorkingTimeTimelineAdapter(
    workingTimeRequestClickListener: (WorkingTimeRequest) -> Unit,
    validationClickListener: (RecordingValidationResult) -> Unit,
    dayClickListener: (() -> Unit)?,
    colorHelper: ColorHelper,
    context: Context,
    private val addWorkingTimeClickListener: (ZonedDateTime, ZonedDateTime) -> Unit,
    private val workingTimeClickListener: (WorkingTime) -> Unit,
    private val workingTimeCustomFieldDefinitions: List<WorkTimeCustomFieldDefinition>
) :
    TimelineAdapter(
        workingTimeRequestClickListener,
        validationClickListener,
        dayClickListener,
        colorHelper,
        context
    ) {

    /**
     * Row models this adapter adds to the base TimelineAdapter rows; getItemViewType maps each
     * subtype to one of the companion view type constants.
     */
    sealed class TimelineItem : TimelineAdapter.TimelineItem() {

        /**
         * One working-time card. Colors are resolved ARGB ints: backgroundColor fills the row,
         * workingTimeBackgroundColor tints the card and timelineStyle draws or hides the side
         * line. A null description, breakTime or runningIcon, or an empty customFields map, hides
         * that view. A null workingTime leaves the card without a click listener, which is how
         * local and running items are built.
         */
        data class WorkingTimeItem(
            val backgroundColor: Int,
            val timelineStyle: TimelineBorderStyle,
            val workingTimeBackgroundColor: Int,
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
            val workingTime: WorkingTime?
        ) : TimelineItem()

        /**
         * Header row holding the summed working time of every day passed to setItems; it is only
         * built in extended mode.
         */
        data class WorkingTimeStatistics(
            val duration: Duration,
            val backgroundColor: Int
        ) : TimelineItem()

        /**
         * Action rows that share the base ActionViewHolder layout; start and end carry the
         * interval the row stands for.
         */
        sealed interface WorkingTimeTimelineAction : TimelineAdapter.TimelineItem.Action {
            /**
             * Row for an interval with no working time; when actionEnabled is true, tapping it
             * passes start and end to addWorkingTimeClickListener.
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
            ) : TimelineItem(), WorkingTimeTimelineAction

            /**
             * Row for an interval where working times overlap; generateWorkingTimeOverlapItem
             * always builds it with actionEnabled false and no icon.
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
            ) : TimelineItem(), WorkingTimeTimelineAction
        }
    }

    /**
     * Binds both action kinds into the shared action layout and wires the tap for gap rows.
     */
    class WorkingTimeTimelineActionViewHolder(
        binding: LayoutTimelineActionBinding,
        private val addWorkingTimeClickListener: (ZonedDateTime, ZonedDateTime) -> Unit
    ) :
        ActionViewHolder<WorkingTimeTimelineAction>(binding) {

        override fun bind(item: WorkingTimeTimelineAction) {
            // The base bind fills the shared action views first; only the click behavior is
            // decided here.
            super.bind(item)

            // actionEnabled comes from isUserEditable for gaps and is always false for overlaps.
            if (item.actionEnabled) {
                binding.root.setOnClickListener {
                    when (item) {
                        is WorkingTimeTimelineAction.WorkingTimeGap -> {
                            // Hands the gap's own start and end to the listener given to the
                            // adapter.
                            addWorkingTimeClickListener(
                                item.start,
                                item.end
                            )
                        }

                        is WorkingTimeTimelineAction.WorkingTimeOverlap -> {

                        }
                    }
                }
            } else {
                // Disabled rows get no listener in this bind and are marked non-clickable.
                binding.root.isClickable = false
            }
        }
    }

    /**
     * Shows the total-duration header built in extended mode.
     */
    class WorkingTimeStatisticsViewHolder(
        private val binding: LayoutTimelineWorkingTimeStatisticsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WorkingTimeStatistics) {
            // The formatted total is embedded into the timeline_header_sum string resource, so the
            // surrounding text stays localized.
            binding.textDuration.text = itemView.context.getString(
                R.string.timeline_header_sum,
                TimeHelper.formatDuration(item.duration)
            )
            // Tints the root's existing background instead of replacing it, so the layout's
            // drawable shape is kept.
            binding.root.backgroundTintList = ColorStateList.valueOf(item.backgroundColor)
        }

    }

    /**
     * Holds one working-time card. Holders are recycled, so each bind sets every optional view to
     * VISIBLE or GONE and either sets or clears the click listener; nothing from an earlier item
     * stays on screen.
     */
    class WorkingTimeItemViewHolder(
        private val binding: LayoutTimelineSubitemBinding,
        private val workingTimeClickListener: (WorkingTime) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WorkingTimeItem) {
            binding.textViewTitle.text = item.title
            binding.textViewTitle.setTextColor(item.titleTextColor)
            binding.textViewDuration.text = TimeHelper.formatDuration(item.duration)
            binding.textViewDuration.setTextColor(item.durationTextColor)

            // Row and card colors differ: the row uses the accent color, the card the working-time
            // type's background color, or a translucent secondary color for local items.
            binding.root.setBackgroundColor(item.backgroundColor)
            binding.contentView.backgroundTintList =
                ColorStateList.valueOf(item.workingTimeBackgroundColor)

            // runningIcon is only non-null for running items; see how the running generator picks
            // it.
            if (item.runningIcon != null) {
                binding.imageViewRecordingRunning.visibility = View.VISIBLE
                binding.imageViewRecordingRunning.setImageResource(item.runningIcon)
            } else {
                binding.imageViewRecordingRunning.visibility = View.GONE
            }

            // The path text is never shown on working-time cards.
            binding.textViewPath.visibility = View.GONE

            if (item.customFields.isNotEmpty()) {
                binding.textViewCustomFields.visibility = View.VISIBLE
                // formatted turns the field map built by generateCustomFields into the displayed
                // text.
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

            // None hides the side line; Visible shows it in the working-time type color, or in the
            // secondary text color for local items.
            when (val s = item.timelineStyle) {
                is TimelineBorderStyle.None -> {
                    binding.lineView.visibility = View.GONE
                }

                is TimelineBorderStyle.Visible -> {
                    binding.lineView.visibility = View.VISIBLE
                    binding.lineView.setBackgroundColor(s.color)
                }
            }

            // Only remote and day-based items carry a WorkingTime, so only their cards react to
            // taps.
            if (item.workingTime != null) {
                binding.root.setOnClickListener {
                    workingTimeClickListener(item.workingTime)
                }
            } else {
                // Clears a listener that a previous item bound to this recycled holder may have
                // set.
                binding.root.setOnClickListener(null)
            }

            // Reloads the card drawable on every bind; the background tint set on contentView
            // above stays on the view and is applied to this new drawable.
            binding.contentView.background =
                AppCompatResources.getDrawable(binding.root.context, R.drawable.background_card_corner)
        }
    }

    /**
     * Builds the rows for a remote recorded working time: an end-time row unless it repeats
     * prevEnd, its reportable validation rows, the card, then the start-time row. start and end
     * arrive already formatted by generateTimelineDayItems; isStart and isEnd mark the day's first
     * and last running or recorded working time.
     */
    private fun generateWorkingTimeTimelineItems(
        item: RemoteWorkingTimeTimelineItem,
        prevEnd: String?,
        start: String,
        end: String,
        isStart: Boolean,
        isEnd: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val result = mutableListOf<TimelineAdapter.TimelineItem>()

        // Every row background uses the accent color; remote items use the primary text color,
        // while local ones use the secondary one.
        val accentColor = context.resolveColor(R.attr.colorAccent)
        val startEndTextColor = context.resolveColor(android.R.attr.textColorPrimary)

        // Line and card colors come from the working-time type, so the same type keeps the same
        // color wherever it appears.
        val backgroundColor = colorHelper.getColorForWorkingTimeType(item.workingTime.workingTimeType)
        val workingTimeBackgroundColor = colorHelper.getBackgroundColorForWorkingTimeType(item.workingTime.workingTimeType)
        val title = item.workingTime.workingTimeType.name

        // Null and empty descriptions both become null, which hides the description view.
        val description = item.workingTime.description.takeIf { it.isNullOrEmpty() == false }

        val duration = item.duration
        // Break time is read from the WorkingTime's own manual and automatic values; local and
        // running items read theirs from breakTimeDuration.
        val breakTime =
            TimeHelper.formatBreakTime(item.workingTime.breakTimeManual, item.workingTime.breakTimeAutomatic)
        // Each stored field is wrapped as a CustomField and resolved against the definitions by
        // generateCustomFields into the displayed map.
        val customFields =
            generateCustomFields(workingTimeCustomFieldDefinitions, item.workingTime.customFields.map {
                CustomField(
                    it.fieldNumber,
                    it.value,
                    null
                )
            })

        // Only the day's first and last running or recorded item get rounded corners, so
        // consecutive items form one continuous block.
        val topCornerStyle = if (isStart) CornerStyle.TOP else CornerStyle.NONE
        val bottomCornerStyle = if (isEnd) CornerStyle.BOTTOM else CornerStyle.NONE

        // Skips the end row when the previous working item's start text equals this end text.
        // Example: after an item shown as 12:00 above 10:00, prevEnd is "10:00"; an item ending at
        // 10:00 then adds only its card and start row, so 10:00 appears once between both cards.
        // prevEnd is only set by working items, so it is still null at the first one and the TOP
        // corner row is never skipped.
        if (prevEnd != end) {
            result += TimeEntry(
                backgroundColor = accentColor,
                time = end,
                timeTextColor = startEndTextColor,
                bold = false,
                timelineStyle = TimelineBorderStyle.None,
                cornerStyle = topCornerStyle,
                record = item.workingTime
            )
        }

        // Reportable validation results sit between the end row and the card; a null from
        // validationResults or filterForReporting adds no rows.
        item.workingTime.validationResults?.filterForReporting()?.forEach { info ->
            result += generateInfoViewModel(
                info,
                accentColor,
                TimelineBorderStyle.None,
                true,
                null
            )
        }

        // Passing workingTime makes this card tappable through workingTimeClickListener.
        result += WorkingTimeItem(
            backgroundColor = accentColor,
            timelineStyle = TimelineBorderStyle.Visible(backgroundColor),
            workingTimeBackgroundColor = workingTimeBackgroundColor,
            title = title,
            titleTextColor = startEndTextColor,
            description = description,
            descriptionTextColor = startEndTextColor,
            duration = duration,
            durationTextColor = startEndTextColor,
            runningIcon = null,
            breakTime = breakTime,
            customFields = customFields,
            customFieldsTextColor = startEndTextColor,
            workingTime = item.workingTime
        )

        // The start row is always added and carries the bottom corner; the caller stores its text
        // as prevEnd for the next item.
        result += TimeEntry(
            backgroundColor = accentColor,
            time = start,
            timeTextColor = startEndTextColor,
            bold = false,
            timelineStyle = TimelineBorderStyle.None,
            cornerStyle = bottomCornerStyle,
            record = item.workingTime
        )

        return result
    }

    /**
     * Same row sequence as for remote items, but for local working times: colors come from the
     * secondary text color, there are no validation rows, and neither the time rows nor the card
     * carry a WorkingTime.
     */
    private fun generateWorkingTimeTimelineItems(
        item: LocalWorkingTimeTimelineItem,
        prevEnd: String?,
        start: String,
        end: String,
        isStart: Boolean,
        isEnd: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val result = mutableListOf<TimelineAdapter.TimelineItem>()

        val accentColor = context.resolveColor(R.attr.colorAccent)
        val startEndTextColor = context.resolveColor(android.R.attr.textColorSecondary)

        val backgroundColor = context.resolveColor(android.R.attr.textColorSecondary)
        // 0x5a is an alpha of 90 out of 255, about 35% opacity, so the card shows a faded form of
        // the line color.
        val workingTimeBackgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 0x5a)
        val title = item.workingTime.workingTimeType.name

        val description = item.workingTime.description.takeIf { it.isNullOrEmpty() == false }

        val duration = item.duration
        // Break time comes from the item's breakTimeDuration, not from the WorkingTime.
        val breakTime = TimeHelper.formatBreakTime(
            item.breakTimeDuration.breakTimeDurationManual,
            item.breakTimeDuration.breakTimeDurationAutomatic
        )
        val customFields =
            generateCustomFields(workingTimeCustomFieldDefinitions, item.workingTime.customFields.map {
                CustomField(
                    it.fieldNumber,
                    it.value,
                    null
                )
            })

        val topCornerStyle = if (isStart) CornerStyle.TOP else CornerStyle.NONE
        val bottomCornerStyle = if (isEnd) CornerStyle.BOTTOM else CornerStyle.NONE

        // Same duplicate-boundary rule as for remote items.
        if (prevEnd != end) {
            result += TimeEntry(
                backgroundColor = accentColor,
                time = end,
                timeTextColor = startEndTextColor,
                bold = false,
                timelineStyle = TimelineBorderStyle.None,
                cornerStyle = topCornerStyle,
                record = null
            )
        }

        // workingTime is null, so this card gets no tap action.
        result += WorkingTimeItem(
            backgroundColor = accentColor,
            timelineStyle = TimelineBorderStyle.Visible(backgroundColor),
            workingTimeBackgroundColor = workingTimeBackgroundColor,
            title = title,
            titleTextColor = startEndTextColor,
            description = description,
            descriptionTextColor = startEndTextColor,
            duration = duration,
            durationTextColor = startEndTextColor,
            runningIcon = null,
            breakTime = breakTime,
            customFields = customFields,
            customFieldsTextColor = startEndTextColor,
            workingTime = null
        )

        result += TimeEntry(
            backgroundColor = accentColor,
            time = start,
            timeTextColor = startEndTextColor,
            bold = false,
            timelineStyle = TimelineBorderStyle.None,
            cornerStyle = bottomCornerStyle,
            record = null
        )

        return result
    }

    /**
     * Rows for a running working time: same primary-text colors and type colors as remote items,
     * but no validation rows, a status icon on the card, and no WorkingTime on any row.
     */
    private fun generateWorkingTimeTimelineItems(
        item: RunningWorkingTimeTimelineItem,
        prevEnd: String?,
        start: String,
        end: String,
        isStart: Boolean,
        isEnd: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val result = mutableListOf<TimelineAdapter.TimelineItem>()

        val accentColor = context.resolveColor(R.attr.colorAccent)
        val startEndTextColor = context.resolveColor(android.R.attr.textColorPrimary)

        val backgroundColor = colorHelper.getColorForWorkingTimeType(item.workingTime.workingTimeType)
        val workingTimeBackgroundColor = colorHelper.getBackgroundColorForWorkingTimeType(item.workingTime.workingTimeType)
        val title = item.workingTime.workingTimeType.name

        val description = item.workingTime.description.takeIf { it.isNullOrEmpty() == false }

        val duration = item.duration
        val breakTime = TimeHelper.formatBreakTime(
            item.breakTimeDuration.breakTimeDurationManual,
            item.breakTimeDuration.breakTimeDurationAutomatic
        )
        val customFields =
            generateCustomFields(workingTimeCustomFieldDefinitions, item.workingTime.customFields.map {
                CustomField(
                    it.fieldNumber,
                    it.value,
                    null
                )
            })

        // Break-time types always get the coffee icon; otherwise a non-null pausedAtTime selects
        // the pause icon and a null one the ellipse.
        val runningIcon = if (item.workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
            R.drawable.ic_coffee_to_go
        } else {
            if (item.workingTime.pausedAtTime == null) R.drawable.ic_ellipse else R.drawable.ic_pause
        }

        val topCornerStyle = if (isStart) CornerStyle.TOP else CornerStyle.NONE
        val bottomCornerStyle = if (isEnd) CornerStyle.BOTTOM else CornerStyle.NONE

        // Same duplicate-boundary rule as for remote items.
        if (prevEnd != end) {
            result += TimeEntry(
                backgroundColor = accentColor,
                time = end,
                timeTextColor = startEndTextColor,
                bold = false,
                timelineStyle = TimelineBorderStyle.None,
                cornerStyle = topCornerStyle,
                record = null
            )
        }

        result += WorkingTimeItem(
            backgroundColor = accentColor,
            timelineStyle = TimelineBorderStyle.Visible(backgroundColor),
            workingTimeBackgroundColor = workingTimeBackgroundColor,
            title = title,
            titleTextColor = startEndTextColor,
            description = description,
            descriptionTextColor = startEndTextColor,
            duration = duration,
            durationTextColor = startEndTextColor,
            runningIcon = runningIcon,
            breakTime = breakTime,
            customFields = customFields,
            customFieldsTextColor = startEndTextColor,
            workingTime = null
        )

        result += TimeEntry(
            backgroundColor = accentColor,
            time = start,
            timeTextColor = startEndTextColor,
            bold = false,
            timelineStyle = TimelineBorderStyle.None,
            cornerStyle = bottomCornerStyle,
            record = null
        )

        return result
    }

    /**
     * Adds four kinds of rows per day-based working time of the day: an empty top time row, its
     * reportable validation rows, the card and a bottom row with the length in days. Each entry
     * gets both TOP and BOTTOM corners, so they render as separate blocks, and none of them reads
     * or sets prevEnd.
     */
    private fun generateDayBasedWorkingTimeTimelineItems(
        day: WorkingTimeTimelineDay
    ): List<TimelineAdapter.TimelineItem> {
        val result = mutableListOf<TimelineAdapter.TimelineItem>()

        val accentColor = context.resolveColor(R.attr.colorAccent)
        val startEndTextColor = context.resolveColor(android.R.attr.textColorPrimary)

        day.dayBasedWorkingTimes.forEach { workingTime ->
            val backgroundColor = colorHelper.getColorForWorkingTimeType(workingTime.workingTimeType)
            val workingTimeBackgroundColor =
                colorHelper.getBackgroundColorForWorkingTimeType(workingTime.workingTimeType)

            // requireNotNull throws IllegalArgumentException with this message when a day-based
            // entry has no durationDays.
            val durationDays = requireNotNull(workingTime.durationDays) {
                "(Half)Day based WorkingTime without durationDays"
            }
            // Also throws, with the same message, if the days text comes back null.
            val dateString =
                requireNotNull(TimeHelper.formatDurationInDays(context, durationDays.toFloat())) {
                    "(Half)Day based WorkingTime without durationDays"
                }
            val title = workingTime.workingTimeType.name

            /** Add entry for a day-based working time */
            result += TimeEntry(
                backgroundColor = accentColor,
                time = "",
                timeTextColor = startEndTextColor,
                bold = false,
                timelineStyle = TimelineBorderStyle.None,
                cornerStyle = CornerStyle.TOP,
                record = workingTime
            )

            /** Add validation errors related to the entry, if any */
            workingTime.validationResults?.filterForReporting()?.forEach {
                result += generateInfoViewModel(
                    it,
                    accentColor,
                    TimelineBorderStyle.None,
                    true,
                    null
                )
            }

            // The card's duration comes from durationForReporting in milliseconds; break time and
            // custom fields are never shown for these entries.
            result += WorkingTimeItem(
                backgroundColor = accentColor,
                timelineStyle = TimelineBorderStyle.Visible(backgroundColor),
                workingTimeBackgroundColor = workingTimeBackgroundColor,
                title = title,
                titleTextColor = startEndTextColor,
                description = workingTime.description.takeIf { it.isNullOrEmpty() == false },
                descriptionTextColor = startEndTextColor,
                duration = Duration.ofMillis(workingTime.durationForReporting),
                durationTextColor = startEndTextColor,
                runningIcon = null,
                breakTime = null,
                customFields = mapOf(),
                customFieldsTextColor = startEndTextColor,
                workingTime = workingTime
            )

            // The day count text takes the place of a clock time in the bottom row.
            result += TimeEntry(
                backgroundColor = accentColor,
                time = dateString,
                timeTextColor = startEndTextColor,
                bold = false,
                timelineStyle = TimelineBorderStyle.None,
                cornerStyle = CornerStyle.BOTTOM,
                record = workingTime
            )
        }
        return result
    }

    /**
     * Builds every row of one day in fixed order: the base class's validation, holiday and
     * working-time-request rows, then day-based entries, then the day's timeline items in their
     * given order. An empty result makes generateTimelineDaySectionItems skip the whole day,
     * header included.
     */
    private fun generateTimelineDayItems(
        day: WorkingTimeTimelineDay,
        isUserEditable: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val result = mutableListOf<TimelineAdapter.TimelineItem>()

        result.addAll(generateValidationsHolidaysWorkingTimeRequest(day, isUserEditable))

        result.addAll(generateDayBasedWorkingTimeTimelineItems(day))

        // A List gives the indices compared with the first and last working-item positions below.
        val items = day.items.toList()
        // Both are -1 when the day has no running or recorded working time; then no working-time
        // generator runs and no index matches.
        val firstWorkingTimeIndex = items.indexOfFirst { isRunningOrRecordedWorkingTime(it) }
        val lastWorkingTimeIndex = items.indexOfLast { isRunningOrRecordedWorkingTime(it) }

        // Start text of the last working item added; gap and overlap rows leave it unchanged, so
        // an end row can still be merged across them.
        var prevEnd: String? = null

        items.forEachIndexed { index, item ->
            result.addAll(
                when (item) {
                    is NoneWorkingTimeTimelineItem -> listOf()

                    is WorkingTimeGapTimelineItem -> {
                        // Gap rows are tappable only when the user may edit.
                        generateWorkingTimeGapTimelineItem(item, isUserEditable)
                    }

                    is RemoteWorkingTimeTimelineItem -> {
                        val start: String
                        val end: String
                        val durationDays = item.workingTime.durationDays

                        // Remote items counted in days (durationDays set and editUnit other than
                        // MINUTES) show the days text in the start row; otherwise both bounds are
                        // formatted clock times.
                        if (durationDays != null && item.workingTime.editUnit != DurationUnit.MINUTES) {
                            start = TimeHelper.formatDurationInDays(context, durationDays.toFloat())
                            // With an empty end, the end row is still added with empty text unless
                            // prevEnd is empty too.
                            end = ""
                        } else {
                            start = TimeHelper.formatTimeString(item.start)
                            end = TimeHelper.formatTimeString(item.end)
                        }

                        // This result shadows the day's list; it is the value of this branch,
                        // which addAll above appends.
                        val result = generateWorkingTimeTimelineItems(
                            item,
                            prevEnd,
                            start,
                            end,
                            index == firstWorkingTimeIndex,
                            index == lastWorkingTimeIndex
                        )

                        // Stores start, not end, because the next item is compared on its end.
                        prevEnd = start
                        result
                    }

                    is LocalWorkingTimeTimelineItem -> {
                        val start = TimeHelper.formatTimeString(item.start)
                        val end = TimeHelper.formatTimeString(item.end)

                        val result = generateWorkingTimeTimelineItems(
                            item,
                            prevEnd,
                            start,
                            end,
                            index == firstWorkingTimeIndex,
                            index == lastWorkingTimeIndex
                        )
                        prevEnd = start
                        result
                    }

                    is RunningWorkingTimeTimelineItem -> {
                        val start = TimeHelper.formatTimeString(item.start)
                        val end = TimeHelper.formatTimeString(item.end)

                        val result = generateWorkingTimeTimelineItems(
                            item,
                            prevEnd,
                            start,
                            end,
                            index == firstWorkingTimeIndex,
                            index == lastWorkingTimeIndex
                        )
                        prevEnd = start
                        result
                    }

                    is WorkingTimeOverlapTimelineItem -> {
                        // Overlap rows change neither prevEnd nor corner styles.
                        listOf(generateWorkingTimeOverlapItem(item))
                    }
                }
            )
        }

        return result
    }

    /**
     * Builds the whole adapter list. In extended mode a total header and separator come first and
     * no LoadMore row is added; otherwise the list ends with a LoadMore row.
     */
    private fun generateTimelineDaySectionItems(
        items: List<WorkingTimeTimelineDay>,
        isUserEditable: Boolean,
        extended: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val result = mutableListOf<TimelineAdapter.TimelineItem>()

        if (extended) {
            // The total sums workingTimesDuration over every given day, including days later
            // skipped for having no rows.
            result.add(
                TimelineItem.WorkingTimeStatistics(
                    duration = items.map { it.statistics.workingTimesDuration }.sum(),
                    backgroundColor = context.resolveColor(R.attr.colorAccent)
                )
            )
            result.add(TimelineAdapter.TimelineItem.Separator)
        }

        var dayShown = false
        // Newest day first.
        items.sortedByDescending {
            it.date
        }.forEach { day ->
            val daySectionItems = generateTimelineDayItems(day, isUserEditable)

            // Days that yield no rows get no header and no separator.
            if (daySectionItems.isNotEmpty()) {
                // Every shown day after the first is preceded by a separator, so none follows the
                // last shown day.
                if (dayShown) {
                    result.add(TimelineAdapter.TimelineItem.Separator)
                }
                dayShown = true

                val title = TimeHelper.formatDateString(day.date.toCalendarStartOfDay, context)
                // A total of Duration.ZERO or less becomes null, leaving that value out of the
                // header.
                val dayReportingText = if (day.statistics.workingTimesDuration > Duration.ZERO) {
                    TimeHelper.formatDuration(day.statistics.workingTimesDuration)
                } else {
                    null
                }
                // Same rule for the combined break and gap time.
                val gapAndBreakTimeText =
                    if (day.statistics.workingTimeBreakTimesAndGapsDuration > Duration.ZERO) {
                        TimeHelper.formatDuration(day.statistics.workingTimeBreakTimesAndGapsDuration)
                    } else {
                        null
                    }

                result.add(
                    TimelineAdapter.TimelineItem.DayReporting(
                        title,
                        dayReportingText,
                        gapAndBreakTimeText
                    )
                )

                result.addAll(daySectionItems)
            }
        }

        // The LoadMore row comes after every day.
        if (!extended) {
            result += TimelineAdapter.TimelineItem.LoadMore(context.getString(R.string.timeline_load_more))
        }

        return result
    }

    /**
     * Returns one gap row in a list so it fits the addAll in generateTimelineDayItems. The title
     * embeds the gap length, the action shows a white plus icon on amber, and start and end later
     * go to addWorkingTimeClickListener.
     */
    private fun generateWorkingTimeGapTimelineItem(
        day: WorkingTimeGapTimelineItem,
        isUserEditable: Boolean
    ): List<TimelineAdapter.TimelineItem> {
        val result = mutableListOf<TimelineAdapter.TimelineItem>()

        val title =
            context.getString(R.string.timeline_gap, TimeHelper.formatDuration(day.duration))

        result.add(
            TimelineItem.WorkingTimeTimelineAction.WorkingTimeGap(
                title = title,
                timelineCellSizeStyle = TimelineCellSizeStyle.DEFAULT,
                backgroundColor = context.resolveColor(R.attr.colorAccent),
                actionIcon = R.drawable.ic_plus,
                actionIconColor = context.getColor(R.color.white),
                actionBackgroundColor = context.getColor(R.color.amber),
                actionBorderStyle = TimelineBorderStyle.None,
                timelineStyle = TimelineBorderStyle.None,
                actionEnabled = isUserEditable,
                start = day.start,
                end = day.end
            )
        )

        return result
    }

    /**
     * Builds the disabled overlap row; the title embeds the overlap length, and start and end keep
     * its interval.
     */
    private fun generateWorkingTimeOverlapItem(
        day: WorkingTimeOverlapTimelineItem
    ): TimelineAdapter.TimelineItem {
        val title =
            context.getString(R.string.timeline_workingtime_overlap, TimeHelper.formatDuration(day.duration))

        return TimelineItem.WorkingTimeTimelineAction.WorkingTimeOverlap(
            title = title,
            timelineCellSizeStyle = TimelineCellSizeStyle.DEFAULT,
            backgroundColor = context.resolveColor(R.attr.colorAccent),
            actionBackgroundColor = context.getColor(R.color.amber),
            actionBorderStyle = TimelineBorderStyle.None,
            timelineStyle = TimelineBorderStyle.None,
            actionEnabled = false,
            start = day.start,
            end = day.end
        )
    }

    /**
     * Maps this adapter's row models to the companion view types; every other row, such as
     * TimeEntry, DayReporting or Separator, is typed by the base class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is TimelineItem.WorkingTimeItem -> WORKING_TIME_ITEM
            is TimelineItem.WorkingTimeStatistics -> WORKING_TIME_STATISTICS
            is TimelineItem.WorkingTimeTimelineAction -> WORKING_TIME_TIMELINE_ACTION
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each cast relies on getItemViewType having produced the matching holder type for this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimeEntryViewHolder -> {
                // TimeEntry rows are bound here rather than in the base class so that they receive
                // workingTimeClickListener.
                holder.bind(data[position] as TimeEntry, workingTimeClickListener)
            }

            is WorkingTimeItemViewHolder -> {
                holder.bind(data[position] as WorkingTimeItem)
            }

            is WorkingTimeStatisticsViewHolder -> {
                holder.bind(data[position] as WorkingTimeStatistics)
            }

            is WorkingTimeTimelineActionViewHolder -> {
                holder.bind(data[position] as WorkingTimeTimelineAction)
            }

            else -> {
                // All other holders were created by the base class and are bound there.
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Layouts are inflated without attaching to parent, as RecyclerView expects; unknown view
        // types are left to the base class.
        return when (viewType) {
            WORKING_TIME_ITEM -> {
                val binding =
                    LayoutTimelineSubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                WorkingTimeItemViewHolder(binding, workingTimeClickListener)
            }
            WORKING_TIME_STATISTICS -> {
                val binding =
                    LayoutTimelineWorkingTimeStatisticsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                WorkingTimeStatisticsViewHolder(binding)
            }
            WORKING_TIME_TIMELINE_ACTION -> {
                val binding =
                    LayoutTimelineActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Action holders get the gap listener; overlap rows never call it.
                WorkingTimeTimelineActionViewHolder(binding, addWorkingTimeClickListener)
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Replaces the whole list on each call, and notifyDataSetChanged rebinds every visible row
     * since no diff is computed. extended defaults to true, giving the total header and no
     * LoadMore row.
     */
    fun setItems(
        items: List<WorkingTimeTimelineDay>,
        isUserEditable: Boolean,
        extended: Boolean = true
    ) {
        data = generateTimelineDaySectionItems(items, isUserEditable, extended)
        notifyDataSetChanged()
    }

    /**
     * View type ids for this adapter's own rows; they must differ from the base class's types, or
     * onCreateViewHolder would build the wrong holder for base rows.
     */
    companion object {

        const val WORKING_TIME_ITEM = 3001
        const val WORKING_TIME_STATISTICS = 3002
        const val WORKING_TIME_TIMELINE_ACTION = 3003
    }
}
