package com.fenverex.timr.terminal.dependencyinjection;

import androidx.lifecycle.ViewModelProvider;
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingRunningAddBaseFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingRunningFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeRunningFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment_MembersInjector;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeTypeService;
import com.fenverex.timr.terminal.ui.taskselection.RecentTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.RecentTasksFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment_MembersInjector;
import com.fenverex.timr.terminal.util.Preferences;

// Generated dependency injection component; the subcomponents below inject the fragments.
public abstract class DaggerAppComponent {
  /**
   * Builds the members of a RecentTasksFragment from the shared AppComponentImpl. Nothing is
   * cached here; every dependency is looked up again on each inject call.
   */
  private static final class RecentTasksFragmentSubcomponentImpl
      implements FragmentBuilder_BindRecentTasksFragment$RecentTasksFragmentSubcomponent {
    private final RecentTasksFragmentSubcomponentImpl recentTasksFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not stored. The instance to fill in arrives later through inject,
     * so one subcomponent can serve any RecentTasksFragment.
     */
    private RecentTasksFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, RecentTasksFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returns nothing, although the helper hands back the same instance it filled in.
     */
    public void inject(RecentTasksFragment fragment) {
      injectRecentTasksFragment(fragment);
    }

    /**
     * Sets the fields in place on the given instance and returns that same object. The dispatching
     * injector goes in first, then the fragment's own members.
     */
    private RecentTasksFragment injectRecentTasksFragment(RecentTasksFragment instance) {
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      RecentTasksFragment_MembersInjector.injectTaskService(instance, AppComponentImpl.taskServiceOf(appComponentImpl));
      // Provider-backed members are fetched with a fresh get() at injection time. The cast is
      // needed because the provider accessor is untyped. Whether two fragments share one
      // LocationListener depends on that provider, not on this code.
      RecentTasksFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      RecentTasksFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Same shape as the recent-tasks subcomponent, but this fragment also takes a
   * ViewModelProvider.Factory. It receives no LocationListener.
   */
  private static final class ScannerTasksFragmentSubcomponentImpl
      implements FragmentBuilder_BindScannerTasksFragment$ScannerTasksFragmentSubcomponent {
    private final ScannerTasksFragmentSubcomponentImpl scannerTasksFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private ScannerTasksFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, ScannerTasksFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(ScannerTasksFragment fragment) {
      injectScannerTasksFragment(fragment);
    }

    /**
     * Order matches the other task-selection fragments: the dispatching injector first, then the
     * view-model factory, the task service and preferences.
     */
    private ScannerTasksFragment injectScannerTasksFragment(ScannerTasksFragment instance) {
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      ScannerTasksFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      ScannerTasksFragment_MembersInjector.injectTaskService(
          instance, AppComponentImpl.taskServiceOf(appComponentImpl));
      ScannerTasksFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Holds only the component reference. Every dependency comes from AppComponentImpl at injection
   * time.
   */
  private static final class LocationBasedTasksFragmentSubcomponentImpl
      implements FragmentBuilder_BindLocationBasedTasksFragment$LocationBasedTasksFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private LocationBasedTasksFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, LocationBasedTasksFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(LocationBasedTasksFragment fragment) {
      injectLocationBasedTasksFragment(fragment);
    }

    /**
     * Of the task-selection fragments, only this one also receives a LocalBroadcastManager and a
     * color helper alongside the location listener.
     */
    private LocationBasedTasksFragment injectLocationBasedTasksFragment(
        LocationBasedTasksFragment instance) {
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      LocationBasedTasksFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      LocationBasedTasksFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      LocationBasedTasksFragment_MembersInjector.injectLocalBroadcastManager(
          instance, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      LocationBasedTasksFragment_MembersInjector.injectTaskService(
          instance, AppComponentImpl.taskServiceOf(appComponentImpl));
      LocationBasedTasksFragment_MembersInjector.injectColorHelper(
          instance, AppComponentImpl.colorHelperOf(appComponentImpl));
      LocationBasedTasksFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Injects WorkingAndProjectTimeStartFragment. Unlike the task fragments, it builds three objects
   * itself instead of taking them from AppComponentImpl: the combined time service, the
   * working-time-type service and the location-permission module.
   */
  private static final class WorkingAndProjectTimeStartFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingAndProjectTimeStartFragment$WorkingAndProjectTimeStartFragmentSubcomponent {
    private final WorkingAndProjectTimeStartFragmentSubcomponentImpl workingAndProjectTimeStartFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private WorkingAndProjectTimeStartFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, WorkingAndProjectTimeStartFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(WorkingAndProjectTimeStartFragment fragment) {
      injectWorkingAndProjectTimeStartFragment(fragment);
    }

    /**
     * Nineteen members in total. Each DAO and service accessor is read from AppComponentImpl per
     * call, so this method never holds state between injections.
     */
    private WorkingAndProjectTimeStartFragment injectWorkingAndProjectTimeStartFragment(
        WorkingAndProjectTimeStartFragment instance) {
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingTimeService(
          instance, AppComponentImpl.workingTimeServiceOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      // workingAndProjectTimeService() constructs a new instance. Each injected start fragment
      // therefore gets its own service object, not one shared with the running fragment.
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingAndProjectTimeService(
          instance, workingAndProjectTimeService());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingTimeDao(
          instance, AppComponentImpl.workingTimeDaoOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingTimeTypeDao(
          instance, AppComponentImpl.workingTimeTypeDaoOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectProjectTimeDao(
          instance, AppComponentImpl.projectTimeDaoOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectTaskDao(
          instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectTaskService(
          instance, AppComponentImpl.taskServiceOf(appComponentImpl));
      // Also a new object per injection, built from preferences and two DAOs.
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingTimeTypeService(
          instance, workingTimeTypeService());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectLocalBroadcastManager(
          instance, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectAnalyticsService(
          instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      // A new module per injection. Its LocationListener comes from a separate provider get() from
      // the one passed to injectLocationListener above.
      WorkingAndProjectTimeStartFragment_MembersInjector.injectLocationPermissionRequestModule(
          instance, locationPermissionRequestModule());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectAddressService(
          instance, AppComponentImpl.addressServiceOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectTimeValidationService(
          instance, (TimeValidationService) AppComponentImpl.timeValidationServiceProviderOf(appComponentImpl).get());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      return instance;
    }

    /**
     * Wraps the listener current at call time. If the provider is unscoped, this listener and the
     * fragment's own listener field can be different objects.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule((LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
    }

    /**
     * The constructor arguments are positional, so they must stay in this order: database manager,
     * working-time DAO, project-time DAO, the two reduced-entry DAOs, last-used-info service,
     * working-time service, project-time service, preferences. Reordering two DAOs of the same
     * type would still compile.
     */
    private WorkingAndProjectTimeService workingAndProjectTimeService() {
      return new WorkingAndProjectTimeService(AppComponentImpl.databaseManagerOf(appComponentImpl), AppComponentImpl.workingTimeDaoOf(appComponentImpl), AppComponentImpl.projectTimeDaoOf(appComponentImpl), AppComponentImpl.projectTimeReducedEntryDaoOf(appComponentImpl), AppComponentImpl.workingTimeReducedEntryDaoOf(appComponentImpl), AppComponentImpl.lastUsedInfoServiceOf(appComponentImpl), AppComponentImpl.workingTimeServiceOf(appComponentImpl), AppComponentImpl.projectTimeServiceOf(appComponentImpl), (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
    }

    /**
     * Argument order is preferences, last-used-info DAO, working-time-type DAO.
     */
    private WorkingTimeTypeService workingTimeTypeService() {
      return new WorkingTimeTypeService((Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get(), AppComponentImpl.lastUsedInfoDaoOf(appComponentImpl), AppComponentImpl.workingTimeTypeDaoOf(appComponentImpl));
    }
  }

  /**
   * Injects WorkingAndProjectTimeRunningFragment. Like the start subcomponent, it builds its own
   * WorkingAndProjectTimeService and location-permission module on every inject. It needs no
   * WorkingTimeTypeService.
   */
  private static final class WorkingAndProjectTimeRunningFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingAndProjectTimeRunningFragment$WorkingAndProjectTimeRunningFragmentSubcomponent {
    private final WorkingAndProjectTimeRunningFragmentSubcomponentImpl workingAndProjectTimeRunningFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private WorkingAndProjectTimeRunningFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, WorkingAndProjectTimeRunningFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(WorkingAndProjectTimeRunningFragment fragment) {
      injectWorkingAndProjectTimeRunningFragment(fragment);
    }

    /**
     * Unlike the start fragment, this one also receives the DatabaseManager directly. It does not
     * get a TaskService.
     */
    private WorkingAndProjectTimeRunningFragment injectWorkingAndProjectTimeRunningFragment(
        WorkingAndProjectTimeRunningFragment instance) {
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectWorkingTimeService(
          instance, AppComponentImpl.workingTimeServiceOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectWorkingAndProjectTimeService(
          instance, workingAndProjectTimeService());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectDatabaseManager(
          instance, AppComponentImpl.databaseManagerOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectLocalBroadcastManager(
          instance, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectAnalyticsService(
          instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectTimeValidationService(
          instance, (TimeValidationService) AppComponentImpl.timeValidationServiceProviderOf(appComponentImpl).get());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectWorkingTimeTypeDao(
          instance, AppComponentImpl.workingTimeTypeDaoOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectTaskDao(
          instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectWorkingTimeDao(
          instance, AppComponentImpl.workingTimeDaoOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectProjectTimeDao(
          instance, AppComponentImpl.projectTimeDaoOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectLocationPermissionRequestModule(
          instance, locationPermissionRequestModule());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectAddressService(
          instance, AppComponentImpl.addressServiceOf(appComponentImpl));
      return instance;
    }

    /**
     * Same construction as in the start subcomponent. It is kept per subcomponent, so the two
     * fragments never share a module instance.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule((LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
    }

    /**
     * Must stay in step with the copy in the start subcomponent. Both call the same constructor
     * with the same nine arguments in the same order.
     */
    private WorkingAndProjectTimeService workingAndProjectTimeService() {
      return new WorkingAndProjectTimeService(AppComponentImpl.databaseManagerOf(appComponentImpl), AppComponentImpl.workingTimeDaoOf(appComponentImpl), AppComponentImpl.projectTimeDaoOf(appComponentImpl), AppComponentImpl.projectTimeReducedEntryDaoOf(appComponentImpl), AppComponentImpl.workingTimeReducedEntryDaoOf(appComponentImpl), AppComponentImpl.lastUsedInfoServiceOf(appComponentImpl), AppComponentImpl.workingTimeServiceOf(appComponentImpl), AppComponentImpl.projectTimeServiceOf(appComponentImpl), (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
    }
  }

  /**
   * ProjectTimeRunningFragment is filled through four member injectors: RecordingFragment,
   * RecordingRunningAddBaseFragment, RecordingRunningFragment, then its own.
   */
  private static final class ProjectTimeRunningFragmentSubcomponentImpl
      implements FragmentBuilder_BindProjectTimeRunningFragment$ProjectTimeRunningFragmentSubcomponent {
    private final ProjectTimeRunningFragmentSubcomponentImpl projectTimeRunningFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private ProjectTimeRunningFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, ProjectTimeRunningFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(ProjectTimeRunningFragment fragment) {
      injectProjectTimeRunningFragment(fragment);
    }

    /**
     * Members are set base-level first, ending with the fragment's own fields. Some dependencies
     * appear at more than one level (preferences, project- and working-time services, permission
     * service). Each level gets its own lookup, so all of them must stay set.
     */
    private ProjectTimeRunningFragment injectProjectTimeRunningFragment(
        ProjectTimeRunningFragment instance) {
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectDatabaseManager(
          instance, AppComponentImpl.databaseManagerOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      RecordingFragment_MembersInjector.injectWorkingTimeService(
          instance, AppComponentImpl.workingTimeServiceOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      // Preferences is fetched a second time here for the intermediate level's field. It is a
      // separate get() from the one passed a few lines above.
      RecordingRunningAddBaseFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      RecordingRunningFragment_MembersInjector.injectLocalBroadcastManager(
          instance, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      RecordingRunningFragment_MembersInjector.injectAnalyticsService(
          instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      RecordingRunningFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      // Set again at this level even though the RecordingFragment level already received a
      // project-time service. The two are separate fields filled by separate lookups.
      ProjectTimeRunningFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectWorkingTimeService(
          instance, AppComponentImpl.workingTimeServiceOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      // The only place in this subcomponent that calls locationPermissionRequestModule(), so each
      // injection wraps a newly fetched listener.
      ProjectTimeRunningFragment_MembersInjector.injectLocationPermissionRequestModule(
          instance, locationPermissionRequestModule());
      ProjectTimeRunningFragment_MembersInjector.injectAddressService(
          instance, AppComponentImpl.addressServiceOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectTimeValidationService(
          instance, (TimeValidationService) AppComponentImpl.timeValidationServiceProviderOf(appComponentImpl).get());
      ProjectTimeRunningFragment_MembersInjector.injectProjectTimeDao(
          instance, AppComponentImpl.projectTimeDaoOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectTaskDao(
          instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * ProjectTimeAddFragment goes through the RecordingFragment and RecordingRunningAddBaseFragment
   * injectors, then its own. It skips the RecordingRunningFragment level, so it gets no
   * LocalBroadcastManager or LocationListener.
   */
  private static final class ProjectTimeAddFragmentSubcomponentImpl
      implements FragmentBuilder_BindProjectTimeAddFragment$ProjectTimeAddFragmentSubcomponent {
    private final ProjectTimeAddFragmentSubcomponentImpl projectTimeAddFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private ProjectTimeAddFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, ProjectTimeAddFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(ProjectTimeAddFragment fragment) {
      injectProjectTimeAddFragment(fragment);
    }

    /**
     * Base-level members first, then the add fragment's own. ProjectTimeService is injected at
     * both the RecordingFragment level and this fragment's level.
     */
    private ProjectTimeAddFragment injectProjectTimeAddFragment(ProjectTimeAddFragment instance) {
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectDatabaseManager(
          instance, AppComponentImpl.databaseManagerOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      RecordingFragment_MembersInjector.injectWorkingTimeService(
          instance, AppComponentImpl.workingTimeServiceOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      // Second, independent preferences lookup, for the intermediate base level.
      RecordingRunningAddBaseFragment_MembersInjector.injectPreferences(
          instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      ProjectTimeAddFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectAnalyticsService(
          instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectTimeValidationService(
          instance, (TimeValidationService) AppComponentImpl.timeValidationServiceProviderOf(appComponentImpl).get());
      ProjectTimeAddFragment_MembersInjector.injectProjectTimeDao(
          instance, AppComponentImpl.projectTimeDaoOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectTaskDao(
          instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectTaskService(
          instance, AppComponentImpl.taskServiceOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectColorHelper(
          instance, AppComponentImpl.colorHelperOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      return instance;
    }
  }
}
