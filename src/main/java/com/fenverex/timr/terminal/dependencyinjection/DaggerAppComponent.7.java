package com.fenverex.timr.terminal.dependencyinjection;

import androidx.lifecycle.ViewModelProvider;
import com.fenverex.timr.terminal.admin.AdminAuthenticationFragment;
import com.fenverex.timr.terminal.admin.AdminAuthenticationFragment_MembersInjector;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.LogoutService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.syncservice.SyncService;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarFragment;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.UnsyncedRecordsWarningLogoutDialogFragment;
import com.fenverex.timr.terminal.ui.UnsyncedRecordsWarningLogoutDialogFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment;
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.status.SyncStatusFragment;
import com.fenverex.timr.terminal.ui.status.SyncStatusFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskFragment;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.AllTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.AllTasksFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment;
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment;
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment_MembersInjector;
import com.fenverex.timr.terminal.util.Preferences;

/*
 * Fragment subcomponents that fill their fragments' dependencies from the app component.
 */
public abstract class DaggerAppComponent {

  /**
   * Subcomponent for WorkingTimeRequestDetailFragment. It gives the fragment the app component's
   * dispatching injector and view model factory.
   */
  private static final class WorkingTimeRequestDetailFragmentSubcomponentImpl implements FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Returns the fragment it was given so the call can be chained. The view model factory is read
     * from its provider on every call.
     */
    private WorkingTimeRequestDetailFragment injectWorkingTimeRequestDetailFragment(WorkingTimeRequestDetailFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      WorkingTimeRequestDetailFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      return fragment;
    }
  }

  /**
   * Subcomponent for AbsenceListFragment. It keeps only the app component and reads every
   * dependency from it at injection time, so this class holds nothing over from one injection to
   * the next.
   */
  private static final class AbsenceListFragmentSubcomponentImpl implements FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent {
    private final AbsenceListFragmentSubcomponentImpl absenceListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AbsenceListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AbsenceListFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Entry point for callers that hold only an Object. Anything other than an AbsenceListFragment
     * throws ClassCastException before any member is set.
     */
    @Override
    public void inject(Object obj) {
      inject((AbsenceListFragment) obj);
    }

    public void inject(AbsenceListFragment fragment) {
      injectAbsenceListFragment(fragment);
    }

    /**
     * The factory comes from a provider on each call. Two fragments get the same factory only if
     * that provider returns the same instance.
     */
    private AbsenceListFragment injectAbsenceListFragment(AbsenceListFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      AbsenceListFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      return fragment;
    }
  }

  /**
   * Subcomponent for SyncStatusFragment. It is the only one here that builds a service of its own
   * on each injection.
   */
  private static final class SyncStatusFragmentSubcomponentImpl implements FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent {
    private final SyncStatusFragmentSubcomponentImpl syncStatusFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SyncStatusFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SyncStatusFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A non-SyncStatusFragment argument fails on the cast with ClassCastException, before
     * injection starts.
     */
    @Override
    public void inject(Object obj) {
      inject((SyncStatusFragment) obj);
    }

    public void inject(SyncStatusFragment fragment) {
      injectSyncStatusFragment(fragment);
    }

    /**
     * The database manager and broadcast manager set here come from the same app component
     * accessors that are passed into the SyncService below.
     */
    private SyncStatusFragment injectSyncStatusFragment(SyncStatusFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      SyncStatusFragment_MembersInjector.injectDatabaseManager(fragment, AppComponentImpl.databaseManagerOf(appComponentImpl));
      SyncStatusFragment_MembersInjector.injectLocalBroadcastManager(fragment, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      SyncStatusFragment_MembersInjector.injectSyncService(fragment, syncService());
      return fragment;
    }

    /**
     * Builds a new SyncService on every call, so each injected SyncStatusFragment gets its own
     * instance rather than one shared across fragments. Arguments are positional and must follow
     * the SyncService constructor order. Preferences and the logout service come through
     * providers; the rest come from direct accessors.
     */
    private SyncService syncService() {
      return new SyncService(AppComponentImpl.contextOf(appComponentImpl), AppComponentImpl.databaseManagerOf(appComponentImpl), AppComponentImpl.refreshStatusServiceOf(appComponentImpl), AppComponentImpl.reducedRecordsServiceOf(appComponentImpl), AppComponentImpl.localBroadcastManagerOf(appComponentImpl), AppComponentImpl.analyticsServiceOf(appComponentImpl), AppComponentImpl.timrApiProviderOf(appComponentImpl), AppComponentImpl.workingTimeMapperOf(appComponentImpl), AppComponentImpl.projectTimeMapperOf(appComponentImpl), (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get(), (LogoutService) AppComponentImpl.logoutServiceProviderOf(appComponentImpl).get());
    }
  }

  /**
   * Subcomponent for RecentNotesFragment. It sets the project time and analytics services from the
   * app component.
   */
  private static final class RecentNotesFragmentSubcomponentImpl implements FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent {
    private final RecentNotesFragmentSubcomponentImpl recentNotesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RecentNotesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RecentNotesFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A wrong argument type throws ClassCastException on the cast.
     */
    @Override
    public void inject(Object obj) {
      inject((RecentNotesFragment) obj);
    }

    public void inject(RecentNotesFragment fragment) {
      injectRecentNotesFragment(fragment);
    }

    private RecentNotesFragment injectRecentNotesFragment(RecentNotesFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      RecentNotesFragment_MembersInjector.injectProjectTimeService(fragment, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      RecentNotesFragment_MembersInjector.injectAnalyticsService(fragment, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      return fragment;
    }
  }

  /**
   * Subcomponent for TaskSelectionFragment. It has the widest set of dependencies of the task
   * screens and builds one LocationPermissionRequestModule per injection.
   */
  private static final class TaskSelectionFragmentSubcomponentImpl implements FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent {
    private final TaskSelectionFragmentSubcomponentImpl taskSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TaskSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TaskSelectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Anything other than a TaskSelectionFragment throws ClassCastException here.
     */
    @Override
    public void inject(Object obj) {
      inject((TaskSelectionFragment) obj);
    }

    public void inject(TaskSelectionFragment fragment) {
      injectTaskSelectionFragment(fragment);
    }

    private TaskSelectionFragment injectTaskSelectionFragment(TaskSelectionFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      TaskSelectionFragment_MembersInjector.injectTaskService(fragment, AppComponentImpl.taskServiceOf(appComponentImpl));
      TaskSelectionFragment_MembersInjector.injectAnalyticsService(fragment, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      TaskSelectionFragment_MembersInjector.injectPreferences(fragment, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      // This listener is fetched from its provider separately from the one handed to the
      // permission module below. The fragment and the module share a listener only if that
      // provider returns the same instance each time.
      TaskSelectionFragment_MembersInjector.injectLocationListener(fragment, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      TaskSelectionFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      TaskSelectionFragment_MembersInjector.injectLocationPermissionRequestModule(fragment, locationPermissionRequestModule());
      TaskSelectionFragment_MembersInjector.injectTaskDao(fragment, AppComponentImpl.taskDaoOf(appComponentImpl));
      return fragment;
    }

    /**
     * A new module is created on every call and belongs to the fragment being injected. It is
     * never reused for another fragment.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule((LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
    }
  }

  /**
   * Subcomponent for RecordingAddFragment. It sets the view model factory, preferences, analytics
   * and the local broadcast manager.
   */
  private static final class RecordingAddFragmentSubcomponentImpl implements FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent {
    private final RecordingAddFragmentSubcomponentImpl recordingAddFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RecordingAddFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RecordingAddFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Only a RecordingAddFragment passes the cast; any other type throws ClassCastException.
     */
    @Override
    public void inject(Object obj) {
      inject((RecordingAddFragment) obj);
    }

    public void inject(RecordingAddFragment fragment) {
      injectRecordingAddFragment(fragment);
    }

    private RecordingAddFragment injectRecordingAddFragment(RecordingAddFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      RecordingAddFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      RecordingAddFragment_MembersInjector.injectPreferences(fragment, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      RecordingAddFragment_MembersInjector.injectAnalyticsService(fragment, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      RecordingAddFragment_MembersInjector.injectLocalBroadcastManager(fragment, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      return fragment;
    }
  }

  /**
   * Subcomponent for WorkingTimeTypeSelectionFragment. Apart from the dispatching injector, its
   * only dependency is the color helper.
   */
  private static final class WorkingTimeTypeSelectionFragmentSubcomponentImpl implements FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent {
    private final WorkingTimeTypeSelectionFragmentSubcomponentImpl workingTimeTypeSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WorkingTimeTypeSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeTypeSelectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A wrong argument type throws ClassCastException on the cast.
     */
    @Override
    public void inject(Object obj) {
      inject((WorkingTimeTypeSelectionFragment) obj);
    }

    public void inject(WorkingTimeTypeSelectionFragment fragment) {
      injectWorkingTimeTypeSelectionFragment(fragment);
    }

    private WorkingTimeTypeSelectionFragment injectWorkingTimeTypeSelectionFragment(
        WorkingTimeTypeSelectionFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      WorkingTimeTypeSelectionFragment_MembersInjector.injectColorHelper(fragment, AppComponentImpl.colorHelperOf(appComponentImpl));
      return fragment;
    }
  }

  /**
   * Subcomponent for SidebarFragment. Preferences, the location listener and the view model
   * factory are each read from a provider at injection time.
   */
  private static final class SidebarFragmentSubcomponentImpl implements FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent {
    private final SidebarFragmentSubcomponentImpl sidebarFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SidebarFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SidebarFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Anything other than a SidebarFragment throws ClassCastException here.
     */
    @Override
    public void inject(Object obj) {
      inject((SidebarFragment) obj);
    }

    public void inject(SidebarFragment fragment) {
      injectSidebarFragment(fragment);
    }

    private SidebarFragment injectSidebarFragment(SidebarFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      SidebarFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      SidebarFragment_MembersInjector.injectPreferences(fragment, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      SidebarFragment_MembersInjector.injectLocalBroadcastManager(fragment, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      SidebarFragment_MembersInjector.injectLocationListener(fragment, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      return fragment;
    }
  }

  /**
   * Subcomponent for the unsynced-records logout warning dialog. Its only dependency beyond the
   * dispatching injector is the database manager.
   */
  private static final class UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl implements FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent {
    private final UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl unsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, UnsyncedRecordsWarningLogoutDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((UnsyncedRecordsWarningLogoutDialogFragment) obj);
    }

    public void inject(UnsyncedRecordsWarningLogoutDialogFragment fragment) {
      injectUnsyncedRecordsWarningLogoutDialogFragment(fragment);
    }

    /**
     * This dialog and AdminAuthenticationFragment pass the dispatching injector through x5.f_2.
     * Every other fragment here uses x5.h_2. Keep that pairing when moving a fragment between the
     * two kinds.
     */
    private UnsyncedRecordsWarningLogoutDialogFragment injectUnsyncedRecordsWarningLogoutDialogFragment(
        UnsyncedRecordsWarningLogoutDialogFragment fragment) {
      x5.f_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      UnsyncedRecordsWarningLogoutDialogFragment_MembersInjector.injectDatabaseManager(fragment, AppComponentImpl.databaseManagerOf(appComponentImpl));
      return fragment;
    }
  }

  /**
   * Subcomponent for AdminAuthenticationFragment. It is bound through the password dialog builder
   * method, so its binding name differs from its class name.
   */
  private static final class AdminAuthenticationFragmentSubcomponentImpl implements FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent {
    private final AdminAuthenticationFragmentSubcomponentImpl adminAuthenticationFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AdminAuthenticationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AdminAuthenticationFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A wrong argument type throws ClassCastException before any member is set.
     */
    @Override
    public void inject(Object obj) {
      inject((AdminAuthenticationFragment) obj);
    }

    public void inject(AdminAuthenticationFragment fragment) {
      injectAdminAuthenticationFragment(fragment);
    }

    private AdminAuthenticationFragment injectAdminAuthenticationFragment(
        AdminAuthenticationFragment fragment) {
      x5.f_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      AdminAuthenticationFragment_MembersInjector.injectDatabaseManager(fragment, AppComponentImpl.databaseManagerOf(appComponentImpl));
      // The encryption helper is requested from the app module on every injection. It is called
      // directly rather than through a provider held by the app component.
      AdminAuthenticationFragment_MembersInjector.injectEncryptionHelper(fragment, AppModule_ProvideEncryptionHelperFactory.provideEncryptionHelper(AppComponentImpl.appModuleOf(appComponentImpl)));
      AdminAuthenticationFragment_MembersInjector.injectTimrApiProvider(fragment, AppComponentImpl.timrApiProviderOf(appComponentImpl));
      AdminAuthenticationFragment_MembersInjector.injectPreferences(fragment, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      AdminAuthenticationFragment_MembersInjector.injectAnalyticsService(fragment, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      AdminAuthenticationFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      return fragment;
    }
  }

  /**
   * Subcomponent for AllTasksFragment. The task DAO and task service come from direct accessors;
   * the listener and preferences come from providers.
   */
  private static final class AllTasksFragmentSubcomponentImpl implements FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent {
    private final AllTasksFragmentSubcomponentImpl allTasksFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AllTasksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AllTasksFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Anything other than an AllTasksFragment throws ClassCastException here.
     */
    @Override
    public void inject(Object obj) {
      inject((AllTasksFragment) obj);
    }

    public void inject(AllTasksFragment fragment) {
      injectAllTasksFragment(fragment);
    }

    private AllTasksFragment injectAllTasksFragment(AllTasksFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      AllTasksFragment_MembersInjector.injectTaskDao(fragment, AppComponentImpl.taskDaoOf(appComponentImpl));
      AllTasksFragment_MembersInjector.injectLocationListener(fragment, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      AllTasksFragment_MembersInjector.injectTaskService(fragment, AppComponentImpl.taskServiceOf(appComponentImpl));
      AllTasksFragment_MembersInjector.injectPreferences(fragment, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      return fragment;
    }
  }

  /**
   * Subcomponent for AddTaskFragment. It sets the broadcast manager, view model factory, color
   * helper and preferences.
   */
  private static final class AddTaskFragmentSubcomponentImpl implements FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent {
    private final AddTaskFragmentSubcomponentImpl addTaskFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AddTaskFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddTaskFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A wrong argument type throws ClassCastException on the cast.
     */
    @Override
    public void inject(Object obj) {
      inject((AddTaskFragment) obj);
    }

    public void inject(AddTaskFragment fragment) {
      injectAddTaskFragment(fragment);
    }

    private AddTaskFragment injectAddTaskFragment(AddTaskFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      AddTaskFragment_MembersInjector.injectLocalBroadcastManager(fragment, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      AddTaskFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      AddTaskFragment_MembersInjector.injectColorHelper(fragment, AppComponentImpl.colorHelperOf(appComponentImpl));
      AddTaskFragment_MembersInjector.injectPreferences(fragment, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      return fragment;
    }
  }

  /**
   * Subcomponent for StatusFragment. The time validation service is the only dependency here read
   * through its own provider, with a run-time cast.
   */
  private static final class StatusFragmentSubcomponentImpl implements FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent {
    private final StatusFragmentSubcomponentImpl statusFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private StatusFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        StatusFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Only a StatusFragment passes the cast; any other type throws ClassCastException.
     */
    @Override
    public void inject(Object obj) {
      inject((StatusFragment) obj);
    }

    public void inject(StatusFragment fragment) {
      injectStatusFragment(fragment);
    }

    /**
     * The provider results (factory, preferences, time validation service) are cast at run time. A
     * binding of another type fails here during injection, not at compile time.
     */
    private StatusFragment injectStatusFragment(StatusFragment fragment) {
      x5.h_2.a(fragment, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      StatusFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      StatusFragment_MembersInjector.injectWorkingTimeService(fragment, AppComponentImpl.workingTimeServiceOf(appComponentImpl));
      StatusFragment_MembersInjector.injectProjectTimeService(fragment, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      StatusFragment_MembersInjector.injectPreferences(fragment, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      StatusFragment_MembersInjector.injectPermissionService(fragment, AppComponentImpl.permissionServiceOf(appComponentImpl));
      StatusFragment_MembersInjector.injectColorHelper(fragment, AppComponentImpl.colorHelperOf(appComponentImpl));
      StatusFragment_MembersInjector.injectTimeValidationService(fragment, (TimeValidationService) AppComponentImpl.timeValidationServiceProviderOf(appComponentImpl).get());
      return fragment;
    }
  }

  /**
   * Subcomponent for LocationBasedTasksFragment.
   */
  private static final class LocationBasedTasksFragmentSubcomponentImpl implements FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent {
    private final LocationBasedTasksFragmentSubcomponentImpl locationBasedTasksFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Callers holding only an Object land here. Anything other than a LocationBasedTasksFragment
     * throws ClassCastException on the cast.
     */
    @Override
    public void inject(Object obj) {
      inject((LocationBasedTasksFragment) obj);
    }
  }
}
