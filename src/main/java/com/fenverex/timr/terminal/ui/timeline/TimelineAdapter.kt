/*
 * Provides a shared RecyclerView adapter base for the timeline screens. It maps each TimelineItem
 * in data to a view type, inflates the matching layout binding and binds the item through a
 * dedicated view holder. Subclasses fill the protected data list and use the generator helpers to
 * turn day data such as validations, holidays and requests into rows. The optional click listeners
 * given to the constructor are passed on to the holders that report clicks. Top-level helpers
 * convert dp to pixels and apply margins, paddings and rounded backgrounds to views.
 */
package com.fenverex.timr.terminal.ui.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.fenverex.timr.terminal.R
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition
import com.fenverex.timr.terminal.databinding.LayoutTimelineActionBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineDayReportingBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineInfoBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineLoadMoreBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineSeperatorBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineTimeEntryBinding
import com.fenverex.timr.terminal.databinding.LayoutTimelineWorkingTimeRequestBinding
import com.fenverex.timr.terminal.extensions.MessageCode
import com.fenverex.timr.terminal.extensions.getMessageCodeEnum
import com.fenverex.timr.terminal.extensions.getSeverityColorResId
import com.fenverex.timr.terminal.extensions.resolveColor
import com.fenverex.timr.terminal.extensions.setRequestStatus
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineDay
import com.fenverex.timr.terminal.util.ColorHelper
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * Converts dp to pixels using the display's scaledDensity, which includes the user's font scale,
 * and truncates toward zero. Example: 3 dp at a scaled density of 2.625 is 7.875, returned as 7.
 */
fun Int.dpToPixels(context: Context) = (context.resources.displayMetrics.scaledDensity * this).toInt()

/**
 * Renders the entries as "key: value" lines joined by newlines, in the map's iteration order. For
 * example, {A=1, B=2} gives two lines, "A: 1" and "B: 2", and an empty map gives an empty string.
 */
val Map<String, String>.formatted: String
    get() {
        return map { "${it.key}: ${it.value}" }.joinToString(separator = "\n")
    }

/**
 * Applies a tinted background and vertical margins. TOP rounds the upper corners with 8 dp above,
 * BOTTOM rounds the lower ones with 8 dp below, BOTH rounds all corners with 8 dp on each side,
 * and NONE uses a flat color with no vertical margin. A run of NONE cells between a TOP and a
 * BOTTOM cell therefore has margin only at its ends. Left and right margins are left untouched.
 */
fun View.setCornerStyle(cornerStyle: TimelineAdapter.CornerStyle, color: Int) {
    when (cornerStyle) {
        TimelineAdapter.CornerStyle.NONE -> {
            setBackgroundColor(color)
            setDpMargins(top = 0, bottom = 0)
        }

        TimelineAdapter.CornerStyle.TOP -> {
            // A tint is used because setBackgroundColor would replace the rounded drawable with a
            // plain color.
            background = AppCompatResources.getDrawable(context, R.drawable.component_corner_top)
            backgroundTintList = ColorStateList.valueOf(color)
            setDpMargins(bottom = 0, top = 8)
        }

        TimelineAdapter.CornerStyle.BOTTOM -> {
            background = AppCompatResources.getDrawable(context, R.drawable.component_corner_bottom)
            backgroundTintList = ColorStateList.valueOf(color)
            setDpMargins(bottom = 8, top = 0)
        }

        TimelineAdapter.CornerStyle.BOTH -> {
            background = AppCompatResources.getDrawable(context, R.drawable.component_corner_both)
            backgroundTintList = ColorStateList.valueOf(color)
            setDpMargins(bottom = 8, top = 8)
        }

        else -> {}
    }
}

/**
 * Sets only the margins passed, converted from dp; null keeps the current value. The view's
 * layoutParams must be MarginLayoutParams or the cast throws ClassCastException. Reassigning them
 * makes the view request a new layout.
 */
fun View.setDpMargins(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null
) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    left?.let { params.leftMargin = it.dpToPixels(context) }
    right?.let { params.rightMargin = it.dpToPixels(context) }
    top?.let { params.topMargin = it.dpToPixels(context) }
    bottom?.let { params.bottomMargin = it.dpToPixels(context) }
    layoutParams = params
}

/**
 * Sets the given paddings in dp and keeps the current pixel padding for any side passed as null.
 * Like setDpMargins, it requires MarginLayoutParams.
 */
fun View.setDpPaddings(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null
) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    val l = if (left != null) left.dpToPixels(context) else paddingLeft
    val t = if (top != null) top.dpToPixels(context) else paddingTop
    val r = if (right != null) right.dpToPixels(context) else paddingRight
    val b = if (bottom != null) bottom.dpToPixels(context) else paddingBottom

    setPadding(l, t, r, b)
    layoutParams = params
}

abstract class TimelineAdapter(
    private val workingTimeRequestClickListener: ((com.fenverex.timr.api.model.WorkingTimeRequest) -> Unit)?,
    private val validationClickListener: ((com.fenverex.timr.api.model.RecordingValidationResult) -> Unit)?,
    private val loadMoreClickListener: (() -> Unit)?,
    protected val colorHelper: ColorHelper,
    protected val context: Context,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows shown, in display order. Subclasses assign it, and every adapter position indexes
     * into it.
     */
    protected var data: List<TimelineItem> = listOf()

    /**
     * Visible draws the timeline line or an action border in the given color, and None hides it.
     */
    sealed class TimelineBorderStyle {
        data class Visible(
            @ColorInt val color: Int,
        ) : TimelineBorderStyle()

        data object None : TimelineBorderStyle()
    }

    enum class CornerStyle {
        NONE, TOP, BOTTOM, BOTH
    }

    /**
     * Holders give EXPANDED rows extra spacing and a rounded background, and DEFAULT rows a flat,
     * tight one.
     */
    enum class TimelineCellSizeStyle {
        DEFAULT,
        EXPANDED,
    }

    /**
     * Builds a label-to-value map by matching each definition's fieldNumber to the first custom
     * field with the same number. Definitions without a fieldName, and fields whose value is null
     * or empty, are skipped. The map keeps definition order, and a later definition with the same
     * fieldName overwrites an earlier one. Example: definitions 1=Site and 2=Note, with field 1
     * set to North and field 2 empty, give {Site=North}.
     */
    protected fun generateCustomFields(
        customFieldDefinitions: List<CustomFieldDefinition>,
        customFields: Collection<CustomField>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()

        customFieldDefinitions.forEach { customFieldDefinition ->
            val fieldName = customFieldDefinition.fieldName ?: return@forEach

            val customField = customFields.firstOrNull { it.fieldNumber == customFieldDefinition.fieldNumber }
            val customFieldValue = customField?.value
            if (customFieldValue.isNullOrEmpty()) return@forEach

            result[fieldName] = customFieldValue
        }

        return result
    }

    /**
     * Produces a day's non-record rows in a fixed order: one expanded info row per validation
     * result, then the holiday row if there is one, then one row per working time request.
     * dayHasRecords only decides whether missing-entry validations get an edit action.
     */
    protected fun generateValidationsHolidaysWorkingTimeRequest(
        workingTimeTimelineDay: WorkingTimeTimelineDay,
        dayHasRecords: Boolean
    ): List<TimelineItem> {
        return buildList {
            workingTimeTimelineDay.recordingValidationResults.forEach {
                add(
                    generateInfoViewModel(
                        recordingValidationResult = it,
                        backgroundColor = context.resolveColor(R.attr.cardBackgroundColor),
                        timelineStyle = TimelineBorderStyle.None,
                        dependsOnRecord = false,
                        showMissingEntry = dayHasRecords
                    )
                )
            }
            // The holiday date must be ISO yyyy-MM-dd, or LocalDate.parse throws
            // DateTimeParseException.
            workingTimeTimelineDay.holiday?.let { holiday ->
                add(
                    TimelineItem.Info.NoAction(
                        title = holiday.description,
                        timelineCellSizeStyle = TimelineCellSizeStyle.EXPANDED,
                        timelineStyle = TimelineBorderStyle.None,
                        backgroundColor = context.resolveColor(R.attr.cardBackgroundColor),
                        infoIcon = R.drawable.ic_holiday,
                        infoIconColor = context.getColor(R.color.colorHoliday),
                        dependsOnRecord = false,
                        localDateTime = LocalDate.parse(holiday.date).atStartOfDay(),
                    )
                )
            }
            workingTimeTimelineDay.workingTimeRequests.forEach {
                add(TimelineItem.WorkingTimeRequest(it))
            }
        }
    }

    /**
     * Wraps a validation result as an Info row. The row is DEFAULT-sized when it belongs to a
     * record and EXPANDED when it stands alone, and the info icon takes the severity color. The
     * edit action icon appears only for MISSING_ENTRY_ON_WORKING_DAY with showMissingEntry true,
     * so null counts as false. Example: that code with showMissingEntry null gives actionIcon
     * null. The result's date must be ISO yyyy-MM-dd.
     */
    protected fun generateInfoViewModel(
        recordingValidationResult: com.fenverex.timr.api.model.RecordingValidationResult,
        @ColorInt backgroundColor: Int,
        timelineStyle: TimelineBorderStyle,
        dependsOnRecord: Boolean,
        showMissingEntry: Boolean?
    ): TimelineItem {
        val showAction = recordingValidationResult.getMessageCodeEnum() == MessageCode.MISSING_ENTRY_ON_WORKING_DAY && showMissingEntry == true
        return TimelineItem.Info.RecordingValidationResult(
            title = recordingValidationResult.message,
            timelineCellSizeStyle = if (dependsOnRecord) TimelineCellSizeStyle.DEFAULT else TimelineCellSizeStyle.EXPANDED,
            timelineStyle = timelineStyle,
            backgroundColor = backgroundColor,
            infoIcon = R.drawable.ic_info_circle,
            infoIconColor = context.getColor(recordingValidationResult.severity.getSeverityColorResId()),
            actionIcon = if (showAction) R.drawable.ic_edit else null,
            actionIconColor = context.getColor(R.color.textColorLight),
            dependsOnRecord = dependsOnRecord,
            localDateTime = LocalDate.parse(recordingValidationResult.date).atStartOfDay(),
            recordingValidationResult = recordingValidationResult
        )
    }

    /**
     * Every kind of row the adapter can show; getItemViewType maps each kind to one view type.
     */
    sealed class TimelineItem {
        data class WorkingTimeRequest(
            val workingTimeRequest: com.fenverex.timr.api.model.WorkingTimeRequest
        ) : TimelineItem()

        /**
         * A time label row. A click reports record, and its runtime type decides which listener
         * fires.
         */
        data class TimeEntry(
            @ColorInt val backgroundColor: Int,
            val time: String,
            @ColorInt val timeTextColor: Int,
            val bold: Boolean,
            val timelineStyle: TimelineBorderStyle,
            val cornerStyle: CornerStyle,
            val record: Record?,
        ) : TimelineItem()

        /**
         * Fields common to info rows. When bound, RecordingValidationResult rows report clicks and
         * NoAction rows are made non-clickable.
         */
        sealed interface Info {
            val title: String
            val timelineCellSizeStyle: TimelineCellSizeStyle
            val timelineStyle: TimelineBorderStyle
            @get:ColorInt
            val backgroundColor: Int
            val infoIcon: Int?
            @get:ColorInt
            val infoIconColor: Int?
            val actionIcon: Int?
            @get:ColorInt
            val actionIconColor: Int?
            val dependsOnRecord: Boolean

            data class RecordingValidationResult(
                override val title: String,
                override val timelineCellSizeStyle: TimelineCellSizeStyle,
                override val timelineStyle: TimelineBorderStyle,
                @ColorInt override val backgroundColor: Int,
                override val infoIcon: Int?,
                @ColorInt override val infoIconColor: Int?,
                override val actionIcon: Int?,
                override val actionIconColor: Int?,
                override val dependsOnRecord: Boolean,
                val localDateTime: LocalDateTime,
                val recordingValidationResult: com.fenverex.timr.api.model.RecordingValidationResult,
            ) : TimelineItem(), Info

            data class NoAction(
                override val title: String,
                override val timelineCellSizeStyle: TimelineCellSizeStyle,
                override val timelineStyle: TimelineBorderStyle,
                @ColorInt override val backgroundColor: Int,
                override val infoIcon: Int?,
                @ColorInt override val infoIconColor: Int?,
                override val actionIcon: Int? = null,
                override val actionIconColor: Int? = null,
                override val dependsOnRecord: Boolean,
                val localDateTime: LocalDateTime,
            ) : TimelineItem(), Info
        }

        /**
         * The contract for rows bound by ActionViewHolder. It does not extend TimelineItem, so an
         * implementation must also be a TimelineItem to be placed in data.
         */
        sealed interface Action {
            val title: String
            val timelineCellSizeStyle: TimelineCellSizeStyle
            val timelineStyle: TimelineBorderStyle
            @get:ColorInt
            val backgroundColor: Int
            val actionIcon: Int?
            @get:ColorInt
            val actionIconColor: Int?
            val actionEnabled: Boolean
            val actionBorderStyle: TimelineBorderStyle
            @get:ColorInt
            val actionBackgroundColor: Int
            val start: ZonedDateTime
            val end: ZonedDateTime
        }

        /**
         * Carries no data, so its holder binds nothing.
         */
        data object Separator : TimelineItem()
        /**
         * A day header; a null duration or breakTime hides that text.
         */
        data class DayReporting(
            val date: String,
            val duration: String?,
            val breakTime: String?
        ) : TimelineItem()

        data class LoadMore(
            val title: String,
        ) : TimelineItem()
    }

    override fun getItemCount(): Int = data.size

    /**
     * Uses is-checks, so a RecordingValidationResult row maps to TYPE_INFO_ENTRY, and an item
     * matching none of the listed kinds throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int =
        when (data[position]) {
            is TimelineItem.TimeEntry -> TYPE_TIME_ENTRY
            is TimelineItem.Info -> TYPE_INFO_ENTRY
            TimelineItem.Separator -> TYPE_SEPARATOR
            is TimelineItem.DayReporting -> TYPE_DAY_REPORTING_ENTRY
            is TimelineItem.WorkingTimeRequest -> TYPE_WORKING_TIME_REQUEST_ENTRY
            is TimelineItem.LoadMore -> TYPE_LOAD_MORE_ENTRY
            else -> throw IllegalArgumentException("Unknown view type: ${data[position]}")
        }

    /**
     * Casts each item to the type its holder expects, which relies on getItemViewType and
     * onCreateViewHolder agreeing. Any other holder type reaching this base implementation throws
     * IllegalArgumentException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeparatorViewHolder -> {
                // no-op
            }

            is InfoViewHolder -> holder.bind(data[position] as TimelineItem.Info)
            is DayReportingViewHolder -> holder.bind(data[position] as TimelineItem.DayReporting)
            is WorkingTimeRequestViewHolder -> holder.bind(data[position] as TimelineItem.WorkingTimeRequest)
            is LoadMoreViewHolder -> holder.bind(data[position] as TimelineItem.LoadMore)
            else -> throw IllegalArgumentException("Unknown view holder: $holder")
        }
    }

    /**
     * Each layout is inflated without attaching it to the parent, as RecyclerView requires.
     * Holders that report clicks get the listeners from the constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_TIME_ENTRY -> {
                val binding =
                    LayoutTimelineTimeEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TimeEntryViewHolder(binding)
            }

            TYPE_SEPARATOR -> {
                val binding =
                    LayoutTimelineSeperatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SeparatorViewHolder(binding)
            }

            TYPE_DAY_REPORTING_ENTRY -> {
                val binding =
                    LayoutTimelineDayReportingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DayReportingViewHolder(binding)
            }

            TYPE_WORKING_TIME_REQUEST_ENTRY -> {
                val binding = LayoutTimelineWorkingTimeRequestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WorkingTimeRequestViewHolder(binding, workingTimeRequestClickListener)
            }

            TYPE_LOAD_MORE_ENTRY -> {
                val binding =
                    LayoutTimelineLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadMoreViewHolder(binding, loadMoreClickListener)
            }

            TYPE_INFO_ENTRY -> {
                val binding =
                    LayoutTimelineInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InfoViewHolder(binding, validationClickListener)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    abstract class ActionViewHolder<out T : TimelineItem.Action>(
        protected val binding: LayoutTimelineActionBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        open fun bind(item: @UnsafeVariance T) {
            with(binding) {
                textViewTitle.text = item.title
                when (item.timelineCellSizeStyle) {
                    // Both branches set padding, so a reused view does not keep the other size's
                    // spacing.
                    TimelineCellSizeStyle.EXPANDED -> root.setDpPaddings(bottom = 4, top = 4)
                    TimelineCellSizeStyle.DEFAULT -> root.setDpPaddings(bottom = 0, top = 0)
                }

                root.setBackgroundColor(item.backgroundColor)

                if (item.actionIcon != null) {
                    imageViewActionIcon.isVisible = true
                    imageViewActionIcon.setImageResource(item.actionIcon!!)
                } else {
                    imageViewActionIcon.isVisible = false
                }
                if (item.actionIconColor != null) {
                    imageViewActionIcon.imageTintList = ColorStateList.valueOf(item.actionIconColor!!)
                }

                // The action area always gets the rounded cell shape tinted with
                // actionBackgroundColor. A visible border adds the correction drawable, tinted
                // with the border color, as a second layer on top.
                when (val borderStyle = item.actionBorderStyle) {
                    TimelineBorderStyle.None -> {
                        // mutate() gives this view its own drawable state, so tinting it does not
                        // change other drawables loaded from the same resource.
                        layoutAction.background = AppCompatResources.getDrawable(
                            root.context,
                            R.drawable.bg_timeline_cell_radius
                        )?.mutate()?.apply { setTint(item.actionBackgroundColor) }
                    }

                    is TimelineBorderStyle.Visible -> {
                        layoutAction.background = LayerDrawable(
                            arrayOf(
                                AppCompatResources.getDrawable(root.context, R.drawable.bg_timeline_cell_radius)?.mutate()
                                    ?.apply { setTint(item.actionBackgroundColor) },
                                AppCompatResources.getDrawable(
                                    root.context,
                                    R.drawable.bg_timeline_action_correction
                                )?.mutate()?.apply { setTint(borderStyle.color) },

                                )
                        )
                    }
                }

                when (item.timelineStyle) {
                    TimelineBorderStyle.None -> {
                        lineView.isVisible = false
                    }

                    is TimelineBorderStyle.Visible -> {
                        lineView.isVisible = true
                        lineView.setBackgroundColor((item.timelineStyle as TimelineBorderStyle.Visible).color)
                    }
                }
            }
        }
    }

    class InfoViewHolder(
        private val binding: LayoutTimelineInfoBinding,
        private val validationClickListener: ((com.fenverex.timr.api.model.RecordingValidationResult) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds an Info row, with click handling that depends on the subtype. NoAction rows are
         * made non-clickable, while validation rows report their RecordingValidationResult to the
         * optional listener.
         */
        fun bind(item: TimelineItem.Info) {
            if (item is TimelineItem.Info.NoAction) {
                binding.root.isClickable = false
                binding.imageViewActionIcon.isClickable = false

            } else if (item is TimelineItem.Info.RecordingValidationResult) {
                // setOnClickListener also makes the root clickable again.
                binding.root.setOnClickListener {
                    validationClickListener?.invoke(item.recordingValidationResult)
                }
            }

            binding.textViewTitle.text = item.title

            // Rows tied to a record use the textAppearanceTime2 style and standalone rows
            // textAppearanceTime3. The attribute is resolved through the theme to a style resource
            // id.
            val typedValue = TypedValue()
            val theme = binding.root.context.theme
            theme.resolveAttribute(
                if (item.dependsOnRecord) {
                    R.attr.textAppearanceTime2
                } else {
                    R.attr.textAppearanceTime3
                },
                typedValue,
                true
            )
            binding.textViewTitle.setTextAppearance(typedValue.resourceId)

            // Expanded rows get 8 dp above and below plus a rounded, tinted background; default
            // rows get no vertical margin and a flat color.
            when (item.timelineCellSizeStyle) {
                TimelineCellSizeStyle.EXPANDED -> binding.root.setDpMargins(bottom = 8, top = 8)
                TimelineCellSizeStyle.DEFAULT -> binding.root.setDpMargins(bottom = 0, top = 0)
            }

            if (item.timelineCellSizeStyle == TimelineCellSizeStyle.EXPANDED) {
                binding.root.background =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_timeline_cell_radius)
                binding.root.backgroundTintList = ColorStateList.valueOf(item.backgroundColor)
            } else {
                binding.root.setBackgroundColor(item.backgroundColor)
            }

            when (item.timelineStyle) {
                is TimelineBorderStyle.None -> binding.lineView.isVisible = false
                is TimelineBorderStyle.Visible -> {
                    binding.lineView.isVisible = true
                    binding.lineView.setBackgroundColor((item.timelineStyle as TimelineBorderStyle.Visible).color)
                }
            }

            // Visibility is set on both paths because holders are reused.
            if (item.infoIcon != null) {
                binding.imageViewInfo.isVisible = true
                binding.imageViewInfo.setImageResource(item.infoIcon!!)
                if (item.infoIconColor != null) {
                    binding.imageViewInfo.setColorFilter(item.infoIconColor!!)
                }
            } else {
                binding.imageViewInfo.isVisible = false
            }

            if (item.actionIcon != null) {
                binding.imageViewActionIcon.isVisible = true
                binding.imageViewActionIcon.setImageResource(item.actionIcon!!)
                if (item.actionIconColor != null) {
                    binding.imageViewActionIcon.setColorFilter(item.actionIconColor!!)
                }
            } else {
                binding.imageViewActionIcon.isVisible = false
            }
        }
    }

    class DayReportingViewHolder(
        private val binding: LayoutTimelineDayReportingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each optional text is hidden when null and shown otherwise, which resets whatever a
         * reused holder showed before.
         */
        fun bind(day: TimelineItem.DayReporting) {
            binding.textViewDate.text = day.date

            if (day.duration != null) {
                binding.textViewDuration.isVisible = true
                binding.textViewDuration.text = day.duration
            } else {
                binding.textViewDuration.isVisible = false
            }

            if (day.breakTime != null) {
                binding.textViewBreakTime.isVisible = true
                binding.textViewBreakTime.text = day.breakTime
            } else {
                binding.textViewBreakTime.isVisible = false
            }
        }
    }

    class WorkingTimeRequestViewHolder(
        private val binding: LayoutTimelineWorkingTimeRequestBinding,
        private val workingTimeRequestClickListener: ((com.fenverex.timr.api.model.WorkingTimeRequest) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows the request's working time type name and its status. A click hands the whole
         * request to the optional listener.
         */
        fun bind(item: TimelineItem.WorkingTimeRequest) {
            binding.workingTimeType.text = item.workingTimeRequest.workingTimeType.name
            binding.requestStatusChip.setRequestStatus(item.workingTimeRequest)

            binding.root.setOnClickListener {
                workingTimeRequestClickListener?.invoke(item.workingTimeRequest)
            }
        }
    }

    class LoadMoreViewHolder(
        private val binding: LayoutTimelineLoadMoreBinding,
        private val onLoadMoreClickListener: (() -> Unit)?,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the text view, not the whole row, reacts to clicks.
         */
        fun bind(item: TimelineItem.LoadMore) {
            binding.textViewLoadMore.text = item.title
            binding.textViewLoadMore.setOnClickListener {
                onLoadMoreClickListener?.invoke()
            }
        }
    }

    class SeparatorViewHolder(
        binding: LayoutTimelineSeperatorBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TimeEntryViewHolder(
        private val binding: LayoutTimelineTimeEntryBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * When bold is set, the default bold typeface is used. A click reports the record to the
         * working-time or project-time listener according to its runtime type. A null record, any
         * other type or a missing listener does nothing.
         */
        fun bind(
            item: TimelineItem.TimeEntry,
            workingTimeClickListener: ((WorkingTime) -> Unit)? = null,
            projectTimeClickListener: ((ProjectTime) -> Unit)? = null
        ) {
            binding.textViewDate.text = item.time
            binding.textViewDate.typeface = when (item.bold) {
                true -> Typeface.DEFAULT_BOLD
                false -> Typeface.DEFAULT
            }
            binding.textViewDate.setTextColor(item.timeTextColor)

            when (item.timelineStyle) {
                is TimelineBorderStyle.None -> binding.lineView.isVisible = false
                is TimelineBorderStyle.Visible -> {
                    binding.lineView.isVisible = true
                    binding.lineView.setBackgroundColor((item.timelineStyle as TimelineBorderStyle.Visible).color)
                }
            }

            binding.root.setCornerStyle(item.cornerStyle, item.backgroundColor)
            binding.root.setOnClickListener {
                if (item.record is WorkingTime) {
                    workingTimeClickListener?.invoke(item.record)
                } else if (item.record is ProjectTime) {
                    projectTimeClickListener?.invoke(item.record)
                }
            }
        }
    }

    /**
     * View type ids. Each TimelineItem kind needs its own distinct value, used by both
     * getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val TYPE_TIME_ENTRY = 1001
        private const val TYPE_SEPARATOR = 1002
        private const val TYPE_INFO_ENTRY = 1003
        private const val TYPE_DAY_REPORTING_ENTRY = 1004
        private const val TYPE_WORKING_TIME_REQUEST_ENTRY = 1005
        private const val TYPE_LOAD_MORE_ENTRY = 1006
    }
}
