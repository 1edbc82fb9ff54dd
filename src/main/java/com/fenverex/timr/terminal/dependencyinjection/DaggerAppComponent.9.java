package com.fenverex.timr.terminal.dependencyinjection;

import androidx.lifecycle.ViewModelProvider;
import com.fenverex.timr.terminal.activity.AppLinkActivity;
import com.fenverex.timr.terminal.activity.AppLinkActivity_MembersInjector;
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity_MembersInjector;
import com.fenverex.timr.terminal.admin.FinishConnectScreenActivity;
import com.fenverex.timr.terminal.admin.TerminalConfigActivity;
import com.fenverex.timr.terminal.admin.TerminalConfigActivity_MembersInjector;
import com.fenverex.timr.terminal.fragment.AutoLogoutActivity;
import com.fenverex.timr.terminal.fragment.AutoLogoutActivity_MembersInjector;
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingStartFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment;
import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment_MembersInjector;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.LogoutService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity_MembersInjector;
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationActivity;
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationActivity_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment_MembersInjector;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Holds one subcomponent implementation per activity or fragment type. Each one fills the fields
 * of a single instance from the shared AppComponentImpl when that instance is injected.
 */
public abstract class DaggerAppComponent {

  private static final class ProjectTimeRunningFragmentSubcomponentImpl
      implements FragmentBuilder_BindProjectTimeRunningFragment.ProjectTimeRunningFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Builds a new LocationPermissionRequestModule on every call. It wraps whatever
     * LocationListener the app-level provider returns at that moment.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule(
          (LocationListener) AppComponentImpl.getLocationListenerProvider(appComponentImpl).get());
    }
  }

  /**
   * Subcomponent for ProjectTimeStartFragment. It keeps only the app component, so every
   * dependency is fetched again on each inject call and nothing is cached here.
   */
  private static final class ProjectTimeStartFragmentSubcomponentImpl
      implements FragmentBuilder_BindProjectTimeStartFragment.ProjectTimeStartFragmentSubcomponent {
    private final ProjectTimeStartFragmentSubcomponentImpl projectTimeStartFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * Entry point used through the untyped injector interface. The cast throws ClassCastException
     * if the object is not a ProjectTimeStartFragment.
     */
    @Override
    public void inject(Object o) {
      inject((ProjectTimeStartFragment) o);
    }

    /**
     * The fragment argument is not stored. Injection acts only on the instance later passed to
     * inject.
     */
    private ProjectTimeStartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProjectTimeStartFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(ProjectTimeStartFragment fragment) {
      injectProjectTimeStartFragment(fragment);
    }

    /**
     * Runs the injectors in a fixed order: the dagger.android base injector, then
     * RecordingFragment's, then RecordingStartFragment's, then ProjectTimeStartFragment's own.
     * Preferences and the project time service are each supplied twice, once through
     * RecordingFragment_MembersInjector and once through ProjectTimeStartFragment_MembersInjector.
     * Every write fetches its value separately. Returns the same fragment it was given.
     */
    private ProjectTimeStartFragment injectProjectTimeStartFragment(ProjectTimeStartFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      RecordingFragment_MembersInjector.injectDatabaseManager(fragment,
          AppComponentImpl.getDatabaseManager(appComponentImpl));
      RecordingFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      RecordingFragment_MembersInjector.injectWorkingTimeService(fragment,
          AppComponentImpl.getWorkingTimeService(appComponentImpl));
      RecordingFragment_MembersInjector.injectProjectTimeService(fragment,
          AppComponentImpl.getProjectTimeService(appComponentImpl));
      RecordingFragment_MembersInjector.injectPermissionService(fragment,
          AppComponentImpl.getPermissionService(appComponentImpl));
      RecordingStartFragment_MembersInjector.injectLocalBroadcastManager(fragment,
          AppComponentImpl.getLocalBroadcastManager(appComponentImpl));
      ProjectTimeStartFragment_MembersInjector.injectProjectTimeService(fragment,
          AppComponentImpl.getProjectTimeService(appComponentImpl));
      ProjectTimeStartFragment_MembersInjector.injectProjectTimeDao(fragment,
          AppComponentImpl.getProjectTimeDao(appComponentImpl));
      ProjectTimeStartFragment_MembersInjector.injectTaskDao(fragment,
          AppComponentImpl.getTaskDao(appComponentImpl));
      ProjectTimeStartFragment_MembersInjector.injectTaskService(fragment,
          AppComponentImpl.getTaskService(appComponentImpl));
      ProjectTimeStartFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      ProjectTimeStartFragment_MembersInjector.injectAnalyticsService(fragment,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      ProjectTimeStartFragment_MembersInjector.injectReducedRecordsService(fragment,
          AppComponentImpl.getReducedRecordsService(appComponentImpl));
      ProjectTimeStartFragment_MembersInjector.injectTimeValidationService(fragment,
          (TimeValidationService) AppComponentImpl.getTimeValidationServiceProvider(appComponentImpl).get());
      ProjectTimeStartFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      // This module gets its listener from a separate get() on the location listener provider, not
      // from the listener injected on the next step. The two are the same object only if that
      // provider hands out one instance.
      ProjectTimeStartFragment_MembersInjector.injectLocationPermissionRequestModule(fragment,
          locationPermissionRequestModule());
      ProjectTimeStartFragment_MembersInjector.injectLocationListener(fragment,
          (LocationListener) AppComponentImpl.getLocationListenerProvider(appComponentImpl).get());
      ProjectTimeStartFragment_MembersInjector.injectAddressService(fragment,
          AppComponentImpl.getAddressService(appComponentImpl));
      return fragment;
    }

    /**
     * Builds a new module per call, so each injection of this fragment gets its own
     * LocationPermissionRequestModule.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule(
          (LocationListener) AppComponentImpl.getLocationListenerProvider(appComponentImpl).get());
    }
  }

  /**
   * Subcomponent for WorkingTimeAddFragment. Unlike the start fragments it uses no
   * RecordingFragment or RecordingStartFragment injectors, only the base injector and its own.
   */
  private static final class WorkingTimeAddFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent {
    private final WorkingTimeAddFragmentSubcomponentImpl workingTimeAddFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * The cast throws ClassCastException for anything other than a WorkingTimeAddFragment.
     */
    @Override
    public void inject(Object o) {
      inject((WorkingTimeAddFragment) o);
    }

    private WorkingTimeAddFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeAddFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(WorkingTimeAddFragment fragment) {
      injectWorkingTimeAddFragment(fragment);
    }

    /**
     * Sets the dagger.android injector first, then the six members of
     * WorkingTimeAddFragment_MembersInjector. Returns the fragment it was given.
     */
    private WorkingTimeAddFragment injectWorkingTimeAddFragment(WorkingTimeAddFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      WorkingTimeAddFragment_MembersInjector.injectColorHelper(fragment,
          AppComponentImpl.getColorHelper(appComponentImpl));
      WorkingTimeAddFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      WorkingTimeAddFragment_MembersInjector.injectAnalyticsService(fragment,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      WorkingTimeAddFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      WorkingTimeAddFragment_MembersInjector.injectTimeValidationService(fragment,
          (TimeValidationService) AppComponentImpl.getTimeValidationServiceProvider(appComponentImpl).get());
      WorkingTimeAddFragment_MembersInjector.injectWorkingTimeService(fragment,
          AppComponentImpl.getWorkingTimeService(appComponentImpl));
      return fragment;
    }
  }

  /**
   * Subcomponent for WorkingTimeRunningFragment. Like the start fragments, it builds a location
   * permission module per injection.
   */
  private static final class WorkingTimeRunningFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeRunningFragment.WorkingTimeRunningFragmentSubcomponent {
    private final WorkingTimeRunningFragmentSubcomponentImpl workingTimeRunningFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((WorkingTimeRunningFragment) o);
    }

    private WorkingTimeRunningFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeRunningFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(WorkingTimeRunningFragment fragment) {
      injectWorkingTimeRunningFragment(fragment);
    }

    /**
     * Here the permission module is built before the location listener is injected. The two values
     * come from separate provider calls, so moving either step does not tie them together.
     */
    private WorkingTimeRunningFragment injectWorkingTimeRunningFragment(WorkingTimeRunningFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      WorkingTimeRunningFragment_MembersInjector.injectTimeValidationService(fragment,
          (TimeValidationService) AppComponentImpl.getTimeValidationServiceProvider(appComponentImpl).get());
      WorkingTimeRunningFragment_MembersInjector.injectLocationPermissionRequestModule(fragment,
          locationPermissionRequestModule());
      WorkingTimeRunningFragment_MembersInjector.injectLocalBroadcastManager(fragment,
          AppComponentImpl.getLocalBroadcastManager(appComponentImpl));
      WorkingTimeRunningFragment_MembersInjector.injectAnalyticsService(fragment,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      WorkingTimeRunningFragment_MembersInjector.injectLocationListener(fragment,
          (LocationListener) AppComponentImpl.getLocationListenerProvider(appComponentImpl).get());
      WorkingTimeRunningFragment_MembersInjector.injectWorkingTimeService(fragment,
          AppComponentImpl.getWorkingTimeService(appComponentImpl));
      WorkingTimeRunningFragment_MembersInjector.injectProjectTimeService(fragment,
          AppComponentImpl.getProjectTimeService(appComponentImpl));
      WorkingTimeRunningFragment_MembersInjector.injectPermissionService(fragment,
          AppComponentImpl.getPermissionService(appComponentImpl));
      WorkingTimeRunningFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      WorkingTimeRunningFragment_MembersInjector.injectColorHelper(fragment,
          AppComponentImpl.getColorHelper(appComponentImpl));
      WorkingTimeRunningFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return fragment;
    }

    /**
     * Builds a new module on each call, wrapping the listener current at that call.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule(
          (LocationListener) AppComponentImpl.getLocationListenerProvider(appComponentImpl).get());
    }
  }

  /**
   * Subcomponent for WorkingTimeStartFragment. Its injection uses only the base injector and
   * WorkingTimeStartFragment_MembersInjector.
   */
  private static final class WorkingTimeStartFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeStartFragment.WorkingTimeStartFragmentSubcomponent {
    private final WorkingTimeStartFragmentSubcomponentImpl workingTimeStartFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((WorkingTimeStartFragment) o);
    }

    private WorkingTimeStartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeStartFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(WorkingTimeStartFragment fragment) {
      injectWorkingTimeStartFragment(fragment);
    }

    /**
     * In this fragment the listener is injected before the permission module is built, the reverse
     * of WorkingTimeRunningFragment. Each step still makes its own provider call. Returns the
     * fragment it was given.
     */
    private WorkingTimeStartFragment injectWorkingTimeStartFragment(WorkingTimeStartFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      WorkingTimeStartFragment_MembersInjector.injectColorHelper(fragment,
          AppComponentImpl.getColorHelper(appComponentImpl));
      WorkingTimeStartFragment_MembersInjector.injectReducedRecordsService(fragment,
          AppComponentImpl.getReducedRecordsService(appComponentImpl));
      WorkingTimeStartFragment_MembersInjector.injectLocalBroadcastManager(fragment,
          AppComponentImpl.getLocalBroadcastManager(appComponentImpl));
      WorkingTimeStartFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      WorkingTimeStartFragment_MembersInjector.injectAnalyticsService(fragment,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      WorkingTimeStartFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      WorkingTimeStartFragment_MembersInjector.injectLocationListener(fragment,
          (LocationListener) AppComponentImpl.getLocationListenerProvider(appComponentImpl).get());
      WorkingTimeStartFragment_MembersInjector.injectLocationPermissionRequestModule(fragment,
          locationPermissionRequestModule());
      WorkingTimeStartFragment_MembersInjector.injectTimeValidationService(fragment,
          (TimeValidationService) AppComponentImpl.getTimeValidationServiceProvider(appComponentImpl).get());
      return fragment;
    }

    /**
     * Builds a new module per call from the listener provider.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule(
          (LocationListener) AppComponentImpl.getLocationListenerProvider(appComponentImpl).get());
    }
  }

  /**
   * Subcomponent for AutoLogoutActivity. It uses the AppCompat injector but not the
   * DaggerTimrBaseActivity injector, so its preferences and logout service are set only through
   * AutoLogoutActivity_MembersInjector.
   */
  private static final class AutoLogoutActivitySubcomponentImpl
      implements ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent {
    private final AutoLogoutActivitySubcomponentImpl autoLogoutActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((AutoLogoutActivity) o);
    }

    private AutoLogoutActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AutoLogoutActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(AutoLogoutActivity activity) {
      injectAutoLogoutActivity(activity);
    }

    /**
     * The dagger.android injector goes in first, then the six members of AutoLogoutActivity.
     * Returns the activity it was given.
     */
    private AutoLogoutActivity injectAutoLogoutActivity(AutoLogoutActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      AutoLogoutActivity_MembersInjector.injectWorkingTimeService(activity,
          AppComponentImpl.getWorkingTimeService(appComponentImpl));
      AutoLogoutActivity_MembersInjector.injectProjectTimeService(activity,
          AppComponentImpl.getProjectTimeService(appComponentImpl));
      AutoLogoutActivity_MembersInjector.injectPermissionService(activity,
          AppComponentImpl.getPermissionService(appComponentImpl));
      AutoLogoutActivity_MembersInjector.injectPreferences(activity,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      AutoLogoutActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) AppComponentImpl.getLogoutServiceProvider(appComponentImpl).get());
      AutoLogoutActivity_MembersInjector.injectAnalyticsService(activity,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      return activity;
    }
  }

  /**
   * Subcomponent for AppLinkActivity. It is the only activity here injected through
   * DaggerActivity_MembersInjector rather than the AppCompat variant.
   */
  private static final class AppLinkActivitySubcomponentImpl
      implements ActivityBuilder_BindAppLinkActivity.AppLinkActivitySubcomponent {
    private final AppLinkActivitySubcomponentImpl appLinkActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((AppLinkActivity) o);
    }

    private AppLinkActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AppLinkActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(AppLinkActivity activity) {
      injectAppLinkActivity(activity);
    }

    /**
     * Sets the dagger.android injector, then only the diagnostic service. No preferences or logout
     * service are injected for this activity.
     */
    private AppLinkActivity injectAppLinkActivity(AppLinkActivity activity) {
      DaggerActivity_MembersInjector.injectAndroidInjector(activity,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      AppLinkActivity_MembersInjector.injectDiagnosticService(activity,
          AppComponentImpl.getDiagnosticService(appComponentImpl));
      return activity;
    }
  }

  /**
   * Subcomponent for AccountVerificationActivity.
   */
  private static final class AccountVerificationActivitySubcomponentImpl
      implements ActivityBuilder_BindAccountVerificationActivity.AccountVerificationActivitySubcomponent {
    private final AccountVerificationActivitySubcomponentImpl accountVerificationActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((AccountVerificationActivity) o);
    }

    private AccountVerificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountVerificationActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(AccountVerificationActivity activity) {
      injectAccountVerificationActivity(activity);
    }

    /**
     * Order: the AppCompat injector, then DaggerTimrBaseActivity's preferences and logout service,
     * then this activity's analytics service and view model factory. Returns the activity it was
     * given.
     */
    private AccountVerificationActivity injectAccountVerificationActivity(AccountVerificationActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(activity,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) AppComponentImpl.getLogoutServiceProvider(appComponentImpl).get());
      AccountVerificationActivity_MembersInjector.injectAnalyticsService(activity,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      AccountVerificationActivity_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return activity;
    }
  }

  /**
   * Subcomponent for FinishConnectScreenActivity. It is registered under
   * ActivityBuilder_BindTeamLeaderGreetingScreenActivity, so that builder name is what links this
   * activity to its injector.
   */
  private static final class FinishConnectScreenActivitySubcomponentImpl
      implements ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent {
    private final FinishConnectScreenActivitySubcomponentImpl finishConnectScreenActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((FinishConnectScreenActivity) o);
    }

    private FinishConnectScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FinishConnectScreenActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(FinishConnectScreenActivity activity) {
      injectFinishConnectScreenActivity(activity);
    }

    /**
     * Injects only the dagger.android injector and the two DaggerTimrBaseActivity members. The
     * activity gets no members of its own from this subcomponent.
     */
    private FinishConnectScreenActivity injectFinishConnectScreenActivity(FinishConnectScreenActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(activity,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) AppComponentImpl.getLogoutServiceProvider(appComponentImpl).get());
      return activity;
    }
  }

  /**
   * Subcomponent for DashboardActivity.
   */
  private static final class DashboardActivitySubcomponentImpl
      implements ActivityBuilder_BindDashboardActivity.DashboardActivitySubcomponent {
    private final DashboardActivitySubcomponentImpl dashboardActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((DashboardActivity) o);
    }

    private DashboardActivitySubcomponentImpl(AppComponentImpl appComponentImpl, DashboardActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    /**
     * The DaggerTimrBaseActivity members are set before the dashboard's own, and the AppCompat
     * injector before both. Each service is fetched separately for each injection. Returns the
     * activity it was given.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(activity,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) AppComponentImpl.getLogoutServiceProvider(appComponentImpl).get());
      DashboardActivity_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      DashboardActivity_MembersInjector.injectWorkingTimeService(activity,
          AppComponentImpl.getWorkingTimeService(appComponentImpl));
      DashboardActivity_MembersInjector.injectProjectTimeService(activity,
          AppComponentImpl.getProjectTimeService(appComponentImpl));
      DashboardActivity_MembersInjector.injectPermissionService(activity,
          AppComponentImpl.getPermissionService(appComponentImpl));
      return activity;
    }
  }

  /**
   * Subcomponent for TerminalConfigActivity.
   */
  private static final class TerminalConfigActivitySubcomponentImpl
      implements ActivityBuilder_BindTerminalConfigActivity.TerminalConfigActivitySubcomponent {
    private final TerminalConfigActivitySubcomponentImpl terminalConfigActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((TerminalConfigActivity) o);
    }

    private TerminalConfigActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TerminalConfigActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(TerminalConfigActivity activity) {
      injectTerminalConfigActivity(activity);
    }

    /**
     * Same base sequence as the other AppCompat activities, followed by the view model factory as
     * this activity's only own member.
     */
    private TerminalConfigActivity injectTerminalConfigActivity(TerminalConfigActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(activity,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) AppComponentImpl.getLogoutServiceProvider(appComponentImpl).get());
      TerminalConfigActivity_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return activity;
    }
  }

  private static final class AdminSettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindAdminSettingsActivity.AdminSettingsActivitySubcomponent {
    private final AdminSettingsActivitySubcomponentImpl adminSettingsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
  }
}
