/*
 * Spinner row for an options custom field, whose choices come from the definition's
 * comma-separated option string, preceded by a placeholder entry that stands for no choice.
 */
package com.fenverex.timr.terminal.ui.customfields;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition;
import com.fenverex.timr.terminal.databinding.CustomfieldListBinding;

public class CustomFieldListView extends CustomFieldBaseView {

  private CustomfieldListBinding binding;

  public CustomFieldListView(Context context, int fieldNumber, String value, CustomFieldDefinition customFieldDefinition) {
    super(context, fieldNumber, value, customFieldDefinition);
  }

  public String getViewText() {
    // Position 0 is the placeholder, which reads as an empty string so that it counts as unfilled.
    return binding.customfieldSpinner.getSelectedItemPosition() == 0 ? "" : binding.customfieldSpinner.getSelectedItem().toString();
  }

  protected void initializeLayout(String value) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding = CustomfieldListBinding.inflate(inflater, this, true);
    binding.customfieldName.setText(customFieldDefinition.getFieldName());

    String options = " --- ," + customFieldDefinition.getFieldOptions();
    // The split also eats any whitespace next to each comma; for example, options "A, B ,C" give "
    // ---", "A", "B" and "C".
    String[] optionsArray = options.split("\\s*,\\s*");

    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, optionsArray);
    binding.customfieldSpinner.setAdapter(adapter);

    // Both sides are trimmed before comparing. If several entries match, the last one wins, and no
    // match leaves the spinner on the placeholder.
    for (int i = 0; i < optionsArray.length; i++) {
      if (value != null && optionsArray[i].trim().equals(value.trim())) {
        binding.customfieldSpinner.setSelection(i);
      }
    }
  }
}
