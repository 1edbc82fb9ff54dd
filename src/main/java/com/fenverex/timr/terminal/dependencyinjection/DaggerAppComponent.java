package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;
import android.location.Geocoder;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenverex.timr.terminal.TimrApplication;
import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.dao.CustomFieldDao;
import com.fenverex.timr.terminal.data.dao.HolidayDao;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.AdminService;
import com.fenverex.timr.terminal.service.DiagnosticService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import y5.g_2;
import y5.h_2;

public abstract class DaggerAppComponent {
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(TimrApplication application) {
      // The application is handed to g_2.a before any module or component exists.
      g_2.a(application);
      // Every create call builds fresh module instances and a new component. Two calls give two
      // independent graphs that share only the application passed in.
      return new AppComponentImpl(new AppModule(), new NetworkModule(), new DataModule(), new MappingModule(), application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private h_2 absenceListFragmentSubcomponentFactoryProvider;

    private h_2 absenceListViewModelProvider;

    private h_2 accountVerificationActivitySubcomponentFactoryProvider;

    private h_2 addTaskFragmentSubcomponentFactoryProvider;

    private h_2 addTaskViewModelProvider;

    private h_2 addressServiceProvider;

    private h_2 adminAuthenticationFragmentSubcomponentFactoryProvider;

    private h_2 adminAuthenticationViewModelProvider;

    private h_2 adminServiceProvider;

    private h_2 adminSettingsActivitySubcomponentFactoryProvider;

    private h_2 allTasksFragmentSubcomponentFactoryProvider;

    private h_2 analyticsServiceProvider;

    private h_2 appLinkActivitySubcomponentFactoryProvider;

    private h_2 applicationProvider;

    private h_2 autoLogoutActivitySubcomponentFactoryProvider;

    private h_2 bootCompletedReceiverSubcomponentFactoryProvider;

    private h_2 colorHelperProvider;

    private h_2 dashboardActivitySubcomponentFactoryProvider;

    private h_2 dashboardViewModelProvider;

    private h_2 databaseHelperProvider;

    private h_2 databaseManagerProvider;

    private h_2 editProjectTimeFragmentSubcomponentFactoryProvider;

    private h_2 editProjectTimeViewModelProvider;

    private h_2 editWorkingTimeFragmentSubcomponentFactoryProvider;

    private h_2 editWorkingTimeViewModelProvider;

    private h_2 finishConnectScreenActivitySubcomponentFactoryProvider;

    private h_2 lastUsedInfoServiceProvider;

    private h_2 locationBasedTasksFragmentSubcomponentFactoryProvider;

    private h_2 locationBasedTasksViewModelProvider;

    private h_2 locationListenerProvider;

    private h_2 logoutServiceProvider;

    private h_2 mapOfClassOfAndProviderOfViewModelProvider;

    private h_2 networkChangedCallbackSubcomponentFactoryProvider;

    private h_2 pDFPreviewFragmentSubcomponentFactoryProvider;

    private h_2 payrollPreviewFragmentSubcomponentFactoryProvider;

    private h_2 payrollPreviewViewModelProvider;

    private h_2 permissionOnboardingActivitySubcomponentFactoryProvider;

    private h_2 permissionServiceProvider;

    private h_2 preferencesProvider;

    private h_2 projectTimeAddFragmentSubcomponentFactoryProvider;

    private h_2 projectTimeMapperImplProvider;

    private h_2 projectTimeReportDetailFragmentSubcomponentFactoryProvider;

    private h_2 projectTimeReportDetailViewModelProvider;

    private h_2 projectTimeRunningFragmentSubcomponentFactoryProvider;

    private h_2 projectTimeServiceProvider;

    private h_2 projectTimeStartFragmentSubcomponentFactoryProvider;

    private h_2 projectTimeTimelineFragmentSubcomponentFactoryProvider;

    private h_2 projectTimeTimelineViewModelProvider;

    private h_2 proviceLocalBroadcastManagerProvider;

    private h_2 provideAccountInfoMapperProvider;

    private h_2 provideContextProvider;

    private h_2 provideCustomFieldDaoProvider;

    private h_2 provideCustomFieldDefinitionMapperProvider;

    private h_2 provideCustomFieldMapperProvider;

    private h_2 provideEncryptionHelperProvider;

    private h_2 provideFirebaseAnalyticsProvider;

    private h_2 provideGeocoderProvider;

    private h_2 provideHolidayDaoProvider;

    private h_2 provideHolidayMapperProvider;

    private h_2 provideLastUsedInfoDaoProvider;

    private h_2 provideLastUsedInfoMapperProvider;

    private h_2 providePositionDaoProvider;

    private h_2 providePositionMapperProvider;

    private h_2 provideProjectTimeCustomFieldDefinitionsProvider;

    private h_2 provideProjectTimeDaoProvider;

    private h_2 provideProjectTimeMapperProvider;

    private h_2 provideProjectTimeReducedEntryDaoProvider;

    private h_2 provideRefreshStatusMapperProvider;

    private h_2 provideTaskDaoProvider;

    private h_2 provideTaskMapperProvider;

    private h_2 provideTaskSelectionMapperProvider;

    private h_2 provideTeamMemberDaoProvider;

    private h_2 provideTimrOfflineApiProvider;

    private h_2 provideTimrOptionsMapperProvider;

    private h_2 provideUserCoroutineScopeProvider;

    private h_2 provideUserDaoProvider;

    private h_2 provideUserMapperProvider;

    private h_2 provideWorkingTimeCustomFieldDefinitionsProvider;

    private h_2 provideWorkingTimeDaoProvider;

    private h_2 provideWorkingTimeMapperProvider;

    private h_2 provideWorkingTimeReducedEntryDaoProvider;

    private h_2 provideWorkingTimeTypeDaoProvider;

    private h_2 provideWorkingTimeTypeMapperProvider;

    private h_2 recentNotesFragmentSubcomponentFactoryProvider;

    private h_2 recentTasksFragmentSubcomponentFactoryProvider;

    private h_2 recentWorkingTimeTypeServiceProvider;

    private h_2 recordingAddFragmentSubcomponentFactoryProvider;

    private h_2 recordingAddViewModelProvider;

    private h_2 reducedRecordsServiceProvider;

    private h_2 refreshStatusMapperImplProvider;

    private h_2 refreshStatusServiceProvider;

    private h_2 reportFilterFragmentSubcomponentFactoryProvider;

    private h_2 reportFilterViewModelProvider;

    private h_2 reportFragmentSubcomponentFactoryProvider;

    private h_2 reportViewModelProvider;

    private h_2 reportsFragmentSubcomponentFactoryProvider;

    private h_2 reportsViewModelProvider;

    private h_2 scanCodeConnectActivitySubcomponentFactoryProvider;

    private h_2 scanCodeConnectViewModelProvider;

    private h_2 scannerTasksFragmentSubcomponentFactoryProvider;

    private h_2 scannerTasksViewModelProvider;

    private h_2 sidebarFragmentSubcomponentFactoryProvider;

    private h_2 sidebarViewModelProvider;

    private h_2 splashScreenActivitySubcomponentFactoryProvider;

    private h_2 startConnectActivitySubcomponentFactoryProvider;

    private h_2 staticReportFragmentSubcomponentFactoryProvider;

    private h_2 staticReportViewModelProvider;

    private h_2 statusFragmentSubcomponentFactoryProvider;

    private h_2 statusFragmentViewModelProvider;

    private h_2 syncStatusFragmentSubcomponentFactoryProvider;

    private h_2 syncWorkerSubcomponentFactoryProvider;

    private h_2 taskBudgetViewModelProvider;

    private h_2 taskDetailFragmentSubcomponentFactoryProvider;

    private h_2 taskDetailViewModelProvider;

    private h_2 taskSearchFragmentSubcomponentFactoryProvider;

    private h_2 taskSelectionFragmentSubcomponentFactoryProvider;

    private h_2 taskSelectionViewModelProvider;

    private h_2 taskServiceProvider;

    private h_2 teamMemberLoginActivitySubcomponentFactoryProvider;

    private h_2 teamMemberLoginViewModelProvider;

    private h_2 teamMemberSelectionActivitySubcomponentFactoryProvider;

    private h_2 teamMemberSelectionViewModelProvider;

    private h_2 terminalConfigActivitySubcomponentFactoryProvider;

    private h_2 terminalConfigServiceProvider;

    private h_2 terminalConfigViewModelProvider;

    private h_2 terminalInfoActivitySubcomponentFactoryProvider;

    private h_2 timeValidationServiceProvider;

    private h_2 timelineFragmentSubcomponentFactoryProvider;

    private h_2 timelineViewModelProvider;

    private h_2 timrApiProvider;

    private h_2 timrOptionsMapperImplProvider;

    private h_2 unsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactoryProvider;

    private h_2 vacationServiceProvider;

    private h_2 validationActionDialogFragmentSubcomponentFactoryProvider;

    private h_2 validationActionDialogViewModelProvider;

    private h_2 viewModelFactoryProvider;

    private h_2 workingAndProjectTimeRunningFragmentSubcomponentFactoryProvider;

    private h_2 workingAndProjectTimeStartFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeAddFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeAddViewModelProvider;

    private h_2 workingTimeDateSpanDetailFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeDateSpanDetailViewModelProvider;

    private h_2 workingTimeDateSpanEditFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeDateSpanEditViewModelProvider;

    private h_2 workingTimeMapperImplProvider;

    private h_2 workingTimeReportDetailFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeReportDetailViewModelProvider;

    private h_2 workingTimeRequestDetailFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeRequestDetailViewModelProvider;

    private h_2 workingTimeRequestEditFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeRequestEditViewModelProvider;

    private h_2 workingTimeRunningFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeRunningViewModelProvider;

    private h_2 workingTimeServiceProvider;

    private h_2 workingTimeStartFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeStartViewModelProvider;

    private h_2 workingTimeTimelineFragmentSubcomponentFactoryProvider;

    private h_2 workingTimeTimelineViewModelProvider;

    private h_2 workingTimeTypeSelectionFragmentSubcomponentFactoryProvider;

    private final DataModule dataModule;

    private final MappingModule mappingModule;

    private final TimrApplication application;

    private final AppModule appModule;

    /**
     * The field initializer runs before the constructor body, so this self reference is already
     * set when initialize and initialize2 run.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The module and application fields must be set before initialize runs, because the helper
     * methods below read them and may be reached from any step after this point.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        DataModule dataModuleParam, MappingModule mappingModuleParam,
        TimrApplication applicationParam) {
      appModule = appModuleParam;
      application = applicationParam;
      dataModule = dataModuleParam;
      mappingModule = mappingModuleParam;
      // The provider fields are non-final and stay null until assigned. Helpers that call
      // preferencesProvider.get() or databaseHelperProvider.get() therefore must not run before
      // both initialize steps finish, or they throw NullPointerException.
      initialize(appModuleParam, networkModuleParam, dataModuleParam, mappingModuleParam, applicationParam);
      // This runs strictly after initialize, so anything it sets may rely on fields assigned in
      // the first step, but not the other way round.
      initialize2(appModuleParam, networkModuleParam, dataModuleParam, mappingModuleParam, applicationParam);
    }

    public void inject(TimrApplication application) {
      // Field injection of the application is delegated to injectTimrApplication. Call this only
      // after construction completes, since it may depend on provider fields set during
      // initialization.
      injectTimrApplication(application);
    }

    private AddressService addressService() {
      // This is unscoped, so each call creates a new AddressService with a freshly obtained
      // Geocoder.
      return new AddressService(geocoder());
    }

    private AdminService adminService() {
      // The cast must match what preferencesProvider yields. A mismatch surfaces only here, at
      // call time, as ClassCastException. The same applies to every other cast on a provider's
      // get() below.
      return new AdminService(teamMemberDao(), (Preferences) preferencesProvider.get());
    }

    private AnalyticsService analyticsService() {
      // Each call builds a new AnalyticsService, and each one gets its own call to the
      // FirebaseAnalytics factory.
      return new AnalyticsService(firebaseAnalytics());
    }

    private ColorHelper colorHelper() {
      // This is unscoped, so each call creates a new ColorHelper.
      return new ColorHelper(context());
    }

    /**
     * Context is fetched through the module on every call and not cached in this component.
     * Whether repeated calls return the same object depends on AppModule.
     */
    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private CustomFieldDao customFieldDao() {
      // The DAO is rebuilt per call, but it always wraps the helper from databaseHelperProvider,
      // so all instances use the same helper that provider returns.
      return DataModule_ProvideCustomFieldDaoFactory.provideCustomFieldDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    private DatabaseManager databaseManager() {
      // The DatabaseHelper comes from the shared provider, but every DAO argument is built anew on
      // each call. Two DatabaseManager instances therefore never share DAO objects, only whatever
      // the provider returns.
      return new DatabaseManager(context(), (DatabaseHelper) databaseHelperProvider.get(), workingTimeTypeDao(), workingTimeDao(), customFieldDao(), workingTimeCustomFieldDefinitionsDao(), projectTimeCustomFieldDefinitionsDao(), positionDao(), workingTimeReducedEntryDao(), taskDao(), projectTimeDao(), projectTimeReducedEntryDao());
    }

    private DiagnosticService diagnosticService() {
      // Preferences comes from the provider, while the context is fetched anew for each
      // DiagnosticService.
      return new DiagnosticService(context(), (Preferences) preferencesProvider.get());
    }

    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so injector factories are found only by class key, never by
      // string key. A type missing from the class-keyed map cannot be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private FirebaseAnalytics firebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, context());
    }

    private Geocoder geocoder() {
      return AppModule_ProvideGeocoderFactory.provideGeocoder(appModule, context());
    }

    private HolidayDao holidayDao() {
      // This follows the same pattern as customFieldDao: a new DAO per call around the provider's
      // DatabaseHelper.
      return DataModule_ProvideHolidayDaoFactory.provideHolidayDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }
  }
}
