/*
 * Static setters that fill a ProjectTimeAddFragment's injected fields: services, two DAOs, a color
 * helper and the view model factory. Each writes its argument straight into the matching field
 * with no null check, so the fields must stay visible to this package. The fragment can use a
 * dependency only after its setter has run, and calling a setter again replaces the stored
 * reference.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;

public abstract class ProjectTimeAddFragment_MembersInjector {
    public static void injectAnalyticsService(ProjectTimeAddFragment projectTimeAddFragment, AnalyticsService analyticsService) {
        projectTimeAddFragment.analyticsService = analyticsService;
    }

    public static void injectProjectTimeService(ProjectTimeAddFragment projectTimeAddFragment, ProjectTimeService projectTimeService) {
        projectTimeAddFragment.projectTimeService = projectTimeService;
    }

    public static void injectProjectTimeDao(ProjectTimeAddFragment projectTimeAddFragment, ProjectTimeDao projectTimeDao) {
        projectTimeAddFragment.projectTimeDao = projectTimeDao;
    }

    public static void injectTaskDao(ProjectTimeAddFragment projectTimeAddFragment, TaskDao taskDao) {
        projectTimeAddFragment.taskDao = taskDao;
    }

    public static void injectTaskService(ProjectTimeAddFragment projectTimeAddFragment, TaskService taskService) {
        projectTimeAddFragment.taskService = taskService;
    }

    public static void injectTimeValidationService(ProjectTimeAddFragment projectTimeAddFragment, TimeValidationService timeValidationService) {
        projectTimeAddFragment.timeValidationService = timeValidationService;
    }

    public static void injectColorHelper(ProjectTimeAddFragment projectTimeAddFragment, ColorHelper colorHelper) {
        projectTimeAddFragment.colorHelper = colorHelper;
    }

    /**
     * The parameter is typed as the general ViewModelProvider.Factory, so any factory can be
     * supplied. With the map-backed ViewModelFactory, any view model class the fragment asks for
     * needs a matching map entry, or creation throws.
     */
    public static void injectViewModelFactory(ProjectTimeAddFragment projectTimeAddFragment, ViewModelProvider.Factory factory) {
        projectTimeAddFragment.viewModelFactory = factory;
    }
}
