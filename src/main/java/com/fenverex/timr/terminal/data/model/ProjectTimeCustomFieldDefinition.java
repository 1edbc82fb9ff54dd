/*
 * Maps CustomFieldDefinition onto the projectTimeCustomFieldDefinition table. It supplies its own
 * Parcelable CREATOR so that unparcelling yields this subclass rather than the base class.
 */
package com.fenverex.timr.terminal.data.model;

import android.os.Parcel;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "projectTimeCustomFieldDefinition")
public class ProjectTimeCustomFieldDefinition extends CustomFieldDefinition {

    public ProjectTimeCustomFieldDefinition() {
    }

    /**
     * Public, unlike the base class's protected Parcel constructor, and reads the fields in the
     * base class's order.
     */
    public ProjectTimeCustomFieldDefinition(Parcel in) {
        super(in);
    }

    public static final Creator<ProjectTimeCustomFieldDefinition> CREATOR = new Creator<ProjectTimeCustomFieldDefinition>() {
        @Override
        public ProjectTimeCustomFieldDefinition createFromParcel(Parcel in) {
            return new ProjectTimeCustomFieldDefinition(in);
        }

        @Override
        public ProjectTimeCustomFieldDefinition[] newArray(int size) {
            return new ProjectTimeCustomFieldDefinition[size];
        }
    };
}
