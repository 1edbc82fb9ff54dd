/*
 * Creates ProjectTimeReportDetailViewModel instances from five providers: the offline API,
 * analytics, permissions, the custom field definitions DAO and the task DAO. The constructor and
 * create store the providers. get resolves each one at call time and hands the results to
 * newInstance, which calls the view model constructor. newInstance can also be called with ready
 * values when no providers are involved.
 */
package com.fenverex.timr.terminal.ui.reporting.detail;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectTimeReportDetailViewModel_Factory implements Factory<ProjectTimeReportDetailViewModel> {
    /**
     * The fields are declared in alphabetical order. The constructor, create, get and newInstance
     * all use a different order: API, analytics, permissions, custom field DAO, task DAO.
     */
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<PermissionService> permissionServiceProvider;
    private final Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider;
    private final Provider<TaskDao> taskDaoProvider;
    private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

    /**
     * Each provider parameter has a distinct generic type, so swapping two arguments fails to
     * compile rather than wiring the wrong dependency.
     */
    public ProjectTimeReportDetailViewModel_Factory(Provider<TimrOfflineAPI> timrOfflineAPIProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<PermissionService> permissionServiceProvider, Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider, Provider<TaskDao> taskDaoProvider) {
        this.timrOfflineAPIProvider = timrOfflineAPIProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.permissionServiceProvider = permissionServiceProvider;
        this.projectTimeCustomFieldDefinitionsDaoProvider = projectTimeCustomFieldDefinitionsDaoProvider;
        this.taskDaoProvider = taskDaoProvider;
    }

    @Override
    public ProjectTimeReportDetailViewModel get() {
        // Every call resolves all five providers afresh and builds a new view model. The arguments
        // are evaluated left to right, which sets the order in which any unscoped dependency is
        // created. If one provider throws, the constructor never runs.
        return newInstance(this.timrOfflineAPIProvider.get(), this.analyticsServiceProvider.get(), this.permissionServiceProvider.get(), this.projectTimeCustomFieldDefinitionsDaoProvider.get(), this.taskDaoProvider.get());
    }

    public static ProjectTimeReportDetailViewModel_Factory create(Provider<TimrOfflineAPI> timrOfflineAPIProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<PermissionService> permissionServiceProvider, Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider, Provider<TaskDao> taskDaoProvider) {
        return new ProjectTimeReportDetailViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider, permissionServiceProvider, projectTimeCustomFieldDefinitionsDaoProvider, taskDaoProvider);
    }

    /**
     * Passes its arguments unchanged and in the same order to the view model constructor. A change
     * to that constructor's signature must be mirrored here, in get and in create.
     */
    public static ProjectTimeReportDetailViewModel newInstance(TimrOfflineAPI timrOfflineAPI, AnalyticsService analyticsService, PermissionService permissionService, ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao, TaskDao taskDao) {
        return new ProjectTimeReportDetailViewModel(timrOfflineAPI, analyticsService, permissionService, projectTimeCustomFieldDefinitionsDao, taskDao);
    }
}
