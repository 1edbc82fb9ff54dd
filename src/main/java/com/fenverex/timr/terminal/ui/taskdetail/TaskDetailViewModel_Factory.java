/*
 * Builds TaskDetailViewModel instances from five providers: project time service, analytics
 * service, reduced records service, time validation service and project time DAO. get pulls one
 * value from each provider per call and hands them to newInstance, which calls the constructor, so
 * each call produces a fresh view model. create is a static shorthand for the constructor.
 */
package com.fenverex.timr.terminal.ui.taskdetail;

import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.ReducedRecordsService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.util.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailViewModel_Factory implements Factory<TaskDetailViewModel> {
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<ProjectTimeDao> projectTimeDaoProvider;
    private final Provider<ProjectTimeService> projectTimeServiceProvider;
    private final Provider<ReducedRecordsService> reducedRecordsServiceProvider;
    private final Provider<TimeValidationService> timeValidationServiceProvider;

    /**
     * The providers are stored in fields declared alphabetically, while the parameters follow the
     * view model constructor order that create, get and newInstance also use.
     */
    public TaskDetailViewModel_Factory(Provider<ProjectTimeService> projectTimeServiceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<ReducedRecordsService> reducedRecordsServiceProvider, Provider<TimeValidationService> timeValidationServiceProvider, Provider<ProjectTimeDao> projectTimeDaoProvider) {
        this.projectTimeServiceProvider = projectTimeServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.reducedRecordsServiceProvider = reducedRecordsServiceProvider;
        this.timeValidationServiceProvider = timeValidationServiceProvider;
        this.projectTimeDaoProvider = projectTimeDaoProvider;
    }

    @Override
    public TaskDetailViewModel get() {
        // Providers are queried left to right in constructor order. If one throws, the later ones
        // are not queried and no view model is built.
        return newInstance(this.projectTimeServiceProvider.get(), this.analyticsServiceProvider.get(), this.reducedRecordsServiceProvider.get(), this.timeValidationServiceProvider.get(), this.projectTimeDaoProvider.get());
    }

    public static TaskDetailViewModel_Factory create(Provider<ProjectTimeService> projectTimeServiceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<ReducedRecordsService> reducedRecordsServiceProvider, Provider<TimeValidationService> timeValidationServiceProvider, Provider<ProjectTimeDao> projectTimeDaoProvider) {
        return new TaskDetailViewModel_Factory(projectTimeServiceProvider, analyticsServiceProvider, reducedRecordsServiceProvider, timeValidationServiceProvider, projectTimeDaoProvider);
    }

    /**
     * Builds the view model straight from ready dependencies, without the providers, with
     * arguments in the constructor's order.
     */
    public static TaskDetailViewModel newInstance(ProjectTimeService projectTimeService, AnalyticsService analyticsService, ReducedRecordsService reducedRecordsService, TimeValidationService timeValidationService, ProjectTimeDao projectTimeDao) {
        return new TaskDetailViewModel(projectTimeService, analyticsService, reducedRecordsService, timeValidationService, projectTimeDao);
    }
}
