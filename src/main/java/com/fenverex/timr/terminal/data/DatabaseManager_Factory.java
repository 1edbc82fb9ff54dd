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

import y5.d_2;

import z5.a_2;

/**
 * Builds a new DatabaseManager on every get(), taking a fresh value from each of the twelve
 * providers.
 */
public final class DatabaseManager_Factory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 helperProvider;

  private final a_2 workingTimeTypeDaoProvider;

  private final a_2 workingTimeDaoProvider;

  private final a_2 customFieldDaoProvider;

  private final a_2 workingTimeCustomFieldDefinitionsDaoProvider;

  private final a_2 projectTimeCustomFieldDefinitionsDaoProvider;

  private final a_2 positionDaoProvider;

  private final a_2 workingTimeReducedEntryDaoProvider;

  private final a_2 taskDaoProvider;

  private final a_2 projectTimeDaoProvider;

  private final a_2 projectTimeReducedEntryDaoProvider;

  /**
   * The providers must come in the same order as DatabaseManager's constructor parameters. They
   * all share one type, so a swapped argument still compiles and fails only in get() with a
   * ClassCastException.
   */
  public DatabaseManager_Factory(a_2 contextProvider,
      a_2 helperProvider,
      a_2 workingTimeTypeDaoProvider,
      a_2 workingTimeDaoProvider,
      a_2 customFieldDaoProvider,
      a_2 workingTimeCustomFieldDefinitionsDaoProvider,
      a_2 projectTimeCustomFieldDefinitionsDaoProvider,
      a_2 positionDaoProvider,
      a_2 workingTimeReducedEntryDaoProvider,
      a_2 taskDaoProvider, a_2 projectTimeDaoProvider,
      a_2 projectTimeReducedEntryDaoProvider) {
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
    // Each provider's value is cast to the matching parameter type. The DatabaseManager
    // constructor calls helper.getWritableDatabase(), so every get() opens the database.
    return newInstance((Context) contextProvider.get(), (DatabaseHelper) helperProvider.get(), (WorkingTimeTypeDao) workingTimeTypeDaoProvider.get(), (WorkingTimeDao) workingTimeDaoProvider.get(), (CustomFieldDao) customFieldDaoProvider.get(), (WorkingTimeCustomFieldDefinitionsDao) workingTimeCustomFieldDefinitionsDaoProvider.get(), (ProjectTimeCustomFieldDefinitionsDao) projectTimeCustomFieldDefinitionsDaoProvider.get(), (PositionDao) positionDaoProvider.get(), (WorkingTimeReducedEntryDao) workingTimeReducedEntryDaoProvider.get(), (TaskDao) taskDaoProvider.get(), (ProjectTimeDao) projectTimeDaoProvider.get(), (ProjectTimeReducedEntryDao) projectTimeReducedEntryDaoProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor above.
   */
  public static DatabaseManager_Factory create(a_2 contextProvider,
      a_2 helperProvider,
      a_2 workingTimeTypeDaoProvider,
      a_2 workingTimeDaoProvider,
      a_2 customFieldDaoProvider,
      a_2 workingTimeCustomFieldDefinitionsDaoProvider,
      a_2 projectTimeCustomFieldDefinitionsDaoProvider,
      a_2 positionDaoProvider,
      a_2 workingTimeReducedEntryDaoProvider,
      a_2 taskDaoProvider, a_2 projectTimeDaoProvider,
      a_2 projectTimeReducedEntryDaoProvider) {
    return new DatabaseManager_Factory(contextProvider, helperProvider, workingTimeTypeDaoProvider, workingTimeDaoProvider, customFieldDaoProvider, workingTimeCustomFieldDefinitionsDaoProvider, projectTimeCustomFieldDefinitionsDaoProvider, positionDaoProvider, workingTimeReducedEntryDaoProvider, taskDaoProvider, projectTimeDaoProvider, projectTimeReducedEntryDaoProvider);
  }

  /**
   * Builds directly from ready values; the argument order is the same as DatabaseManager's
   * constructor.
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
