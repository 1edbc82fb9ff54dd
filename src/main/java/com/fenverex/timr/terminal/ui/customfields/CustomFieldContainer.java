/*
 * Vertical list of custom-field rows built from a list of definitions plus stored values, which
 * reads the edited values back and validates them. initializeContainer stores the definitions and
 * calls updateViews, which rebuilds one typed row per definition through addCustomFieldLayout. The
 * row list in customFieldViews is the source for every getter and check. Saved state keeps the
 * definitions and the raw texts so that the rows can be rebuilt the same way after a restore.
 */
package com.fenverex.timr.terminal.ui.customfields;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.model.CustomField;
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.CustomFieldsForRecordType;
import com.fenverex.timr.terminal.databinding.CustomfieldContainerBinding;
import com.fenverex.timr.terminal.util.TimrUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CustomFieldContainer extends RelativeLayout {

  /**
   * Its order decides the order of the rows; it starts empty until initializeContainer or a
   * restore replaces it.
   */
  List<? extends CustomFieldDefinition> customFieldDefinitionList = new ArrayList<>();
  /**
   * Holds the field rows only, without the divider views that share the same container.
   */
  List<CustomFieldBaseView> customFieldViews = new ArrayList<>();
  private CustomfieldContainerBinding binding;

  public String getErrorMessage() {
    return getErrorMessage(false);
  }

  /**
   * Rows that are optional, or non-blank, or any row when force is true, are only checked for a
   * validation error, and only when their text is non-blank. A blank mandatory row with force
   * false gets the mandatory message instead, so force suppresses the mandatory errors. Messages
   * are keyed by field name in a TreeMap, so they come out sorted by name, and fields that share a
   * name keep only the last message. A header is added before them, and each message is followed
   * by a line separator. The method returns null when there are no errors.
   */
  public String getErrorMessage(boolean force) {
    StringBuilder result = new StringBuilder();
    Map<String, String> errorMessageMap = new TreeMap<>();
    for (CustomFieldBaseView view : customFieldViews) {
      String fieldName = view.customFieldDefinition.getFieldName();
      if ((force || !view.isMandatory()) || (view.customFieldDefinition != null && !TimrUtils.isNullOrWhitespace(view.getViewText()))) {
        if (!TimrUtils.isNullOrWhitespace(view.getViewText()) && !view.isValid()) {
          errorMessageMap.put(fieldName, view.customFieldDefinition.getErrorMessage(getContext(), view.getViewText()));
        }
      } else {
        errorMessageMap.put(fieldName, String.format(getContext().getString(R.string.customfield_mandatory_error_message), fieldName));
      }
    }

    if (errorMessageMap.size() > 0) {
      result.append(getContext().getString(R.string.customfield_invalid_error_message));
    }
    for (Map.Entry<String, String> entry : errorMessageMap.entrySet()) {
      result.append(entry.getValue()).append(System.getProperty("line.separator"));
    }
    if (result.length() > 0) {
      return result.toString();
    } else {
      return null;
    }
  }

  public CustomFieldContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    initializeLayout();
  }

  /**
   * Picks the row class from the definition's field type. A field number with no matching
   * definition adds nothing.
   */
  private void addCustomFieldLayout(int fieldNumber, String value, boolean addDivider) {
    CustomFieldBaseView view = null;
    CustomFieldDefinition customFieldDefinition = getCustomFieldDefinitionByFieldNumber(fieldNumber);
    if (customFieldDefinition != null) {
      if (customFieldDefinition.getFieldType().equals(CustomFieldsForRecordType.STRING)) {
        view = new CustomFieldStringView(getContext(), fieldNumber, value, customFieldDefinition);
      }

      if (customFieldDefinition.getFieldType().equals(CustomFieldsForRecordType.OPTIONS)) {
        view = new CustomFieldListView(getContext(), fieldNumber, value, customFieldDefinition);
      }

      if (customFieldDefinition.getFieldType().equals(CustomFieldsForRecordType.NUMBER)) {
        view = new CustomFieldNumberView(getContext(), fieldNumber, value, customFieldDefinition);
      }

      if (customFieldDefinition.getFieldType().equals(CustomFieldsForRecordType.CHECKBOX)) {
        view = new CustomFieldCheckboxView(getContext(), fieldNumber, value, customFieldDefinition);
      }
      binding.container.addView(view);
      customFieldViews.add(view);
      // updateViews passes true for every row except the last, so dividers appear only between
      // rows.
      if (addDivider) {
        binding.container.addView(getDividerView());
      }
    }
  }

  private CustomFieldDefinition getCustomFieldDefinitionByFieldNumber(int fieldNumber) {
    for (CustomFieldDefinition definition : customFieldDefinitionList) {
      if (definition.getFieldNumber() == fieldNumber) {
        return definition;
      }
    }
    return null;
  }

  private TreeMap<Integer, String> getCustomFieldValueMap() {
    TreeMap<Integer, String> result = new TreeMap<>();
    for (CustomFieldBaseView view : customFieldViews) {
      result.put(view.getFieldNumber(), view.getViewText());
    }
    return result;
  }

  private View getDividerView() {
    View view = new View(getContext());
    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_grey));

    // Converts 1dp to pixels, rounding to the nearest pixel: density 2.0 gives 2.5, which
    // truncates to 2 px; density 0.75 gives 1.25, which truncates to 1 px.
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (1 * getContext().getResources().getDisplayMetrics().density + 0.5f));
    view.setLayoutParams(layoutParams);
    return view;
  }

  private void initializeLayout() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding = CustomfieldContainerBinding.inflate(inflater, this, true);
  }

  /**
   * Discards all rows and rebuilds them from scratch, so any edits not passed in through
   * customFieldMap are lost. A definition with no stored value gets a null starting value.
   */
  private void updateViews(TreeMap<Integer, String> customFieldMap) {
    binding.container.removeAllViews();
    customFieldViews.clear();
    for (int i = 0; i < customFieldDefinitionList.size(); i++) {
      CustomFieldDefinition customFieldDefinition = customFieldDefinitionList.get(i);
      String value = customFieldMap.get(customFieldDefinition.getFieldNumber());
      addCustomFieldLayout(customFieldDefinition.getFieldNumber(), value, i < customFieldDefinitionList.size() - 1);
    }
    // Hides the whole block when there are no definitions.
    binding.containerBaseLayout.setVisibility(customFieldDefinitionList.isEmpty() ? GONE : VISIBLE);
  }

  public List<? extends CustomFieldDefinition> getCustomFieldDefinitionList() {
    return customFieldDefinitionList;
  }

  /**
   * Uses getValue, so number rows report the locale-neutral form rather than the typed text.
   */
  public Map<Integer, String> getCustomFieldValues() {
    Map<Integer, String> customFields = new HashMap<>(customFieldDefinitionList.size());
    for (CustomFieldBaseView view : customFieldViews) {
      customFields.put(view.getFieldNumber(), view.getValue());
    }
    return customFields;
  }

  /**
   * Same keys as the shown rows, each mapped to an empty string.
   */
  public Map<Integer, String> getEmptyCustomFieldValues() {
    Map<Integer, String> customFields = new HashMap<>(customFieldDefinitionList.size());
    for (CustomFieldBaseView view : customFieldViews) {
      customFields.put(view.getFieldNumber(), "");
    }
    return customFields;
  }

  /**
   * Leaves out the rows that fail validation instead of reporting them.
   */
  public Map<Integer, String> getValidCustomFieldValues() {
    Map<Integer, String> customFields = new HashMap<>(customFieldDefinitionList.size());
    for (CustomFieldBaseView view : customFieldViews) {
      if (view.isValid()) {
        customFields.put(view.getFieldNumber(), view.getValue());
      }
    }
    return customFields;
  }

  /**
   * Must be called before the rows exist. If two entries share a field number, the later value
   * overwrites the earlier one.
   */
  public void initializeContainer(List<CustomField> customFieldList, List<? extends CustomFieldDefinition> customFieldDefinitionList) {
    TreeMap<Integer, String> customFieldMap = new TreeMap<>();
    for (CustomField customField : customFieldList) {
      customFieldMap.put(customField.getFieldNumber(), customField.getValue());
    }
    this.customFieldDefinitionList = customFieldDefinitionList;
    updateViews(customFieldMap);
  }

  public boolean isInputValid() {
    // Only this view's own visibility is checked. A visible container with no rows also passes,
    // because the loop finds nothing invalid.
    if (this.getVisibility() == GONE) {
      return true;
    }
    for (CustomFieldBaseView view : customFieldViews) {
      if (!view.isValid()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // A Bundle is what onSaveInstanceState returns. The nested superState is unwrapped so that the
    // parent class receives its own state type. The rows are then rebuilt from the saved texts.
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      TreeMap<Integer, String> tempCustomFieldMap = new TreeMap<>((Map<Integer, String>) bundle.getSerializable("customFieldList"));
      customFieldDefinitionList = bundle.getParcelableArrayList("customFieldDefinitionList");
      state = bundle.getParcelable("superState");
      updateViews(tempCustomFieldMap);
    }
    super.onRestoreInstanceState(state);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("superState", super.onSaveInstanceState());
    // Stores the raw view texts, not getValue, so each row is restored as it was typed.
    bundle.putSerializable("customFieldList", getCustomFieldValueMap());
    // putParcelableArrayList needs an ArrayList, so the definitions are copied into one.
    bundle.putParcelableArrayList("customFieldDefinitionList", new ArrayList<>(customFieldDefinitionList));
    return bundle;
  }
}
