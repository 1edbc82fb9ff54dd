/*
 * Base for one custom-field input row. The constructor stores the field number and definition,
 * then calls the subclass's initializeLayout with the starting value. Validity and the mandatory
 * flag are delegated to the definition, applied to the subclass's view text.
 */
package com.fenverex.timr.terminal.ui.customfields;

import android.content.Context;
import android.widget.LinearLayout;

import com.fenverex.timr.terminal.data.model.CustomFieldDefinition;

public abstract class CustomFieldBaseView extends LinearLayout {

  CustomFieldDefinition customFieldDefinition;
  int fieldNumber;

  public CustomFieldBaseView(Context context, int fieldNumber, String value, CustomFieldDefinition customFieldDefinition) {
    super(context);
    this.fieldNumber = fieldNumber;
    // Assigned before initializeLayout runs, because every subclass reads the definition there.
    this.customFieldDefinition = customFieldDefinition;
    initializeLayout(value);
  }

  public abstract String getViewText();

  abstract void initializeLayout(String value);

  /**
   * Defaults to the raw view text; the number view overrides it to normalise the format.
   */
  public String getValue() {
    return getViewText();
  }

  public boolean isValid() {
    return customFieldDefinition.isValid(getViewText());
  }

  public boolean isMandatory() {
    return customFieldDefinition.getMandatory();
  }

  public int getFieldNumber() {
    return fieldNumber;
  }
}
