/*
 * Maps a workingTimeType row, keyed by the string workingTimeTypeId, holding a category, an edit
 * unit, creditability settings, archive and initiation flags and a user recording mode.
 * WorkingTime rows reference it as a foreign object, and WorkingTime.statsAreEqual compares types
 * by workingTimeTypeId alone. equals and hashCode use only six fields: id, workingTimeTypeId,
 * name, description, category and editUnit.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

@DatabaseTable(tableName = "workingTimeType")
public class WorkingTimeType implements Serializable
{
    /**
     * Numeric id kept separately from the key; equals requires both to match.
     */
    @DatabaseField
    private long id;

    /**
     * The primary key
     */
    @DatabaseField(id = true)
    private String workingTimeTypeId;

    @DatabaseField
    private String name;

    @DatabaseField
    private String description;

    /**
     * By default ORMLite stores enum fields by constant name, so renaming a
     * WorkingTimeTypeCategory constant breaks the match with rows already stored.
     */
    @DatabaseField
    private WorkingTimeTypeCategory category;

    @DatabaseField
    private DurationUnit editUnit;

    /**
     * BigDecimal keeps the stored decimal exactly; it plays no part in equals or hashCode.
     */
    @DatabaseField
    private BigDecimal creditability;

    @DatabaseField
    private long nonCreditableDeductible;

    @DatabaseField
    private boolean archived;

    /**
     * Has a setter but no getter, and like archived it is ignored by equals.
     */
    @DatabaseField
    private boolean initiated;

    @DatabaseField
    private WorkingTimeTypeRecordingMode recordingModeUser;

    public WorkingTimeTypeCategory getCategory() {
        return category;
    }

    public BigDecimal getCreditability() {
        return creditability;
    }

    public String getDescription() {
        return description;
    }

    public DurationUnit getEditUnit() {
        return editUnit;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getNonCreditableDeductible() {
        return nonCreditableDeductible;
    }

    public WorkingTimeTypeRecordingMode getRecordingModeUser() {
        return recordingModeUser;
    }

    public String getWorkingTimeTypeId() {
        return workingTimeTypeId;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setCategory(WorkingTimeTypeCategory category) {
        this.category = category;
    }

    public void setCreditability(BigDecimal creditability) {
        this.creditability = creditability;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditUnit(DurationUnit editUnit) {
        this.editUnit = editUnit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInitiated(boolean initiated) {
        this.initiated = initiated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNonCreditableDeductible(long nonCreditableDeductible) {
        this.nonCreditableDeductible = nonCreditableDeductible;
    }

    public void setRecordingModeUser(WorkingTimeTypeRecordingMode recordingModeUser) {
        this.recordingModeUser = recordingModeUser;
    }

    public void setWorkingTimeTypeId(String workingTimeTypeId) {
        this.workingTimeTypeId = workingTimeTypeId;
    }

    /**
     * Creditability, nonCreditableDeductible, archived, initiated and recordingModeUser may differ
     * between types that compare equal here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkingTimeType that = (WorkingTimeType) o;
        if (!(id == that.id)) return false;
        if (workingTimeTypeId != null ? !workingTimeTypeId.equals(that.workingTimeTypeId) : that.workingTimeTypeId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        // Enum fields use ==, so two null categories or two null units count as equal.
        if (!(category == that.category)) return false;
        return editUnit == that.editUnit;
    }

    /**
     * Uses the same six fields as equals, so equal types hash alike; id's 64 bits are folded by
     * xoring its halves, so id 5 contributes 5.
     */
    @Override
    public int hashCode() {
        int result = workingTimeTypeId != null ? workingTimeTypeId.hashCode() : 0;
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (editUnit != null ? editUnit.hashCode() : 0);
        return result;
    }

    /**
     * Prints only the key, category and edit unit; this is the text that
     * WorkingTime.toSensitiveString embeds for the type.
     */
    @Override
    public String toString()
    {
        return "WorkingTimeType(" +
                "workingTimeTypeId='" + workingTimeTypeId + '\'' +
                ", category=" + category +
                ", editUnit=" + editUnit +
                ')';
    }
}
