/*
 * Models a project time record stored in the projectTime table, extending Record with a task, a
 * billable flag and a collection of ProjectTimeValidation rows. statsAreEqual compares the content
 * of two versions of a record: base stats, task id, billable flag and description. equals and
 * hashCode instead extend Record's with the full task object and billable. toString prints only
 * the task id, while toSensitiveString includes the whole task.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenverex.timr.terminal.util.TimeHelper;

import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "projectTime")
public class ProjectTime extends Record {

    /**
     * ORMLite loads the whole task row with the project time, so task.getTaskId() in statsAreEqual
     * and toString works on queried records.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Task task;

    @DatabaseField
    private boolean billable;

    /**
     * Loaded eagerly with the project time. ORMLite replaces the initial empty list on query, and
     * new unsaved instances keep it.
     */
    @ForeignCollectionField(eager = true)
    private Collection<ProjectTimeValidation> validations = new ArrayList<>();

    @Override
    public boolean statsAreEqual(Record record) {
        return statsAreEqual(record, false);
    }

    @Override
    public boolean statsAreEqual(Record record, boolean considerAdoptedColumnsChanged) {
        // Casts without a type check, so a non-ProjectTime argument throws ClassCastException.
        // Both records also need a non-null task, because task ids are compared next.
        ProjectTime other = (ProjectTime) record;

        if (!super.statsAreEqual(other, considerAdoptedColumnsChanged)) return false;
        if (!task.getTaskId().equals(other.getTask().getTaskId())) return false;
        if (billable != other.isBillable()) return false;
        // The XOR fails when exactly one description is null; the next line compares text only
        // when both are non-null. For example, null against "a" is unequal, and "a" against "a"
        // passes.
        if ((getDescription() == null) ^ (record.getDescription() == null)) return false;
        if (getDescription() != null && !getDescription().equals(record.getDescription())) return false;

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ProjectTime that = (ProjectTime) o;

        if (billable != that.billable) return false;
        return task != null ? task.equals(that.task) : that.task == null;

    }

    public Task getTask() {
        return task;
    }

    public Collection<ProjectTimeValidation> getValidations() {
        return validations;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (task != null ? task.hashCode() : 0);
        result = 31 * result + (billable ? 1 : 0);
        return result;
    }

    public boolean isBillable() {
        return billable;
    }

    public void setBillable(boolean billable) {
        this.billable = billable;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public String toSensitiveString() {
        return "ProjectTime(" + getBaseString() + "task=" + task + ", billable=" + billable + ")";
    }

    @Override
    public String toString() {
        return "ProjectTime(" +
                "recordId='" + getRecordId() + "'" +
                ", version=" + getVersion() +
                ", start='" + TimeHelper.formatIsoDateTimeString(getStartTime()) + "'" +
                ", end='" + TimeHelper.formatIsoDateTimeString(getEndTime()) + "'" +
                ", taskId='" + task.getTaskId() + "'" +
                ", billable=" + billable +
                ")";
    }
}
