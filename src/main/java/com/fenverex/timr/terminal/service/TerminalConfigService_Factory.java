/*
 * Supplies TerminalConfigService to Dagger from six Providers: Preferences, four mappers (working
 * time types, tasks, task selections and users) and a TeamMemberDao. Construction only stores the
 * Providers. Each get() resolves all six in field order and builds a new service through
 * newInstance. create() is a static equivalent of the constructor.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.dao.TeamMemberDao;
import com.fenverex.timr.terminal.mapper.TaskMapper;
import com.fenverex.timr.terminal.mapper.TaskSelectionMapper;
import com.fenverex.timr.terminal.mapper.UserMapper;
import com.fenverex.timr.terminal.mapper.WorkingTimeTypeMapper;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalConfigService_Factory implements Factory<TerminalConfigService> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider;

  private final Provider<TaskMapper> taskMapperProvider;

  private final Provider<TaskSelectionMapper> taskSelectionMapperProvider;

  /**
   * The only DAO among this service's dependencies; the others are Preferences and mapper
   * Providers.
   */
  private final Provider<TeamMemberDao> teamMemberDaoProvider;

  private final Provider<UserMapper> userMapperProvider;

  public TerminalConfigService_Factory(Provider<Preferences> preferencesProvider,
      Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider,
      Provider<TaskMapper> taskMapperProvider,
      Provider<TaskSelectionMapper> taskSelectionMapperProvider,
      Provider<TeamMemberDao> teamMemberDaoProvider, Provider<UserMapper> userMapperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.workingTimeTypeMapperProvider = workingTimeTypeMapperProvider;
    this.taskMapperProvider = taskMapperProvider;
    this.taskSelectionMapperProvider = taskSelectionMapperProvider;
    this.teamMemberDaoProvider = teamMemberDaoProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public TerminalConfigService get() {
    // The order here follows newInstance's parameters: preferences first, then the
    // working-time-type, task and task-selection mappers, then the DAO, and the user mapper last.
    return newInstance(preferencesProvider.get(), workingTimeTypeMapperProvider.get(), taskMapperProvider.get(), taskSelectionMapperProvider.get(), teamMemberDaoProvider.get(), userMapperProvider.get());
  }

  /**
   * Same as calling the constructor; no Provider is resolved until get() runs.
   */
  public static TerminalConfigService_Factory create(Provider<Preferences> preferencesProvider,
      Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider,
      Provider<TaskMapper> taskMapperProvider,
      Provider<TaskSelectionMapper> taskSelectionMapperProvider,
      Provider<TeamMemberDao> teamMemberDaoProvider, Provider<UserMapper> userMapperProvider) {
    return new TerminalConfigService_Factory(preferencesProvider, workingTimeTypeMapperProvider, taskMapperProvider, taskSelectionMapperProvider, teamMemberDaoProvider, userMapperProvider);
  }

  /**
   * Calls the TerminalConfigService constructor directly, for code that already holds the six
   * dependencies. get() routes through here too.
   */
  public static TerminalConfigService newInstance(Preferences preferences,
      WorkingTimeTypeMapper workingTimeTypeMapper, TaskMapper taskMapper,
      TaskSelectionMapper taskSelectionMapper, TeamMemberDao teamMemberDao, UserMapper userMapper) {
    return new TerminalConfigService(preferences, workingTimeTypeMapper, taskMapper, taskSelectionMapper, teamMemberDao, userMapper);
  }
}
