/*
 * Abstract persisted base for validation entries. ORMLite generates the integer id, and the
 * created and lastModified instants are stored as epoch milliseconds, each beside its own
 * time-zone string. The validated range is held as two plain strings, dateFrom and dateTo, that
 * the class never parses. Every accessor is final, so subclasses add fields but cannot change how
 * these are read or written.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

public abstract class RecordingValidation implements Serializable {

    /**
     * ORMLite assigns this on insert; it keeps its Java default of 0 until the row is created.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date created;

    @DatabaseField
    private String createdTimeZone;

    @DatabaseField
    private String dateFrom;

    @DatabaseField
    private String dateTo;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date lastModified;

    @DatabaseField
    private String lastModifiedTimeZone;

    public final Date getCreated() {
        return created;
    }

    public final String getCreatedTimeZone() {
        return createdTimeZone;
    }

    public final String getDateFrom() {
        return dateFrom;
    }

    public final String getDateTo() {
        return dateTo;
    }

    public final Date getLastModified() {
        return lastModified;
    }

    public final String getLastModifiedTimeZone() {
        return lastModifiedTimeZone;
    }

    public final void setCreated(Date created) {
        this.created = created;
    }

    public final void setCreatedTimeZone(String createdTimeZone) {
        this.createdTimeZone = createdTimeZone;
    }

    public final void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public final void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public final void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public final void setLastModifiedTimeZone(String lastModifiedTimeZone) {
        this.lastModifiedTimeZone = lastModifiedTimeZone;
    }
}
