package com.fenverex.timr.terminal.dependencyinjection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableMap;
import com.fenverex.timr.terminal.TimrApplication;
import com.fenverex.timr.terminal.TimrApplication_MembersInjector;
import com.fenverex.timr.terminal.activity.AppLinkActivity;
import com.fenverex.timr.terminal.activity.SplashScreenActivity;
import com.fenverex.timr.terminal.admin.AdminAuthenticationFragment;
import com.fenverex.timr.terminal.admin.AdminSettingsActivity;
import com.fenverex.timr.terminal.admin.FinishConnectScreenActivity;
import com.fenverex.timr.terminal.admin.ScanCodeConnectActivity;
import com.fenverex.timr.terminal.admin.StartConnectActivity;
import com.fenverex.timr.terminal.admin.TerminalConfigActivity;
import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;
import com.fenverex.timr.terminal.data.dao.PositionDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.fragment.AutoLogoutActivity;
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment;
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapper;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapperImpl;
import com.fenverex.timr.terminal.mapper.RefreshStatusMapper;
import com.fenverex.timr.terminal.mapper.RefreshStatusMapperImpl;
import com.fenverex.timr.terminal.receiver.BootCompletedReceiver;
import com.fenverex.timr.terminal.receiver.NetworkChangedCallback;
import com.fenverex.timr.terminal.service.LastUsedInfoService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.ReducedRecordsService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.syncservice.SyncWorker;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity;
import com.fenverex.timr.terminal.teammember.TerminalInfoActivity;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarFragment;
import com.fenverex.timr.terminal.ui.PDFPreviewFragment;
import com.fenverex.timr.terminal.ui.PayrollPreviewFragment;
import com.fenverex.timr.terminal.ui.UnsyncedRecordsWarningLogoutDialogFragment;
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationActivity;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeFragment;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeFragment;
import com.fenverex.timr.terminal.ui.permission.PermissionOnboardingActivity;
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditFragment;
import com.fenverex.timr.terminal.ui.reporting.ReportsFragment;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment;
import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment;
import com.fenverex.timr.terminal.ui.status.SyncStatusFragment;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskFragment;
import com.fenverex.timr.terminal.ui.taskselection.AllTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.RecentTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.TaskSearchFragment;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.TimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineFragment;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment;
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Covers the raw javax.inject.Provider map values and the casts on provider results below.
 * Removing it only brings the warnings back and changes no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerAppComponent {

  // Holds the module instances and the stored providers. Objects used per request (DAOs, mappers,
  // services) are built afresh by the private methods below each time they are asked for.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Fixed at construction. Every AppModule factory call below passes this instance as the
     * receiver.
     */
    private final AppModule appModule;

    /**
     * Receiver for every DAO factory call. Each such call also takes the DatabaseHelper from
     * databaseHelperProvider.
     */
    private final DataModule dataModule;

    /**
     * Every factory provider field is read when the class-to-factory map is built. A field that is
     * still null at that moment makes the map builder throw, so these must all be assigned first.
     */
    private Provider<AndroidInjector.Factory<PermissionOnboardingActivity>> permissionOnboardingActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<TeamMemberLoginActivity>> teamMemberLoginActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<StartConnectActivity>> startConnectActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ScanCodeConnectActivity>> scanCodeConnectActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<TeamMemberSelectionActivity>> teamMemberSelectionActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<TerminalInfoActivity>> terminalInfoActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<SplashScreenActivity>> splashScreenActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<AdminSettingsActivity>> adminSettingsActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<TerminalConfigActivity>> terminalConfigActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<DashboardActivity>> dashboardActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<FinishConnectScreenActivity>> finishConnectScreenActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<AccountVerificationActivity>> accountVerificationActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<AppLinkActivity>> appLinkActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<AutoLogoutActivity>> autoLogoutActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeStartFragment>> workingTimeStartFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeRunningFragment>> workingTimeRunningFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeAddFragment>> workingTimeAddFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ProjectTimeStartFragment>> projectTimeStartFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ProjectTimeRunningFragment>> projectTimeRunningFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ProjectTimeAddFragment>> projectTimeAddFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingAndProjectTimeStartFragment>> workingAndProjectTimeStartFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingAndProjectTimeRunningFragment>> workingAndProjectTimeRunningFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<RecentTasksFragment>> recentTasksFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ScannerTasksFragment>> scannerTasksFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<LocationBasedTasksFragment>> locationBasedTasksFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<StatusFragment>> statusFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<AddTaskFragment>> addTaskFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<AllTasksFragment>> allTasksFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<AdminAuthenticationFragment>> adminAuthenticationFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<UnsyncedRecordsWarningLogoutDialogFragment>> unsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<SidebarFragment>> sidebarFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeTypeSelectionFragment>> workingTimeTypeSelectionFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<RecordingAddFragment>> recordingAddFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<TaskSelectionFragment>> taskSelectionFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<RecentNotesFragment>> recentNotesFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<SyncStatusFragment>> syncStatusFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<AbsenceListFragment>> absenceListFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeRequestDetailFragment>> workingTimeRequestDetailFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeRequestEditFragment>> workingTimeRequestEditFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeReportDetailFragment>> workingTimeReportDetailFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeDateSpanDetailFragment>> workingTimeDateSpanDetailFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeDateSpanEditFragment>> workingTimeDateSpanEditFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<StaticReportFragment>> staticReportFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<EditWorkingTimeFragment>> editWorkingTimeFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<PayrollPreviewFragment>> payrollPreviewFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<TaskSearchFragment>> taskSearchFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ReportsFragment>> reportsFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ReportFragment>> reportFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ReportFilterFragment>> reportFilterFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ValidationActionDialogFragment>> validationActionDialogFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<TimelineFragment>> timelineFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<WorkingTimeTimelineFragment>> workingTimeTimelineFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ProjectTimeTimelineFragment>> projectTimeTimelineFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<ProjectTimeReportDetailFragment>> projectTimeReportDetailFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<EditProjectTimeFragment>> editProjectTimeFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<PDFPreviewFragment>> pDFPreviewFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<TaskDetailFragment>> taskDetailFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<BootCompletedReceiver>> bootCompletedReceiverSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<SyncWorker>> syncWorkerSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<NetworkChangedCallback>> networkChangedCallbackSubcomponentFactoryProvider;

    /**
     * Unlike the DAO and service methods below, these three are reached through stored providers.
     * Whether get() hands back the same instance each time is decided by the provider, not by this
     * class.
     */
    private Provider<DatabaseHelper> databaseHelperProvider;

    private Provider<Preferences> preferencesProvider;

    private Provider<TimeValidationService> timeValidationServiceProvider;

    /**
     * Fills the application's injectable fields and returns the same object that was passed in.
     * The DaggerApplication member is set first, so the superclass part is complete before
     * TimrApplication's own fields are assigned.
     */
    private TimrApplication injectTimrApplication(TimrApplication application) {
      DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjectorOfObject());
      TimrApplication_MembersInjector.injectLocalBroadcastManager(application, localBroadcastManager());
      // Preferences and TimeValidationService come from stored providers. LocalBroadcastManager
      // and the diagnostic service come from methods that run again on each injection.
      TimrApplication_MembersInjector.injectPreferences(application, preferencesProvider.get());
      TimrApplication_MembersInjector.injectTimeValidationService(application, timeValidationServiceProvider.get());
      TimrApplication_MembersInjector.injectDiagnosticService(application, diagnosticService());
      return application;
    }

    /**
     * Asks the module for the DAO again on every call. Nothing in this class keeps the result, so
     * a caller that needs one DAO across several uses must hold on to it itself.
     */
    private LastUsedInfoDao lastUsedInfoDao() {
      return DataModule_ProvideLastUsedInfoDaoFactory.provideLastUsedInfoDao(dataModule, databaseHelperProvider.get());
    }

    /**
     * Built with new on every call. Each caller therefore gets its own LastUsedInfoService over a
     * freshly requested DAO.
     */
    private LastUsedInfoService lastUsedInfoService() {
      return new LastUsedInfoService(lastUsedInfoDao());
    }

    /**
     * The module method runs again on every call with the current context(). Any reuse of one
     * manager across calls depends on the module, not on this class.
     */
    private LocalBroadcastManager localBroadcastManager() {
      return AppModule_ProviceLocalBroadcastManagerFactory.proviceLocalBroadcastManager(appModule, context());
    }

    // Maps each injectable Android class to the provider of its subcomponent factory.
    private Map<Class<?>, javax.inject.Provider> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 60 matches the put calls below: 14 activities, 43 fragments, and the
      // receiver, worker and network callback. It only presizes the builder, so adding an entry
      // without raising it still works. put throws NullPointerException on a null provider, and
      // build throws IllegalArgumentException if a class is put twice. Keys are exact Class
      // objects, so a subclass of a listed type matches no entry. A new map is built on every
      // call.
      return ImmutableMap.<Class<?>, javax.inject.Provider>builderWithExpectedSize(60)
          .put(PermissionOnboardingActivity.class, permissionOnboardingActivitySubcomponentFactoryProvider)
          .put(TeamMemberLoginActivity.class, teamMemberLoginActivitySubcomponentFactoryProvider)
          .put(StartConnectActivity.class, startConnectActivitySubcomponentFactoryProvider)
          .put(ScanCodeConnectActivity.class, scanCodeConnectActivitySubcomponentFactoryProvider)
          .put(TeamMemberSelectionActivity.class, teamMemberSelectionActivitySubcomponentFactoryProvider)
          .put(TerminalInfoActivity.class, terminalInfoActivitySubcomponentFactoryProvider)
          .put(SplashScreenActivity.class, splashScreenActivitySubcomponentFactoryProvider)
          .put(AdminSettingsActivity.class, adminSettingsActivitySubcomponentFactoryProvider)
          .put(TerminalConfigActivity.class, terminalConfigActivitySubcomponentFactoryProvider)
          .put(DashboardActivity.class, dashboardActivitySubcomponentFactoryProvider)
          .put(FinishConnectScreenActivity.class, finishConnectScreenActivitySubcomponentFactoryProvider)
          .put(AccountVerificationActivity.class, accountVerificationActivitySubcomponentFactoryProvider)
          .put(AppLinkActivity.class, appLinkActivitySubcomponentFactoryProvider)
          .put(AutoLogoutActivity.class, autoLogoutActivitySubcomponentFactoryProvider)
          .put(WorkingTimeStartFragment.class, workingTimeStartFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeRunningFragment.class, workingTimeRunningFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeAddFragment.class, workingTimeAddFragmentSubcomponentFactoryProvider)
          .put(ProjectTimeStartFragment.class, projectTimeStartFragmentSubcomponentFactoryProvider)
          .put(ProjectTimeRunningFragment.class, projectTimeRunningFragmentSubcomponentFactoryProvider)
          .put(ProjectTimeAddFragment.class, projectTimeAddFragmentSubcomponentFactoryProvider)
          .put(WorkingAndProjectTimeStartFragment.class, workingAndProjectTimeStartFragmentSubcomponentFactoryProvider)
          .put(WorkingAndProjectTimeRunningFragment.class, workingAndProjectTimeRunningFragmentSubcomponentFactoryProvider)
          .put(RecentTasksFragment.class, recentTasksFragmentSubcomponentFactoryProvider)
          .put(ScannerTasksFragment.class, scannerTasksFragmentSubcomponentFactoryProvider)
          .put(LocationBasedTasksFragment.class, locationBasedTasksFragmentSubcomponentFactoryProvider)
          .put(StatusFragment.class, statusFragmentSubcomponentFactoryProvider)
          .put(AddTaskFragment.class, addTaskFragmentSubcomponentFactoryProvider)
          .put(AllTasksFragment.class, allTasksFragmentSubcomponentFactoryProvider)
          .put(AdminAuthenticationFragment.class, adminAuthenticationFragmentSubcomponentFactoryProvider)
          .put(UnsyncedRecordsWarningLogoutDialogFragment.class, unsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactoryProvider)
          .put(SidebarFragment.class, sidebarFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeTypeSelectionFragment.class, workingTimeTypeSelectionFragmentSubcomponentFactoryProvider)
          .put(RecordingAddFragment.class, recordingAddFragmentSubcomponentFactoryProvider)
          .put(TaskSelectionFragment.class, taskSelectionFragmentSubcomponentFactoryProvider)
          .put(RecentNotesFragment.class, recentNotesFragmentSubcomponentFactoryProvider)
          .put(SyncStatusFragment.class, syncStatusFragmentSubcomponentFactoryProvider)
          .put(AbsenceListFragment.class, absenceListFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeRequestDetailFragment.class, workingTimeRequestDetailFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeRequestEditFragment.class, workingTimeRequestEditFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeReportDetailFragment.class, workingTimeReportDetailFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeDateSpanDetailFragment.class, workingTimeDateSpanDetailFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeDateSpanEditFragment.class, workingTimeDateSpanEditFragmentSubcomponentFactoryProvider)
          .put(StaticReportFragment.class, staticReportFragmentSubcomponentFactoryProvider)
          .put(EditWorkingTimeFragment.class, editWorkingTimeFragmentSubcomponentFactoryProvider)
          .put(PayrollPreviewFragment.class, payrollPreviewFragmentSubcomponentFactoryProvider)
          .put(TaskSearchFragment.class, taskSearchFragmentSubcomponentFactoryProvider)
          .put(ReportsFragment.class, reportsFragmentSubcomponentFactoryProvider)
          .put(ReportFragment.class, reportFragmentSubcomponentFactoryProvider)
          .put(ReportFilterFragment.class, reportFilterFragmentSubcomponentFactoryProvider)
          .put(ValidationActionDialogFragment.class, validationActionDialogFragmentSubcomponentFactoryProvider)
          .put(TimelineFragment.class, timelineFragmentSubcomponentFactoryProvider)
          .put(WorkingTimeTimelineFragment.class, workingTimeTimelineFragmentSubcomponentFactoryProvider)
          .put(ProjectTimeTimelineFragment.class, projectTimeTimelineFragmentSubcomponentFactoryProvider)
          .put(ProjectTimeReportDetailFragment.class, projectTimeReportDetailFragmentSubcomponentFactoryProvider)
          .put(EditProjectTimeFragment.class, editProjectTimeFragmentSubcomponentFactoryProvider)
          .put(PDFPreviewFragment.class, pDFPreviewFragmentSubcomponentFactoryProvider)
          .put(TaskDetailFragment.class, taskDetailFragmentSubcomponentFactoryProvider)
          .put(BootCompletedReceiver.class, bootCompletedReceiverSubcomponentFactoryProvider)
          .put(SyncWorker.class, syncWorkerSubcomponentFactoryProvider)
          .put(NetworkChangedCallback.class, networkChangedCallbackSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new PermissionService on every call. Its workingTimeTypeDao() and taskDao() come from
     * their own calls, separate from the ones any other service receives.
     */
    private PermissionService permissionService() {
      return new PermissionService(preferencesProvider.get(), workingTimeTypeDao(), taskDao());
    }

    /**
     * Same pattern as the other DAO methods: the module is asked again on each call, with the
     * DatabaseHelper from databaseHelperProvider.
     */
    private PositionDao positionDao() {
      return DataModule_ProvidePositionDaoFactory.providePositionDao(dataModule, databaseHelperProvider.get());
    }

    private ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao() {
      return DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory.provideProjectTimeCustomFieldDefinitions(dataModule, databaseHelperProvider.get());
    }

    private ProjectTimeDao projectTimeDao() {
      return DataModule_ProvideProjectTimeDaoFactory.provideProjectTimeDao(dataModule, databaseHelperProvider.get());
    }

    /**
     * The cast requires projectTimeMapperImplProvider to yield a ProjectTimeMapperImpl. Any other
     * type fails here with ClassCastException. The module is handed the implementation and returns
     * it typed as ProjectTimeMapper.
     */
    private ProjectTimeMapper projectTimeMapper() {
      return MappingModule_ProvideProjectTimeMapperFactory.provideProjectTimeMapper(mappingModule, (ProjectTimeMapperImpl) projectTimeMapperImplProvider.get());
    }

    private ProjectTimeReducedEntryDao projectTimeReducedEntryDao() {
      return DataModule_ProvideProjectTimeReducedEntryDaoFactory.provideProjectTimeReducedEntryDao(dataModule, databaseHelperProvider.get());
    }

    /**
     * Arguments follow the constructor's parameter order, and Java evaluates them left to right,
     * so databaseManager() runs first. Each call builds its own LastUsedInfoService,
     * PermissionService and DAOs rather than sharing those held by other services. The
     * LocationListener cast throws ClassCastException if locationListenerProvider yields another
     * type.
     */
    private ProjectTimeService projectTimeService() {
      return new ProjectTimeService(databaseManager(), workingTimeDao(), projectTimeDao(), projectTimeReducedEntryDao(), workingTimeReducedEntryDao(), lastUsedInfoService(), preferencesProvider.get(), (LocationListener) locationListenerProvider.get(), permissionService());
    }

    /**
     * A new ReducedRecordsService on every call, with arguments in constructor order. The
     * working-time and project-time reduced-entry DAOs are requested here independently of the
     * ones a ProjectTimeService gets.
     */
    private ReducedRecordsService reducedRecordsService() {
      return new ReducedRecordsService(databaseManager(), timrApiProvider(), preferencesProvider.get(), analyticsService(), workingTimeTypeDao(), taskDao(), workingTimeReducedEntryDao(), projectTimeReducedEntryDao());
    }

    /**
     * As with the project-time mapper, the cast requires refreshStatusMapperImplProvider to yield
     * a RefreshStatusMapperImpl. Anything else fails here with ClassCastException.
     */
    private RefreshStatusMapper refreshStatusMapper() {
      return MappingModule_ProvideRefreshStatusMapperFactory.provideRefreshStatusMapper(mappingModule, (RefreshStatusMapperImpl) refreshStatusMapperImplProvider.get());
    }
  }
}
