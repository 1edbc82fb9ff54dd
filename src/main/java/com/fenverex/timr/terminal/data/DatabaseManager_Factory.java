/*
 * Dagger factory for DatabaseManager. It holds one javax.inject Provider per constructor argument,
 * and each get call pulls a value from every provider and builds a new DatabaseManager from them.
 * The providers are raw-typed, so each value is cast to its expected type in get, and a provider
 * that returns the wrong type fails there with a ClassCastException. The static create and
 * newInstance methods let callers build the factory or the manager directly, without an existing
 * factory instance.
 */
package com.fenverex.timr.terminal.data;

import android.content.Context;

import com.fenverex.timr.terminal.data.dao.CustomFieldDao;
import com.fenverex.timr.terminal.data.dao.PositionDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseManager_Factory implements Factory {
  /**
   * One provider per DatabaseManager constructor parameter, in the same order; none is resolved
   * until get is called.
   */
  private final Provider contextProvider;

  private final Provider helperProvider;

  private final Provider workingTimeTypeDaoProvider;

  private final Provider workingTimeDaoProvider;

  private final Provider customFieldDaoProvider;

  private final Provider workingTimeCustomFieldDefinitionsDaoProvider;

  private final Provider projectTimeCustomFieldDefinitionsDaoProvider;

  private final Provider positionDaoProvider;

  private final Provider workingTimeReducedEntryDaoProvider;

  private final Provider taskDaoProvider;

  private final Provider projectTimeDaoProvider;

  private final Provider projectTimeReducedEntryDaoProvider;

  /**
   * Only stores the providers, so building the factory cannot fail on a dependency that is not yet
   * available.
   */
  public DatabaseManager_Factory(Provider contextProvider,
      Provider helperProvider,
      Provider workingTimeTypeDaoProvider,
      Provider workingTimeDaoProvider,
      Provider customFieldDaoProvider,
      Provider workingTimeCustomFieldDefinitionsDaoProvider,
      Provider projectTimeCustomFieldDefinitionsDaoProvider,
      Provider positionDaoProvider,
      Provider workingTimeReducedEntryDaoProvider,
      Provider taskDaoProvider, Provider projectTimeDaoProvider,
      Provider projectTimeReducedEntryDaoProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.workingTimeDaoProvider = workingTimeDaoProvider;
    this.customFieldDaoProvider = customFieldDaoProvider;
    this.workingTimeCustomFieldDefinitionsDaoProvider = workingTimeCustomFieldDefinitionsDaoProvider;
    this.projectTimeCustomFieldDefinitionsDaoProvider = projectTimeCustomFieldDefinitionsDaoProvider;
    this.positionDaoProvider = positionDaoProvider;
    this.workingTimeReducedEntryDaoProvider = workingTimeReducedEntryDaoProvider;
    this.taskDaoProvider = taskDaoProvider;
    this.projectTimeDaoProvider = projectTimeDaoProvider;
    this.projectTimeReducedEntryDaoProvider = projectTimeReducedEntryDaoProvider;
  }

  @Override
  public DatabaseManager get() {
    // Calls every provider once per get, in constructor order, so a provider that creates a new
    // object each time gives each manager fresh DAOs. The argument order must match newInstance
    // and the DatabaseManager constructor exactly. Because all parameters share the raw Provider
    // type, a swapped argument compiles and only shows up as a cast failure at runtime.
    return newInstance((Context) contextProvider.get(), (DatabaseHelper) helperProvider.get(), (WorkingTimeTypeDao) workingTimeTypeDaoProvider.get(), (WorkingTimeDao) workingTimeDaoProvider.get(), (CustomFieldDao) customFieldDaoProvider.get(), (WorkingTimeCustomFieldDefinitionsDao) workingTimeCustomFieldDefinitionsDaoProvider.get(), (ProjectTimeCustomFieldDefinitionsDao) projectTimeCustomFieldDefinitionsDaoProvider.get(), (PositionDao) positionDaoProvider.get(), (WorkingTimeReducedEntryDao) workingTimeReducedEntryDaoProvider.get(), (TaskDao) taskDaoProvider.get(), (ProjectTimeDao) projectTimeDaoProvider.get(), (ProjectTimeReducedEntryDao) projectTimeReducedEntryDaoProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call returns a new factory.
   */
  public static DatabaseManager_Factory create(Provider contextProvider,
      Provider helperProvider,
      Provider workingTimeTypeDaoProvider,
      Provider workingTimeDaoProvider,
      Provider customFieldDaoProvider,
      Provider workingTimeCustomFieldDefinitionsDaoProvider,
      Provider projectTimeCustomFieldDefinitionsDaoProvider,
      Provider positionDaoProvider,
      Provider workingTimeReducedEntryDaoProvider,
      Provider taskDaoProvider, Provider projectTimeDaoProvider,
      Provider projectTimeReducedEntryDaoProvider) {
    return new DatabaseManager_Factory(contextProvider, helperProvider, workingTimeTypeDaoProvider, workingTimeDaoProvider, customFieldDaoProvider, workingTimeCustomFieldDefinitionsDaoProvider, projectTimeCustomFieldDefinitionsDaoProvider, positionDaoProvider, workingTimeReducedEntryDaoProvider, taskDaoProvider, projectTimeDaoProvider, projectTimeReducedEntryDaoProvider);
  }

  /**
   * Builds a DatabaseManager from values that are already resolved, bypassing the providers. The
   * constructor it calls asks the helper for a writable database right away.
   */
  public static DatabaseManager newInstance(Context context, DatabaseHelper helper,
      WorkingTimeTypeDao workingTimeTypeDao, WorkingTimeDao workingTimeDao,
      CustomFieldDao customFieldDao,
      WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao,
      ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao,
      PositionDao positionDao, WorkingTimeReducedEntryDao workingTimeReducedEntryDao,
      TaskDao taskDao, ProjectTimeDao projectTimeDao,
      ProjectTimeReducedEntryDao projectTimeReducedEntryDao) {
    return new DatabaseManager(context, helper, workingTimeTypeDao, workingTimeDao, customFieldDao, workingTimeCustomFieldDefinitionsDao, projectTimeCustomFieldDefinitionsDao, positionDao, workingTimeReducedEntryDao, taskDao, projectTimeDao, projectTimeReducedEntryDao);
  }
}
