/*
 * Stores, as one ORMLite row in the lastUsedInfo table, the last used task, working-time type and
 * car ids. It also stores the end times of the last working time, project time and drive log. Only
 * the task id, the working-time type id and the working-time end can be read back through this
 * class. The other columns can only be written.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "lastUsedInfo")
public class LastUsedInfo {

    /**
     * Not generated: the caller picks the row via setId, and an unset id saves as 0.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String lastUsedTaskId;

    @DatabaseField
    private Date lastWorkingTimeEnd;

    @DatabaseField
    private String lastUsedWorkingTimeTypeId;

    @DatabaseField
    private Date lastProjectTimeEnd;

    @DatabaseField
    private String lastUsedCarId;

    @DatabaseField
    private Date lastDriveLogEnd;

    public String getLastUsedTaskId() {
        return lastUsedTaskId;
    }

    public String getLastUsedWorkingTimeTypeId() {
        return lastUsedWorkingTimeTypeId;
    }

    public Date getLastWorkingTimeEnd() {
        return lastWorkingTimeEnd;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastDriveLogEnd(Date lastDriveLogEnd) {
        this.lastDriveLogEnd = lastDriveLogEnd;
    }

    public void setLastProjectTimeEnd(Date lastProjectTimeEnd) {
        this.lastProjectTimeEnd = lastProjectTimeEnd;
    }

    public void setLastUsedCarId(String lastUsedCarId) {
        this.lastUsedCarId = lastUsedCarId;
    }

    public void setLastUsedTaskId(String lastUsedTaskId) {
        this.lastUsedTaskId = lastUsedTaskId;
    }

    public void setLastUsedWorkingTimeTypeId(String lastUsedWorkingTimeTypeId) {
        this.lastUsedWorkingTimeTypeId = lastUsedWorkingTimeTypeId;
    }

    public void setLastWorkingTimeEnd(Date lastWorkingTimeEnd) {
        this.lastWorkingTimeEnd = lastWorkingTimeEnd;
    }
}
