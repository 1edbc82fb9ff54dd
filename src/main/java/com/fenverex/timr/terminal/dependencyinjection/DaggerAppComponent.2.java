package com.fenverex.timr.terminal.dependencyinjection;
import com.fenverex.timr.terminal.TimrApplication;
import com.fenverex.timr.terminal.data.DatabaseHelper_Factory;
import com.fenverex.timr.terminal.data.DatabaseManager_Factory;
import com.fenverex.timr.terminal.location.LocationListener_Factory;
import com.fenverex.timr.terminal.service.AddressService_Factory;
import com.fenverex.timr.terminal.service.LastUsedInfoService_Factory;
import com.fenverex.timr.terminal.service.LogoutService_Factory;
import com.fenverex.timr.terminal.service.PermissionService_Factory;
import com.fenverex.timr.terminal.service.ProjectTimeService_Factory;
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService_Factory;
import com.fenverex.timr.terminal.service.TimeValidationService_Factory;
import com.fenverex.timr.terminal.service.TimrApiProvider_Factory;
import com.fenverex.timr.terminal.service.WorkingTimeService_Factory;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeRunningViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeStartViewModel_Factory;
import com.fenverex.timr.terminal.util.AnalyticsService_Factory;
import com.fenverex.timr.terminal.util.Preferences_Factory;

import y5.c_2;
import y5.e_2;
import y5.h_2;

/**
 * Entry point holding the application-wide graph. AppComponentImpl keeps one provider field per
 * binding and wires them all in initialize.
 */
public abstract class DaggerAppComponent {

    /**
     * Every h_2 field here is written only by initialize. Until that method has run, every field
     * reads as null.
     */
    private static final class AppComponentImpl implements AppComponent {
        private h_2 absenceListFragmentSubcomponentFactoryProvider;
        private h_2 accountVerificationActivitySubcomponentFactoryProvider;
        private h_2 addTaskFragmentSubcomponentFactoryProvider;
        private h_2 addressServiceProvider;
        private h_2 adminAuthenticationFragmentSubcomponentFactoryProvider;
        private h_2 adminSettingsActivitySubcomponentFactoryProvider;
        private h_2 allTasksFragmentSubcomponentFactoryProvider;
        private h_2 analyticsServiceProvider;
        private h_2 appLinkActivitySubcomponentFactoryProvider;
        private h_2 applicationProvider;
        private h_2 autoLogoutActivitySubcomponentFactoryProvider;
        private h_2 bootCompletedReceiverSubcomponentFactoryProvider;
        private h_2 dashboardActivitySubcomponentFactoryProvider;
        private h_2 databaseHelperProvider;
        private h_2 databaseManagerProvider;
        private h_2 editProjectTimeFragmentSubcomponentFactoryProvider;
        private h_2 editWorkingTimeFragmentSubcomponentFactoryProvider;
        private h_2 finishConnectScreenActivitySubcomponentFactoryProvider;
        private h_2 lastUsedInfoServiceProvider;
        private h_2 locationBasedTasksFragmentSubcomponentFactoryProvider;
        private h_2 locationListenerProvider;
        private h_2 logoutServiceProvider;
        private h_2 networkChangedCallbackSubcomponentFactoryProvider;
        private h_2 pDFPreviewFragmentSubcomponentFactoryProvider;
        private h_2 payrollPreviewFragmentSubcomponentFactoryProvider;
        private h_2 permissionOnboardingActivitySubcomponentFactoryProvider;
        private h_2 permissionServiceProvider;
        private h_2 preferencesProvider;
        private h_2 projectTimeAddFragmentSubcomponentFactoryProvider;
        private h_2 projectTimeReportDetailFragmentSubcomponentFactoryProvider;
        private h_2 projectTimeRunningFragmentSubcomponentFactoryProvider;
        private h_2 projectTimeServiceProvider;
        private h_2 projectTimeStartFragmentSubcomponentFactoryProvider;
        private h_2 projectTimeTimelineFragmentSubcomponentFactoryProvider;
        private h_2 proviceLocalBroadcastManagerProvider;
        private h_2 provideContextProvider;
        private h_2 provideCustomFieldDaoProvider;
        private h_2 provideCustomFieldMapperProvider;
        private h_2 provideEncryptionHelperProvider;
        private h_2 provideFirebaseAnalyticsProvider;
        private h_2 provideGeocoderProvider;
        private h_2 provideLastUsedInfoDaoProvider;
        private h_2 providePositionDaoProvider;
        private h_2 providePositionMapperProvider;
        private h_2 provideProjectTimeCustomFieldDefinitionsProvider;
        private h_2 provideProjectTimeDaoProvider;
        private h_2 provideProjectTimeReducedEntryDaoProvider;
        private h_2 provideTaskDaoProvider;
        private h_2 provideTeamMemberDaoProvider;
        private h_2 provideUserCoroutineScopeProvider;
        private h_2 provideUserDaoProvider;
        private h_2 provideWorkingTimeCustomFieldDefinitionsProvider;
        private h_2 provideWorkingTimeDaoProvider;
        private h_2 provideWorkingTimeReducedEntryDaoProvider;
        private h_2 provideWorkingTimeTypeDaoProvider;
        private h_2 provideWorkingTimeTypeMapperProvider;
        private h_2 recentNotesFragmentSubcomponentFactoryProvider;
        private h_2 recentTasksFragmentSubcomponentFactoryProvider;
        private h_2 recentWorkingTimeTypeServiceProvider;
        private h_2 recordingAddFragmentSubcomponentFactoryProvider;
        private h_2 recordingAddViewModelProvider;
        private h_2 reportFilterFragmentSubcomponentFactoryProvider;
        private h_2 reportFragmentSubcomponentFactoryProvider;
        private h_2 reportsFragmentSubcomponentFactoryProvider;
        private h_2 scanCodeConnectActivitySubcomponentFactoryProvider;
        private h_2 scannerTasksFragmentSubcomponentFactoryProvider;
        private h_2 sidebarFragmentSubcomponentFactoryProvider;
        private h_2 splashScreenActivitySubcomponentFactoryProvider;
        private h_2 startConnectActivitySubcomponentFactoryProvider;
        private h_2 staticReportFragmentSubcomponentFactoryProvider;
        private h_2 statusFragmentSubcomponentFactoryProvider;
        private h_2 syncStatusFragmentSubcomponentFactoryProvider;
        private h_2 syncWorkerSubcomponentFactoryProvider;
        private h_2 taskDetailFragmentSubcomponentFactoryProvider;
        private h_2 taskSearchFragmentSubcomponentFactoryProvider;
        private h_2 taskSelectionFragmentSubcomponentFactoryProvider;

        /**
         * Each provider is passed the current value of the provider fields it depends on, at the
         * moment its line runs. If a line moves above one of its dependencies, that dependency is
         * passed as null, and nothing in this method reports it. When adding or moving a binding,
         * keep every field assigned before any line that reads it.
         */
        private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
                final DataModule dataModuleParam, final MappingModule mappingModuleParam,
                final TimrApplication timrApplicationParam) {
            // The subcomponent factory providers only capture appComponentImpl and read no
            // provider field. They can therefore run before the service graph below is wired.
            // get() builds a new factory object on every call, so no factory instance is shared
            // between two callers. Nothing is built until get() is first called.
            this.permissionOnboardingActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindPermissionOnboardingActivity.PermissionOnboardingActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindPermissionOnboardingActivity.PermissionOnboardingActivitySubcomponent.Factory get() {
                    return new PermissionOnboardingActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.teamMemberLoginActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindTeamMemberLoginActivity.TeamMemberLoginActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTeamMemberLoginActivity.TeamMemberLoginActivitySubcomponent.Factory get() {
                    return new TeamMemberLoginActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.startConnectActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindStartConnectActivity.StartConnectActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindStartConnectActivity.StartConnectActivitySubcomponent.Factory get() {
                    return new StartConnectActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.scanCodeConnectActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindScanCodeConnectActivity.ScanCodeConnectActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindScanCodeConnectActivity.ScanCodeConnectActivitySubcomponent.Factory get() {
                    return new ScanCodeConnectActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.teamMemberSelectionActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindTeamMemberSelectionActivity.TeamMemberSelectionActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTeamMemberSelectionActivity.TeamMemberSelectionActivitySubcomponent.Factory get() {
                    return new TeamMemberSelectionActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.terminalInfoActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindTerminalInfoActivity.TerminalInfoActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTerminalInfoActivity.TerminalInfoActivitySubcomponent.Factory get() {
                    return new TerminalInfoActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.splashScreenActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
                    return new SplashScreenActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.adminSettingsActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindAdminSettingsActivity.AdminSettingsActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindAdminSettingsActivity.AdminSettingsActivitySubcomponent.Factory get() {
                    return new AdminSettingsActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.terminalConfigActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindTerminalConfigActivity.TerminalConfigActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTerminalConfigActivity.TerminalConfigActivitySubcomponent.Factory get() {
                    return new TerminalConfigActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.dashboardActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindDashboardActivity.DashboardActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindDashboardActivity.DashboardActivitySubcomponent.Factory get() {
                    return new DashboardActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.finishConnectScreenActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent.Factory get() {
                    return new FinishConnectScreenActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.accountVerificationActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindAccountVerificationActivity.AccountVerificationActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindAccountVerificationActivity.AccountVerificationActivitySubcomponent.Factory get() {
                    return new AccountVerificationActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.appLinkActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindAppLinkActivity.AppLinkActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindAppLinkActivity.AppLinkActivitySubcomponent.Factory get() {
                    return new AppLinkActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.autoLogoutActivitySubcomponentFactoryProvider = new h_2<ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent.Factory get() {
                    return new AutoLogoutActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeStartFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeStartFragment.WorkingTimeStartFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeStartFragment.WorkingTimeStartFragmentSubcomponent.Factory get() {
                    return new WorkingTimeStartFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeRunningFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeRunningFragment.WorkingTimeRunningFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeRunningFragment.WorkingTimeRunningFragmentSubcomponent.Factory get() {
                    return new WorkingTimeRunningFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeAddFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent.Factory get() {
                    return new WorkingTimeAddFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeStartFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindProjectTimeStartFragment.ProjectTimeStartFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeStartFragment.ProjectTimeStartFragmentSubcomponent.Factory get() {
                    return new ProjectTimeStartFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeRunningFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindProjectTimeRunningFragment.ProjectTimeRunningFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeRunningFragment.ProjectTimeRunningFragmentSubcomponent.Factory get() {
                    return new ProjectTimeRunningFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeAddFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindProjectTimeAddFragment.ProjectTimeAddFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeAddFragment.ProjectTimeAddFragmentSubcomponent.Factory get() {
                    return new ProjectTimeAddFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingAndProjectTimeStartFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingAndProjectTimeStartFragment.WorkingAndProjectTimeStartFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingAndProjectTimeStartFragment.WorkingAndProjectTimeStartFragmentSubcomponent.Factory get() {
                    return new WorkingAndProjectTimeStartFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingAndProjectTimeRunningFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingAndProjectTimeRunningFragment.WorkingAndProjectTimeRunningFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingAndProjectTimeRunningFragment.WorkingAndProjectTimeRunningFragmentSubcomponent.Factory get() {
                    return new WorkingAndProjectTimeRunningFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.recentTasksFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent.Factory get() {
                    return new RecentTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.scannerTasksFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent.Factory get() {
                    return new ScannerTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.locationBasedTasksFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent.Factory get() {
                    return new LocationBasedTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.statusFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent.Factory get() {
                    return new StatusFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.addTaskFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent.Factory get() {
                    return new AddTaskFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.allTasksFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent.Factory get() {
                    return new AllTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.adminAuthenticationFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent.Factory get() {
                    return new AdminAuthenticationFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.unsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent.Factory get(
                        ) {
                    return new UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.sidebarFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent.Factory get() {
                    return new SidebarFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeTypeSelectionFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent.Factory get() {
                    return new WorkingTimeTypeSelectionFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.recordingAddFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent.Factory get() {
                    return new RecordingAddFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.taskSelectionFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent.Factory get() {
                    return new TaskSelectionFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.recentNotesFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent.Factory get() {
                    return new RecentNotesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.syncStatusFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent.Factory get() {
                    return new SyncStatusFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.absenceListFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent.Factory get() {
                    return new AbsenceListFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeRequestDetailFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent.Factory get() {
                    return new WorkingTimeRequestDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeRequestEditFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent.Factory get() {
                    return new WorkingTimeRequestEditFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeReportDetailFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent.Factory get() {
                    return new WorkingTimeReportDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeDateSpanDetailFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent.Factory get() {
                    return new WorkingTimeDateSpanDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeDateSpanEditFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent.Factory get() {
                    return new WorkingTimeDateSpanEditFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.staticReportFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent.Factory get() {
                    return new StaticReportFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.editWorkingTimeFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent.Factory get() {
                    return new EditWorkingTimeFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.payrollPreviewFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent.Factory get() {
                    return new PayrollPreviewFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.taskSearchFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent.Factory get() {
                    return new TaskSearchFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.reportsFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent.Factory get() {
                    return new ReportsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.reportFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent.Factory get() {
                    return new ReportFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.reportFilterFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindReportFilterFragment.ReportFilterFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindReportFilterFragment.ReportFilterFragmentSubcomponent.Factory get() {
                    return new ReportFilterFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.validationActionDialogFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindValidationActionDialogFragment.ValidationActionDialogFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindValidationActionDialogFragment.ValidationActionDialogFragmentSubcomponent.Factory get() {
                    return new ValidationActionDialogFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.timelineFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent.Factory get() {
                    return new TimelineFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeTimelineFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindWorkingTimeTimelineFragment.WorkingTimeTimelineFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeTimelineFragment.WorkingTimeTimelineFragmentSubcomponent.Factory get() {
                    return new WorkingTimeTimelineFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeTimelineFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindProjectTimeTimelineFragment.ProjectTimeTimelineFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeTimelineFragment.ProjectTimeTimelineFragmentSubcomponent.Factory get() {
                    return new ProjectTimeTimelineFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeReportDetailFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindProjectTimeReportDetailFragment.ProjectTimeReportDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeReportDetailFragment.ProjectTimeReportDetailFragmentSubcomponent.Factory get() {
                    return new ProjectTimeReportDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.editProjectTimeFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindEditProjectTimeFragment.EditProjectTimeFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindEditProjectTimeFragment.EditProjectTimeFragmentSubcomponent.Factory get() {
                    return new EditProjectTimeFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.pDFPreviewFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindPDFPreviewFragment.PDFPreviewFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindPDFPreviewFragment.PDFPreviewFragmentSubcomponent.Factory get() {
                    return new PDFPreviewFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.taskDetailFragmentSubcomponentFactoryProvider = new h_2<FragmentBuilder_BindTaskDetailFragment.TaskDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindTaskDetailFragment.TaskDetailFragmentSubcomponent.Factory get() {
                    return new TaskDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.bootCompletedReceiverSubcomponentFactoryProvider = new h_2<BroadcastReceiverBuilder_BindBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory>() {
                @Override public BroadcastReceiverBuilder_BindBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory get() {
                    return new BootCompletedReceiverSubcomponentFactory(appComponentImpl);
                }
            };
            // The sync worker and the network callback use the same pattern as the screens above.
            // Each get() returns a fresh factory bound to appComponentImpl.
            this.syncWorkerSubcomponentFactoryProvider = new h_2<ServiceBuilder_BindSyncWorker.SyncWorkerSubcomponent.Factory>() {
                @Override public ServiceBuilder_BindSyncWorker.SyncWorkerSubcomponent.Factory get() {
                    return new SyncWorkerSubcomponentFactory(appComponentImpl);
                }
            };
            this.networkChangedCallbackSubcomponentFactoryProvider = new h_2<ServiceBuilder_BindNetworkChangedCallback.NetworkChangedCallbackSubcomponent.Factory>() {
                @Override public ServiceBuilder_BindNetworkChangedCallback.NetworkChangedCallbackSubcomponent.Factory get() {
                    return new NetworkChangedCallbackSubcomponentFactory(appComponentImpl);
                }
            };
            // Context and preferences are built on top of the application instance
            this.applicationProvider = e_2.a(timrApplicationParam);
            this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider);
            // Preferences need only the context, but the time validation service, the database
            // helper, the location listener, the permission service, the API provider and several
            // view models all take it. So it has to come this early.
            this.preferencesProvider = c_2.a(Preferences_Factory.create(provideContextProvider));
            this.timeValidationServiceProvider = c_2.a(TimeValidationService_Factory.create(provideContextProvider, preferencesProvider));
            // The database helper needs context and preferences. Every DAO provider that follows
            // is built from this helper, so it must come before all of them.
            this.databaseHelperProvider = c_2.a(DatabaseHelper_Factory.create(provideContextProvider, preferencesProvider));
            // Each DAO and definition provider here takes the data module and the database helper,
            // and nothing else. Their order among themselves is free, as long as they stay below
            // the helper and above the database manager.
            this.provideWorkingTimeTypeDaoProvider = DataModule_ProvideWorkingTimeTypeDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideWorkingTimeDaoProvider = DataModule_ProvideWorkingTimeDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideCustomFieldDaoProvider = DataModule_ProvideCustomFieldDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideWorkingTimeCustomFieldDefinitionsProvider = DataModule_ProvideWorkingTimeCustomFieldDefinitionsFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideProjectTimeCustomFieldDefinitionsProvider = DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory.create(dataModuleParam, databaseHelperProvider);
            this.providePositionDaoProvider = DataModule_ProvidePositionDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideWorkingTimeReducedEntryDaoProvider = DataModule_ProvideWorkingTimeReducedEntryDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideTaskDaoProvider = DataModule_ProvideTaskDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideProjectTimeDaoProvider = DataModule_ProvideProjectTimeDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideProjectTimeReducedEntryDaoProvider = DataModule_ProvideProjectTimeReducedEntryDaoFactory.create(dataModuleParam, databaseHelperProvider);
            // The database manager is built from the context, the database helper and ten DAO or
            // definition providers, all assigned above. A field that is not yet assigned is still
            // null when its value is passed here. So none of these twelve may move below this
            // line.
            this.databaseManagerProvider = DatabaseManager_Factory.create(provideContextProvider, databaseHelperProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeDaoProvider, provideCustomFieldDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideProjectTimeCustomFieldDefinitionsProvider, providePositionDaoProvider, provideWorkingTimeReducedEntryDaoProvider, provideTaskDaoProvider, provideProjectTimeDaoProvider, provideProjectTimeReducedEntryDaoProvider);
            // The coroutine scope depends only on the app module, so its position is free as long
            // as it precedes the logout service.
            this.provideUserCoroutineScopeProvider = c_2.a(AppModule_ProvideUserCoroutineScopeFactory.create(appModuleParam));
            // Analytics is built in two steps: the platform analytics instance comes from the app
            // module and the context, and the analytics service wraps that provider. The location
            // listener, the logout service and the view models all take the analytics service. So
            // both lines must precede them.
            this.provideFirebaseAnalyticsProvider = AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam, provideContextProvider);
            this.analyticsServiceProvider = AnalyticsService_Factory.create(provideFirebaseAnalyticsProvider);
            // The team member DAO is only read by the logout service in this method. It sits here
            // to be assigned just before that use.
            this.provideTeamMemberDaoProvider = DataModule_ProvideTeamMemberDaoFactory.create(dataModuleParam, databaseHelperProvider);
            // The logout service reads the database manager, preferences, coroutine scope,
            // analytics and team member DAO. Its team member DAO is assigned just above it, and
            // the others earlier. It is wrapped in c_2.a, while the database manager and analytics
            // service it depends on are not. Keep each binding's wrapping as it is when
            // reordering, because the wrapping belongs to the binding.
            this.logoutServiceProvider = c_2.a(LogoutService_Factory.create(provideContextProvider, databaseManagerProvider, preferencesProvider, provideUserCoroutineScopeProvider, analyticsServiceProvider, provideTeamMemberDaoProvider));
            this.provideLastUsedInfoDaoProvider = DataModule_ProvideLastUsedInfoDaoFactory.create(dataModuleParam, databaseHelperProvider);
            // The last used info service is built from its DAO alone. The working time and project
            // time services both take it, so it must be assigned ahead of both.
            this.lastUsedInfoServiceProvider = LastUsedInfoService_Factory.create(provideLastUsedInfoDaoProvider);
            // The permission service reads preferences plus the working time type DAO and the task
            // DAO. The services and view models that follow all take it, so it must stay above
            // them.
            this.permissionServiceProvider = PermissionService_Factory.create(preferencesProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider);
            // This takes nine providers, including the permission service and the last used info
            // service assigned just above. Both must stay ahead of this line.
            this.workingTimeServiceProvider = WorkingTimeService_Factory.create(databaseManagerProvider, provideWorkingTimeDaoProvider, provideProjectTimeDaoProvider, provideProjectTimeReducedEntryDaoProvider, provideWorkingTimeReducedEntryDaoProvider, lastUsedInfoServiceProvider, provideWorkingTimeTypeDaoProvider, preferencesProvider, permissionServiceProvider);
            // The location listener is wrapped in c_2.a like preferences and the database helper.
            // The project time service that follows receives this provider.
            this.locationListenerProvider = c_2.a(LocationListener_Factory.create(provideContextProvider, analyticsServiceProvider, preferencesProvider, provideTaskDaoProvider));
            // This depends on locationListenerProvider, so the location listener must stay
            // assigned before it. The working time service just above does not take the location
            // listener, which is why only the project time service pins this order.
            this.projectTimeServiceProvider = ProjectTimeService_Factory.create(databaseManagerProvider, provideWorkingTimeDaoProvider, provideProjectTimeDaoProvider, provideProjectTimeReducedEntryDaoProvider, provideWorkingTimeReducedEntryDaoProvider, lastUsedInfoServiceProvider, preferencesProvider, locationListenerProvider, permissionServiceProvider);
            // The recent working time type service is used by both working time view models below.
            // Its four inputs are the preferences provider and three DAO providers, all assigned
            // earlier.
            this.recentWorkingTimeTypeServiceProvider = RecentWorkingTimeTypeService_Factory.create(preferencesProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeReducedEntryDaoProvider, provideLastUsedInfoDaoProvider);
            // The geocoder comes from the app module and the context. The address service wraps
            // it, and both working time view models take the address service, so these two lines
            // must precede the view models.
            this.provideGeocoderProvider = AppModule_ProvideGeocoderFactory.create(appModuleParam, provideContextProvider);
            this.addressServiceProvider = AddressService_Factory.create(provideGeocoderProvider);
            // The start view model reads both time services, unlike the running view model, so the
            // project time service must be assigned before this line as well.
            this.workingTimeStartViewModelProvider = WorkingTimeStartViewModel_Factory.create(preferencesProvider, workingTimeServiceProvider, projectTimeServiceProvider, recentWorkingTimeTypeServiceProvider, analyticsServiceProvider, addressServiceProvider, permissionServiceProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeDaoProvider);
            this.workingTimeRunningViewModelProvider = WorkingTimeRunningViewModel_Factory.create(preferencesProvider, workingTimeServiceProvider, analyticsServiceProvider, addressServiceProvider, permissionServiceProvider, provideWorkingTimeTypeDaoProvider, provideLastUsedInfoDaoProvider, recentWorkingTimeTypeServiceProvider);
            // This view model takes applicationProvider directly rather than the context provider.
            // Swapping the two would hand it a different binding.
            this.recordingAddViewModelProvider = RecordingAddViewModel_Factory.create(applicationProvider, permissionServiceProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider);
            // The encryption helper and the broadcast manager provider are not passed to any other
            // provider in this method. They can move anywhere below the context provider.
            this.provideEncryptionHelperProvider = AppModule_ProvideEncryptionHelperFactory.create(appModuleParam);
            this.proviceLocalBroadcastManagerProvider = AppModule_ProviceLocalBroadcastManagerFactory.create(appModuleParam, provideContextProvider);
            // The user DAO is read only by the API provider on the next line, and must stay above
            // it.
            this.provideUserDaoProvider = DataModule_ProvideUserDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.timrApiProvider = TimrApiProvider_Factory.create(preferencesProvider, provideUserDaoProvider);
            // The three mapper providers depend on the mapping module alone. Their order is free,
            // and they need nothing assigned earlier in this method.
            this.provideWorkingTimeTypeMapperProvider = MappingModule_ProvideWorkingTimeTypeMapperFactory.create(mappingModuleParam);
            this.providePositionMapperProvider = MappingModule_ProvidePositionMapperFactory.create(mappingModuleParam);
            this.provideCustomFieldMapperProvider = MappingModule_ProvideCustomFieldMapperFactory.create(mappingModuleParam);
        }
    }
}
