/*
 * Converts API task objects into the terminal's own Task model, either as a new object through map
 * or by overwriting an existing one through update, copying each field one to one. Both paths read
 * the geofence preference inherited from TaskMapper and drop location data when geofencing is off.
 * Subtasks go through taskListToTaskCollection, which calls map on each element, so a whole task
 * tree is converted recursively with the same geofence rule at every level.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TaskMapperImpl extends TaskMapper {

    @Override
    public Task map(com.fenverex.timr.api.model.Task task) {
        if (task == null) {
            return null;
        }

        Task task1 = new Task();

        // Geohash, latitude and longitude are kept only when geofencing is enabled. When it is
        // disabled, all three are set to null even if the API task carries coordinates.
        if (preferences.getGeofenceEnabled()) {
            task1.setGeohash(task.getGeohash());
        } else {
            task1.setGeohash(null);
        }
        // The null check guards doubleValue: with geofencing on, a latitude of 48.2 becomes the
        // double 48.2, while a missing latitude stays null.
        if (preferences.getGeofenceEnabled() && task.getLatitude() != null) {
            task1.setLatitude(task.getLatitude().doubleValue());
        } else {
            task1.setLatitude(null);
        }
        if (preferences.getGeofenceEnabled() && task.getLongitude() != null) {
            task1.setLongitude(task.getLongitude().doubleValue());
        } else {
            task1.setLongitude(null);
        }
        task1.setVersion(task.getVersion());
        task1.setTaskId(task.getTaskId());
        task1.setName(task.getName());
        task1.setDescription(task.getDescription());
        // Subtasks are rebuilt through map, so a null subtask list stays null and each nested
        // subtask passes through the same geofence filtering.
        task1.setSubtasks(taskListToTaskCollection(task.getSubtasks()));
        task1.setBreadCrumbs(task.getBreadCrumbs());
        task1.setBookable(task.getBookable());
        task1.setBillable(task.getBillable());
        task1.setBudgetSpecified(task.getBudgetSpecified());
        task1.setId(task.getId());
        task1.setDescriptionRequired(task.getDescriptionRequired());
        task1.setStart(task.getStart());
        task1.setEnd(task.getEnd());
        task1.setLockDate(task.getLockDate());
        task1.setAddress(task.getAddress());
        task1.setCity(task.getCity());
        task1.setZipCode(task.getZipCode());
        task1.setState(task.getState());
        task1.setCountry(task.getCountry());
        task1.setLocationRestrictionRadius(task.getLocationRestrictionRadius());
        task1.setCustomField1(task.getCustomField1());
        task1.setCustomField2(task.getCustomField2());
        task1.setCustomField3(task.getCustomField3());

        return task1;
    }

    /**
     * Keeps order and size: a null input gives null, an empty list gives an empty ArrayList, and a
     * null element becomes a null entry because map returns null for it.
     */
    protected Collection<Task> taskListToTaskCollection(List<com.fenverex.timr.api.model.Task> list) {
        if (list == null) {
            return null;
        }

        Collection<Task> collection = new ArrayList<Task>(list.size());
        for (com.fenverex.timr.api.model.Task task : list) {
            collection.add(map(task));
        }

        return collection;
    }

    /**
     * Overwrites the fields of the existing task2 in place, using the same rules as map. A null
     * source leaves task2 untouched, and task2 must be non-null whenever the source is. Subtasks
     * are replaced by a newly built collection rather than merged.
     */
    @Override
    public void update(com.fenverex.timr.api.model.Task task, Task task2) {
        if (task == null) {
            return;
        }

        if (preferences.getGeofenceEnabled()) {
            task2.setGeohash(task.getGeohash());
        } else {
            task2.setGeohash(null);
        }
        if (preferences.getGeofenceEnabled() && task.getLatitude() != null) {
            task2.setLatitude(task.getLatitude().doubleValue());
        } else {
            task2.setLatitude(null);
        }
        if (preferences.getGeofenceEnabled() && task.getLongitude() != null) {
            task2.setLongitude(task.getLongitude().doubleValue());
        } else {
            task2.setLongitude(null);
        }
        task2.setVersion(task.getVersion());
        task2.setTaskId(task.getTaskId());
        task2.setName(task.getName());
        task2.setDescription(task.getDescription());
        task2.setSubtasks(taskListToTaskCollection(task.getSubtasks()));
        task2.setBreadCrumbs(task.getBreadCrumbs());
        task2.setBookable(task.getBookable());
        task2.setBillable(task.getBillable());
        task2.setBudgetSpecified(task.getBudgetSpecified());
        task2.setId(task.getId());
        task2.setDescriptionRequired(task.getDescriptionRequired());
        task2.setStart(task.getStart());
        task2.setEnd(task.getEnd());
        task2.setLockDate(task.getLockDate());
        task2.setAddress(task.getAddress());
        task2.setCity(task.getCity());
        task2.setZipCode(task.getZipCode());
        task2.setState(task.getState());
        task2.setCountry(task.getCountry());
        task2.setLocationRestrictionRadius(task.getLocationRestrictionRadius());
        task2.setCustomField1(task.getCustomField1());
        task2.setCustomField2(task.getCustomField2());
        task2.setCustomField3(task.getCustomField3());
    }
}
