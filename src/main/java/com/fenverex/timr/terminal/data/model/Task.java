/*
 * Maps one row of the ORMLite "task" table and links rows into a tree. Each Task points up to its
 * parent through the foreign parentTask column and lists its children in the subtasks foreign
 * collection; those children are Task objects too. The string taskId is the primary key, while the
 * long id is a separate plain column. getPath works on breadCrumbs and expects it to end with the
 * task's own name. Equality and hashing cover identity, naming, flags, version, children and the
 * parent's taskId, but not dates, location, address or custom fields.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;

/**
 * Subtasks are also of this type, and can also have subtasks of their own.
 * <p>
 * Some tasks are bookable, some are not.
 * */
@DatabaseTable(tableName = "task")
public class Task implements Serializable
{
    /**
     * String primary key of the task table; a foreign parentTask column stores the parent's value
     * of this field.
     */
    @DatabaseField(id = true)
    private String taskId;

    /**
     * Only written through setVersion and read by equals and hashCode; no getter exposes it.
     */
    @DatabaseField
    private Integer version;

    @DatabaseField
    private boolean bookable;

    @DatabaseField
    private boolean billable;

    /**
     * Start and end are kept as raw strings; nothing here parses them or checks their order.
     */
    @DatabaseField
    private String start;

    @DatabaseField
    private String end;

    /**
     * A plain numeric column, not the key, so two tasks with the same taskId but different id are
     * unequal.
     */
    @DatabaseField
    private long id;

    /**
     * The name of the task
     */
    @DatabaseField
    private String name;
    /**
     * A description of what this task is about
     */
    @DatabaseField
    private String description;

    /**
     * A task can have a collection of subtasks.
     */
    @ForeignCollectionField
    private Collection<Task> subtasks = new HashSet<Task>();

    /**
     * Without foreignAutoRefresh, ORMLite fills only the parent's taskId when it loads a row, and
     * that is the one parent field that equals and hashCode read.
     */
    @DatabaseField(foreign = true)
    private Task parentTask;

    /**
     * Full path text used by getPath, which treats the last name.length() characters as the task's
     * own name.
     */
    @DatabaseField
    private String breadCrumbs;


    /**
     * Latitude and longitude count as a location only when both are set, as hasLocation in
     * toString shows.
     */
    @DatabaseField
    private Double latitude;

    @DatabaseField
    private Double longitude;

    @DatabaseField
    private Integer locationRestrictionRadius;

    @DatabaseField
    private String geohash;

    @DatabaseField
    private String address;

    @DatabaseField
    private String city;

    @DatabaseField
    private String country;

    @DatabaseField
    private String zipCode;

    @DatabaseField
    private boolean budgetSpecified;

    @DatabaseField
    private String customField1;

    @DatabaseField
    private String customField2;

    @DatabaseField
    private String customField3;

    @DatabaseField
    private String lockDate;

    @DatabaseField
    private String state;

    @DatabaseField
    private boolean descriptionRequired;

    public String getAddress()
    {
        return address;
    }

    public String getBreadCrumbs()
    {
        return breadCrumbs;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getCustomField1() {
        return customField1;
    }

    public String getCustomField2() {
        return customField2;
    }

    public String getCustomField3() {
        return customField3;
    }

    public String getDescription()
    {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public String getGeohash() {
        return geohash;
    }

    public long getId()
    {
        return id;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public Integer getLocationRestrictionRadius() {
        return locationRestrictionRadius;
    }

    public String getLockDate() {
        return lockDate;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public String getName()
    {
        return name;
    }

    public Task getParentTask() {
        return parentTask;
    }

    /**
     * Cuts name.length() characters off the end of breadCrumbs. For example, breadCrumbs
     * "Clients/Acme/Setup" with name "Setup" gives "Clients/Acme/". Returns null when breadCrumbs
     * is null; otherwise name must be non-null and no longer than breadCrumbs, or substring
     * throws. The tail is removed by length only, so its text is never checked against name.
     */
    public String getPath() {
        if(breadCrumbs == null) {
            return null;
        }
        // the breadcrumbs without the task's own name at the end
        return breadCrumbs.substring(0, breadCrumbs.length() - name.length());
    }

    public String getStart() {
        return start;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns the stored collection itself, so callers that add or remove elements change this
     * task's subtasks directly.
     */
    public Collection<Task> getSubtasks()
    {
        return subtasks;
    }

    public String getTaskId()
    {
        return taskId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isBillable() {
        return billable;
    }

    public boolean isBookable()
    {
        return bookable;
    }

    public boolean isBudgetSpecified() {
        return budgetSpecified;
    }

    public boolean isDescriptionRequired() {
        return descriptionRequired;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillable(boolean billable) {
        this.billable = billable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    public void setBreadCrumbs(String breadCrumbs) {
        this.breadCrumbs = breadCrumbs;
    }

    public void setBudgetSpecified(boolean budgetSpecified) {
        this.budgetSpecified = budgetSpecified;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomField1(String customField1) {
        this.customField1 = customField1;
    }

    public void setCustomField2(String customField2) {
        this.customField2 = customField2;
    }

    public void setCustomField3(String customField3) {
        this.customField3 = customField3;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionRequired(boolean descriptionRequired) {
        this.descriptionRequired = descriptionRequired;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocationRestrictionRadius(Integer locationRestrictionRadius) {
        this.locationRestrictionRadius = locationRestrictionRadius;
    }

    public void setLockDate(String lockDate) {
        this.lockDate = lockDate;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentTask(Task parentTask) {
        this.parentTask = parentTask;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Replaces the collection wholesale; passing null makes getSubtasks return null, which equals
     * and hashCode both handle.
     */
    public void setSubtasks(Collection<Task> subtasks) {
        this.subtasks = subtasks;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Tasks are equal when id, the three booleans, taskId, name, description, subtasks, parent
     * taskId, breadCrumbs and version all match. Start, end, location, address, custom fields,
     * state, lockDate and descriptionRequired are ignored, and the getClass check keeps subclass
     * instances from equalling a Task.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Task task = (Task) o;
        if (!(id == task.id)) return false;
        if (!(bookable == task.bookable)) return false;
        if (!(budgetSpecified == task.budgetSpecified)) return false;
        if (!(billable == task.billable)) return false;
        if (taskId != null ? !taskId.equals(task.taskId) : task.taskId != null) return false;
        if (name != null ? !name.equals(task.name) : task.name != null) return false;
        if (description != null ? !description.equals(task.description) : task.description != null) return false;
        // Comparing subtasks recurses into those tasks' own equals; parentTask is compared by taskId only.
        if (subtasks != null ? !subtasks.equals(task.subtasks) : task.subtasks != null) return false;
        // A null parent matches only a null parent. Two non-null parents match when their taskIds
        // are equal or both null, so a child never walks back up through its parent's subtasks.
        if (parentTask != null ? task.parentTask == null || (parentTask.taskId != null ? !parentTask.taskId.equals(task.parentTask.taskId) : task.parentTask.taskId != null) : task.parentTask != null) return false;
        if (breadCrumbs != null ? !breadCrumbs.equals(task.breadCrumbs) : task.breadCrumbs != null) return false;
        if (version != null ? !version.equals(task.version) : task.version != null) return false;
        return true;
    }

    /**
     * Mixes exactly the fields that equals compares, with the parent reduced to its taskId, so
     * equal tasks hash alike. Each step multiplies by 31 and adds the next field's hash, counting
     * null as 0 and true/false as 1/0. Because subtasks feed the hash, changing a task's children
     * after putting it into a hash-based collection leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        int result = taskId != null ? taskId.hashCode() : 0;
        // Folds the 64-bit id into 32 bits by xoring its high and low halves; for example, id
        // 1L<<32 gives 1.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (subtasks != null ? subtasks.hashCode() : 0);
        result = 31 * result + (parentTask != null && parentTask.taskId != null ? parentTask.taskId.hashCode() : 0);
        result = 31 * result + (breadCrumbs != null ? breadCrumbs.hashCode() : 0);
        result = 31 * result + (bookable ? 1 : 0);
        result = 31 * result + (billable ? 1 : 0);
        result = 31 * result + (budgetSpecified ? 1 : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }

    /**
     * Prints only the key, the flags and location facts; name and description never appear.
     */
    @Override
    public String toString()
    {
        return "Task(" +
                "taskId='" + taskId + '\'' +
                ", bookable=" + bookable +
                ", billable=" + billable +
                ", budgetSpecified=" + budgetSpecified +
                ", hasLocation=" + (latitude != null && longitude != null) +
                ", locationRestrictionRadius=" + locationRestrictionRadius +
                ')';
    }

}
