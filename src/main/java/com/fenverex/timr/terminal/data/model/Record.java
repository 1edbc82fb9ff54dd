/*
 * Persisted base model for a timed record: ORMLite maps the annotated fields to columns keyed by a
 * string record id, loads the custom fields eagerly and links two positions. The start, end and
 * paused-at instants are each held as a Date plus a time-zone string. The Calendar setters write
 * both halves together, and the Calendar getters return null unless both halves are present.
 * getDurationInMillis measures from start to end, or to the pause, or to the current time, minus
 * the manual break. equals and hashCode cover every persisted field, while statsAreEqual checks
 * only the id, times, break and trimmed custom field values.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.fenverex.timr.terminal.util.TimeHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;

/**
 * Subclasses supply the one-argument statsAreEqual, and getBaseString gives them the shared part
 * of a string form.
 */
public abstract class Record implements Serializable {
    /**
     * The caller supplies the primary key: with id = true rather than generatedId, ORMLite does
     * not create one.
     */
    @DatabaseField(id = true)
    private String recordId;

    /**
     * Stays at -1 until setVersion assigns a value; it counts in equals and hashCode but not in
     * statsAreEqual.
     */
    @DatabaseField
    private int version = -1;

    /**
     * Stored as epoch milliseconds, and useful only together with startTimeZone, because
     * getStartTime needs both.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date start;

    @DatabaseField
    private String startTimeZone;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date end;

    @DatabaseField
    private String endTimeZone;

    /**
     * When end is null, getDurationInMillis uses this instant as the end point instead of the
     * current time.
     */
    @DatabaseField
    private Date pausedAt;

    @DatabaseField
    private String pausedAtTimeZone;

    /**
     * Break length in minutes, as getDurationInMillis multiplies it by 60 * 1000 before
     * subtracting it.
     */
    @DatabaseField
    private int breakTimeManual;

    @DatabaseField
    private boolean changed;

    @DatabaseField
    private String description;

    @DatabaseField
    private boolean deleted;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date lastModified;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date lastSyncTime;

    /**
     * Loaded eagerly with the record; the ArrayList default gives a new record an empty collection
     * rather than null, which the loops in statsAreEqual and getCustomFieldByFieldNumber rely on.
     */
    @ForeignCollectionField(eager = true)
    private Collection<CustomField> customFields = new ArrayList<>();
    /**
     * With foreignAutoCreate, ORMLite inserts a Position that has no id yet when the record is
     * created, and foreignAutoRefresh fills it in on query.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Position endPosition;
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Position startPosition;

    /**
     * Checks whether the stats of the given record are equal to the stats of this record.
     *
     * @param record        the record to compare with
     * @param ignoreEndTime whether the end time is left out of the comparison
     * @return true if the stats are equal
     */
    public boolean statsAreEqual(Record record, boolean ignoreEndTime) {
        // A null argument is never equal. Each nullable value is first checked with XOR, so when
        // exactly one side is null the method fails before equals is called on it.
        if (record == null) return false;
        if (getRecordId() == null ^ record.getRecordId() == null) return false;
        if (getRecordId() != null && !getRecordId().equals(record.getRecordId())) return false;
        if (getBreakTimeManual() != record.getBreakTimeManual()) return false;
        if (getStartTime() == null ^ record.getStartTime() == null) return false;
        // Calendar.equals also compares the time zone and calendar settings, so the same moment
        // stored under two zones counts as different.
        if (getStartTime() != null && !getStartTime().equals(record.getStartTime())) return false;
        if (getPausedAtTime() == null ^ record.getPausedAtTime() == null) return false;
        if (getPausedAtTime() != null && !getPausedAtTime().equals(record.getPausedAtTime()))
            return false;
        // With ignoreEndTime set, a running record and the same record after it is stopped can
        // still compare equal.
        if (!ignoreEndTime) {
            if (getEndTime() == null ^ record.getEndTime() == null) return false;
            if (getEndTime() != null && !getEndTime().equals(record.getEndTime())) return false;
        }
        // The sizes must match; then each field of this record is looked up by field number in the
        // other record, and that lookup takes the first match.
        if (customFields.size() != record.getCustomFields().size()) return false;
        for (CustomField customField1 : customFields) {
            final CustomField customField2 = record.getCustomFieldByFieldNumber(customField1.getFieldNumber());
            if (customField2 == null) return false;
            if (customField1.getValue() == null ^ customField2.getValue() == null) return false;
            // Values are trimmed before they are compared, so "abc " equals "abc", and two null
            // values count as equal.
            if (customField1.getValue() != null && !customField1.getValue().trim().equals(customField2.getValue().trim()))
                return false;
        }
        return true;
    }

    /**
     * Two fields give "[a, b, ]": every element is followed by ", ", the last one included, and an
     * empty collection gives "[]".
     */
    private String getCustomFieldsString() {
        String result = "[";
        for (CustomField customField : customFields) {
            result += customField.toString() + ", ";
        }
        result += "]";
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so two different subclasses are never equal,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        Record record = (Record) o;

        // Unlike statsAreEqual, this compares the raw Date and zone fields and also counts
        // changed, deleted, version, description, sync time and positions.
        if (breakTimeManual != record.breakTimeManual) return false;
        if (changed != record.changed) return false;
        if (deleted != record.deleted) return false;
        if (version != record.version) return false;
        if (recordId != null ? !recordId.equals(record.recordId) : record.recordId != null)
            return false;
        if (end != null ? !end.equals(record.end) : record.end != null) return false;
        if (endTimeZone != null ? !endTimeZone.equals(record.endTimeZone) : record.endTimeZone != null)
            return false;
        if (lastModified != null ? !lastModified.equals(record.lastModified) : record.lastModified != null)
            return false;
        if (pausedAt != null ? !pausedAt.equals(record.pausedAt) : record.pausedAt != null)
            return false;
        if (pausedAtTimeZone != null ? !pausedAtTimeZone.equals(record.pausedAtTimeZone) : record.pausedAtTimeZone != null)
            return false;
        if (description != null ? !description.equals(record.description) : record.description != null)
            return false;
        if (start != null ? !start.equals(record.start) : record.start != null) return false;
        if (startTimeZone != null ? !startTimeZone.equals(record.startTimeZone) : record.startTimeZone != null)
            return false;
        if (lastSyncTime != null ? !lastSyncTime.equals(record.lastSyncTime) : record.lastSyncTime != null)
            return false;
        if (endPosition != null ? !endPosition.equals(record.endPosition) : record.endPosition != null)
            return false;
        if (startPosition != null ? !startPosition.equals(record.startPosition) : record.startPosition != null)
            return false;
        // Custom fields are compared by the collection's own equals, so whether order matters
        // depends on the collection type held.
        return customFields != null ? customFields.equals(record.customFields) : record.customFields == null;

    }

    /**
     * Custom fields are rendered through getCustomFieldsString; every other field uses string
     * concatenation.
     */
    protected String getBaseString() {
        return "recordId='" + recordId + '\'' +
                ", version=" + version +
                ", start=" + start +
                ", startTimeZone='" + startTimeZone + '\'' +
                ", end=" + end +
                ", endTimeZone='" + endTimeZone + '\'' +
                ", pausedAt=" + pausedAt +
                ", pausedAtTimeZone='" + pausedAtTimeZone + '\'' +
                ", breakTime=" + breakTimeManual +
                ", changed=" + changed +
                ", description='" + description + '\'' +
                ", deleted=" + deleted +
                ", lastModified=" + lastModified +
                ", lastSyncTime=" + lastSyncTime +
                ", customFields=" + getCustomFieldsString() +
                ", endPosition=" + endPosition +
                ", startPosition=" + startPosition;
    }

    public int getBreakTimeManual() {
        return breakTimeManual;
    }

    /**
     * Linear search that returns the first field with the given number, or null when none matches.
     */
    public CustomField getCustomFieldByFieldNumber(final int fieldNumber) {
        for (CustomField customField : customFields) {
            if (customField.getFieldNumber() == fieldNumber) return customField;
        }
        return null;
    }

    public Collection<CustomField> getCustomFields() {
        return customFields;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Picks the end point in this order: end, then pausedAt, then the current time passed through
     * TimeHelper.stripToMinutes. start is read in every branch.
     */
    public long getDurationInMillis() {
        long durationInMillis;
        // The value is widened to long before the multiplication, so large minute counts do not
        // overflow int.
        long breakTimeInMillis = (long) breakTimeManual * 60 * 1000;
        long timeEnd;
        long timeStart;
        if (end != null) {
            timeEnd = end.getTime();
            timeStart = start.getTime();
        } else if (pausedAt != null) {
            timeEnd = pausedAt.getTime();
            timeStart = start.getTime();
        } else {
            Calendar now = TimeHelper.stripToMinutes(Calendar.getInstance());
            timeEnd = now.getTimeInMillis();
            timeStart = start.getTime();
        }
        // Example: start 08:00, end 17:00 and a 30-minute break give 32,400,000 − 1,800,000 =
        // 30,600,000 ms, which is 8.5 hours. A break longer than the span gives a negative result.
        durationInMillis = timeEnd - timeStart - breakTimeInMillis;
        return durationInMillis;
    }

    /**
     * Returns the raw instant without its zone; getEndTime pairs it with endTimeZone.
     */
    @Deprecated
    public Date getEnd() {
        return end;
    }

    public Position getEndPosition() {
        return endPosition;
    }

    /**
     * Each call builds a new Calendar in the stored zone, so changes to it do not reach this
     * record. Returns null if either half is missing.
     */
    public Calendar getEndTime() {
        if (end != null && endTimeZone != null) {
            TimeZone timeZone = TimeHelper.getTimezoneFromString(endTimeZone);
            Calendar calEnd = Calendar.getInstance(timeZone);
            calEnd.setTime(end);
            return calEnd;
        }
        return null;
    }

    @Deprecated
    public String getEndTimeZone() {
        return endTimeZone;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    @Deprecated
    public Date getPausedAt() {
        return pausedAt;
    }

    /**
     * Follows the same pattern as getEndTime, using pausedAt and pausedAtTimeZone.
     */
    public Calendar getPausedAtTime() {
        if (pausedAt != null && pausedAtTimeZone != null) {
            TimeZone timeZone = TimeHelper.getTimezoneFromString(pausedAtTimeZone);
            Calendar calPausedAt = Calendar.getInstance(timeZone);
            calPausedAt.setTime(pausedAt);
            return calPausedAt;
        }
        return null;
    }

    @Deprecated
    public String getPausedAtTimeZone() {
        return pausedAtTimeZone;
    }

    public String getRecordId() {
        return recordId;
    }

    @Deprecated
    public Date getStart() {
        return start;
    }

    public Position getStartPosition() {
        return startPosition;
    }

    public Calendar getStartTime() {
        if (start != null && startTimeZone != null) {
            TimeZone timeZone = TimeHelper.getTimezoneFromString(startTimeZone);
            Calendar calStart = Calendar.getInstance(timeZone);
            calStart.setTime(start);
            return calStart;
        }
        return null;
    }

    @Deprecated
    public String getStartTimeZone() {
        return startTimeZone;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Subclass-specific comparison; the two-argument form above holds the shared checks.
     */
    public abstract boolean statsAreEqual(Record record);

    /**
     * Mixes the same seventeen fields that equals compares, using the multiplier 31, so records
     * that are equal under equals share a hash code.
     */
    @Override
    public int hashCode() {
        int result = recordId != null ? recordId.hashCode() : 0;
        result = 31 * result + breakTimeManual;
        result = 31 * result + (changed ? 1 : 0);
        result = 31 * result + (end != null ? end.hashCode() : 0);
        result = 31 * result + (endTimeZone != null ? endTimeZone.hashCode() : 0);
        result = 31 * result + (lastModified != null ? lastModified.hashCode() : 0);
        result = 31 * result + (pausedAt != null ? pausedAt.hashCode() : 0);
        result = 31 * result + (pausedAtTimeZone != null ? pausedAtTimeZone.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (startTimeZone != null ? startTimeZone.hashCode() : 0);
        result = 31 * result + (deleted ? 1 : 0);
        result = 31 * result + version;
        result = 31 * result + (lastSyncTime != null ? lastSyncTime.hashCode() : 0);
        result = 31 * result + (endPosition != null ? endPosition.hashCode() : 0);
        result = 31 * result + (startPosition != null ? startPosition.hashCode() : 0);
        result = 31 * result + (customFields != null ? customFields.hashCode() : 0);
        return result;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setBreakTimeManual(final int breakTime) {
        breakTimeManual = breakTime;
    }

    public void setChanged(final boolean changed) {
        this.changed = changed;
    }

    /**
     * Keeps the given collection reference itself, so later changes to the caller's collection
     * show through here.
     */
    public void setCustomFields(Collection<CustomField> customFields) {
        this.customFields = customFields;
    }

    public void setDeleted(final boolean isDeleted) {
        deleted = isDeleted;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Sets only the instant and leaves endTimeZone as it was, so getEndTime still returns null if
     * no zone was ever set.
     */
    @Deprecated
    public void setEnd(final Date end) {
        this.end = end;
    }

    public void setEndPosition(Position endPosition) {
        this.endPosition = endPosition;
    }

    /**
     * The caller's Calendar is passed to TimeHelper.stripToMinutes and the return value is
     * ignored, so end takes whatever instant calEnd holds after that call. Passing null clears
     * both the instant and the zone.
     */
    public void setEndTime(final Calendar calEnd) {
        if (calEnd != null) {
            TimeHelper.stripToMinutes(calEnd);
            end = calEnd.getTime();
            endTimeZone = TimeHelper.getTimezoneString(calEnd);
        } else {
            end = null;
            endTimeZone = null;
        }
    }

    @Deprecated
    public void setEndTimeZone(final String endTimeZone) {
        this.endTimeZone = endTimeZone;
    }

    public void setLastModified(final Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastSyncTime(Date lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    @Deprecated
    public void setPausedAt(final Date pausedAt) {
        this.pausedAt = pausedAt;
    }

    /**
     * Same as setEndTime, for the paused-at pair.
     */
    public void setPausedAtTime(final Calendar calPausedAt) {
        if (calPausedAt != null) {
            TimeHelper.stripToMinutes(calPausedAt);
            pausedAt = calPausedAt.getTime();
            pausedAtTimeZone = TimeHelper.getTimezoneString(calPausedAt);
        } else {
            pausedAt = null;
            pausedAtTimeZone = null;
        }
    }

    @Deprecated
    public void setPausedAtTimeZone(final String pausedAtTimeZone) {
        this.pausedAtTimeZone = pausedAtTimeZone;
    }

    public void setRecordId(final String recordId) {
        this.recordId = recordId;
    }

    @Deprecated
    public void setStart(final Date start) {
        this.start = start;
    }

    public void setStartPosition(Position startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Same as setEndTime, for the start pair that getDurationInMillis reads in every branch.
     */
    public void setStartTime(final Calendar calStart) {
        if (calStart != null) {
            TimeHelper.stripToMinutes(calStart);
            start = calStart.getTime();
            startTimeZone = TimeHelper.getTimezoneString(calStart);
        } else {
            start = null;
            startTimeZone = null;
        }
    }

    @Deprecated
    public void setStartTimeZone(final String startTimeZone) {
        this.startTimeZone = startTimeZone;
    }

    public void setVersion(final int version) {
        this.version = version;
    }
}
