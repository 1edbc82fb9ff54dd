/*
 * Supplies WorkingTimeReportDetailViewModel instances from six providers: offline API, analytics,
 * permissions, working time type DAO, working time custom field definitions DAO and working time
 * type mapper. The providers are kept from construction. get reads each of them and passes the
 * values to newInstance, the one place that calls the view model constructor. create is a static
 * shortcut for the constructor with identical arguments.
 */
package com.fenverex.timr.terminal.ui.reporting.detail;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.mapper.WorkingTimeTypeMapper;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingTimeReportDetailViewModel_Factory implements Factory<WorkingTimeReportDetailViewModel> {
    /**
     * The fields are listed alphabetically, which differs from the order the constructor and the
     * other methods take them.
     */
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<PermissionService> permissionServiceProvider;
    private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;
    private final Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider;
    private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;
    private final Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider;

    /**
     * The argument order is the same here, in create, in get and in newInstance: API, analytics,
     * permissions, type DAO, custom field DAO, mapper. Note that the type DAO comes before the
     * custom field DAO, the reverse of the field declarations.
     */
    public WorkingTimeReportDetailViewModel_Factory(Provider<TimrOfflineAPI> timrOfflineAPIProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<PermissionService> permissionServiceProvider, Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider, Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider) {
        this.timrOfflineAPIProvider = timrOfflineAPIProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.permissionServiceProvider = permissionServiceProvider;
        this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
        this.workingTimeCustomFieldDefinitionsDaoProvider = workingTimeCustomFieldDefinitionsDaoProvider;
        this.workingTimeTypeMapperProvider = workingTimeTypeMapperProvider;
    }

    @Override
    public WorkingTimeReportDetailViewModel get() {
        // Every call builds a new view model, reading all six providers from left to right. If any
        // provider throws, the call ends before the constructor runs and no view model is
        // returned.
        return newInstance(this.timrOfflineAPIProvider.get(), this.analyticsServiceProvider.get(), this.permissionServiceProvider.get(), this.workingTimeTypeDaoProvider.get(), this.workingTimeCustomFieldDefinitionsDaoProvider.get(), this.workingTimeTypeMapperProvider.get());
    }

    public static WorkingTimeReportDetailViewModel_Factory create(Provider<TimrOfflineAPI> timrOfflineAPIProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<PermissionService> permissionServiceProvider, Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider, Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider) {
        return new WorkingTimeReportDetailViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider, permissionServiceProvider, workingTimeTypeDaoProvider, workingTimeCustomFieldDefinitionsDaoProvider, workingTimeTypeMapperProvider);
    }

    /**
     * Builds the view model from already resolved values with no providers involved; get delegates
     * here, so both paths construct it identically.
     */
    public static WorkingTimeReportDetailViewModel newInstance(TimrOfflineAPI timrOfflineAPI, AnalyticsService analyticsService, PermissionService permissionService, WorkingTimeTypeDao workingTimeTypeDao, WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao, WorkingTimeTypeMapper workingTimeTypeMapper) {
        return new WorkingTimeReportDetailViewModel(timrOfflineAPI, analyticsService, permissionService, workingTimeTypeDao, workingTimeCustomFieldDefinitionsDao, workingTimeTypeMapper);
    }
}
