/*
 * Shows one read-only row per custom field definition. Each row is labelled with the definition's
 * name and filled with the recorded value that has the same field number. Checkbox values become a
 * localized yes or no, and a missing value is shown as a dash. RecyclerView inflates rows in
 * onCreateViewHolder, then onBindViewHolder pairs a definition with its value and hands both to
 * ViewHolder.bind.
 */
package com.fenverex.timr.terminal.ui.customfields

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenverex.timr.api.model.CustomField
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition
import com.fenverex.timr.terminal.data.model.CustomFieldsForRecordType
import com.fenverex.timr.terminal.databinding.ListItemCustomfieldBinding

class CustomFieldsAdapter(
    private val customFieldDefinitions: List<CustomFieldDefinition>,
    private val customFields: List<CustomField>
) : RecyclerView.Adapter<CustomFieldsAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ListItemCustomfieldBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            customFieldDefinition: CustomFieldDefinition,
            field: CustomField?
        ) {
            binding.textLabel.text = customFieldDefinition.fieldName
            // A null field or null value falls through to "-". For a checkbox, only the exact
            // string "true" shows as yes, so "TRUE" or "1" would show as no.
            val text: String? = field?.value?.let { value ->
                when (customFieldDefinition.fieldType) {
                    CustomFieldsForRecordType.CHECKBOX -> {
                        itemView.context.getString(if (value == "true") R.string.yes else R.string.no)
                    }
                    else -> {
                        value
                    }
                }
            } ?: "-"
            binding.textValue.text = text
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemCustomfieldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customFieldDefinition = customFieldDefinitions[position]
        // find returns the earliest match, so with duplicate field numbers only that value
        // appears. No match yields null, and the row shows "-".
        val customField = customFields.find { it.fieldNumber == customFieldDefinition.fieldNumber }
        holder.bind(customFieldDefinition, customField)
    }

    override fun getItemCount(): Int {
        // The row count follows the definitions, so recorded values without a matching definition
        // are never shown.
        return customFieldDefinitions.size
    }

}
