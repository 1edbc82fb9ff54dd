/*
 * Checkbox row for a custom field, which stores its state as the strings "true" or "false".
 */
package com.fenverex.timr.terminal.ui.customfields;

import android.content.Context;
import android.view.LayoutInflater;

import com.fenverex.timr.terminal.data.model.CustomFieldDefinition;
import com.fenverex.timr.terminal.databinding.CustomfieldCheckboxBinding;

public class CustomFieldCheckboxView extends CustomFieldBaseView {

  private CustomfieldCheckboxBinding binding;

  public CustomFieldCheckboxView(Context context, int fieldNumber, String value, CustomFieldDefinition customFieldDefinition) {
    super(context, fieldNumber, value, customFieldDefinition);
  }

  @Override
  public String getViewText() {
    // Always produces "true" or "false", so even an unchecked box yields non-blank text.
    return binding.checkbox.isChecked() ? "true" : "false";
  }

  @Override
  protected void initializeLayout(String value) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding = CustomfieldCheckboxBinding.inflate(inflater, this, true);
    binding.customfieldName.setText(customFieldDefinition.getFieldName());
    // Only the exact lowercase string "true" checks the box; null, "TRUE" or any other text leaves
    // it unchecked.
    binding.checkbox.setChecked(value != null && value.equals("true"));
  }
}
