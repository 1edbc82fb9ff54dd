/*
 * Text row for a number custom field that shows numbers in the device locale but reports them in a
 * locale-neutral form. initializeLayout parses the stored value and reformats it with
 * Locale.getDefault(). getValue parses the typed text and reformats it with Locale.ROOT. A text
 * watcher flags text that does not parse while the user types.
 */
package com.fenverex.timr.terminal.ui.customfields;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition;
import com.fenverex.timr.terminal.databinding.CustomfieldNumberBinding;
import com.fenverex.timr.terminal.util.TimrUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class CustomFieldNumberView extends CustomFieldBaseView {

  private CustomfieldNumberBinding binding;

  public CustomFieldNumberView(Context context, int fieldNumber, String value, CustomFieldDefinition customFieldDefinition) {
    super(context, fieldNumber, value, customFieldDefinition);
  }

  /**
   * With grouping turned off, 12345.5 formats as "12345.5" under Locale.ROOT and as "12345,5"
   * under a German locale, with no thousands separator. NumberFormat.getInstance keeps at most
   * three fraction digits by default, so 1.23456 becomes "1.235".
   */
  private NumberFormat getNumberFormatter(Locale locale) {
    NumberFormat numberFormat = NumberFormat.getInstance(locale);
    numberFormat.setGroupingUsed(false);
    return numberFormat;
  }

  /**
   * Text that does not parse yields an empty string rather than the raw input.
   */
  public String getValue() {
    Double value = TimrUtils.parseDouble(getViewText());
    return value == null ? "" : getNumberFormatter(Locale.ROOT).format(value);
  }

  public String getViewText() {
    return binding.customfield.getText().toString();
  }

  protected void initializeLayout(String value) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding = CustomfieldNumberBinding.inflate(inflater, this, true);
    binding.customfieldName.setText(customFieldDefinition.getFieldName());
    Double customFieldValue = TimrUtils.parseDouble(value);
    if (customFieldValue != null) {
      binding.customfield.setText(getNumberFormatter(Locale.getDefault()).format(customFieldValue));
    } else {
      // A value that does not parse is shown exactly as stored, so the text watcher can then mark
      // it.
      binding.customfield.setText(value);
    }
    binding.customfield.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        // Empty text clears the error; only non-empty text that fails to parse shows the message.
        if (editable.length() > 0 && TimrUtils.parseDouble(editable.toString()) == null) {
          binding.customfield.setError(getContext().getString(R.string.customfield_number_format_invalid));
        } else {
          binding.customfield.setError(null);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
    });
  }
}
