/*
 * Feeds a RecyclerView with one summary header followed by one card per day. setObjects replaces
 * the list and puts a placeholder pair at index 0, so position 0 maps to TYPE_HEADER and every
 * later position to TYPE_ITEM. The header binds from the records of all pairs together. Each day
 * card rebuilds its child rows on every bind, adding validations first, then working time
 * requests, then records. Click listeners stored on the adapter are handed to each ItemViewHolder
 * when it is created, so they need to be set before the list creates its holders.
 */
package com.fenverex.timr.terminal.ui.reporting.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chart.SegmentTime
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.databinding.ItemGeneralReportAbsenceRequestBinding
import com.fenverex.timr.terminal.databinding.ItemGeneralReportChildBinding
import com.fenverex.timr.terminal.databinding.ItemGeneralReportDayBinding
import com.fenverex.timr.terminal.databinding.ItemGeneralReportHeaderBinding
import com.fenverex.timr.terminal.databinding.LayoutReportRecordingValidationBinding
import com.fenverex.timr.terminal.extensions.MessageCode
import com.fenverex.timr.terminal.extensions.backgroundTint
import com.fenverex.timr.terminal.extensions.getSeverityColorResId
import com.fenverex.timr.terminal.extensions.getMessageCodeEnum
import com.fenverex.timr.terminal.extensions.setRequestStatus
import com.fenverex.timr.terminal.extensions.tint
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.extensions.view.bindProjectTime
import com.fenverex.timr.terminal.extensions.view.bindWorkingTime
import com.fenverex.timr.terminal.ui.reporting.list.RecordAdapterKt.logger
import com.fenverex.timr.terminal.ui.reporting.list.RecordAdapterKt.sumUpProjectTimes
import com.fenverex.timr.terminal.ui.reporting.list.RecordAdapterKt.sumUpTimes
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.util.ChartHelper
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.TimeHelper
import java.time.LocalDate

/**
 * colorHelper colors record rows, chartHelper draws the header chart, and permissionService is
 * read on each day bind to decide whether the missing-entry action icon may show.
 */
class RecordAdapter(
    private val colorHelper: ColorHelper,
    private val chartHelper: ChartHelper,
    private val permissionService: PermissionService,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means tapping a record row does nothing, because holders invoke it with a safe call.
     */
    private var onEntryClickListener: ((Record) -> Unit)? = null

    private var onValidationClickListener: ((RecordingValidationResult) -> Unit)? = null

    private var onRequestClickListener: ((WorkingTimeRequest) -> Unit)? = null

    /**
     * After setObjects, index 0 is a placeholder with no records, so it adds nothing when the
     * header sums records across all pairs.
     */
    private val objects: MutableList<Pair<LocalDate, RecordsAndValidations>> =
        mutableListOf()

    class HeaderViewHolder(
        private val binding: ItemGeneralReportHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // The type of the first record picks the layout, and all records are assumed to share it.
        // If the first record is neither WorkingTime nor ProjectTime, no view is changed and the
        // header keeps its inflated or previous state.
        fun bind(
            results: List<Record>,
            chartHelper: ChartHelper,
        ) {

            // With no records the header still shows a zero total rather than hiding it, and hides
            // the chart group.
            if (results.isEmpty()) {
                binding.totalText.text = TimeHelper.formatDuration(0)
                binding.totalText.visibility = View.VISIBLE
                binding.totalLabel.visibility = View.VISIBLE
                binding.groupExtendedHeader.visibility = View.GONE
            } else if (results.first() is com.fenverex.timr.api.model.WorkingTime) {
                binding.totalText.text = TimeHelper.formatDuration(sumUpTimes(results))
                binding.totalText.visibility = View.VISIBLE
                binding.totalLabel.visibility = View.VISIBLE
                binding.groupExtendedHeader.visibility = View.GONE
            } else if (results.first() is com.fenverex.timr.api.model.ProjectTime) {
                binding.groupExtendedHeader.visibility = View.VISIBLE
                binding.totalText.visibility = View.GONE
                binding.totalLabel.visibility = View.GONE

                binding.textviewSubsum1Label.text =
                    itemView.context.getString(R.string.yourWork)
                binding.textviewSubsum2Label.text =
                    itemView.context.getText(R.string.notYourWork)

                // The sum for true goes next to the yourWork label and the sum for false next to
                // notYourWork. The same two values, in the same order, become the two chart
                // segments, matching the tints on the two legend icons.
                binding.textviewSubsum1Value.text =
                    TimeHelper.formatDuration(sumUpProjectTimes(results, true))
                binding.textviewSubsum2Value.text =
                    TimeHelper.formatDuration(sumUpProjectTimes(results, false))

                binding.chart.apply {
                    // The chart centre shows the overall total across every record, not either
                    // subsum.
                    centerText = TimeHelper.formatDuration(sumUpTimes(results))
                    setCenterTextSize(14f)
                }

                binding.imageviewSubsum1.backgroundTint(R.color.your_work)
                binding.imageviewSubsum2.backgroundTint(R.color.not_your_work)
                chartHelper.initReportingChart(
                    mChart = binding.chart,
                    entries = listOf(
                        sumUpProjectTimes(results, true),
                        sumUpProjectTimes(results, false)
                    ).map { SegmentTime(it) }
                )
            }
        }
    }

    /**
     * Listeners are fixed at construction, so later calls to the adapter setters do not reach an
     * existing holder.
     */
    class ItemViewHolder(
        private val binding: ItemGeneralReportDayBinding,
        private val onEntryClickListener: ((Record) -> Unit)?,
        private val onValidationClickListener: ((RecordingValidationResult) -> Unit)?,
        private val onRequestClickListener: ((WorkingTimeRequest) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebuilds the whole card from scratch, because a reused holder may still hold rows from
         * another day.
         */
        fun bind(
            entries: Pair<LocalDate, RecordsAndValidations>,
            colorHelper: ColorHelper,
            canEdit: Boolean,
        ) {
            val date = entries.first
            val recordsAndValidations = entries.second

            binding.textDate.text =
                TimeHelper.formatDateString(date.toCalendarStartOfDay, itemView.context)

            // An empty day shows zero. A day whose first record is WorkingTime or ProjectTime
            // shows the sum over all its records. Any other first type leaves the duration blank.
            val duration = if (recordsAndValidations.records.isEmpty()) {
                TimeHelper.formatDuration(0)
            } else {
                when (recordsAndValidations.records.first()) {
                    is WorkingTime, is ProjectTime ->
                        TimeHelper.formatDuration(sumUpTimes(recordsAndValidations.records))

                    else -> ""
                }
            }
            binding.textDuration.text = duration

            // Without this, rows from the previous day bound to this recycled holder would pile up
            // under the new ones.
            binding.containerChildItems.removeAllViews()

            val inflater = LayoutInflater.from(itemView.context)

            // validations may be null, in which case no validation rows are added.
            recordsAndValidations.validations.let { vs ->
                vs?.forEachIndexed { index, validation ->
                    val vBinding = LayoutReportRecordingValidationBinding.inflate(inflater)
                    vBinding.messageTextview.text = validation.message

                    vBinding.root.setOnClickListener {
                        onValidationClickListener?.invoke(validation)
                    }

                    // The action icon appears only for a missing entry on a working day, and only
                    // when working time dates may be changed.
                    if (validation.getMessageCodeEnum() == MessageCode.MISSING_ENTRY_ON_WORKING_DAY && canEdit) {
                        vBinding.icAction.visibility = View.VISIBLE
                    }

                    // Only the last validation may hide its divider, and only when no request or
                    // record row follows. Example: one validation, no requests, no records gives
                    // GONE; the same day with one record gives VISIBLE.
                    vBinding.divider.visibility =
                        if (index == vs.size - 1) {
                            if (recordsAndValidations.workingTimeRequests.isNullOrEmpty() && recordsAndValidations.records.isEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        } else {
                            View.VISIBLE
                        }

                    vBinding.icWarning.tint(validation.severity.getSeverityColorResId())
                    // Missing-entry validations are left out when the day has any working time
                    // request. The row is still inflated and configured, but it is never added to
                    // the container.
                    if (!recordsAndValidations.workingTimeRequests.isNullOrEmpty() && validation.getMessageCodeEnum() == MessageCode.MISSING_ENTRY_ON_WORKING_DAY) {
                        return@forEachIndexed
                    }
                    binding.containerChildItems.addView(vBinding.root)
                }
            }

            // Requests may be null; the loop then does nothing.
            recordsAndValidations.workingTimeRequests.let { wtrs ->
                wtrs?.forEachIndexed { index, request ->
                    val workingTimeType = request.workingTimeType
                    val wtrBinding = ItemGeneralReportAbsenceRequestBinding.inflate(inflater)

                    wtrBinding.workingTimeType.text = workingTimeType.name
                    wtrBinding.requestStatusChip.setRequestStatus(request)

                    wtrBinding.root.setOnClickListener {
                        onRequestClickListener?.invoke(request)
                    }

                    // The !! relies on the list being non-null whenever this loop runs. The last
                    // request hides its divider only if no record rows follow.
                    if (index == recordsAndValidations.workingTimeRequests!!.size - 1 && recordsAndValidations.records.isEmpty()) {
                        wtrBinding.divider.visibility = View.GONE
                    }

                    binding.containerChildItems.addView(wtrBinding.root)
                }
            }

            // Inflating with the container as parent but not attached lets the layout params
            // resolve, and the row is then added explicitly at the end of each pass.
            recordsAndValidations.records.forEachIndexed { index, record ->
                val recordBinding = ItemGeneralReportChildBinding.inflate(
                    inflater, binding.containerChildItems, false
                )

                val entryBackgroundColor: Int =
                    colorHelper.getColorForRecordedEntry(record)

                // isLast lets the bind helpers treat the final row differently from earlier ones.
                val last = index == recordsAndValidations.records.size - 1

                when (record) {
                    is WorkingTime -> {
                        recordBinding.bindWorkingTime(
                            workingTime = record,
                            color = entryBackgroundColor,
                            itemClickListener = onEntryClickListener,
                            isLast = last
                        )
                    }

                    is ProjectTime -> {
                        recordBinding.bindProjectTime(
                            projectTime = record,
                            color = entryBackgroundColor,
                            itemClickListener = onEntryClickListener,
                            isLast = last
                        )
                    }

                    else -> {
                        // An unknown record type is only logged, and its unbound row is still
                        // added to the card.
                        logger.warn("Could not bind record of type ${record::class.java}")
                    }
                }
                binding.containerChildItems.addView(recordBinding.root)
            }
        }
    }

    override fun getItemCount() = objects.size

    /**
     * Only position 0 is the header. This matches the placeholder that setObjects places at index
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // Flattens the records of every day into one list for the header totals and chart.
                val records = mutableListOf<Record>()
                objects.forEach { records.addAll(it.second.records) }
                holder.bind(records, chartHelper)
            }

            is ItemViewHolder -> {
                holder.bind(
                    entries = objects[position],
                    colorHelper = colorHelper,
                    canEdit = permissionService.workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED
                )
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so only the two known constants are expected here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val itemBinding = ItemGeneralReportHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                HeaderViewHolder(itemBinding)
            }

            TYPE_ITEM -> {
                val itemBinding = ItemGeneralReportDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ItemViewHolder(
                    binding = itemBinding,
                    onEntryClickListener = onEntryClickListener,
                    onValidationClickListener = onValidationClickListener,
                    onRequestClickListener = onRequestClickListener,
                )
            }

            else -> {
                // Any other view type fails fast instead of returning a holder that
                // onBindViewHolder would not bind.
                throw RuntimeException("No matching type for $viewType")
            }
        }
    }

    /**
     * The list is replaced, not merged. Example: passing three days gives an item count of four,
     * with the days at positions 1 to 3. The placeholder's date and null fields are never shown,
     * because position 0 gets a HeaderViewHolder.
     */
    fun setObjects(objects: List<Pair<LocalDate, RecordsAndValidations>>) {
        this.objects.clear()
        this.objects.add(Pair(LocalDate.now(), RecordsAndValidations(emptyList(), null, null)))
        this.objects.addAll(objects)

        // these tell the recyclerview to redraw itself
        notifyDataSetChanged()
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    fun setOnEntryClickListener(onEntryClickListener: ((Record) -> Unit)?) {
        this.onEntryClickListener = onEntryClickListener
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    fun setOnRequestClickListener(onRequestClickListener: ((WorkingTimeRequest) -> Unit)?) {
        this.onRequestClickListener = onRequestClickListener
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    fun setOnValidationClickListener(onValidationClickListener: ((RecordingValidationResult) -> Unit)?) {
        this.onValidationClickListener = onValidationClickListener
    }

    companion object {
        /**
         * Both values must stay distinct, because getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        const val TYPE_ITEM = 1
        const val TYPE_HEADER = 0
    }
}
