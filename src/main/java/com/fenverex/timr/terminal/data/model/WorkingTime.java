/*
 * Maps a workingTime row as a Record with two extra columns: the working time type, loaded with it
 * through foreignAutoRefresh, and the edit unit. Two comparisons coexist. statsAreEqual checks the
 * superclass stats, the description, the edit unit and the type's id only, while equals adds a
 * full WorkingTimeType comparison to the superclass equality. toString logs ids and ISO times;
 * toSensitiveString adds the base string and the whole type.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenverex.timr.terminal.util.TimeHelper;

@DatabaseTable(tableName = "workingTime")
public class WorkingTime extends Record
{
    /**
     * foreignAutoRefresh makes ORMLite load the full type row whenever a WorkingTime is read, so
     * getWorkingTimeType returns populated fields, not just the key.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private WorkingTimeType workingTimeType;

    @DatabaseField
    private DurationUnit editUnit;


    /**
     * Defaults compareDuration to false before calling the two-argument form.
     */
    @Override
    public boolean statsAreEqual(Record other)
    {
        return statsAreEqual(other, false);
    }

    /**
     * other must be a WorkingTime, or the cast throws ClassCastException. Both records need a
     * workingTimeType, and this side's type needs a non-null id, because it is dereferenced
     * directly.
     */
    @Override
    public boolean statsAreEqual(Record other, boolean compareDuration) {
        WorkingTime casted = (WorkingTime) other;

        if (!super.statsAreEqual(casted, compareDuration)) return false;

        // The XOR rejects the case where exactly one description is null; the next line compares
        // the text only when both are set.
        if (getDescription() == null ^ other.getDescription() == null) return false;
        if (getDescription() != null && !getDescription().equals(other.getDescription())) return false;

        // Enum constants are singletons, so == compares the edit units, and two nulls count as
        // equal.
        if (editUnit != casted.getEditUnit()) return false;

        if (!workingTimeType.getWorkingTimeTypeId().equals(casted.getWorkingTimeType().getWorkingTimeTypeId())) return false;

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        WorkingTime that = (WorkingTime) o;
        if (workingTimeType != null ? !workingTimeType.equals(that.workingTimeType) : that.workingTimeType != null)
            return false;
        return editUnit == that.editUnit;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (workingTimeType != null ? workingTimeType.hashCode() : 0);
        result = 31 * result + (editUnit != null ? editUnit.hashCode() : 0);
        return result;
    }

    public DurationUnit getEditUnit() {
        return editUnit;
    }

    public WorkingTimeType getWorkingTimeType() {
        return workingTimeType;
    }

    public void setEditUnit(DurationUnit editUnit) {
        this.editUnit = editUnit;
    }

    public void setWorkingTimeType(WorkingTimeType workingTimeType) {
        this.workingTimeType = workingTimeType;
    }

    /**
     * workingTimeType must be non-null here, since its id is read directly.
     */
    @Override
    public String toString()
    {
        return "WorkingTime(" +
                "recordId='" + getRecordId() + '\'' +
                ", version=" + getVersion() +
                ", start='" + TimeHelper.formatIsoDateTimeString(getStartTime()) + '\'' +
                ", end='" + TimeHelper.formatIsoDateTimeString(getEndTime()) + '\'' +
                ", editUnit=" + editUnit +
                ", workingTimeTypeId='" + workingTimeType.getWorkingTimeTypeId() + '\'' +
                ')';
    }

    public String toSensitiveString() {
        return "WorkingTime{" +
                getBaseString() +
                "workingTimeType=" + workingTimeType +
                ", editUnit=" + editUnit +
                '}';
    }
}
