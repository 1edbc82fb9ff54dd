/*
 * Lists absence records of three kinds, plain working times, requests and date spans, each with
 * its own row layout, and reports a tapped record to the constructor's listener. getItemViewType
 * maps the record's class to a type constant, and onCreateViewHolder inflates the matching binding
 * for that constant. onBindViewHolder then casts the record back to the class its holder expects.
 * The list starts empty and is filled only through setRecords.
 */
package com.fenverex.timr.terminal.ui.recording.add

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenverex.timr.terminal.databinding.AbsenceWorkingTimeDateSpanItemLayoutBinding
import com.fenverex.timr.terminal.databinding.AbsenceWorkingTimeItemLayoutBinding
import com.fenverex.timr.terminal.databinding.AbsenceWorkingTimeRequestItemLayoutBinding
import com.fenverex.timr.terminal.extensions.setRequestStatus
import com.fenverex.timr.terminal.util.TimeHelper

import java.time.LocalDate

class AbsenceAdapter(
    private val recordClickedListener: (WorkingTimeRecordInterface) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var records: ArrayList<WorkingTimeRecordInterface> = arrayListOf()

    override fun getItemViewType(position: Int): Int {
        val item: WorkingTimeRecordInterface = records[position]

        // Any record that is not one of the three item classes throws here, so every record class
        // put into the list needs its own type constant, layout and holder.
        return when (item) {
            is WorkingTimeItem -> TYPE_WORKINGTIME_ABSENCE

            is WorkingTimeRequestItem -> TYPE_WORKINGTIME_REQUEST

            is WorkingTimeDateSpanItem -> TYPE_WORKINGTIME_DATESPAN

            else -> {
                throw RuntimeException("No matching view type for ${records[position]}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_WORKINGTIME_REQUEST -> {
                val binding = AbsenceWorkingTimeRequestItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WorkingTimeRequestItemViewHolder(binding, recordClickedListener)
            }

            TYPE_WORKINGTIME_ABSENCE -> {
                val binding = AbsenceWorkingTimeItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WorkingTimeItemViewHolder(binding, recordClickedListener)
            }

            TYPE_WORKINGTIME_DATESPAN -> {
                val binding = AbsenceWorkingTimeDateSpanItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WorkingTimeDateSpanItemViewHolder(binding, recordClickedListener)
            }

            else -> throw RuntimeException("No matching type for $viewType")
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound. The casts hold because getItemViewType and
        // onCreateViewHolder pair each record class with exactly one holder class.
        when (holder) {
            is WorkingTimeItemViewHolder -> {
                holder.bind(records[position] as WorkingTimeItem)
            }

            is WorkingTimeRequestItemViewHolder -> {
                holder.bind((records[position] as WorkingTimeRequestItem))
            }

            is WorkingTimeDateSpanItemViewHolder -> {
                holder.bind((records[position] as WorkingTimeDateSpanItem))
            }
        }
    }

    fun setRecords(records: List<WorkingTimeRecordInterface>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not appear until setRecords is called again. notifyDataSetChanged then redraws
        // every row.
        this.records.clear()
        this.records.addAll(records)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The values only need to differ from each other; RecyclerView uses them to keep holders
         * of different layouts apart.
         */
        private const val TYPE_WORKINGTIME_REQUEST: Int = 1
        private const val TYPE_WORKINGTIME_ABSENCE: Int = 2
        private const val TYPE_WORKINGTIME_DATESPAN: Int = 3
    }

    class WorkingTimeItemViewHolder(
        private val binding: AbsenceWorkingTimeItemLayoutBinding,
        private val recordClickedListener: (WorkingTimeRecordInterface) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the row view at construction and reused by every bind for date
         * formatting.
         */
        private val context: Context = itemView.context

        fun bind(workingTimeItem: WorkingTimeItem) {
            // The listener is set again on each bind so a recycled row reports the record it shows
            // now.
            itemView.setOnClickListener { recordClickedListener(workingTimeItem) }

            binding.textPrimary.text = workingTimeItem.workingTime.workingTimeType.name
            binding.textSecondary.text = TimeHelper.formatLocalDateRange(
                context,
                workingTimeItem.startDate,
                workingTimeItem.getEndDate()
            )
        }
    }

    class WorkingTimeRequestItemViewHolder(
        private val binding: AbsenceWorkingTimeRequestItemLayoutBinding,
        private val recordClickedListener: (WorkingTimeRecordInterface) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(record: WorkingTimeRequestItem) {
            itemView.setOnClickListener { recordClickedListener(record) }

            binding.textPrimary.text = record.workingTimeRequest.workingTimeType.name

            // Unlike the other two kinds, a request carries start and end as strings.
            // LocalDate.parse accepts only the ISO yyyy-MM-dd form and throws
            // DateTimeParseException on anything else, including a string with a time part.
            val startDate = LocalDate.parse(record.workingTimeRequest.start)
            val endDate = LocalDate.parse(record.workingTimeRequest.end)

            binding.textSecondary.text = TimeHelper.formatLocalDateRange(
                context,
                startDate,
                endDate
            )

            binding.requestStatusChip.setRequestStatus(record.workingTimeRequest)
        }
    }

    class WorkingTimeDateSpanItemViewHolder(
        private val binding: AbsenceWorkingTimeDateSpanItemLayoutBinding,
        private val recordClickedListener: (WorkingTimeRecordInterface) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context

        fun bind(workingTimeDateSpanItem: WorkingTimeDateSpanItem) {
            itemView.setOnClickListener { recordClickedListener(workingTimeDateSpanItem) }

            binding.textPrimary.text = workingTimeDateSpanItem.workingTimeDateSpan.workingTimeType.name

            binding.textSecondary.text = TimeHelper.formatLocalDateRange(
                context,
                workingTimeDateSpanItem.startDate,
                workingTimeDateSpanItem.getEndDate()
            )

            // Without a duration the view is hidden with GONE rather than left showing the
            // previous row's text, which matters because holders are reused. A duration of 3 is
            // passed as 3.0f to formatDurationInDays.
            workingTimeDateSpanItem.workingTimeDateSpan.duration?.let { duration ->
                binding.textDuration.visibility = View.VISIBLE
                binding.textDuration.text = TimeHelper.formatDurationInDays(context, duration.toFloat())
            } ?: run {
                binding.textDuration.visibility = View.GONE
            }
        }
    }
}
