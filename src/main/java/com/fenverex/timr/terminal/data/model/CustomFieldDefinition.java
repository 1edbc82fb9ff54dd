/*
 * Describes one configurable custom field: its number, name, value type, mandatory flag and option
 * string. Its columns are ORMLite fields that subclasses place in their own tables, and it travels
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in exactly the same order. isValid checks only NUMBER fields, and getErrorMessage
 * builds the matching user message.
 */
package com.fenverex.timr.terminal.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.util.TimrUtils;

public class CustomFieldDefinition implements Parcelable {

    /**
     * A string primary key that is not generated, so setId must be called before the row is
     * stored.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private int fieldNumber;

    @DatabaseField
    String fieldName;

    @DatabaseField
    CustomFieldsForRecordType fieldType;

    @DatabaseField
    Boolean mandatory;

    @DatabaseField
    String fieldOptions;

    public CustomFieldDefinition() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Any change to one side must be
     * mirrored in the other, or later fields are read from the wrong bytes.
     */
    protected CustomFieldDefinition(Parcel in) {
        id = in.readString();
        fieldNumber = in.readInt();
        fieldName = in.readString();
        fieldType = (CustomFieldsForRecordType) in.readValue(CustomFieldsForRecordType.class.getClassLoader());
        // 2 marks a null value
        byte tmpMandatory = in.readByte();
        // Decodes the three-state byte: 2 becomes null, 0 becomes false, and any other value
        // becomes true. This matches the 2, 1 or 0 written in writeToParcel.
        mandatory = tmpMandatory == 2 ? null : tmpMandatory != 0;
        fieldOptions = in.readString();
    }

    public static final Creator<CustomFieldDefinition> CREATOR = new Creator<CustomFieldDefinition>() {
        @Override
        public CustomFieldDefinition createFromParcel(Parcel in) {
            return new CustomFieldDefinition(in);
        }

        @Override
        public CustomFieldDefinition[] newArray(int size) {
            return new CustomFieldDefinition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The string resource receives the field name as its first argument and the rejected value as
     * its second.
     */
    public String getErrorMessage(Context context, String value) {
        return String.format(context.getString(R.string.customField_error_message), fieldName, value);
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getFieldNumber() {
        return fieldNumber;
    }

    public String getFieldOptions() {
        return fieldOptions;
    }

    public CustomFieldsForRecordType getFieldType() {
        return fieldType;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    /**
     * Rejects only non-empty values of NUMBER fields that TimrUtils.parseDouble turns into null. A
     * NUMBER field accepts null and "", a STRING field accepts any text, and other text in a
     * NUMBER field passes only when parseDouble returns a number.
     */
    public boolean isValid(String value) {
        return (value == null) || CustomFieldsForRecordType.NUMBER != fieldType || value.length() <= 0 || TimrUtils.parseDouble(value) != null;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldNumber(int fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    public void setFieldOptions(String fieldOptions) {
        this.fieldOptions = fieldOptions;
    }

    public void setFieldType(CustomFieldsForRecordType fieldType) {
        this.fieldType = fieldType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(fieldNumber);
        dest.writeString(fieldName);
        dest.writeValue(fieldType);
        // Packs the nullable Boolean into one byte, with 2 standing for null so the reader can
        // restore all three states.
        if (mandatory == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (mandatory ? 1 : 0));
        }
        dest.writeString(fieldOptions);
    }
}
