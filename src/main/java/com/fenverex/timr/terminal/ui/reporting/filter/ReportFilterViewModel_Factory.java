/*
 * Makes ReportFilterViewModel instances from three providers: a Context, a WorkingTimeTypeDao and
 * a TaskDao. get resolves them and calls newInstance, which runs the constructor. create only
 * wraps the providers in a new factory.
 */
package com.fenverex.timr.terminal.ui.reporting.filter;

import android.content.Context;

import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportFilterViewModel_Factory implements Factory<ReportFilterViewModel> {
    /**
     * The field order differs from the parameter order. The constructor, create, get and
     * newInstance all take the context, then the working time type DAO, then the task DAO.
     */
    private final Provider<Context> contextProvider;
    private final Provider<TaskDao> taskDaoProvider;
    private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

    public ReportFilterViewModel_Factory(Provider<Context> contextProvider, Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<TaskDao> taskDaoProvider) {
        this.contextProvider = contextProvider;
        this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
        this.taskDaoProvider = taskDaoProvider;
    }

    @Override
    public ReportFilterViewModel get() {
        // The Context is taken from its provider on each call, so the view model receives whatever
        // Context that provider is bound to. Each call also yields a fresh view model.
        return newInstance(this.contextProvider.get(), this.workingTimeTypeDaoProvider.get(), this.taskDaoProvider.get());
    }

    public static ReportFilterViewModel_Factory create(Provider<Context> contextProvider, Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<TaskDao> taskDaoProvider) {
        return new ReportFilterViewModel_Factory(contextProvider, workingTimeTypeDaoProvider, taskDaoProvider);
    }

    public static ReportFilterViewModel newInstance(Context context, WorkingTimeTypeDao workingTimeTypeDao, TaskDao taskDao) {
        return new ReportFilterViewModel(context, workingTimeTypeDao, taskDao);
    }
}
