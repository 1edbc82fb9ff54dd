package com.fenverex.timr.terminal.ui.recording.workingtime;

import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import y5.d_2;

import z5.a_2;

/**
 * Eight providers, one per view model constructor argument. A new view model is built on each
 * get() call.
 */
public final class WorkingTimeRunningViewModel_Factory implements d_2<WorkingTimeRunningViewModel> {
  private final a_2<Preferences> preferencesProvider;

  private final a_2<WorkingTimeService> workingTimeServiceProvider;

  private final a_2<AnalyticsService> analyticsServiceProvider;

  private final a_2<AddressService> addressServiceProvider;

  private final a_2<PermissionService> permissionServiceProvider;

  private final a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  private final a_2<LastUsedInfoDao> lastUsedInfoDaoProvider;

  private final a_2<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider;

  /**
   * Providers are stored unchecked, so a null one only fails when get() calls it.
   */
  public WorkingTimeRunningViewModel_Factory(a_2<Preferences> preferencesProvider,
      a_2<WorkingTimeService> workingTimeServiceProvider,
      a_2<AnalyticsService> analyticsServiceProvider,
      a_2<AddressService> addressServiceProvider,
      a_2<PermissionService> permissionServiceProvider,
      a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
      a_2<LastUsedInfoDao> lastUsedInfoDaoProvider,
      a_2<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.workingTimeServiceProvider = workingTimeServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.addressServiceProvider = addressServiceProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.lastUsedInfoDaoProvider = lastUsedInfoDaoProvider;
    this.recentWorkingTimeTypeServiceProvider = recentWorkingTimeTypeServiceProvider;
  }

  @Override
  public WorkingTimeRunningViewModel get() {
    // All providers are resolved on every call, in the order preferences, working time service,
    // analytics, address, permission, type dao, last-used dao, recent types.
    return newInstance(preferencesProvider.get(), workingTimeServiceProvider.get(), analyticsServiceProvider.get(), addressServiceProvider.get(), permissionServiceProvider.get(), workingTimeTypeDaoProvider.get(), lastUsedInfoDaoProvider.get(), recentWorkingTimeTypeServiceProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static call.
   */
  public static WorkingTimeRunningViewModel_Factory create(
      a_2<Preferences> preferencesProvider,
      a_2<WorkingTimeService> workingTimeServiceProvider,
      a_2<AnalyticsService> analyticsServiceProvider,
      a_2<AddressService> addressServiceProvider,
      a_2<PermissionService> permissionServiceProvider,
      a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
      a_2<LastUsedInfoDao> lastUsedInfoDaoProvider,
      a_2<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider) {
    return new WorkingTimeRunningViewModel_Factory(preferencesProvider, workingTimeServiceProvider, analyticsServiceProvider, addressServiceProvider, permissionServiceProvider, workingTimeTypeDaoProvider, lastUsedInfoDaoProvider, recentWorkingTimeTypeServiceProvider);
  }

  /**
   * Static path that needs no providers. Parameter order must track the view model constructor,
   * since values pass through by position.
   */
  public static WorkingTimeRunningViewModel newInstance(Preferences preferences,
      WorkingTimeService workingTimeService, AnalyticsService analyticsService,
      AddressService addressService, PermissionService permissionService,
      WorkingTimeTypeDao workingTimeTypeDao, LastUsedInfoDao lastUsedInfoDao,
      RecentWorkingTimeTypeService recentWorkingTimeTypeService) {
    return new WorkingTimeRunningViewModel(preferences, workingTimeService, analyticsService, addressService, permissionService, workingTimeTypeDao, lastUsedInfoDao, recentWorkingTimeTypeService);
  }
}
