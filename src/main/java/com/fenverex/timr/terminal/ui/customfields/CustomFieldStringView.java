/*
 * Free-text row for a string custom field: the field name becomes the input layout's hint, the
 * stored value is placed in the edit text, and getViewText returns whatever is currently typed.
 */
package com.fenverex.timr.terminal.ui.customfields;

import android.content.Context;
import android.view.LayoutInflater;

import com.fenverex.timr.terminal.data.model.CustomFieldDefinition;
import com.fenverex.timr.terminal.databinding.CustomfieldStringBinding;

public class CustomFieldStringView extends CustomFieldBaseView {

  private CustomfieldStringBinding binding;

  public CustomFieldStringView(Context context, int fieldNumber, String value, CustomFieldDefinition customFieldDefinition) {
    super(context, fieldNumber, value, customFieldDefinition);
  }

  public String getViewText() {
    return binding.customfield.getText().toString();
  }

  protected void initializeLayout(String value) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding = CustomfieldStringBinding.inflate(inflater, this, true);
    binding.textInputLayout.setHint(customFieldDefinition.getFieldName());
    // The value is shown exactly as given, with no parsing or trimming.
    binding.customfield.setText(value);
  }
}
