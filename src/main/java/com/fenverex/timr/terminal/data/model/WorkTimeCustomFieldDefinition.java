/*
 * Binds the inherited custom-field definition to its own ORMLite table,
 * workTimeCustomFieldDefinition, and adds no fields. CREATOR rebuilds instances from a Parcel
 * through the Parcel constructor, which leaves all reading to the superclass.
 */
package com.fenverex.timr.terminal.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "workTimeCustomFieldDefinition")
public class WorkTimeCustomFieldDefinition extends CustomFieldDefinition {

    public static final Parcelable.Creator<WorkTimeCustomFieldDefinition> CREATOR = new Parcelable.Creator<WorkTimeCustomFieldDefinition>() {
        @Override
        public WorkTimeCustomFieldDefinition createFromParcel(Parcel parcel) { return new WorkTimeCustomFieldDefinition(parcel); }

        @Override
        public WorkTimeCustomFieldDefinition[] newArray(int i) {
            return new WorkTimeCustomFieldDefinition[i];
        }
    };

    public WorkTimeCustomFieldDefinition() {
    }

    public WorkTimeCustomFieldDefinition(Parcel in) {
        super(in);
    }
}
