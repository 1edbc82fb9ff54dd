/*
 * Static setters for a ProjectTimeRunningFragment's injected fields. They cover the permission,
 * project time, working time, address and time validation services, the location permission
 * module, two DAOs and the view model factory. Each assigns its argument directly to the field of
 * the same name without checks, so the fields must remain accessible from this package.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingTimeService;

public abstract class ProjectTimeRunningFragment_MembersInjector {
    /**
     * The setters do not depend on one another, so their order does not matter; calling one again
     * simply replaces the stored reference.
     */
    public static void injectPermissionService(ProjectTimeRunningFragment projectTimeRunningFragment, PermissionService permissionService) {
        projectTimeRunningFragment.permissionService = permissionService;
    }

    public static void injectProjectTimeService(ProjectTimeRunningFragment projectTimeRunningFragment, ProjectTimeService projectTimeService) {
        projectTimeRunningFragment.projectTimeService = projectTimeService;
    }

    public static void injectWorkingTimeService(ProjectTimeRunningFragment projectTimeRunningFragment, WorkingTimeService workingTimeService) {
        projectTimeRunningFragment.workingTimeService = workingTimeService;
    }

    public static void injectAddressService(ProjectTimeRunningFragment projectTimeRunningFragment, AddressService addressService) {
        projectTimeRunningFragment.addressService = addressService;
    }

    public static void injectLocationPermissionRequestModule(ProjectTimeRunningFragment projectTimeRunningFragment, LocationPermissionRequestModule locationPermissionRequestModule) {
        projectTimeRunningFragment.locationPermissionRequestModule = locationPermissionRequestModule;
    }

    public static void injectProjectTimeDao(ProjectTimeRunningFragment projectTimeRunningFragment, ProjectTimeDao projectTimeDao) {
        projectTimeRunningFragment.projectTimeDao = projectTimeDao;
    }

    public static void injectTaskDao(ProjectTimeRunningFragment projectTimeRunningFragment, TaskDao taskDao) {
        projectTimeRunningFragment.taskDao = taskDao;
    }

    public static void injectTimeValidationService(ProjectTimeRunningFragment projectTimeRunningFragment, TimeValidationService timeValidationService) {
        projectTimeRunningFragment.timeValidationService = timeValidationService;
    }

    /**
     * Accepts any ViewModelProvider.Factory. With ViewModelFactory, requesting a class that has no
     * map entry, either directly or through a subclass key, makes creation throw
     * IllegalArgumentException.
     */
    public static void injectViewModelFactory(ProjectTimeRunningFragment projectTimeRunningFragment, ViewModelProvider.Factory factory) {
        projectTimeRunningFragment.viewModelFactory = factory;
    }
}
