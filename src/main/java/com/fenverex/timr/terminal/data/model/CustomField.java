/*
 * Stores one numbered custom-field value as an ORMLite row in the customField table, linked by a
 * foreign key to either a WorkingTime or a ProjectTime. The constructors that take a Record choose
 * the foreign column from the record's runtime type. A record of any other type leaves both links
 * null. Equality, hashing and toString all read the same columns, and toString prints only the
 * linked record's id rather than the whole record.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "customField")
public class CustomField implements Serializable {

    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Defaults to an empty string, so the constructors without a value never leave it null; the
     * three-argument constructor overwrites it with whatever it is given, including null.
     */
    @DatabaseField
    private String value = "";
    /**
     * The field number and both foreign columns are declared as one unique combination.
     */
    @DatabaseField(uniqueCombo = true)
    private int fieldNumber;
    @DatabaseField(foreign = true, columnName = "workingTimeId", uniqueCombo = true)
    private WorkingTime workingTime;
    @DatabaseField(foreign = true, columnName = "projectTimeId", uniqueCombo = true)
    private ProjectTime projectTime;

    public CustomField() {
    }

    public CustomField(int fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    public CustomField(int fieldNumber, String value, Record record) {
        this(fieldNumber, record);

        this.value = value;
    }

    /**
     * Only one of workingTime or projectTime is set, so the other foreign column stays null when
     * the row is saved.
     */
    public CustomField(int fieldNumber, Record record) {
        this.fieldNumber = fieldNumber;

        if (record instanceof WorkingTime) {
            this.workingTime = (WorkingTime) record;
        } else if (record instanceof ProjectTime) {
            this.projectTime = (ProjectTime) record;
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomField that = (CustomField) o;

        // The database-generated id is part of equality and of hashCode, so the hash of an unsaved
        // field (id 0) changes once ORMLite assigns its id.
        if (id != that.id) return false;
        if (fieldNumber != that.fieldNumber) return false;
        if (workingTime != null ? !workingTime.equals(that.workingTime) : that.workingTime != null)
            return false;
        if (projectTime != null ? !projectTime.equals(that.projectTime) : that.projectTime != null)
            return false;
        return value != null ? value.equals(that.value) : that.value == null;

    }

    public int getFieldNumber() {
        return fieldNumber;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (workingTime != null ? workingTime.hashCode() : 0);
        result = 31 * result + (projectTime != null ? projectTime.hashCode() : 0);
        result = 31 * result + fieldNumber;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public void setFieldNumber(int fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    public void setProjectTime(ProjectTime projectTime) {
        this.projectTime = projectTime;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWorkingTime(WorkingTime workingTime) {
        this.workingTime = workingTime;
    }

    @Override
    public String toString() {
        String result = "CustomField{id='" + id + "', fieldNumber=" + fieldNumber + ", value='" + value + "'";

        if (workingTime != null) {
            result += ", workingTimeId=" + workingTime.getRecordId();
        }

        if (projectTime != null) {
            result += ", projectTimeId=" + projectTime.getRecordId();
        }

        result += "}";

        return result;
    }
}
