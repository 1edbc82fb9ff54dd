/*
 * Displays recording validation results in a RecyclerView, using one of two row layouts that the
 * constructor mode picks once rather than per item. setData replaces the adapter's own list and
 * redraws every row, and onBindViewHolder then hands each item and the editWorkingTimeAllowed flag
 * to the matching holder's bind. Both holders grey out items whose status is set and not OPEN.
 * They show an action icon only for a missing-entry-on-working-day message when editing is
 * allowed, and they forward row clicks to the optional listener.
 */
package com.fenverex.timr.terminal.ui.reporting.list

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.RecordingValidationStatus
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.ItemWorkingTimeValidationBinding
import com.fenverex.timr.terminal.databinding.LayoutReportRecordingValidationBinding
import com.fenverex.timr.terminal.extensions.MessageCode
import com.fenverex.timr.terminal.extensions.getMessageCodeEnum
import com.fenverex.timr.terminal.extensions.getSeverityColorResId
import com.fenverex.timr.terminal.extensions.resolveColor
import com.fenverex.timr.terminal.extensions.tint
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.util.TimeHelper
import java.time.LocalDate

/**
 * When the listener is null, rows still get click handlers but clicks do nothing;
 * editWorkingTimeAllowed defaults to false, which hides every action icon.
 */
class RecordingValidationAdapter(
    private val mode: RecordingValidationsAdapterMode,
    private val onClickListener: ((RecordingValidationResult) -> Unit)? = null,
    private val editWorkingTimeAllowed: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class RecordingValidationSimpleViewHolder(
        private val binding: LayoutReportRecordingValidationBinding,
        private val onClickListener: ((RecordingValidationResult) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(recordingValidationResult: RecordingValidationResult, editAllowed: Boolean) {

            // The handler is set again on each bind because a recycled row would otherwise report
            // the item it showed before.
            binding.root.setOnClickListener {
                onClickListener?.invoke(recordingValidationResult)
            }

            binding.messageTextview.text = recordingValidationResult.message
            // A null status counts as open, so that item keeps its severity colour; any other
            // status greys both the icon and the text.
            if (recordingValidationResult.status != null && recordingValidationResult.status != RecordingValidationStatus.OPEN) {
                binding.icWarning.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gray_medium
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.messageTextview.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gray_medium
                    )
                )
            } else {
                binding.icWarning.tint(recordingValidationResult.severity.getSeverityColorResId())
                // The text colour is restored here because a recycled row may still carry the grey
                // set in the branch above.
                binding.messageTextview.setTextColor(
                    itemView.context.resolveColor(
                        android.R.attr.textColorPrimary
                    )
                )
            }

            // Both conditions must hold: a matching message code with editing disallowed still
            // hides the icon, and GONE also frees its space.
            if (recordingValidationResult.getMessageCodeEnum() == MessageCode.MISSING_ENTRY_ON_WORKING_DAY && editAllowed) {
                binding.icAction.visibility = View.VISIBLE
            } else {
                binding.icAction.visibility = View.GONE
            }
        }
    }

    private class RecordingValidationWithDateViewHolder(
        private val binding: ItemWorkingTimeValidationBinding,
        private val onClickListener: ((RecordingValidationResult) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(recordingValidationResult: RecordingValidationResult, editAllowed: Boolean) {

            binding.root.setOnClickListener {
                onClickListener?.invoke(recordingValidationResult)
            }

            // The date must be in ISO year-month-day form or LocalDate.parse throws and the bind
            // fails; the parsed day becomes a start-of-day calendar for formatting.
            val date = LocalDate.parse(recordingValidationResult.date).toCalendarStartOfDay
            binding.validationDateText.text = TimeHelper.formatDateString(date, itemView.context)
            binding.validationMessageText.text = recordingValidationResult.message
            // Unlike the simple row, only the icon changes colour here; the message text is never
            // recoloured for any status.
            if (recordingValidationResult.status != null && recordingValidationResult.status != RecordingValidationStatus.OPEN) {
                binding.icWarning.setColorFilter(
                    itemView.context.resolveColor(
                        android.R.attr.textColorSecondary
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.icWarning.tint(recordingValidationResult.severity.getSeverityColorResId())
            }

            if (recordingValidationResult.getMessageCodeEnum() == MessageCode.MISSING_ENTRY_ON_WORKING_DAY && editAllowed) {
                binding.imageViewAction.visibility = View.VISIBLE
            } else {
                binding.imageViewAction.visibility = View.GONE
            }
        }
    }

    private val validations = mutableListOf<RecordingValidationResult>()

    override fun getItemCount(): Int = validations.size

    /**
     * The type checks are needed because onCreateViewHolder returns the base type; a holder of any
     * other class would stay unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordingValidationWithDateViewHolder) {
            holder.bind(validations[position], editWorkingTimeAllowed)
        } else if (holder is RecordingValidationSimpleViewHolder) {
            holder.bind(validations[position], editWorkingTimeAllowed)
        }
    }

    /**
     * viewType is ignored because the mode is fixed at construction, so every row in one adapter
     * uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            RecordingValidationsAdapterMode.WITH_DATE -> {
                val binding = ItemWorkingTimeValidationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RecordingValidationWithDateViewHolder(binding, onClickListener)
            }

            RecordingValidationsAdapterMode.SIMPLE -> {
                val binding = LayoutReportRecordingValidationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RecordingValidationSimpleViewHolder(binding, onClickListener)
            }
        }
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not appear until setData runs again; notifyDataSetChanged rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(recordingValidations: List<RecordingValidationResult>) {
        validations.clear()
        validations.addAll(recordingValidations)
        notifyDataSetChanged()
    }

}
