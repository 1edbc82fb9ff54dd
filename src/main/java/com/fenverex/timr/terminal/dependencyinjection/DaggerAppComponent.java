/*
 * Builds the application's object graph by hand and uses it to fill members of the application,
 * its activities, fragments, a boot receiver, a sync worker and a network callback. A caller gets
 * AppComponent.Factory from factory(), and create() builds one AppComponentImpl whose constructor
 * runs initialize and then initialize2, assigning provider fields in an order where each binding
 * reads only fields set above it. A small set of objects is kept single per component through
 * DoubleCheck, while the direct builder methods construct new service objects on every call.
 * Android classes reach their subcomponent through a DispatchingAndroidInjector keyed by a
 * 60-entry class map, and view models come from one shared ViewModelFactory over a 37-entry class
 * map.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;
import android.location.Geocoder;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenverex.timr.terminal.TimrApplication;
import com.fenverex.timr.terminal.TimrApplication_MembersInjector;
import com.fenverex.timr.terminal.activity.AppLinkActivity;
import com.fenverex.timr.terminal.activity.AppLinkActivity_MembersInjector;
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity_MembersInjector;
import com.fenverex.timr.terminal.activity.SplashScreenActivity;
import com.fenverex.timr.terminal.activity.SplashScreenActivity_MembersInjector;
import com.fenverex.timr.terminal.admin.AdminAuthenticationFragment;
import com.fenverex.timr.terminal.admin.AdminAuthenticationFragment_MembersInjector;
import com.fenverex.timr.terminal.admin.AdminAuthenticationViewModel;
import com.fenverex.timr.terminal.admin.AdminAuthenticationViewModel_Factory;
import com.fenverex.timr.terminal.admin.AdminSettingsActivity;
import com.fenverex.timr.terminal.admin.AdminSettingsActivity_MembersInjector;
import com.fenverex.timr.terminal.admin.FinishConnectScreenActivity;
import com.fenverex.timr.terminal.admin.ScanCodeConnectActivity;
import com.fenverex.timr.terminal.admin.ScanCodeConnectActivity_MembersInjector;
import com.fenverex.timr.terminal.admin.ScanCodeConnectViewModel;
import com.fenverex.timr.terminal.admin.ScanCodeConnectViewModel_Factory;
import com.fenverex.timr.terminal.admin.StartConnectActivity;
import com.fenverex.timr.terminal.admin.TerminalConfigActivity;
import com.fenverex.timr.terminal.admin.TerminalConfigActivity_MembersInjector;
import com.fenverex.timr.terminal.admin.TerminalConfigViewModel;
import com.fenverex.timr.terminal.admin.TerminalConfigViewModel_Factory;
import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.DatabaseHelper_Factory;
import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.DatabaseManager_Factory;
import com.fenverex.timr.terminal.data.dao.CustomFieldDao;
import com.fenverex.timr.terminal.data.dao.HolidayDao;
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;
import com.fenverex.timr.terminal.data.dao.PositionDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.TeamMemberDao;
import com.fenverex.timr.terminal.data.dao.UserDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.fragment.AutoLogoutActivity;
import com.fenverex.timr.terminal.fragment.AutoLogoutActivity_MembersInjector;
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingRunningAddBaseFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingRunningFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.RecordingStartFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeRunningFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment_MembersInjector;
import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment;
import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment_MembersInjector;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationListener_Factory;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapper;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapperImpl;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapperImpl_Factory;
import com.fenverex.timr.terminal.mapper.RefreshStatusMapper;
import com.fenverex.timr.terminal.mapper.RefreshStatusMapperImpl;
import com.fenverex.timr.terminal.mapper.RefreshStatusMapperImpl_Factory;
import com.fenverex.timr.terminal.mapper.TaskMapper;
import com.fenverex.timr.terminal.mapper.TimrOptionsMapperImpl_Factory;
import com.fenverex.timr.terminal.mapper.WorkingTimeMapper;
import com.fenverex.timr.terminal.mapper.WorkingTimeMapperImpl;
import com.fenverex.timr.terminal.mapper.WorkingTimeMapperImpl_Factory;
import com.fenverex.timr.terminal.receiver.BootCompletedReceiver;
import com.fenverex.timr.terminal.receiver.NetworkChangedCallback;
import com.fenverex.timr.terminal.receiver.NetworkChangedCallback_MembersInjector;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.AddressService_Factory;
import com.fenverex.timr.terminal.service.AdminService;
import com.fenverex.timr.terminal.service.AdminService_Factory;
import com.fenverex.timr.terminal.service.DiagnosticService;
import com.fenverex.timr.terminal.service.LastUsedInfoService;
import com.fenverex.timr.terminal.service.LastUsedInfoService_Factory;
import com.fenverex.timr.terminal.service.LogoutService;
import com.fenverex.timr.terminal.service.LogoutService_Factory;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.PermissionService_Factory;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.ProjectTimeService_Factory;
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService_Factory;
import com.fenverex.timr.terminal.service.ReducedRecordsService;
import com.fenverex.timr.terminal.service.ReducedRecordsService_Factory;
import com.fenverex.timr.terminal.service.RefreshStatusService;
import com.fenverex.timr.terminal.service.RefreshStatusService_Factory;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.service.TaskService_Factory;
import com.fenverex.timr.terminal.service.TerminalConfigService_Factory;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.TimeValidationService_Factory;
import com.fenverex.timr.terminal.service.TimrApiProvider;
import com.fenverex.timr.terminal.service.TimrApiProvider_Factory;
import com.fenverex.timr.terminal.service.VacationService_Factory;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeService_Factory;
import com.fenverex.timr.terminal.service.WorkingTimeTypeService;
import com.fenverex.timr.terminal.syncservice.SyncService;
import com.fenverex.timr.terminal.syncservice.SyncWorker;
import com.fenverex.timr.terminal.syncservice.SyncWorker_MembersInjector;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity_MembersInjector;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginViewModel;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginViewModel_Factory;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity_MembersInjector;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionViewModel;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionViewModel_Factory;
import com.fenverex.timr.terminal.teammember.TerminalInfoActivity;
import com.fenverex.timr.terminal.teammember.TerminalInfoActivity_MembersInjector;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity_MembersInjector;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardViewModel;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardViewModel_Factory;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarFragment;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarFragment_MembersInjector;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarViewModel;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarViewModel_Factory;
import com.fenverex.timr.terminal.ui.PDFPreviewFragment;
import com.fenverex.timr.terminal.ui.PDFPreviewFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.PayrollPreviewFragment;
import com.fenverex.timr.terminal.ui.PayrollPreviewFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.PayrollPreviewViewModel;
import com.fenverex.timr.terminal.ui.PayrollPreviewViewModel_Factory;
import com.fenverex.timr.terminal.ui.UnsyncedRecordsWarningLogoutDialogFragment;
import com.fenverex.timr.terminal.ui.UnsyncedRecordsWarningLogoutDialogFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationActivity;
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationActivity_MembersInjector;
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationViewModel;
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationViewModel_Factory;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeFragment;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeViewModel;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeViewModel_Factory;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeFragment;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeViewModel;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeViewModel_Factory;
import com.fenverex.timr.terminal.ui.permission.PermissionOnboardingActivity;
import com.fenverex.timr.terminal.ui.permission.PermissionOnboardingActivity_MembersInjector;
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment;
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListViewModel;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddViewModel;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragmentViewModel;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragmentViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeRunningViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeRunningViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeStartViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeStartViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.ReportsFragment;
import com.fenverex.timr.terminal.ui.reporting.ReportsFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel;
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailViewModel;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailViewModel;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterViewModel;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.list.RecordAdapter;
import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment;
import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.list.ReportViewModel;
import com.fenverex.timr.terminal.ui.reporting.list.ReportViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportViewModel;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportViewModel_Factory;
import com.fenverex.timr.terminal.ui.status.SyncStatusFragment;
import com.fenverex.timr.terminal.ui.status.SyncStatusFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailViewModel;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskFragment;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskViewModel;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskselection.AllTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.AllTasksFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.RecentTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.RecentTasksFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.TaskSearchFragment;
import com.fenverex.timr.terminal.ui.taskselection.TaskSearchFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionViewModel;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksViewModel;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksViewModel;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksViewModel_Factory;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineViewModel;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineViewModel_Factory;
import com.fenverex.timr.terminal.ui.timeline.TimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.TimelineFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.timeline.TimelineViewModel;
import com.fenverex.timr.terminal.ui.timeline.TimelineViewModel_Factory;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineViewModel;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineViewModel_Factory;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogViewModel;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogViewModel_Factory;
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment;
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment_MembersInjector;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.AnalyticsService_Factory;
import com.fenverex.timr.terminal.util.ChartHelper;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.ColorHelper_Factory;
import com.fenverex.timr.terminal.util.Preferences;
import com.fenverex.timr.terminal.util.Preferences_Factory;
import com.fenverex.timr.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailViewModel;
import com.fenverex.timr.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Abstract holder whose only public member is factory(); every implementation type is a private
 * static nested class, so outside code sees just AppComponent and AppComponent.Factory. The
 * suppressed warnings cover the raw Provider fields and unchecked casts used throughout the nested
 * classes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class DaggerAppComponent {
  // Returns a new, stateless Factory on each call. Two components created through it share
  // nothing: each AppComponentImpl holds its own DoubleCheck providers, so each gets its own
  // Preferences, DatabaseHelper, LogoutService and other per-component objects.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Sole AppComponent.Factory implementation; it keeps no fields, so one instance can create any
  // number of components.
  private static final class Factory implements AppComponent.Factory {
    /**
     * Takes the application that becomes both the object filled by inject(TimrApplication) and the
     * source of Context for every binding that needs one.
     */
    @Override
    public AppComponent create(TimrApplication application) {
      // The application is handed to Preconditions.checkNotNull before any module or component
      // exists.
      Preconditions.checkNotNull(application);
      // The four modules are created here with no arguments, so none carries caller state.
      // NetworkModule is passed to the two initializers but, unlike the other three modules and
      // the application, is not stored as a field of the component.
      return new AppComponentImpl(new AppModule(), new NetworkModule(), new DataModule(), new MappingModule(), application);
    }
  }

  // The application-level component. Its provider fields feed the view-model factory and the
  // per-class subcomponent factories, and its private builder methods construct services directly
  // for member injection. Nested subcomponents reach it through a stored reference and read its
  // private members and static accessors.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Provider of the AbsenceListFragment subcomponent factory, set in initialize and read when
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf builds the injector map; the get() behind
     * it builds a new factory each time.
     */
    private Provider absenceListFragmentSubcomponentFactoryProvider;

    /**
     * Provider of AbsenceListViewModel assigned in initialize2 and put into the view-model map; it
     * is not wrapped in DoubleCheck, so nothing in this class reuses a built model.
     */
    private Provider absenceListViewModelProvider;

    /**
     * Provider of the AccountVerificationActivity subcomponent factory, keyed under
     * AccountVerificationActivity.class in the injector map.
     */
    private Provider accountVerificationActivitySubcomponentFactoryProvider;

    /**
     * Provider of AccountVerificationViewModel, built from context, the refresh status service
     * provider and preferences; registered as the last entry of the view-model map.
     */
    private Provider accountVerificationViewModelProvider;

    /**
     * Provider of the AddTaskFragment subcomponent factory, read only when the injector map is
     * built.
     */
    private Provider addTaskFragmentSubcomponentFactoryProvider;

    /**
     * Provider of AddTaskViewModel, built over the offline API, the task mapper, analytics,
     * preferences and the task DAO.
     */
    private Provider addTaskViewModelProvider;

    /**
     * Provider of AddressService over provideGeocoderProvider. The working-time start and running
     * view models take it; fragment injectors instead call addressService(), which constructs a
     * separate AddressService.
     */
    private Provider addressServiceProvider;

    /**
     * Provider of the AdminAuthenticationFragment subcomponent factory; its anonymous provider is
     * typed by FragmentBuilder_BindPasswordDialogFragment, so search for that name when tracing
     * the binding.
     */
    private Provider adminAuthenticationFragmentSubcomponentFactoryProvider;

    private Provider adminAuthenticationViewModelProvider;

    /**
     * Provider of AdminService used by TeamMemberSelectionViewModel; AdminSettingsActivity gets
     * its AdminService from adminService() instead.
     */
    private Provider adminServiceProvider;

    private Provider adminSettingsActivitySubcomponentFactoryProvider;

    private Provider allTasksFragmentSubcomponentFactoryProvider;

    /**
     * Analytics provider built over provideFirebaseAnalyticsProvider without DoubleCheck; many
     * view-model providers take it, and direct injections use analyticsService() instead.
     */
    private Provider analyticsServiceProvider;

    private Provider appLinkActivitySubcomponentFactoryProvider;

    /**
     * Wraps the application passed to the constructor; provideContextProvider and
     * RecordingAddViewModel read the application through it.
     */
    private Provider applicationProvider;

    private Provider autoLogoutActivitySubcomponentFactoryProvider;

    private Provider bootCompletedReceiverSubcomponentFactoryProvider;

    /**
     * Provider of ColorHelper over the context provider, read by the status, working-time request
     * and date-span view models.
     */
    private Provider colorHelperProvider;

    private Provider dashboardActivitySubcomponentFactoryProvider;

    private Provider dashboardViewModelProvider;

    /**
     * Typed and wrapped in DoubleCheck, so one DatabaseHelper exists per component. Every DAO
     * binding here, both the provider fields and the direct DAO methods, reads this same helper.
     */
    private Provider<DatabaseHelper> databaseHelperProvider;

    /**
     * Unscoped provider built from context, the helper and ten DAO providers. Services built
     * through their factories and the direct databaseManager() method each receive their own
     * DatabaseManager, since nothing here shares one.
     */
    private Provider databaseManagerProvider;

    private Provider editProjectTimeFragmentSubcomponentFactoryProvider;

    private Provider editProjectTimeViewModelProvider;

    private Provider editWorkingTimeFragmentSubcomponentFactoryProvider;

    private Provider editWorkingTimeViewModelProvider;

    private Provider finishConnectScreenActivitySubcomponentFactoryProvider;

    private Provider lastUsedInfoServiceProvider;

    private Provider locationBasedTasksFragmentSubcomponentFactoryProvider;

    private Provider locationBasedTasksViewModelProvider;

    /**
     * Wrapped in DoubleCheck: one LocationListener per component. Fragments, the project time and
     * task services, the scanner view model and every LocationPermissionRequestModule built below
     * receive this same listener.
     */
    private Provider locationListenerProvider;

    /**
     * Wrapped in DoubleCheck: one LogoutService per component, read by base activities, the
     * auto-logout activity, the sidebar view model, the unsynced-records dialog and both
     * SyncService builders.
     */
    private Provider logoutServiceProvider;

    /**
     * Provider of the class-to-provider map for 37 view models. It hands out providers rather than
     * models, so a view model is built only when the factory calls one of them.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private Provider networkChangedCallbackSubcomponentFactoryProvider;

    private Provider pDFPreviewFragmentSubcomponentFactoryProvider;

    private Provider payrollPreviewFragmentSubcomponentFactoryProvider;

    private Provider payrollPreviewViewModelProvider;

    private Provider permissionOnboardingActivitySubcomponentFactoryProvider;

    private Provider permissionServiceProvider;

    /**
     * Typed and wrapped in DoubleCheck, so the first get() builds the component's only Preferences
     * and later reads reuse it. Most bindings and injectors in this class read it, directly or
     * through their factories.
     */
    private Provider<Preferences> preferencesProvider;

    private Provider projectTimeAddFragmentSubcomponentFactoryProvider;

    private Provider projectTimeMapperImplProvider;

    private Provider projectTimeReportDetailFragmentSubcomponentFactoryProvider;

    private Provider projectTimeReportDetailViewModelProvider;

    private Provider projectTimeRunningFragmentSubcomponentFactoryProvider;

    /**
     * Provider of ProjectTimeService used by view-model factories; fragment injectors build theirs
     * through projectTimeService() instead, so the two paths do not share a service object.
     */
    private Provider projectTimeServiceProvider;

    private Provider projectTimeStartFragmentSubcomponentFactoryProvider;

    private Provider projectTimeTimelineFragmentSubcomponentFactoryProvider;

    private Provider projectTimeTimelineViewModelProvider;

    /**
     * Provider of the LocalBroadcastManager through AppModule's provision method, taken by the
     * refresh status service and the status view model; direct injections call
     * localBroadcastManager(), which calls the same module method.
     */
    private Provider proviceLocalBroadcastManagerProvider;

    private Provider provideAccountInfoMapperProvider;

    /**
     * Context derived from applicationProvider through AppModule; context() below calls the same
     * module method with the stored application instead of this provider.
     */
    private Provider provideContextProvider;

    private Provider provideCustomFieldDaoProvider;

    private Provider provideCustomFieldDefinitionMapperProvider;

    private Provider provideCustomFieldMapperProvider;

    /**
     * AppModule binding with no other inputs; TeamMemberLoginViewModel takes this provider, while
     * AdminAuthenticationFragment calls the module method directly.
     */
    private Provider provideEncryptionHelperProvider;

    private Provider provideFirebaseAnalyticsProvider;

    private Provider provideGeocoderProvider;

    private Provider provideHolidayDaoProvider;

    private Provider provideHolidayMapperProvider;

    private Provider provideLastUsedInfoDaoProvider;

    private Provider provideLastUsedInfoMapperProvider;

    private Provider providePositionDaoProvider;

    private Provider providePositionMapperProvider;

    private Provider provideProjectTimeCustomFieldDefinitionsProvider;

    private Provider provideProjectTimeDaoProvider;

    private Provider provideProjectTimeMapperProvider;

    private Provider provideProjectTimeReducedEntryDaoProvider;

    private Provider provideRefreshStatusMapperProvider;

    private Provider provideTaskDaoProvider;

    /**
     * Task mapper binding from MappingModule over preferences; ProjectTimeMapperImpl, TaskService
     * and RefreshStatusMapperImpl take it, and taskMapper() builds one directly for injections.
     */
    private Provider provideTaskMapperProvider;

    private Provider provideTaskSelectionMapperProvider;

    private Provider provideTeamMemberDaoProvider;

    /**
     * The only binding that reads NetworkModule: derived from timrApiProvider in initialize2 and
     * passed to most reporting, timeline, request and edit view models.
     */
    private Provider provideTimrOfflineApiProvider;

    private Provider provideTimrOptionsMapperProvider;

    /**
     * Wrapped in DoubleCheck: one coroutine scope per component, shared by LogoutService and
     * DashboardViewModel.
     */
    private Provider provideUserCoroutineScopeProvider;

    private Provider provideUserDaoProvider;

    private Provider provideUserMapperProvider;

    private Provider provideWorkingTimeCustomFieldDefinitionsProvider;

    private Provider provideWorkingTimeDaoProvider;

    private Provider provideWorkingTimeMapperProvider;

    private Provider provideWorkingTimeReducedEntryDaoProvider;

    private Provider provideWorkingTimeTypeDaoProvider;

    private Provider provideWorkingTimeTypeMapperProvider;

    private Provider recentNotesFragmentSubcomponentFactoryProvider;

    private Provider recentTasksFragmentSubcomponentFactoryProvider;

    private Provider recentWorkingTimeTypeServiceProvider;

    private Provider recordingAddFragmentSubcomponentFactoryProvider;

    private Provider recordingAddViewModelProvider;

    private Provider reducedRecordsServiceProvider;

    /**
     * Wrapped in DoubleCheck: one RefreshStatusMapperImpl per component, built from seven mapper
     * providers and read by both provideRefreshStatusMapperProvider and refreshStatusMapper().
     */
    private Provider refreshStatusMapperImplProvider;

    private Provider refreshStatusServiceProvider;

    private Provider reportFilterFragmentSubcomponentFactoryProvider;

    private Provider reportFilterViewModelProvider;

    private Provider reportFragmentSubcomponentFactoryProvider;

    private Provider reportViewModelProvider;

    private Provider reportsFragmentSubcomponentFactoryProvider;

    private Provider reportsViewModelProvider;

    private Provider scanCodeConnectActivitySubcomponentFactoryProvider;

    private Provider scanCodeConnectViewModelProvider;

    private Provider scannerTasksFragmentSubcomponentFactoryProvider;

    private Provider scannerTasksViewModelProvider;

    private Provider sidebarFragmentSubcomponentFactoryProvider;

    private Provider sidebarViewModelProvider;

    private Provider splashScreenActivitySubcomponentFactoryProvider;

    private Provider startConnectActivitySubcomponentFactoryProvider;

    private Provider staticReportFragmentSubcomponentFactoryProvider;

    private Provider staticReportViewModelProvider;

    private Provider statusFragmentSubcomponentFactoryProvider;

    private Provider statusFragmentViewModelProvider;

    private Provider syncStatusFragmentSubcomponentFactoryProvider;

    private Provider syncWorkerSubcomponentFactoryProvider;

    private Provider taskBudgetViewModelProvider;

    private Provider taskDetailFragmentSubcomponentFactoryProvider;

    private Provider taskDetailViewModelProvider;

    private Provider taskSearchFragmentSubcomponentFactoryProvider;

    private Provider taskSelectionFragmentSubcomponentFactoryProvider;

    private Provider taskSelectionViewModelProvider;

    /**
     * Provider of TaskService used by the refresh status service and scanner view model factories;
     * fragments get theirs from taskService().
     */
    private Provider taskServiceProvider;

    private Provider teamMemberLoginActivitySubcomponentFactoryProvider;

    private Provider teamMemberLoginViewModelProvider;

    private Provider teamMemberSelectionActivitySubcomponentFactoryProvider;

    private Provider teamMemberSelectionViewModelProvider;

    private Provider terminalConfigActivitySubcomponentFactoryProvider;

    private Provider terminalConfigServiceProvider;

    private Provider terminalConfigViewModelProvider;

    private Provider terminalInfoActivitySubcomponentFactoryProvider;

    /**
     * Typed and wrapped in DoubleCheck: one TimeValidationService per component, built from
     * context and preferences and handed to the application, the network callback and many
     * recording screens.
     */
    private Provider<TimeValidationService> timeValidationServiceProvider;

    private Provider timelineFragmentSubcomponentFactoryProvider;

    private Provider timelineViewModelProvider;

    /**
     * Provider whose values are TimrApiProvider objects, built from preferences and the user DAO;
     * timrApiProvider() below builds the same type directly with new.
     */
    private Provider timrApiProvider;

    private Provider timrOptionsMapperImplProvider;

    private Provider unsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactoryProvider;

    private Provider vacationServiceProvider;

    private Provider validationActionDialogFragmentSubcomponentFactoryProvider;

    private Provider validationActionDialogViewModelProvider;

    /**
     * Wrapped in DoubleCheck: one ViewModelFactory per component. Injectors cast its value either
     * to ViewModelFactory or to ViewModelProvider.Factory, both of which succeed only while
     * ViewModelFactory is that class and implements that interface.
     */
    private Provider viewModelFactoryProvider;

    private Provider workingAndProjectTimeRunningFragmentSubcomponentFactoryProvider;

    private Provider workingAndProjectTimeStartFragmentSubcomponentFactoryProvider;

    private Provider workingTimeAddFragmentSubcomponentFactoryProvider;

    private Provider workingTimeAddViewModelProvider;

    private Provider workingTimeDateSpanDetailFragmentSubcomponentFactoryProvider;

    private Provider workingTimeDateSpanDetailViewModelProvider;

    private Provider workingTimeDateSpanEditFragmentSubcomponentFactoryProvider;

    private Provider workingTimeDateSpanEditViewModelProvider;

    /**
     * Wrapped in DoubleCheck: one WorkingTimeMapperImpl per component; both
     * provideWorkingTimeMapperProvider and workingTimeMapper() read through it, so they share the
     * implementation.
     */
    private Provider workingTimeMapperImplProvider;

    private Provider workingTimeReportDetailFragmentSubcomponentFactoryProvider;

    private Provider workingTimeReportDetailViewModelProvider;

    private Provider workingTimeRequestDetailFragmentSubcomponentFactoryProvider;

    private Provider workingTimeRequestDetailViewModelProvider;

    private Provider workingTimeRequestEditFragmentSubcomponentFactoryProvider;

    private Provider workingTimeRequestEditViewModelProvider;

    private Provider workingTimeRunningFragmentSubcomponentFactoryProvider;

    private Provider workingTimeRunningViewModelProvider;

    private Provider workingTimeServiceProvider;

    private Provider workingTimeStartFragmentSubcomponentFactoryProvider;

    private Provider workingTimeStartViewModelProvider;

    private Provider workingTimeTimelineFragmentSubcomponentFactoryProvider;

    private Provider workingTimeTimelineViewModelProvider;

    private Provider workingTimeTypeSelectionFragmentSubcomponentFactoryProvider;

    /**
     * Kept for the direct DAO builder methods, which call DataModule provision methods after
     * construction has finished.
     */
    private final DataModule dataModule;

    /**
     * Kept for the direct mapper builders and for refreshStatusService(), which calls the account
     * info mapper provision with it.
     */
    private final MappingModule mappingModule;

    /**
     * The application given to create(); context() passes it to AppModule on each call.
     */
    private final TimrApplication application;

    /**
     * Read by context(), firebaseAnalytics(), geocoder(), localBroadcastManager() and by the admin
     * dialog injector, which calls the encryption helper provision directly.
     */
    private final AppModule appModule;

    /**
     * Reference to this component that the anonymous providers in initialize pass to each new
     * subcomponent factory.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Takes the modules and application in the order create() passes them; a swap of same-typed
     * arguments cannot happen because all five types differ.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        DataModule dataModuleParam, MappingModule mappingModuleParam,
        TimrApplication applicationParam) {
      // The stored fields are set first; initialize and initialize2 take the same objects as
      // parameters and do not read these fields.
      appModule = appModuleParam;
      application = applicationParam;
      dataModule = dataModuleParam;
      mappingModule = mappingModuleParam;
      // initialize must run before initialize2, since the latter reads providers the former
      // assigns, such as preferencesProvider, databaseHelperProvider, locationListenerProvider and
      // the three mapper providers; swapped, those reads would see null fields.
      initialize(appModuleParam, networkModuleParam, dataModuleParam, mappingModuleParam, applicationParam);
      initialize2(appModuleParam, networkModuleParam, dataModuleParam, mappingModuleParam, applicationParam);
    }

    /**
     * Member injection entry for the application; it delegates to injectTimrApplication and drops
     * the returned reference.
     */
    public void inject(TimrApplication application) {
      injectTimrApplication(application);
    }

    /**
     * Builds a new AddressService on each call around what geocoder() returns; used by fragment
     * injectors rather than the view-model path.
     */
    private AddressService addressService() {
      return new AddressService(geocoder());
    }

    /**
     * New AdminService per call from the team member DAO and the shared Preferences; only
     * AdminSettingsActivity injection calls it.
     */
    private AdminService adminService() {
      return new AdminService(teamMemberDao(), (Preferences) preferencesProvider.get());
    }

    /**
     * New AnalyticsService per call around firebaseAnalytics(); an injection that calls it twice,
     * such as one field plus a nested builder, holds two wrappers over the module's analytics
     * object.
     */
    private AnalyticsService analyticsService() {
      return new AnalyticsService(firebaseAnalytics());
    }

    /**
     * New ColorHelper per call from context(); ReportFragment injection calls it for its own field
     * and again inside recordAdapter(), so the fragment and its adapter hold different ColorHelper
     * objects.
     */
    private ColorHelper colorHelper() {
      return new ColorHelper(context());
    }

    /**
     * Calls AppModule's context provision with the stored application; most direct builders start
     * from it instead of provideContextProvider.
     */
    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    /**
     * Each DAO method in this class asks DataModule for a DAO from the single DatabaseHelper
     * behind databaseHelperProvider.
     */
    private CustomFieldDao customFieldDao() {
      return DataModule_ProvideCustomFieldDaoFactory.provideCustomFieldDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * Builds a new DatabaseManager on each call from context(), the shared helper and ten DAO
     * methods, with arguments in the same order as DatabaseManager_Factory.create in initialize.
     * Callers such as services and injectors multiply these: one SyncService build creates three
     * of them.
     */
    private DatabaseManager databaseManager() {
      return new DatabaseManager(context(), (DatabaseHelper) databaseHelperProvider.get(), workingTimeTypeDao(), workingTimeDao(), customFieldDao(), workingTimeCustomFieldDefinitionsDao(), projectTimeCustomFieldDefinitionsDao(), positionDao(), workingTimeReducedEntryDao(), taskDao(), projectTimeDao(), projectTimeReducedEntryDao());
    }

    /**
     * New DiagnosticService per call from context() and the shared Preferences; the application,
     * AppLinkActivity, AdminSettingsActivity and TerminalInfoActivity each receive their own.
     */
    private DiagnosticService diagnosticService() {
      return new DiagnosticService(context(), (Preferences) preferencesProvider.get());
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call from the 60-entry class map and an
     * empty string-keyed map. The application and every injected activity and fragment get their
     * own injector object, all over the same factory providers.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Calls AppModule's analytics provision with context(); analyticsService() and the provider
     * path both lead back to this module method.
     */
    private FirebaseAnalytics firebaseAnalytics() {
      return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, context());
    }

    /**
     * Calls AppModule's geocoder provision with context() on each call.
     */
    private Geocoder geocoder() {
      return AppModule_ProvideGeocoderFactory.provideGeocoder(appModule, context());
    }

    /**
     * Holiday DAO from the shared helper; used when refreshStatusService() assembles its inputs.
     */
    private HolidayDao holidayDao() {
      return DataModule_ProvideHolidayDaoFactory.provideHolidayDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

        /**
         * Assigns the first group of provider fields. The anonymous providers at its start only
         * capture appComponentImpl, so their order is free; the bindings after them read providers
         * assigned above and must stay in that order.
         */
        private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
                final DataModule dataModuleParam, final MappingModule mappingModuleParam,
                final TimrApplication timrApplicationParam) {
            // Each get() returns a new factory bound to this component, and nothing caches it, so
            // the injector map yields a fresh factory for every PermissionOnboardingActivity
            // injection.
            this.permissionOnboardingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPermissionOnboardingActivity.PermissionOnboardingActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindPermissionOnboardingActivity.PermissionOnboardingActivitySubcomponent.Factory get() {
                    return new PermissionOnboardingActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the TeamMemberLoginActivity factory; like the rest of this block it
            // builds a new factory per get() and only closes over appComponentImpl.
            this.teamMemberLoginActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindTeamMemberLoginActivity.TeamMemberLoginActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTeamMemberLoginActivity.TeamMemberLoginActivitySubcomponent.Factory get() {
                    return new TeamMemberLoginActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the StartConnectActivity factory; the subcomponent it leads to injects
            // only the base activity's preferences and logout service.
            this.startConnectActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindStartConnectActivity.StartConnectActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindStartConnectActivity.StartConnectActivitySubcomponent.Factory get() {
                    return new StartConnectActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the ScanCodeConnectActivity factory; the resulting injection also hands
            // over the shared ViewModelFactory.
            this.scanCodeConnectActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindScanCodeConnectActivity.ScanCodeConnectActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindScanCodeConnectActivity.ScanCodeConnectActivitySubcomponent.Factory get() {
                    return new ScanCodeConnectActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.teamMemberSelectionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindTeamMemberSelectionActivity.TeamMemberSelectionActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTeamMemberSelectionActivity.TeamMemberSelectionActivitySubcomponent.Factory get() {
                    return new TeamMemberSelectionActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.terminalInfoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindTerminalInfoActivity.TerminalInfoActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTerminalInfoActivity.TerminalInfoActivitySubcomponent.Factory get() {
                    return new TerminalInfoActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the SplashScreenActivity factory; its subcomponent sets no
            // base-activity members, only the android injector and preferences.
            this.splashScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
                    return new SplashScreenActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the AdminSettingsActivity factory, whose injection adds a database
            // manager, admin service and diagnostic service.
            this.adminSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAdminSettingsActivity.AdminSettingsActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindAdminSettingsActivity.AdminSettingsActivitySubcomponent.Factory get() {
                    return new AdminSettingsActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.terminalConfigActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindTerminalConfigActivity.TerminalConfigActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTerminalConfigActivity.TerminalConfigActivitySubcomponent.Factory get() {
                    return new TerminalConfigActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the DashboardActivity factory; the dashboard injection adds working
            // time, project time and permission services on top of the base activity members.
            this.dashboardActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDashboardActivity.DashboardActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindDashboardActivity.DashboardActivitySubcomponent.Factory get() {
                    return new DashboardActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider whose type comes from ActivityBuilder_BindTeamLeaderGreetingScreenActivity
            // but which builds the FinishConnectScreenActivity factory; the injector map keys it
            // by FinishConnectScreenActivity.class.
            this.finishConnectScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent.Factory get() {
                    return new FinishConnectScreenActivitySubcomponentFactory(appComponentImpl);
                }
            };
            this.accountVerificationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAccountVerificationActivity.AccountVerificationActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindAccountVerificationActivity.AccountVerificationActivitySubcomponent.Factory get() {
                    return new AccountVerificationActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the AppLinkActivity factory; that injection uses
            // DaggerActivity_MembersInjector rather than the AppCompat variant.
            this.appLinkActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAppLinkActivity.AppLinkActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindAppLinkActivity.AppLinkActivitySubcomponent.Factory get() {
                    return new AppLinkActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the AutoLogoutActivity factory, the last of the fourteen activity
            // entries in this block.
            this.autoLogoutActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent.Factory>() {
                @Override public ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent.Factory get() {
                    return new AutoLogoutActivitySubcomponentFactory(appComponentImpl);
                }
            };
            // First of the fragment factory providers; they follow the same shape, each returning
            // a new subcomponent factory bound to this component.
            this.workingTimeStartFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeStartFragment.WorkingTimeStartFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeStartFragment.WorkingTimeStartFragmentSubcomponent.Factory get() {
                    return new WorkingTimeStartFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeRunningFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeRunningFragment.WorkingTimeRunningFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeRunningFragment.WorkingTimeRunningFragmentSubcomponent.Factory get() {
                    return new WorkingTimeRunningFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeAddFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent.Factory get() {
                    return new WorkingTimeAddFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the ProjectTimeStartFragment factory; that subcomponent injects base
            // RecordingFragment members before the fragment's own.
            this.projectTimeStartFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindProjectTimeStartFragment.ProjectTimeStartFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeStartFragment.ProjectTimeStartFragmentSubcomponent.Factory get() {
                    return new ProjectTimeStartFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeRunningFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindProjectTimeRunningFragment.ProjectTimeRunningFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeRunningFragment.ProjectTimeRunningFragmentSubcomponent.Factory get() {
                    return new ProjectTimeRunningFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeAddFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindProjectTimeAddFragment.ProjectTimeAddFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeAddFragment.ProjectTimeAddFragmentSubcomponent.Factory get() {
                    return new ProjectTimeAddFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the WorkingAndProjectTimeStartFragment factory; its subcomponent also
            // builds a WorkingAndProjectTimeService and a WorkingTimeTypeService of its own.
            this.workingAndProjectTimeStartFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingAndProjectTimeStartFragment.WorkingAndProjectTimeStartFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingAndProjectTimeStartFragment.WorkingAndProjectTimeStartFragmentSubcomponent.Factory get() {
                    return new WorkingAndProjectTimeStartFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingAndProjectTimeRunningFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingAndProjectTimeRunningFragment.WorkingAndProjectTimeRunningFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingAndProjectTimeRunningFragment.WorkingAndProjectTimeRunningFragmentSubcomponent.Factory get() {
                    return new WorkingAndProjectTimeRunningFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.recentTasksFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent.Factory get() {
                    return new RecentTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.scannerTasksFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent.Factory get() {
                    return new ScannerTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.locationBasedTasksFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent.Factory get() {
                    return new LocationBasedTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the StatusFragment factory, whose injection takes new working time and
            // project time services per fragment.
            this.statusFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent.Factory get() {
                    return new StatusFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.addTaskFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent.Factory get() {
                    return new AddTaskFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.allTasksFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent.Factory get() {
                    return new AllTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Typed by FragmentBuilder_BindPasswordDialogFragment but building the
            // AdminAuthenticationFragment factory; the map key is
            // AdminAuthenticationFragment.class.
            this.adminAuthenticationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent.Factory get() {
                    return new AdminAuthenticationFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the unsynced-records logout dialog factory; the get() declaration is
            // split across two lines but behaves like the others.
            this.unsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent.Factory get(
                        ) {
                    return new UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.sidebarFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent.Factory get() {
                    return new SidebarFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeTypeSelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent.Factory get() {
                    return new WorkingTimeTypeSelectionFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.recordingAddFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent.Factory get() {
                    return new RecordingAddFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.taskSelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent.Factory get() {
                    return new TaskSelectionFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.recentNotesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent.Factory get() {
                    return new RecentNotesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the SyncStatusFragment factory; that subcomponent builds its own
            // SyncService on each injection.
            this.syncStatusFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent.Factory get() {
                    return new SyncStatusFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.absenceListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent.Factory get() {
                    return new AbsenceListFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeRequestDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent.Factory get() {
                    return new WorkingTimeRequestDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeRequestEditFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent.Factory get() {
                    return new WorkingTimeRequestEditFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeReportDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent.Factory get() {
                    return new WorkingTimeReportDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeDateSpanDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent.Factory get() {
                    return new WorkingTimeDateSpanDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeDateSpanEditFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent.Factory get() {
                    return new WorkingTimeDateSpanEditFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.staticReportFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent.Factory get() {
                    return new StaticReportFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.editWorkingTimeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent.Factory get() {
                    return new EditWorkingTimeFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the PayrollPreviewFragment factory.
            this.payrollPreviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent.Factory get() {
                    return new PayrollPreviewFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.taskSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent.Factory get() {
                    return new TaskSearchFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.reportsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent.Factory get() {
                    return new ReportsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.reportFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent.Factory get() {
                    return new ReportFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.reportFilterFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindReportFilterFragment.ReportFilterFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindReportFilterFragment.ReportFilterFragmentSubcomponent.Factory get() {
                    return new ReportFilterFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.validationActionDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindValidationActionDialogFragment.ValidationActionDialogFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindValidationActionDialogFragment.ValidationActionDialogFragmentSubcomponent.Factory get() {
                    return new ValidationActionDialogFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Typed by FragmentBuilder_BindDashboardTimeLineFragment but building the
            // TimelineFragment factory; the map key is TimelineFragment.class.
            this.timelineFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent.Factory get() {
                    return new TimelineFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.workingTimeTimelineFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWorkingTimeTimelineFragment.WorkingTimeTimelineFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindWorkingTimeTimelineFragment.WorkingTimeTimelineFragmentSubcomponent.Factory get() {
                    return new WorkingTimeTimelineFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeTimelineFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindProjectTimeTimelineFragment.ProjectTimeTimelineFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeTimelineFragment.ProjectTimeTimelineFragmentSubcomponent.Factory get() {
                    return new ProjectTimeTimelineFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.projectTimeReportDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindProjectTimeReportDetailFragment.ProjectTimeReportDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindProjectTimeReportDetailFragment.ProjectTimeReportDetailFragmentSubcomponent.Factory get() {
                    return new ProjectTimeReportDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.editProjectTimeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindEditProjectTimeFragment.EditProjectTimeFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindEditProjectTimeFragment.EditProjectTimeFragmentSubcomponent.Factory get() {
                    return new EditProjectTimeFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.pDFPreviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindPDFPreviewFragment.PDFPreviewFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindPDFPreviewFragment.PDFPreviewFragmentSubcomponent.Factory get() {
                    return new PDFPreviewFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the TaskDetailFragment factory, the last fragment entry; its
            // subcomponent performs fourteen member injections.
            this.taskDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindTaskDetailFragment.TaskDetailFragmentSubcomponent.Factory>() {
                @Override public FragmentBuilder_BindTaskDetailFragment.TaskDetailFragmentSubcomponent.Factory get() {
                    return new TaskDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the BootCompletedReceiver factory; the subcomponent it leads to injects
            // nothing into the receiver.
            this.bootCompletedReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverBuilder_BindBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory>() {
                @Override public BroadcastReceiverBuilder_BindBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory get() {
                    return new BootCompletedReceiverSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the SyncWorker factory, listed under ServiceBuilder with the network
            // callback.
            this.syncWorkerSubcomponentFactoryProvider = new Provider<ServiceBuilder_BindSyncWorker.SyncWorkerSubcomponent.Factory>() {
                @Override public ServiceBuilder_BindSyncWorker.SyncWorkerSubcomponent.Factory get() {
                    return new SyncWorkerSubcomponentFactory(appComponentImpl);
                }
            };
            // Provider for the NetworkChangedCallback factory, the sixtieth entry read by the
            // injector map.
            this.networkChangedCallbackSubcomponentFactoryProvider = new Provider<ServiceBuilder_BindNetworkChangedCallback.NetworkChangedCallbackSubcomponent.Factory>() {
                @Override public ServiceBuilder_BindNetworkChangedCallback.NetworkChangedCallbackSubcomponent.Factory get() {
                    return new NetworkChangedCallbackSubcomponentFactory(appComponentImpl);
                }
            };
            // Context and preferences are built on top of the application instance
            this.applicationProvider = InstanceFactory.create(timrApplicationParam);
            // Context comes from the application through AppModule; later bindings that need
            // Context take this provider, so it has to be assigned before preferences and the
            // database helper.
            this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider);
            // Depends only on the context provider; because it is cached, every binding below that
            // takes preferencesProvider shares one Preferences object.
            this.preferencesProvider = DoubleCheck.provider(Preferences_Factory.create(provideContextProvider));
            // Reads both the context and preferences providers assigned just above, so it cannot
            // move above them.
            this.timeValidationServiceProvider = DoubleCheck.provider(TimeValidationService_Factory.create(provideContextProvider, preferencesProvider));
            // One DatabaseHelper per component, built from context and preferences; the DAO
            // bindings that follow all take this provider.
            this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelper_Factory.create(provideContextProvider, preferencesProvider));
            // DAO bindings take DataModule and the cached helper provider; they are not cached
            // themselves, so each get() asks DataModule again for a DAO over the single helper.
            this.provideWorkingTimeTypeDaoProvider = DataModule_ProvideWorkingTimeTypeDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideWorkingTimeDaoProvider = DataModule_ProvideWorkingTimeDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideCustomFieldDaoProvider = DataModule_ProvideCustomFieldDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideWorkingTimeCustomFieldDefinitionsProvider = DataModule_ProvideWorkingTimeCustomFieldDefinitionsFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideProjectTimeCustomFieldDefinitionsProvider = DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory.create(dataModuleParam, databaseHelperProvider);
            // Position DAO binding, one of the ten DAO providers DatabaseManager_Factory needs
            // below.
            this.providePositionDaoProvider = DataModule_ProvidePositionDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideWorkingTimeReducedEntryDaoProvider = DataModule_ProvideWorkingTimeReducedEntryDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideTaskDaoProvider = DataModule_ProvideTaskDaoFactory.create(dataModuleParam, databaseHelperProvider);
            // Project time DAO binding, read by the database manager, the working time, project
            // time, task budget, timeline and status bindings.
            this.provideProjectTimeDaoProvider = DataModule_ProvideProjectTimeDaoFactory.create(dataModuleParam, databaseHelperProvider);
            this.provideProjectTimeReducedEntryDaoProvider = DataModule_ProvideProjectTimeReducedEntryDaoFactory.create(dataModuleParam, databaseHelperProvider);
            // Needs the context, the helper and all ten DAO providers assigned in the lines above;
            // moved earlier, it would receive null fields.
            this.databaseManagerProvider = DatabaseManager_Factory.create(provideContextProvider, databaseHelperProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeDaoProvider, provideCustomFieldDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideProjectTimeCustomFieldDefinitionsProvider, providePositionDaoProvider, provideWorkingTimeReducedEntryDaoProvider, provideTaskDaoProvider, provideProjectTimeDaoProvider, provideProjectTimeReducedEntryDaoProvider);
            // The only binding here that reads nothing but AppModule and is still cached: one
            // coroutine scope per component.
            this.provideUserCoroutineScopeProvider = DoubleCheck.provider(AppModule_ProvideUserCoroutineScopeFactory.create(appModuleParam));
            // Analytics source from AppModule over context; analyticsServiceProvider on the next
            // line wraps it.
            this.provideFirebaseAnalyticsProvider = AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam, provideContextProvider);
            // Not cached, so each get() builds an AnalyticsService over whatever the Firebase
            // provider returns.
            this.analyticsServiceProvider = AnalyticsService_Factory.create(provideFirebaseAnalyticsProvider);
            // Team member DAO binding; the logout service below, the admin service and several
            // login and selection bindings read it.
            this.provideTeamMemberDaoProvider = DataModule_ProvideTeamMemberDaoFactory.create(dataModuleParam, databaseHelperProvider);
            // The logout service reads the database manager, preferences, coroutine scope,
            // analytics and team member DAO. Its team member DAO is assigned just above it, and the
            // others earlier. It is wrapped in DoubleCheck.provider, while the database manager and
            // analytics service it depends on are not. Keep each binding's wrapping as it is when
            // reordering, because the wrapping belongs to the binding.
            this.logoutServiceProvider = DoubleCheck.provider(LogoutService_Factory.create(provideContextProvider, databaseManagerProvider, preferencesProvider, provideUserCoroutineScopeProvider, analyticsServiceProvider, provideTeamMemberDaoProvider));
            // LastUsedInfo DAO binding, read by LastUsedInfoService, the recent working time type
            // service, the running view model, the task service and the refresh status service.
            this.provideLastUsedInfoDaoProvider = DataModule_ProvideLastUsedInfoDaoFactory.create(dataModuleParam, databaseHelperProvider);
            // Service over the LastUsedInfo DAO; the working time and project time services below
            // take it, so it must come before them.
            this.lastUsedInfoServiceProvider = LastUsedInfoService_Factory.create(provideLastUsedInfoDaoProvider);
            // Permission checks read preferences, the working time type DAO and the task DAO; many
            // services and view models below depend on this provider.
            this.permissionServiceProvider = PermissionService_Factory.create(preferencesProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider);
            // Nine inputs, with permissionServiceProvider and lastUsedInfoServiceProvider among
            // them; both are assigned above, which fixes this line's position.
            this.workingTimeServiceProvider = WorkingTimeService_Factory.create(databaseManagerProvider, provideWorkingTimeDaoProvider, provideProjectTimeDaoProvider, provideProjectTimeReducedEntryDaoProvider, provideWorkingTimeReducedEntryDaoProvider, lastUsedInfoServiceProvider, provideWorkingTimeTypeDaoProvider, preferencesProvider, permissionServiceProvider);
            // The location listener is wrapped in DoubleCheck.provider like preferences and the
            // database helper. The project time service that follows receives this provider.
            this.locationListenerProvider = DoubleCheck.provider(LocationListener_Factory.create(provideContextProvider, analyticsServiceProvider, preferencesProvider, provideTaskDaoProvider));
            // Same core inputs as the working time service plus the cached location listener, so
            // every ProjectTimeService built from this provider shares one listener.
            this.projectTimeServiceProvider = ProjectTimeService_Factory.create(databaseManagerProvider, provideWorkingTimeDaoProvider, provideProjectTimeDaoProvider, provideProjectTimeReducedEntryDaoProvider, provideWorkingTimeReducedEntryDaoProvider, lastUsedInfoServiceProvider, preferencesProvider, locationListenerProvider, permissionServiceProvider);
            // Reads preferences, the working time type DAO, the reduced entry DAO and the
            // LastUsedInfo DAO; working-time view models below take it.
            this.recentWorkingTimeTypeServiceProvider = RecentWorkingTimeTypeService_Factory.create(preferencesProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeReducedEntryDaoProvider, provideLastUsedInfoDaoProvider);
            // Geocoder from AppModule over context, read only by the address service binding on
            // the next line.
            this.provideGeocoderProvider = AppModule_ProvideGeocoderFactory.create(appModuleParam, provideContextProvider);
            // Must follow the geocoder binding; the start and running view models below read it.
            this.addressServiceProvider = AddressService_Factory.create(provideGeocoderProvider);
            // The start view model takes nine providers including both working time and project
            // time services, so it sits after every one of them.
            this.workingTimeStartViewModelProvider = WorkingTimeStartViewModel_Factory.create(preferencesProvider, workingTimeServiceProvider, projectTimeServiceProvider, recentWorkingTimeTypeServiceProvider, analyticsServiceProvider, addressServiceProvider, permissionServiceProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeDaoProvider);
            // The running view model takes eight providers; unlike the start model it uses the
            // LastUsedInfo DAO and not the project time service.
            this.workingTimeRunningViewModelProvider = WorkingTimeRunningViewModel_Factory.create(preferencesProvider, workingTimeServiceProvider, analyticsServiceProvider, addressServiceProvider, permissionServiceProvider, provideWorkingTimeTypeDaoProvider, provideLastUsedInfoDaoProvider, recentWorkingTimeTypeServiceProvider);
            // Reads applicationProvider directly rather than the context provider, so the view
            // model receives the TimrApplication itself.
            this.recordingAddViewModelProvider = RecordingAddViewModel_Factory.create(applicationProvider, permissionServiceProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider);
            // Encryption helper from AppModule with no other inputs; TeamMemberLoginViewModel in
            // initialize2 reads it.
            this.provideEncryptionHelperProvider = AppModule_ProvideEncryptionHelperFactory.create(appModuleParam);
            // Broadcast manager binding over context; the refresh status service and status view
            // model in initialize2 take it.
            this.proviceLocalBroadcastManagerProvider = AppModule_ProviceLocalBroadcastManagerFactory.create(appModuleParam, provideContextProvider);
            // User DAO binding; timrApiProvider on the next line and the refresh status service
            // read it.
            this.provideUserDaoProvider = DataModule_ProvideUserDaoFactory.create(dataModuleParam, databaseHelperProvider);
            // Builds TimrApiProvider objects from preferences and the user DAO; initialize2
            // derives the offline API from it.
            this.timrApiProvider = TimrApiProvider_Factory.create(preferencesProvider, provideUserDaoProvider);
            // The three mapper bindings here take only MappingModule; initialize2 feeds them into
            // the working time and project time mapper implementations.
            this.provideWorkingTimeTypeMapperProvider = MappingModule_ProvideWorkingTimeTypeMapperFactory.create(mappingModuleParam);
            this.providePositionMapperProvider = MappingModule_ProvidePositionMapperFactory.create(mappingModuleParam);
            this.provideCustomFieldMapperProvider = MappingModule_ProvideCustomFieldMapperFactory.create(mappingModuleParam);
        }

    /**
     * Assigns the second group of providers. It relies on fields set by initialize, and it ends
     * with the view-model map and the ViewModelFactory, which must stay last because they read the
     * view-model providers assigned before them.
     */
    private void initialize2(final AppModule appModuleParam, final NetworkModule networkModuleParam,
        final DataModule dataModuleParam, final MappingModule mappingModuleParam,
        final TimrApplication applicationParam) {
      // One WorkingTimeMapperImpl per component, built from the type, position and custom field
      // mappers assigned at the end of initialize.
      this.workingTimeMapperImplProvider = DoubleCheck.provider(WorkingTimeMapperImpl_Factory.create(provideWorkingTimeTypeMapperProvider, providePositionMapperProvider, provideCustomFieldMapperProvider));

      // Exposes the cached implementation as the working time mapper binding; the refresh status
      // mapper below takes this provider.
      this.provideWorkingTimeMapperProvider = MappingModule_ProvideWorkingTimeMapperFactory.create(mappingModuleParam, workingTimeMapperImplProvider);

      // Task mapper binding over preferences; the project time mapper implementation on the next
      // step needs it.
      this.provideTaskMapperProvider = MappingModule_ProvideTaskMapperFactory.create(mappingModuleParam, preferencesProvider);

      // One ProjectTimeMapperImpl per component, from the position, custom field and task mappers.
      this.projectTimeMapperImplProvider = DoubleCheck.provider(ProjectTimeMapperImpl_Factory.create(providePositionMapperProvider, provideCustomFieldMapperProvider, provideTaskMapperProvider));

      // Project time mapper binding over the cached implementation; EditProjectTimeViewModel and
      // the refresh status mapper take it.
      this.provideProjectTimeMapperProvider = MappingModule_ProvideProjectTimeMapperFactory.create(mappingModuleParam, projectTimeMapperImplProvider);

      // LastUsedInfo mapper binding, one of seven inputs to the refresh status mapper
      // implementation.
      this.provideLastUsedInfoMapperProvider = MappingModule_ProvideLastUsedInfoMapperFactory.create(mappingModuleParam);

      this.provideCustomFieldDefinitionMapperProvider = MappingModule_ProvideCustomFieldDefinitionMapperFactory.create(mappingModuleParam);

      // Task selection mapper binding; the options mapper implementation and the terminal config
      // service read it.
      this.provideTaskSelectionMapperProvider = MappingModule_ProvideTaskSelectionMapperFactory.create(mappingModuleParam);

      // One options mapper implementation per component, built from the task selection mapper.
      this.timrOptionsMapperImplProvider = DoubleCheck.provider(TimrOptionsMapperImpl_Factory.create(provideTaskSelectionMapperProvider));

      this.provideTimrOptionsMapperProvider = MappingModule_ProvideTimrOptionsMapperFactory.create(mappingModuleParam, timrOptionsMapperImplProvider);

      this.provideHolidayMapperProvider = MappingModule_ProvideHolidayMapperFactory.create(mappingModuleParam);

      // Combines seven mapper providers into one cached RefreshStatusMapperImpl; every one of
      // those providers is assigned above it.
      this.refreshStatusMapperImplProvider = DoubleCheck.provider(RefreshStatusMapperImpl_Factory.create(provideWorkingTimeMapperProvider, provideProjectTimeMapperProvider, provideLastUsedInfoMapperProvider, provideCustomFieldDefinitionMapperProvider, provideTimrOptionsMapperProvider, provideTaskMapperProvider, provideHolidayMapperProvider));

      // Exposes the cached implementation as the refresh status mapper binding for the service
      // below.
      this.provideRefreshStatusMapperProvider = MappingModule_ProvideRefreshStatusMapperFactory.create(mappingModuleParam, refreshStatusMapperImplProvider);

      // TaskService takes the cached location listener from initialize, so task services built
      // through this provider share it.
      this.taskServiceProvider = TaskService_Factory.create(provideTaskDaoProvider, provideTaskMapperProvider, provideProjectTimeReducedEntryDaoProvider, provideLastUsedInfoDaoProvider, locationListenerProvider, preferencesProvider);

      // Account info mapper binding; refreshStatusService() also calls the same module method
      // directly.
      this.provideAccountInfoMapperProvider = MappingModule_ProvideAccountInfoMapperFactory.create(mappingModuleParam);

      // Holiday DAO binding, read by the refresh status service and the three timeline view
      // models.
      this.provideHolidayDaoProvider = DataModule_ProvideHolidayDaoFactory.create(dataModuleParam, databaseHelperProvider);

      // Takes sixteen providers, including taskServiceProvider and the refresh status mapper just
      // assigned; the login, selection and account verification view models depend on it.
      this.refreshStatusServiceProvider = RefreshStatusService_Factory.create(provideContextProvider, databaseManagerProvider, proviceLocalBroadcastManagerProvider, analyticsServiceProvider, timrApiProvider, provideRefreshStatusMapperProvider, preferencesProvider, taskServiceProvider, provideAccountInfoMapperProvider, provideWorkingTimeTypeDaoProvider, provideUserDaoProvider, provideHolidayDaoProvider, provideLastUsedInfoDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideProjectTimeCustomFieldDefinitionsProvider, provideTaskDaoProvider);

      // Login view model over eight providers, among them the encryption helper, the refresh
      // status service and the time validation service.
      this.teamMemberLoginViewModelProvider = TeamMemberLoginViewModel_Factory.create(provideContextProvider, provideEncryptionHelperProvider, preferencesProvider, analyticsServiceProvider, refreshStatusServiceProvider, databaseHelperProvider, provideTeamMemberDaoProvider, timeValidationServiceProvider);

      // AdminService provider over the team member DAO and preferences, consumed by the selection
      // view model below.
      this.adminServiceProvider = AdminService_Factory.create(provideTeamMemberDaoProvider, preferencesProvider);

      // User mapper binding from MappingModule, read by the terminal config service.
      this.provideUserMapperProvider = MappingModule_ProvideUserMapperFactory.create(mappingModuleParam);

      // Terminal config service over preferences, three mappers, the team member DAO and the user
      // mapper; the selection and scan-code view models read it.
      this.terminalConfigServiceProvider = TerminalConfigService_Factory.create(preferencesProvider, provideWorkingTimeTypeMapperProvider, provideTaskMapperProvider, provideTaskSelectionMapperProvider, provideTeamMemberDaoProvider, provideUserMapperProvider);

      // Selection view model over nine providers, assembled after the admin, API, refresh status
      // and terminal config bindings it needs.
      this.teamMemberSelectionViewModelProvider = TeamMemberSelectionViewModel_Factory.create(provideContextProvider, adminServiceProvider, timrApiProvider, refreshStatusServiceProvider, preferencesProvider, analyticsServiceProvider, terminalConfigServiceProvider, provideTeamMemberDaoProvider, timeValidationServiceProvider);

      // Reduced records service over the database manager, the API provider and two DAOs for each
      // record kind; the dashboard view model reads it.
      this.reducedRecordsServiceProvider = ReducedRecordsService_Factory.create(databaseManagerProvider, timrApiProvider, preferencesProvider, analyticsServiceProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider, provideWorkingTimeReducedEntryDaoProvider, provideProjectTimeReducedEntryDaoProvider);

      // Dashboard view model shares the cached coroutine scope with LogoutService.
      this.dashboardViewModelProvider = DashboardViewModel_Factory.create(provideContextProvider, preferencesProvider, reducedRecordsServiceProvider, provideUserCoroutineScopeProvider);

      // Offline API derived from timrApiProvider through NetworkModule; the view models from here
      // on mostly read it, so it must precede them.
      this.provideTimrOfflineApiProvider = NetworkModule_ProvideTimrOfflineApiFactory.create(networkModuleParam, timrApiProvider);

      // Sidebar view model takes the cached LogoutService along with the offline API and DAOs.
      this.sidebarViewModelProvider = SidebarViewModel_Factory.create(provideContextProvider, logoutServiceProvider, provideTimrOfflineApiProvider, preferencesProvider, permissionServiceProvider, analyticsServiceProvider, provideTeamMemberDaoProvider, provideWorkingTimeDaoProvider);

      // ColorHelper provider over context; the status view model and the request and date-span
      // view models below read it.
      this.colorHelperProvider = ColorHelper_Factory.create(provideContextProvider);

      // Status view model over context, the broadcast manager, ColorHelper, permissions and four
      // DAOs.
      this.statusFragmentViewModelProvider = StatusFragmentViewModel_Factory.create(provideContextProvider, proviceLocalBroadcastManagerProvider, colorHelperProvider, permissionServiceProvider, provideWorkingTimeDaoProvider, provideProjectTimeDaoProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider);

      // Task selection view model needs only the permission service.
      this.taskSelectionViewModelProvider = TaskSelectionViewModel_Factory.create(permissionServiceProvider);

      // Scan-code connect view model reads context, preferences, analytics and the terminal config
      // service.
      this.scanCodeConnectViewModelProvider = ScanCodeConnectViewModel_Factory.create(provideContextProvider, preferencesProvider, analyticsServiceProvider, terminalConfigServiceProvider);

      this.addTaskViewModelProvider = AddTaskViewModel_Factory.create(provideTimrOfflineApiProvider, provideTaskMapperProvider, analyticsServiceProvider, preferencesProvider, provideTaskDaoProvider);

      // Location-based tasks view model reads only the task DAO; the fragment receives the shared
      // listener separately.
      this.locationBasedTasksViewModelProvider = LocationBasedTasksViewModel_Factory.create(provideTaskDaoProvider);

      this.staticReportViewModelProvider = StaticReportViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider);

      // Absence list view model over the offline API, permissions, preferences, analytics and the
      // working time type DAO.
      this.absenceListViewModelProvider = AbsenceListViewModel_Factory.create(provideTimrOfflineApiProvider, permissionServiceProvider, preferencesProvider, analyticsServiceProvider, provideWorkingTimeTypeDaoProvider);

      // Vacation service over preferences, the offline API and analytics; the add and request-edit
      // view models below take it.
      this.vacationServiceProvider = VacationService_Factory.create(preferencesProvider, provideTimrOfflineApiProvider, analyticsServiceProvider);

      // Add view model over nine providers, including the vacation service from the line above.
      this.workingTimeAddViewModelProvider = WorkingTimeAddViewModel_Factory.create(provideContextProvider, workingTimeServiceProvider, recentWorkingTimeTypeServiceProvider, provideTimrOfflineApiProvider, permissionServiceProvider, analyticsServiceProvider, vacationServiceProvider, timeValidationServiceProvider, provideWorkingTimeTypeDaoProvider);

      // Request detail and the date-span detail model share the same three inputs: offline API,
      // ColorHelper and analytics.
      this.workingTimeRequestDetailViewModelProvider = WorkingTimeRequestDetailViewModel_Factory.create(provideTimrOfflineApiProvider, colorHelperProvider, analyticsServiceProvider);

      // Request edit view model adds the working time service and vacation service to the detail
      // inputs.
      this.workingTimeRequestEditViewModelProvider = WorkingTimeRequestEditViewModel_Factory.create(provideTimrOfflineApiProvider, colorHelperProvider, workingTimeServiceProvider, analyticsServiceProvider, vacationServiceProvider);

      this.workingTimeDateSpanDetailViewModelProvider = WorkingTimeDateSpanDetailViewModel_Factory.create(provideTimrOfflineApiProvider, colorHelperProvider, analyticsServiceProvider);

      // Date-span edit view model adds the working time service to the detail inputs, without the
      // vacation service.
      this.workingTimeDateSpanEditViewModelProvider = WorkingTimeDateSpanEditViewModel_Factory.create(provideTimrOfflineApiProvider, colorHelperProvider, workingTimeServiceProvider, analyticsServiceProvider);

      // Report detail view model reads working time type and custom field definitions along with
      // the type mapper.
      this.workingTimeReportDetailViewModelProvider = WorkingTimeReportDetailViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, permissionServiceProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideWorkingTimeTypeMapperProvider);

      // Edit view model over seven providers, with the time validation service for checking edited
      // times.
      this.editWorkingTimeViewModelProvider = EditWorkingTimeViewModel_Factory.create(workingTimeServiceProvider, provideTimrOfflineApiProvider, recentWorkingTimeTypeServiceProvider, analyticsServiceProvider, timeValidationServiceProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider);

      this.payrollPreviewViewModelProvider = PayrollPreviewViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider);

      // Task budget view model reads the offline API, analytics, the project time DAO and
      // preferences.
      this.taskBudgetViewModelProvider = TaskBudgetViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, provideProjectTimeDaoProvider, preferencesProvider);

      // Admin authentication view model needs only preferences.
      this.adminAuthenticationViewModelProvider = AdminAuthenticationViewModel_Factory.create(preferencesProvider);

      this.reportsViewModelProvider = ReportsViewModel_Factory.create(preferencesProvider, permissionServiceProvider);

      // Report view model over context, offline API, analytics, preferences and permissions.
      this.reportViewModelProvider = ReportViewModel_Factory.create(provideContextProvider, provideTimrOfflineApiProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider);

      // Report filter view model reads context and the two lookup DAOs for working time types and
      // tasks.
      this.reportFilterViewModelProvider = ReportFilterViewModel_Factory.create(provideContextProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider);

      // Combined timeline view model over nine providers, covering both working time and project
      // time DAOs and their custom field definitions.
      this.timelineViewModelProvider = TimelineViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, provideHolidayDaoProvider, preferencesProvider, permissionServiceProvider, provideWorkingTimeDaoProvider, provideProjectTimeDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideProjectTimeCustomFieldDefinitionsProvider);

      // The working time and project time timeline models mirror each other, each taking its own
      // custom field definitions provider plus the holiday DAO.
      this.workingTimeTimelineViewModelProvider = WorkingTimeTimelineViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideHolidayDaoProvider);

      this.projectTimeTimelineViewModelProvider = ProjectTimeTimelineViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider, provideProjectTimeCustomFieldDefinitionsProvider, provideHolidayDaoProvider);

      this.validationActionDialogViewModelProvider = ValidationActionDialogViewModel_Factory.create(permissionServiceProvider, provideTimrOfflineApiProvider, preferencesProvider, analyticsServiceProvider);

      // Scanner view model shares the cached location listener with the task service it also
      // receives.
      this.scannerTasksViewModelProvider = ScannerTasksViewModel_Factory.create(locationListenerProvider, taskServiceProvider);

      this.projectTimeReportDetailViewModelProvider = ProjectTimeReportDetailViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, permissionServiceProvider, provideProjectTimeCustomFieldDefinitionsProvider, provideTaskDaoProvider);

      // Edit project time view model takes the project time mapper binding assigned near the top
      // of this method.
      this.editProjectTimeViewModelProvider = EditProjectTimeViewModel_Factory.create(projectTimeServiceProvider, provideTimrOfflineApiProvider, analyticsServiceProvider, provideProjectTimeMapperProvider, timeValidationServiceProvider, provideProjectTimeCustomFieldDefinitionsProvider, provideTaskDaoProvider);

      // Task detail view model combines project time and reduced records services with time
      // validation and the project time DAO.
      this.taskDetailViewModelProvider = TaskDetailViewModel_Factory.create(projectTimeServiceProvider, analyticsServiceProvider, reducedRecordsServiceProvider, timeValidationServiceProvider, provideProjectTimeDaoProvider);

      this.accountVerificationViewModelProvider = AccountVerificationViewModel_Factory.create(provideContextProvider, refreshStatusServiceProvider, preferencesProvider);

      // This is the last view-model provider. The map built next reads all 37 view-model
      // providers, including the start, running and recording-add providers that this method does
      // not assign. The builder size of 37 equals the number of put calls; adding a view model
      // means adding a put and raising that count together.
      this.terminalConfigViewModelProvider = TerminalConfigViewModel_Factory.create(preferencesProvider);

      // Maps each view model class to its provider for the shared view model factory
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(37)
          .put(WorkingTimeStartViewModel.class, workingTimeStartViewModelProvider)
          .put(WorkingTimeRunningViewModel.class, workingTimeRunningViewModelProvider)
          .put(RecordingAddViewModel.class, recordingAddViewModelProvider)
          .put(TeamMemberLoginViewModel.class, teamMemberLoginViewModelProvider)
          .put(TeamMemberSelectionViewModel.class, teamMemberSelectionViewModelProvider)
          .put(DashboardViewModel.class, dashboardViewModelProvider)
          .put(SidebarViewModel.class, sidebarViewModelProvider)
          .put(StatusFragmentViewModel.class, statusFragmentViewModelProvider)
          .put(TaskSelectionViewModel.class, taskSelectionViewModelProvider)
          .put(ScanCodeConnectViewModel.class, scanCodeConnectViewModelProvider)
          .put(AddTaskViewModel.class, addTaskViewModelProvider)
          .put(LocationBasedTasksViewModel.class, locationBasedTasksViewModelProvider)
          .put(StaticReportViewModel.class, staticReportViewModelProvider)
          .put(AbsenceListViewModel.class, absenceListViewModelProvider)
          .put(WorkingTimeAddViewModel.class, workingTimeAddViewModelProvider)
          .put(WorkingTimeRequestDetailViewModel.class, workingTimeRequestDetailViewModelProvider)
          .put(WorkingTimeRequestEditViewModel.class, workingTimeRequestEditViewModelProvider)
          .put(WorkingTimeDateSpanDetailViewModel.class, workingTimeDateSpanDetailViewModelProvider)
          .put(WorkingTimeDateSpanEditViewModel.class, workingTimeDateSpanEditViewModelProvider)
          .put(WorkingTimeReportDetailViewModel.class, workingTimeReportDetailViewModelProvider)
          .put(EditWorkingTimeViewModel.class, editWorkingTimeViewModelProvider)
          .put(PayrollPreviewViewModel.class, payrollPreviewViewModelProvider)
          .put(TaskBudgetViewModel.class, taskBudgetViewModelProvider)
          .put(AdminAuthenticationViewModel.class, adminAuthenticationViewModelProvider)
          .put(ReportsViewModel.class, reportsViewModelProvider)
          .put(ReportViewModel.class, reportViewModelProvider)
          .put(ReportFilterViewModel.class, reportFilterViewModelProvider)
          .put(TimelineViewModel.class, timelineViewModelProvider)
          .put(WorkingTimeTimelineViewModel.class, workingTimeTimelineViewModelProvider)
          .put(ProjectTimeTimelineViewModel.class, projectTimeTimelineViewModelProvider)
          .put(ValidationActionDialogViewModel.class, validationActionDialogViewModelProvider)
          .put(ScannerTasksViewModel.class, scannerTasksViewModelProvider)
          .put(ProjectTimeReportDetailViewModel.class, projectTimeReportDetailViewModelProvider)
          .put(EditProjectTimeViewModel.class, editProjectTimeViewModelProvider)
          .put(TaskDetailViewModel.class, taskDetailViewModelProvider)
          .put(TerminalConfigViewModel.class, terminalConfigViewModelProvider)
          .put(AccountVerificationViewModel.class, accountVerificationViewModelProvider)
          .build();

      // Built last because it takes the finished map provider. DoubleCheck keeps one
      // ViewModelFactory for the component. Only the 37 classes put into the map are registered
      // with it.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Fills the application's members from the component in five steps and returns the same
     * application object.
     */
    private TimrApplication injectTimrApplication(TimrApplication application) {
      // The application gets its own new dispatching injector over the 60-entry map.
      DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjectorOfObject());
      // The broadcast manager comes from the direct module call, not from
      // proviceLocalBroadcastManagerProvider.
      TimrApplication_MembersInjector.injectLocalBroadcastManager(application, localBroadcastManager());
      // First cached get() here, or a later one if a binding already read it; either way the
      // application holds the component's single Preferences.
      TimrApplication_MembersInjector.injectPreferences(application, preferencesProvider.get());
      // The cached TimeValidationService, the same object the network callback and recording
      // fragments receive.
      TimrApplication_MembersInjector.injectTimeValidationService(application, timeValidationServiceProvider.get());
      // A new DiagnosticService built by diagnosticService() for the application alone.
      TimrApplication_MembersInjector.injectDiagnosticService(application, diagnosticService());
      return application;
    }

    /**
     * Same DataModule path as provideLastUsedInfoDaoProvider, called directly with the cached
     * helper.
     */
    private LastUsedInfoDao lastUsedInfoDao() {
      return DataModule_ProvideLastUsedInfoDaoFactory.provideLastUsedInfoDao(dataModule, databaseHelperProvider.get());
    }

    /**
     * New LastUsedInfoService per call; working time and project time services each build their
     * own.
     */
    private LastUsedInfoService lastUsedInfoService() {
      return new LastUsedInfoService(lastUsedInfoDao());
    }

    /**
     * Calls the same AppModule provision as proviceLocalBroadcastManagerProvider, with context()
     * as input.
     */
    private LocalBroadcastManager localBroadcastManager() {
      return AppModule_ProviceLocalBroadcastManagerFactory.proviceLocalBroadcastManager(appModule, context());
    }

    // Maps each injectable Android class to the provider of its subcomponent factory.
    private Map<Class<?>, javax.inject.Provider> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Guava's ImmutableMap builder rejects null values and duplicate keys, so every provider
      // field read here must already be set and each class may appear once; the 60 puts match the
      // expected size of 60.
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
     * New PermissionService per call over the shared Preferences and fresh DAO lookups; working
     * time and project time services built here each get their own.
     */
    private PermissionService permissionService() {
      return new PermissionService(preferencesProvider.get(), workingTimeTypeDao(), taskDao());
    }

    /**
     * Position DAO over the cached helper; databaseManager() passes it through.
     */
    private PositionDao positionDao() {
      return DataModule_ProvidePositionDaoFactory.providePositionDao(dataModule, databaseHelperProvider.get());
    }

    /**
     * Project time custom field definitions DAO; both databaseManager() and refreshStatusService()
     * call it.
     */
    private ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao() {
      return DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory.provideProjectTimeCustomFieldDefinitions(dataModule, databaseHelperProvider.get());
    }

    /**
     * Project time DAO over the cached helper; project time, working time and reduced-record
     * builders and several injectors use it.
     */
    private ProjectTimeDao projectTimeDao() {
      return DataModule_ProvideProjectTimeDaoFactory.provideProjectTimeDao(dataModule, databaseHelperProvider.get());
    }

    /**
     * Wraps the cached ProjectTimeMapperImpl through MappingModule; the cast matches the type
     * DoubleCheck holds.
     */
    private ProjectTimeMapper projectTimeMapper() {
      return MappingModule_ProvideProjectTimeMapperFactory.provideProjectTimeMapper(mappingModule, (ProjectTimeMapperImpl) projectTimeMapperImplProvider.get());
    }

    /**
     * Project time reduced entry DAO used by the services and the combined working-and-project
     * service.
     */
    private ProjectTimeReducedEntryDao projectTimeReducedEntryDao() {
      return DataModule_ProvideProjectTimeReducedEntryDaoFactory.provideProjectTimeReducedEntryDao(dataModule, databaseHelperProvider.get());
    }

    /**
     * New ProjectTimeService per call; it also builds a new DatabaseManager, LastUsedInfoService
     * and PermissionService, while sharing the cached Preferences and LocationListener.
     */
    private ProjectTimeService projectTimeService() {
      return new ProjectTimeService(databaseManager(), workingTimeDao(), projectTimeDao(), projectTimeReducedEntryDao(), workingTimeReducedEntryDao(), lastUsedInfoService(), preferencesProvider.get(), (LocationListener) locationListenerProvider.get(), permissionService());
    }

    /**
     * New ReducedRecordsService per call, with its own DatabaseManager, TimrApiProvider and
     * AnalyticsService.
     */
    private ReducedRecordsService reducedRecordsService() {
      return new ReducedRecordsService(databaseManager(), timrApiProvider(), preferencesProvider.get(), analyticsService(), workingTimeTypeDao(), taskDao(), workingTimeReducedEntryDao(), projectTimeReducedEntryDao());
    }

    /**
     * Wraps the cached RefreshStatusMapperImpl through MappingModule for refreshStatusService().
     */
    private RefreshStatusMapper refreshStatusMapper() {
      return MappingModule_ProvideRefreshStatusMapperFactory.provideRefreshStatusMapper(mappingModule, (RefreshStatusMapperImpl) refreshStatusMapperImplProvider.get());
    }

    /**
     * Sixteen inputs in the same order as RefreshStatusService_Factory.create in initialize2; it
     * builds its own DatabaseManager, TaskService and TimrApiProvider on each call.
     */
    private RefreshStatusService refreshStatusService() {
      return new RefreshStatusService(context(), databaseManager(), localBroadcastManager(), analyticsService(), timrApiProvider(), refreshStatusMapper(), (Preferences) preferencesProvider.get(), taskService(), MappingModule_ProvideAccountInfoMapperFactory.provideAccountInfoMapper(mappingModule), workingTimeTypeDao(), userDao(), holidayDao(), lastUsedInfoDao(), workingTimeCustomFieldDefinitionsDao(), projectTimeCustomFieldDefinitionsDao(), taskDao());
    }

    /**
     * Static accessor that takes the component explicitly and returns impl.permissionService();
     * nested classes use both forms and get a new PermissionService either way.
     */
    static PermissionService permissionServiceOf(AppComponentImpl impl) {
      return impl.permissionService();
    }

    /**
     * Static accessor for projectTimeDao(), used by the working-and-project and project time
     * injectors.
     */
    static ProjectTimeDao projectTimeDaoOf(AppComponentImpl impl) {
      return impl.projectTimeDao();
    }

    /**
     * Task DAO over the cached helper; taskDaoOf below is its static accessor.
     */
    private TaskDao taskDao() {
      return DataModule_ProvideTaskDaoFactory.provideTaskDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * New task mapper per call through MappingModule, fed with the shared Preferences;
     * ProjectTimeReportDetailFragment receives it.
     */
    private TaskMapper taskMapper() {
      return MappingModule_ProvideTaskMapperFactory.provideTaskMapper(mappingModule, (Preferences) preferencesProvider.get());
    }

    /**
     * New TaskService per call; it builds its own task mapper and DAOs but shares the cached
     * LocationListener and Preferences.
     */
    private TaskService taskService() {
      return new TaskService(taskDao(), taskMapper(), projectTimeReducedEntryDao(), lastUsedInfoDao(), (LocationListener) locationListenerProvider.get(), (Preferences) preferencesProvider.get());
    }

    /**
     * Team member DAO used by adminService().
     */
    private TeamMemberDao teamMemberDao() {
      return DataModule_ProvideTeamMemberDaoFactory.provideTeamMemberDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * New TimrApiProvider per call over the shared Preferences and a user DAO; refresh status,
     * reduced records, sync and admin dialog paths each build one.
     */
    private TimrApiProvider timrApiProvider() {
      return new TimrApiProvider((Preferences) preferencesProvider.get(), userDao());
    }

    /**
     * Static accessor for projectTimeMapper(), read by both SyncService builders.
     */
    static ProjectTimeMapper projectTimeMapperOf(AppComponentImpl impl) {
      return impl.projectTimeMapper();
    }

    /**
     * User DAO over the cached helper; timrApiProvider() and refreshStatusService() call it.
     */
    private UserDao userDao() {
      return DataModule_ProvideUserDaoFactory.provideUserDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * Static accessor for the project time reduced entry DAO, read by the working-and-project
     * service builders.
     */
    static ProjectTimeReducedEntryDao projectTimeReducedEntryDaoOf(AppComponentImpl impl) {
      return impl.projectTimeReducedEntryDao();
    }

    /**
     * Static accessor for projectTimeService(); each call still builds a new service.
     */
    static ProjectTimeService projectTimeServiceOf(AppComponentImpl impl) {
      return impl.projectTimeService();
    }

    /**
     * Working time custom field definitions DAO; the split parameter list is only formatting.
     */
    private WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao(
        ) {
      return DataModule_ProvideWorkingTimeCustomFieldDefinitionsFactory.provideWorkingTimeCustomFieldDefinitions(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * Working time DAO over the cached helper; several injectors also pass it straight to
     * fragments.
     */
    private WorkingTimeDao workingTimeDao() {
      return DataModule_ProvideWorkingTimeDaoFactory.provideWorkingTimeDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * Wraps the cached WorkingTimeMapperImpl; both SyncService builders call it.
     */
    private WorkingTimeMapper workingTimeMapper() {
      return MappingModule_ProvideWorkingTimeMapperFactory.provideWorkingTimeMapper(mappingModule, (WorkingTimeMapperImpl) workingTimeMapperImplProvider.get());
    }

    /**
     * Working time reduced entry DAO used by the services and databaseManager().
     */
    private WorkingTimeReducedEntryDao workingTimeReducedEntryDao() {
      return DataModule_ProvideWorkingTimeReducedEntryDaoFactory.provideWorkingTimeReducedEntryDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * New WorkingTimeService per call, building its own DatabaseManager, LastUsedInfoService and
     * PermissionService around the shared Preferences.
     */
    private WorkingTimeService workingTimeService() {
      return new WorkingTimeService(databaseManager(), workingTimeDao(), projectTimeDao(), projectTimeReducedEntryDao(), workingTimeReducedEntryDao(), lastUsedInfoService(), workingTimeTypeDao(), (Preferences) preferencesProvider.get(), permissionService());
    }

    /**
     * Working time type DAO; several services and injectors take it directly.
     */
    private WorkingTimeTypeDao workingTimeTypeDao() {
      return DataModule_ProvideWorkingTimeTypeDaoFactory.provideWorkingTimeTypeDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * Static accessor for reducedRecordsService(), read by both SyncService builders.
     */
    static ReducedRecordsService reducedRecordsServiceOf(AppComponentImpl impl) {
      return impl.reducedRecordsService();
    }

    /**
     * Static accessor for refreshStatusService(), read by both SyncService builders.
     */
    static RefreshStatusService refreshStatusServiceOf(AppComponentImpl impl) {
      return impl.refreshStatusService();
    }

    /**
     * Static accessor for taskDao(), read by many fragment injectors.
     */
    static TaskDao taskDaoOf(AppComponentImpl impl) {
      return impl.taskDao();
    }
  }

  // Subcomponent for NetworkChangedCallback; it stores the parent component, not the callback it
  // was created for.
  private static final class NetworkChangedCallbackSubcomponentImpl implements ServiceBuilder_BindNetworkChangedCallback.NetworkChangedCallbackSubcomponent {
    private final NetworkChangedCallbackSubcomponentImpl networkChangedCallbackSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The callback argument is required by the factory signature but is not kept.
     */
    private NetworkChangedCallbackSubcomponentImpl(AppComponentImpl appComponentImpl,
        NetworkChangedCallback arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Members are filled on demand; the object created by the factory is not touched until inject
     * is called.
     */
    @Override
    public void inject(NetworkChangedCallback networkChangedCallback) {
      injectNetworkChangedCallback(networkChangedCallback);
    }

    /**
     * Sets one member: the component's cached TimeValidationService.
     */
    private NetworkChangedCallback injectNetworkChangedCallback(
        NetworkChangedCallback instance) {
      NetworkChangedCallback_MembersInjector.injectTimeValidationService(instance, (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for SyncWorker; it holds only the parent component and builds a SyncService per
  // injection.
  private static final class SyncWorkerSubcomponentImpl implements ServiceBuilder_BindSyncWorker.SyncWorkerSubcomponent {
    private final SyncWorkerSubcomponentImpl syncWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The worker passed by the factory is not stored; injection works on the object passed to
     * inject.
     */
    private SyncWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        SyncWorker arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SyncWorker syncWorker) {
      injectSyncWorker(syncWorker);
    }

    /**
     * Fills the sync service, a new analytics wrapper and the shared preferences, in that order.
     */
    private SyncWorker injectSyncWorker(SyncWorker instance) {
      SyncWorker_MembersInjector.injectSyncService(instance, syncService());
      SyncWorker_MembersInjector.injectAnalyticsService(instance, appComponentImpl.analyticsService());
      SyncWorker_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      return instance;
    }

    /**
     * Builds a SyncService from eleven inputs; it ends up with three DatabaseManagers, one here
     * and one inside each of the refresh status and reduced records services, while sharing the
     * cached Preferences and LogoutService.
     */
    private SyncService syncService() {
      return new SyncService(appComponentImpl.context(), appComponentImpl.databaseManager(), AppComponentImpl.refreshStatusServiceOf(appComponentImpl), AppComponentImpl.reducedRecordsServiceOf(appComponentImpl), appComponentImpl.localBroadcastManager(), appComponentImpl.analyticsService(), appComponentImpl.timrApiProvider(), appComponentImpl.workingTimeMapper(), AppComponentImpl.projectTimeMapperOf(appComponentImpl), (Preferences) appComponentImpl.preferencesProvider.get(), (LogoutService) appComponentImpl.logoutServiceProvider.get());
    }
  }

  // Subcomponent for BootCompletedReceiver; it exists so the receiver has an entry in the injector
  // map.
  private static final class BootCompletedReceiverSubcomponentImpl implements BroadcastReceiverBuilder_BindBootCompletedReceiver.BootCompletedReceiverSubcomponent {
    private final BootCompletedReceiverSubcomponentImpl bootCompletedReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the parent component; the receiver argument is not kept.
     */
    private BootCompletedReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        BootCompletedReceiver arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Injects no members; the receiver gets nothing from the graph through this call.
     */
    @Override
    public void inject(BootCompletedReceiver bootCompletedReceiver) {}
  }

  // Subcomponent for TaskDetailFragment, the widest fragment injection here with fourteen member
  // calls.
  private static final class TaskDetailFragmentSubcomponentImpl implements FragmentBuilder_BindTaskDetailFragment.TaskDetailFragmentSubcomponent {
    private final TaskDetailFragmentSubcomponentImpl taskDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not stored; each inject call builds fresh services for the object
     * passed in.
     */
    private TaskDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TaskDetailFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Delegates to injectTaskDetailFragment and drops the returned reference.
     */
    @Override
    public void inject(TaskDetailFragment taskDetailFragment) {
      injectTaskDetailFragment(taskDetailFragment);
    }

    private TaskDetailFragment injectTaskDetailFragment(TaskDetailFragment instance) {
      // hands the dispatching Android injector to the base fragment
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The cached ViewModelFactory is cast to its concrete class here, which holds because its
      // provider wraps ViewModelFactory_Factory.
      TaskDetailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      TaskDetailFragment_MembersInjector.injectAnalyticsService(instance, appComponentImpl.analyticsService());
      TaskDetailFragment_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      // A new WorkingTimeService with its own DatabaseManager, separate from the project time
      // service on the next step.
      TaskDetailFragment_MembersInjector.injectWorkingTimeService(instance, appComponentImpl.workingTimeService());
      TaskDetailFragment_MembersInjector.injectProjectTimeService(instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectTimeValidationService(instance, (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      // The cached LocationListener; the permission request module built below wraps the same
      // object.
      TaskDetailFragment_MembersInjector.injectLocationListener(instance, (LocationListener) appComponentImpl.locationListenerProvider.get());
      TaskDetailFragment_MembersInjector.injectColorHelper(instance, appComponentImpl.colorHelper());
      TaskDetailFragment_MembersInjector.injectLocalBroadcastManager(instance, appComponentImpl.localBroadcastManager());
      // A new LocationPermissionRequestModule built by this subcomponent around the shared
      // listener.
      TaskDetailFragment_MembersInjector.injectLocationPermissionRequestModule(instance, locationPermissionRequestModule());
      TaskDetailFragment_MembersInjector.injectAddressService(instance, appComponentImpl.addressService());
      // Through the static accessor, so a new PermissionService, distinct from the ones inside the
      // two services above.
      TaskDetailFragment_MembersInjector.injectPermissionService(instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectWorkingTimeDao(instance, appComponentImpl.workingTimeDao());
      return instance;
    }

    /**
     * Builds a new module per call around the component's single LocationListener.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule((LocationListener) appComponentImpl.locationListenerProvider.get());
    }
  }

  // Subcomponent for PDFPreviewFragment; besides the injector it supplies only analytics.
  private static final class PDFPreviewFragmentSubcomponentImpl implements FragmentBuilder_BindPDFPreviewFragment.PDFPreviewFragmentSubcomponent {
    private final PDFPreviewFragmentSubcomponentImpl pDFPreviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PDFPreviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PDFPreviewFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PDFPreviewFragment pDFPreviewFragment) {
      injectPDFPreviewFragment(pDFPreviewFragment);
    }

    /**
     * Two injections: the dispatching injector and a new AnalyticsService.
     */
    private PDFPreviewFragment injectPDFPreviewFragment(PDFPreviewFragment instance) {
      // hands the dispatching Android injector to the base fragment
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PDFPreviewFragment_MembersInjector.injectAnalyticsService(instance, appComponentImpl.analyticsService());
      return instance;
    }
  }

  // Subcomponent for EditProjectTimeFragment, supplying the view-model factory, helpers,
  // preferences, permissions and the task DAO.
  private static final class EditProjectTimeFragmentSubcomponentImpl implements FragmentBuilder_BindEditProjectTimeFragment.EditProjectTimeFragmentSubcomponent {
    private final EditProjectTimeFragmentSubcomponentImpl editProjectTimeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EditProjectTimeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditProjectTimeFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(EditProjectTimeFragment editProjectTimeFragment) {
      injectEditProjectTimeFragment(editProjectTimeFragment);
    }

    private EditProjectTimeFragment injectEditProjectTimeFragment(EditProjectTimeFragment instance) {
      // hands the dispatching Android injector to the base fragment
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Cast to the concrete ViewModelFactory, like the task detail injection.
      EditProjectTimeFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      EditProjectTimeFragment_MembersInjector.injectColorHelper(instance, appComponentImpl.colorHelper());
      EditProjectTimeFragment_MembersInjector.injectAnalyticsService(instance, appComponentImpl.analyticsService());
      EditProjectTimeFragment_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      // New PermissionService through the static accessor.
      EditProjectTimeFragment_MembersInjector.injectPermissionService(instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      EditProjectTimeFragment_MembersInjector.injectTaskDao(instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      return instance;
    }
  }

  // Subcomponent for ProjectTimeReportDetailFragment.
  private static final class ProjectTimeReportDetailFragmentSubcomponentImpl implements FragmentBuilder_BindProjectTimeReportDetailFragment.ProjectTimeReportDetailFragmentSubcomponent {
    private final ProjectTimeReportDetailFragmentSubcomponentImpl projectTimeReportDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProjectTimeReportDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProjectTimeReportDetailFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ProjectTimeReportDetailFragment projectTimeReportDetailFragment) {
      injectProjectTimeReportDetailFragment(projectTimeReportDetailFragment);
    }

    private ProjectTimeReportDetailFragment injectProjectTimeReportDetailFragment(
        ProjectTimeReportDetailFragment instance) {
      // hands the dispatching Android injector to the base fragment
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Cached ViewModelFactory, then a new task mapper and analytics wrapper.
      ProjectTimeReportDetailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      // taskMapper() builds a new mapper over the shared Preferences.
      ProjectTimeReportDetailFragment_MembersInjector.injectTaskMapper(instance, appComponentImpl.taskMapper());
      ProjectTimeReportDetailFragment_MembersInjector.injectAnalyticsService(instance, appComponentImpl.analyticsService());
      return instance;
    }
  }

  // Subcomponent for ProjectTimeTimelineFragment; it owns a chartHelper() builder.
  private static final class ProjectTimeTimelineFragmentSubcomponentImpl implements FragmentBuilder_BindProjectTimeTimelineFragment.ProjectTimeTimelineFragmentSubcomponent {
    private final ProjectTimeTimelineFragmentSubcomponentImpl projectTimeTimelineFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProjectTimeTimelineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProjectTimeTimelineFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ProjectTimeTimelineFragment projectTimeTimelineFragment) {
      injectProjectTimeTimelineFragment(projectTimeTimelineFragment);
    }

    /**
     * New ChartHelper per call from the component's context.
     */
    private ChartHelper chartHelper() {
      return new ChartHelper(appComponentImpl.context());
    }

    private ProjectTimeTimelineFragment injectProjectTimeTimelineFragment(
        ProjectTimeTimelineFragment instance) {
      // hands the dispatching Android injector to the base fragment
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Cast to ViewModelProvider.Factory, which relies on ViewModelFactory implementing that
      // interface.
      ProjectTimeTimelineFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      ProjectTimeTimelineFragment_MembersInjector.injectAnalyticsService(instance, appComponentImpl.analyticsService());
      ProjectTimeTimelineFragment_MembersInjector.injectColorHelper(instance, appComponentImpl.colorHelper());
      // A new ChartHelper built here rather than taken from the component.
      ProjectTimeTimelineFragment_MembersInjector.injectChartHelper(instance, chartHelper());
      return instance;
    }
  }

  // Subcomponent for WorkingTimeTimelineFragment; unlike the project time timeline it supplies no
  // ChartHelper.
  private static final class WorkingTimeTimelineFragmentSubcomponentImpl implements FragmentBuilder_BindWorkingTimeTimelineFragment.WorkingTimeTimelineFragmentSubcomponent {
    private final WorkingTimeTimelineFragmentSubcomponentImpl workingTimeTimelineFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WorkingTimeTimelineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeTimelineFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(WorkingTimeTimelineFragment workingTimeTimelineFragment) {
      injectWorkingTimeTimelineFragment(workingTimeTimelineFragment);
    }

    private WorkingTimeTimelineFragment injectWorkingTimeTimelineFragment(
        WorkingTimeTimelineFragment instance) {
      // hands the dispatching Android injector to the base fragment
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same cached factory as the other timeline injections.
      WorkingTimeTimelineFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      WorkingTimeTimelineFragment_MembersInjector.injectAnalyticsService(instance, appComponentImpl.analyticsService());
      WorkingTimeTimelineFragment_MembersInjector.injectColorHelper(instance, appComponentImpl.colorHelper());
      return instance;
    }
  }

  // Subcomponent for TimelineFragment, keyed in the injector map by TimelineFragment.class.
  private static final class TimelineFragmentSubcomponentImpl
      implements FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent {
    private final TimelineFragmentSubcomponentImpl timelineFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TimelineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TimelineFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(TimelineFragment fragment) {
      injectTimelineFragment(fragment);
    }

    /**
     * Fills the injector, view-model factory, analytics, ColorHelper and preferences in that
     * order.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TimelineFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      TimelineFragment_MembersInjector.injectAnalyticsService(fragment, appComponentImpl.analyticsService());
      TimelineFragment_MembersInjector.injectColorHelper(fragment, appComponentImpl.colorHelper());
      TimelineFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      return fragment;
    }
  }

  // Subcomponent for ValidationActionDialogFragment.
  private static final class ValidationActionDialogFragmentSubcomponentImpl
      implements FragmentBuilder_BindValidationActionDialogFragment.ValidationActionDialogFragmentSubcomponent {
    private final ValidationActionDialogFragmentSubcomponentImpl validationActionDialogFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ValidationActionDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ValidationActionDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ValidationActionDialogFragment fragment) {
      injectValidationActionDialogFragment(fragment);
    }

    /**
     * Uses DaggerDialogFragment_MembersInjector, like the unsynced-records and admin
     * authentication dialogs, then supplies the view-model factory and a ColorHelper.
     */
    private ValidationActionDialogFragment injectValidationActionDialogFragment(ValidationActionDialogFragment fragment) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ValidationActionDialogFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      ValidationActionDialogFragment_MembersInjector.injectColorHelper(fragment,
          appComponentImpl.colorHelper());
      return fragment;
    }
  }

  // Subcomponent for ReportFilterFragment.
  private static final class ReportFilterFragmentSubcomponentImpl
      implements FragmentBuilder_BindReportFilterFragment.ReportFilterFragmentSubcomponent {
    private final ReportFilterFragmentSubcomponentImpl reportFilterFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ReportFilterFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ReportFilterFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ReportFilterFragment fragment) {
      injectReportFilterFragment(fragment);
    }

    /**
     * Three members besides the injector: the shared factory, shared preferences and a new
     * analytics wrapper.
     */
    private ReportFilterFragment injectReportFilterFragment(ReportFilterFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ReportFilterFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      ReportFilterFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      ReportFilterFragment_MembersInjector.injectAnalyticsService(fragment, appComponentImpl.analyticsService());
      return fragment;
    }
  }

  // Subcomponent for ReportFragment; it builds its own ChartHelper and RecordAdapter.
  private static final class ReportFragmentSubcomponentImpl
      implements FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent {
    private final ReportFragmentSubcomponentImpl reportFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ReportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ReportFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ReportFragment fragment) {
      injectReportFragment(fragment);
    }

    /**
     * New ChartHelper per call; this injection calls it twice, once for the fragment and once for
     * the adapter.
     */
    private ChartHelper chartHelper() {
      return new ChartHelper(appComponentImpl.context());
    }

    private ReportFragment injectReportFragment(ReportFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ReportFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      // The adapter is built before the fragment's own ChartHelper, so the fragment and adapter
      // hold different ChartHelper objects.
      ReportFragment_MembersInjector.injectRecordAdapter(fragment, recordAdapter());
      ReportFragment_MembersInjector.injectAnalyticsService(fragment, appComponentImpl.analyticsService());
      ReportFragment_MembersInjector.injectLocalBroadcastManager(fragment, appComponentImpl.localBroadcastManager());
      ReportFragment_MembersInjector.injectColorHelper(fragment, appComponentImpl.colorHelper());
      ReportFragment_MembersInjector.injectChartHelper(fragment, chartHelper());
      return fragment;
    }

    /**
     * New RecordAdapter from a new ColorHelper, a new ChartHelper and a new PermissionService.
     */
    private RecordAdapter recordAdapter() {
      return new RecordAdapter(appComponentImpl.colorHelper(), chartHelper(),
          appComponentImpl.permissionService());
    }
  }

  // Subcomponent for ReportsFragment.
  private static final class ReportsFragmentSubcomponentImpl
      implements FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent {
    private final ReportsFragmentSubcomponentImpl reportsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private ReportsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ReportsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ReportsFragment fragment) {
      injectReportsFragment(fragment);
    }

    /**
     * Supplies the shared factory, a broadcast manager, analytics and shared preferences.
     */
    private ReportsFragment injectReportsFragment(ReportsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ReportsFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      ReportsFragment_MembersInjector.injectLocalBroadcastManager(fragment, appComponentImpl.localBroadcastManager());
      ReportsFragment_MembersInjector.injectAnalyticsService(fragment, appComponentImpl.analyticsService());
      ReportsFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      return fragment;
    }
  }

  // Subcomponent for TaskSearchFragment; this injection sets no view-model factory.
  private static final class TaskSearchFragmentSubcomponentImpl
      implements FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent {
    private final TaskSearchFragmentSubcomponentImpl taskSearchFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private TaskSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TaskSearchFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskSearchFragment fragment) {
      injectTaskSearchFragment(fragment);
    }

    /**
     * Supplies the shared listener and preferences, a new TaskService and a task DAO.
     */
    private TaskSearchFragment injectTaskSearchFragment(TaskSearchFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TaskSearchFragment_MembersInjector.injectLocationListener(fragment,
          (LocationListener) appComponentImpl.locationListenerProvider.get());
      TaskSearchFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      TaskSearchFragment_MembersInjector.injectTaskService(fragment, appComponentImpl.taskService());
      TaskSearchFragment_MembersInjector.injectTaskDao(fragment, appComponentImpl.taskDao());
      return fragment;
    }
  }

  // Subcomponent for PayrollPreviewFragment.
  private static final class PayrollPreviewFragmentSubcomponentImpl
      implements FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent {
    private final PayrollPreviewFragmentSubcomponentImpl payrollPreviewFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private PayrollPreviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PayrollPreviewFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PayrollPreviewFragment fragment) {
      injectPayrollPreviewFragment(fragment);
    }

    /**
     * Sets the view-model factory last, after preferences and analytics.
     */
    private PayrollPreviewFragment injectPayrollPreviewFragment(PayrollPreviewFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PayrollPreviewFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      PayrollPreviewFragment_MembersInjector.injectAnalyticsService(fragment,
          appComponentImpl.analyticsService());
      PayrollPreviewFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return fragment;
    }
  }

  // Subcomponent for EditWorkingTimeFragment.
  private static final class EditWorkingTimeFragmentSubcomponentImpl
      implements FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent {
    private final EditWorkingTimeFragmentSubcomponentImpl editWorkingTimeFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private EditWorkingTimeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditWorkingTimeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(EditWorkingTimeFragment fragment) {
      injectEditWorkingTimeFragment(fragment);
    }

    /**
     * Casts the cached factory to ViewModelFactory and adds ColorHelper, analytics, preferences
     * and a new PermissionService.
     */
    private EditWorkingTimeFragment injectEditWorkingTimeFragment(EditWorkingTimeFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      EditWorkingTimeFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      EditWorkingTimeFragment_MembersInjector.injectColorHelper(fragment, appComponentImpl.colorHelper());
      EditWorkingTimeFragment_MembersInjector.injectAnalyticsService(fragment,
          appComponentImpl.analyticsService());
      EditWorkingTimeFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      EditWorkingTimeFragment_MembersInjector.injectPermissionService(fragment,
          appComponentImpl.permissionService());
      return fragment;
    }
  }

  // Subcomponent for StaticReportFragment; like ReportFragment it builds its own ChartHelper and
  // RecordAdapter.
  private static final class StaticReportFragmentSubcomponentImpl
      implements FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent {
    private final StaticReportFragmentSubcomponentImpl staticReportFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private StaticReportFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, StaticReportFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StaticReportFragment fragment) {
      injectStaticReportFragment(fragment);
    }

    /**
     * New ChartHelper per call from the component's context.
     */
    private ChartHelper chartHelper() {
      return new ChartHelper(appComponentImpl.context());
    }

    private StaticReportFragment injectStaticReportFragment(StaticReportFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      StaticReportFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      // A new DatabaseManager built through the component for this fragment.
      StaticReportFragment_MembersInjector.injectDatabaseManager(fragment, appComponentImpl.databaseManager());
      StaticReportFragment_MembersInjector.injectColorHelper(fragment, appComponentImpl.colorHelper());
      StaticReportFragment_MembersInjector.injectChartHelper(fragment, chartHelper());
      // Built after the fragment's ChartHelper, so the adapter holds a separate ChartHelper and
      // ColorHelper.
      StaticReportFragment_MembersInjector.injectRecordAdapter(fragment, recordAdapter());
      return fragment;
    }

    /**
     * New RecordAdapter from new helpers and a new PermissionService.
     */
    private RecordAdapter recordAdapter() {
      return new RecordAdapter(appComponentImpl.colorHelper(), chartHelper(),
          appComponentImpl.permissionService());
    }
  }

  // Subcomponent for WorkingTimeDateSpanEditFragment; it supplies only the injector and view-model
  // factory.
  private static final class WorkingTimeDateSpanEditFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent {
    private final WorkingTimeDateSpanEditFragmentSubcomponentImpl workingTimeDateSpanEditFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeDateSpanEditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeDateSpanEditFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WorkingTimeDateSpanEditFragment fragment) {
      injectWorkingTimeDateSpanEditFragment(fragment);
    }

    private WorkingTimeDateSpanEditFragment injectWorkingTimeDateSpanEditFragment(WorkingTimeDateSpanEditFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeDateSpanEditFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return fragment;
    }
  }

  // Subcomponent for WorkingTimeDateSpanDetailFragment, with the same two injections as the edit
  // screen.
  private static final class WorkingTimeDateSpanDetailFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent {
    private final WorkingTimeDateSpanDetailFragmentSubcomponentImpl workingTimeDateSpanDetailFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeDateSpanDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeDateSpanDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WorkingTimeDateSpanDetailFragment fragment) {
      injectWorkingTimeDateSpanDetailFragment(fragment);
    }

    private WorkingTimeDateSpanDetailFragment injectWorkingTimeDateSpanDetailFragment(WorkingTimeDateSpanDetailFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeDateSpanDetailFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return fragment;
    }
  }

  // Subcomponent for WorkingTimeReportDetailFragment.
  private static final class WorkingTimeReportDetailFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent {
    private final WorkingTimeReportDetailFragmentSubcomponentImpl workingTimeReportDetailFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeReportDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeReportDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WorkingTimeReportDetailFragment fragment) {
      injectWorkingTimeReportDetailFragment(fragment);
    }

    /**
     * Casts the cached factory to ViewModelFactory and adds a new analytics wrapper.
     */
    private WorkingTimeReportDetailFragment injectWorkingTimeReportDetailFragment(WorkingTimeReportDetailFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeReportDetailFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      WorkingTimeReportDetailFragment_MembersInjector.injectAnalyticsService(fragment,
          appComponentImpl.analyticsService());
      return fragment;
    }
  }

  // Subcomponent for WorkingTimeRequestEditFragment; only the injector and view-model factory are
  // supplied.
  private static final class WorkingTimeRequestEditFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent {
    private final WorkingTimeRequestEditFragmentSubcomponentImpl workingTimeRequestEditFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeRequestEditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeRequestEditFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WorkingTimeRequestEditFragment fragment) {
      injectWorkingTimeRequestEditFragment(fragment);
    }

    private WorkingTimeRequestEditFragment injectWorkingTimeRequestEditFragment(WorkingTimeRequestEditFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeRequestEditFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return fragment;
    }
  }

  // Subcomponent for WorkingTimeRequestDetailFragment, with the same two injections.
  private static final class WorkingTimeRequestDetailFragmentSubcomponentImpl implements FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent {
    private final WorkingTimeRequestDetailFragmentSubcomponentImpl workingTimeRequestDetailFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeRequestDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeRequestDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WorkingTimeRequestDetailFragment fragment) {
      injectWorkingTimeRequestDetailFragment(fragment);
    }

    private WorkingTimeRequestDetailFragment injectWorkingTimeRequestDetailFragment(WorkingTimeRequestDetailFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeRequestDetailFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return fragment;
    }
  }

  // Subcomponent for AbsenceListFragment.
  private static final class AbsenceListFragmentSubcomponentImpl implements FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent {
    private final AbsenceListFragmentSubcomponentImpl absenceListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AbsenceListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AbsenceListFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts the argument and forwards to the typed inject; an object of another class throws
     * ClassCastException here.
     */
    @Override
    public void inject(Object obj) {
      inject((AbsenceListFragment) obj);
    }

    public void inject(AbsenceListFragment fragment) {
      injectAbsenceListFragment(fragment);
    }

    /**
     * Supplies the injector and the cached view-model factory.
     */
    private AbsenceListFragment injectAbsenceListFragment(AbsenceListFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AbsenceListFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return fragment;
    }
  }

  // Subcomponent for SyncStatusFragment; it builds its own SyncService on each injection.
  private static final class SyncStatusFragmentSubcomponentImpl implements FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent {
    private final SyncStatusFragmentSubcomponentImpl syncStatusFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SyncStatusFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SyncStatusFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts and forwards to the typed inject, as in the other fragment subcomponents with this
     * overload.
     */
    @Override
    public void inject(Object obj) {
      inject((SyncStatusFragment) obj);
    }

    public void inject(SyncStatusFragment fragment) {
      injectSyncStatusFragment(fragment);
    }

    /**
     * One injection yields four DatabaseManagers: one for the fragment field and three inside the
     * SyncService.
     */
    private SyncStatusFragment injectSyncStatusFragment(SyncStatusFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SyncStatusFragment_MembersInjector.injectDatabaseManager(fragment, appComponentImpl.databaseManager());
      SyncStatusFragment_MembersInjector.injectLocalBroadcastManager(fragment, appComponentImpl.localBroadcastManager());
      SyncStatusFragment_MembersInjector.injectSyncService(fragment, syncService());
      return fragment;
    }

    /**
     * Same construction as SyncWorker's builder: eleven inputs, with the cached Preferences and
     * LogoutService shared and the rest built new.
     */
    private SyncService syncService() {
      return new SyncService(appComponentImpl.context(), appComponentImpl.databaseManager(), AppComponentImpl.refreshStatusServiceOf(appComponentImpl), AppComponentImpl.reducedRecordsServiceOf(appComponentImpl), appComponentImpl.localBroadcastManager(), appComponentImpl.analyticsService(), appComponentImpl.timrApiProvider(), appComponentImpl.workingTimeMapper(), AppComponentImpl.projectTimeMapperOf(appComponentImpl), (Preferences) appComponentImpl.preferencesProvider.get(), (LogoutService) appComponentImpl.logoutServiceProvider.get());
    }
  }

  // Subcomponent for RecentNotesFragment.
  private static final class RecentNotesFragmentSubcomponentImpl implements FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent {
    private final RecentNotesFragmentSubcomponentImpl recentNotesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RecentNotesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RecentNotesFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((RecentNotesFragment) obj);
    }

    public void inject(RecentNotesFragment fragment) {
      injectRecentNotesFragment(fragment);
    }

    /**
     * Supplies a new ProjectTimeService through the static accessor and a new analytics wrapper.
     */
    private RecentNotesFragment injectRecentNotesFragment(RecentNotesFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RecentNotesFragment_MembersInjector.injectProjectTimeService(fragment, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      RecentNotesFragment_MembersInjector.injectAnalyticsService(fragment, appComponentImpl.analyticsService());
      return fragment;
    }
  }

  // Subcomponent for TaskSelectionFragment; it builds a permission request module around the
  // shared listener.
  private static final class TaskSelectionFragmentSubcomponentImpl implements FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent {
    private final TaskSelectionFragmentSubcomponentImpl taskSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TaskSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TaskSelectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((TaskSelectionFragment) obj);
    }

    public void inject(TaskSelectionFragment fragment) {
      injectTaskSelectionFragment(fragment);
    }

    /**
     * The listener field and the module set two steps later both hold the component's single
     * LocationListener.
     */
    private TaskSelectionFragment injectTaskSelectionFragment(TaskSelectionFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TaskSelectionFragment_MembersInjector.injectTaskService(fragment, appComponentImpl.taskService());
      TaskSelectionFragment_MembersInjector.injectAnalyticsService(fragment, appComponentImpl.analyticsService());
      TaskSelectionFragment_MembersInjector.injectPreferences(fragment, (Preferences) appComponentImpl.preferencesProvider.get());
      TaskSelectionFragment_MembersInjector.injectLocationListener(fragment, (LocationListener) appComponentImpl.locationListenerProvider.get());
      TaskSelectionFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      TaskSelectionFragment_MembersInjector.injectLocationPermissionRequestModule(fragment, locationPermissionRequestModule());
      TaskSelectionFragment_MembersInjector.injectTaskDao(fragment, AppComponentImpl.taskDaoOf(appComponentImpl));
      return fragment;
    }

    /**
     * New module per call over the cached listener.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule((LocationListener) appComponentImpl.locationListenerProvider.get());
    }
  }

  // Subcomponent for RecordingAddFragment.
  private static final class RecordingAddFragmentSubcomponentImpl implements FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent {
    private final RecordingAddFragmentSubcomponentImpl recordingAddFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RecordingAddFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RecordingAddFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((RecordingAddFragment) obj);
    }

    public void inject(RecordingAddFragment fragment) {
      injectRecordingAddFragment(fragment);
    }

    /**
     * Supplies the shared factory and preferences, a new analytics wrapper and the broadcast
     * manager.
     */
    private RecordingAddFragment injectRecordingAddFragment(RecordingAddFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RecordingAddFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      RecordingAddFragment_MembersInjector.injectPreferences(fragment, (Preferences) appComponentImpl.preferencesProvider.get());
      RecordingAddFragment_MembersInjector.injectAnalyticsService(fragment, appComponentImpl.analyticsService());
      RecordingAddFragment_MembersInjector.injectLocalBroadcastManager(fragment, appComponentImpl.localBroadcastManager());
      return fragment;
    }
  }

  // Subcomponent for WorkingTimeTypeSelectionFragment; besides the injector it supplies only a
  // ColorHelper.
  private static final class WorkingTimeTypeSelectionFragmentSubcomponentImpl implements FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent {
    private final WorkingTimeTypeSelectionFragmentSubcomponentImpl workingTimeTypeSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private WorkingTimeTypeSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WorkingTimeTypeSelectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((WorkingTimeTypeSelectionFragment) obj);
    }

    public void inject(WorkingTimeTypeSelectionFragment fragment) {
      injectWorkingTimeTypeSelectionFragment(fragment);
    }

    private WorkingTimeTypeSelectionFragment injectWorkingTimeTypeSelectionFragment(
        WorkingTimeTypeSelectionFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeTypeSelectionFragment_MembersInjector.injectColorHelper(fragment, appComponentImpl.colorHelper());
      return fragment;
    }
  }

  // Subcomponent for SidebarFragment.
  private static final class SidebarFragmentSubcomponentImpl implements FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent {
    private final SidebarFragmentSubcomponentImpl sidebarFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SidebarFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SidebarFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((SidebarFragment) obj);
    }

    public void inject(SidebarFragment fragment) {
      injectSidebarFragment(fragment);
    }

    /**
     * Supplies the shared factory, preferences, broadcast manager and listener.
     */
    private SidebarFragment injectSidebarFragment(SidebarFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SidebarFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      SidebarFragment_MembersInjector.injectPreferences(fragment, (Preferences) appComponentImpl.preferencesProvider.get());
      SidebarFragment_MembersInjector.injectLocalBroadcastManager(fragment, appComponentImpl.localBroadcastManager());
      SidebarFragment_MembersInjector.injectLocationListener(fragment, (LocationListener) appComponentImpl.locationListenerProvider.get());
      return fragment;
    }
  }

  // Subcomponent for UnsyncedRecordsWarningLogoutDialogFragment.
  private static final class UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl implements FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent {
    private final UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl unsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, UnsyncedRecordsWarningLogoutDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts and forwards to the typed inject.
     */
    @Override
    public void inject(Object obj) {
      inject((UnsyncedRecordsWarningLogoutDialogFragment) obj);
    }

    public void inject(UnsyncedRecordsWarningLogoutDialogFragment fragment) {
      injectUnsyncedRecordsWarningLogoutDialogFragment(fragment);
    }

    /**
     * This dialog and AdminAuthenticationFragment pass the dispatching injector through
     * DaggerDialogFragment_MembersInjector. Every other fragment here uses
     * DaggerFragment_MembersInjector. Keep that pairing when moving a fragment between the two
     * kinds.
     */
    private UnsyncedRecordsWarningLogoutDialogFragment injectUnsyncedRecordsWarningLogoutDialogFragment(
        UnsyncedRecordsWarningLogoutDialogFragment fragment) {
      // The dialog variant of the android injector is used here, matching a dialog base class.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new DatabaseManager for the dialog, next to the shared LogoutService on the next step.
      UnsyncedRecordsWarningLogoutDialogFragment_MembersInjector.injectDatabaseManager(fragment, appComponentImpl.databaseManager());
      UnsyncedRecordsWarningLogoutDialogFragment_MembersInjector.injectLogoutService(fragment, (LogoutService) appComponentImpl.logoutServiceProvider.get());
      return fragment;
    }
  }

  // Subcomponent for AdminAuthenticationFragment, keyed in the injector map by
  // AdminAuthenticationFragment.class.
  private static final class AdminAuthenticationFragmentSubcomponentImpl implements FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent {
    private final AdminAuthenticationFragmentSubcomponentImpl adminAuthenticationFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AdminAuthenticationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AdminAuthenticationFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((AdminAuthenticationFragment) obj);
    }

    public void inject(AdminAuthenticationFragment fragment) {
      injectAdminAuthenticationFragment(fragment);
    }

    /**
     * Seven injections, using the dialog variant of the android injector.
     */
    private AdminAuthenticationFragment injectAdminAuthenticationFragment(
        AdminAuthenticationFragment fragment) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AdminAuthenticationFragment_MembersInjector.injectDatabaseManager(fragment, appComponentImpl.databaseManager());
      // Calls the AppModule encryption provision directly through the component's stored module,
      // not through provideEncryptionHelperProvider.
      AdminAuthenticationFragment_MembersInjector.injectEncryptionHelper(fragment, AppModule_ProvideEncryptionHelperFactory.provideEncryptionHelper(appComponentImpl.appModule));
      // A new TimrApiProvider built directly for this dialog.
      AdminAuthenticationFragment_MembersInjector.injectTimrApiProvider(fragment, appComponentImpl.timrApiProvider());
      AdminAuthenticationFragment_MembersInjector.injectPreferences(fragment, (Preferences) appComponentImpl.preferencesProvider.get());
      AdminAuthenticationFragment_MembersInjector.injectAnalyticsService(fragment, appComponentImpl.analyticsService());
      AdminAuthenticationFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return fragment;
    }
  }

  // Subcomponent for AllTasksFragment; it sets no view-model factory.
  private static final class AllTasksFragmentSubcomponentImpl implements FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent {
    private final AllTasksFragmentSubcomponentImpl allTasksFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AllTasksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AllTasksFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((AllTasksFragment) obj);
    }

    public void inject(AllTasksFragment fragment) {
      injectAllTasksFragment(fragment);
    }

    /**
     * Supplies a task DAO, the shared listener, a new TaskService and shared preferences.
     */
    private AllTasksFragment injectAllTasksFragment(AllTasksFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AllTasksFragment_MembersInjector.injectTaskDao(fragment, AppComponentImpl.taskDaoOf(appComponentImpl));
      AllTasksFragment_MembersInjector.injectLocationListener(fragment, (LocationListener) appComponentImpl.locationListenerProvider.get());
      AllTasksFragment_MembersInjector.injectTaskService(fragment, appComponentImpl.taskService());
      AllTasksFragment_MembersInjector.injectPreferences(fragment, (Preferences) appComponentImpl.preferencesProvider.get());
      return fragment;
    }
  }

  // Subcomponent for AddTaskFragment.
  private static final class AddTaskFragmentSubcomponentImpl implements FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent {
    private final AddTaskFragmentSubcomponentImpl addTaskFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AddTaskFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddTaskFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((AddTaskFragment) obj);
    }

    public void inject(AddTaskFragment fragment) {
      injectAddTaskFragment(fragment);
    }

    /**
     * Supplies the broadcast manager, the shared factory, a ColorHelper and preferences.
     */
    private AddTaskFragment injectAddTaskFragment(AddTaskFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      AddTaskFragment_MembersInjector.injectLocalBroadcastManager(fragment, appComponentImpl.localBroadcastManager());
      AddTaskFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      AddTaskFragment_MembersInjector.injectColorHelper(fragment, appComponentImpl.colorHelper());
      AddTaskFragment_MembersInjector.injectPreferences(fragment, (Preferences) appComponentImpl.preferencesProvider.get());
      return fragment;
    }
  }

  // Subcomponent for StatusFragment.
  private static final class StatusFragmentSubcomponentImpl implements FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent {
    private final StatusFragmentSubcomponentImpl statusFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private StatusFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        StatusFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Object obj) {
      inject((StatusFragment) obj);
    }

    public void inject(StatusFragment fragment) {
      injectStatusFragment(fragment);
    }

    /**
     * Each injection builds new working time, project time and permission services, so this
     * fragment's services hold three DatabaseManagers between them... two, one per service, plus
     * none for permissions.
     */
    private StatusFragment injectStatusFragment(StatusFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      StatusFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      StatusFragment_MembersInjector.injectWorkingTimeService(fragment, appComponentImpl.workingTimeService());
      StatusFragment_MembersInjector.injectProjectTimeService(fragment, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      StatusFragment_MembersInjector.injectPreferences(fragment, (Preferences) appComponentImpl.preferencesProvider.get());
      StatusFragment_MembersInjector.injectPermissionService(fragment, AppComponentImpl.permissionServiceOf(appComponentImpl));
      StatusFragment_MembersInjector.injectColorHelper(fragment, appComponentImpl.colorHelper());
      StatusFragment_MembersInjector.injectTimeValidationService(fragment, (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      return fragment;
    }
  }

  // Subcomponent for LocationBasedTasksFragment; its inject(Object) overload is declared before
  // the constructor but behaves like the others.
  private static final class LocationBasedTasksFragmentSubcomponentImpl
      implements FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent {
    private final LocationBasedTasksFragmentSubcomponentImpl locationBasedTasksFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object obj) {
      inject((LocationBasedTasksFragment) obj);
    }

    private LocationBasedTasksFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, LocationBasedTasksFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(LocationBasedTasksFragment fragment) {
      injectLocationBasedTasksFragment(fragment);
    }

    /**
     * Supplies the factory, shared listener, broadcast manager, a new TaskService, a ColorHelper
     * and preferences.
     */
    private LocationBasedTasksFragment injectLocationBasedTasksFragment(
        LocationBasedTasksFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      LocationBasedTasksFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      LocationBasedTasksFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) appComponentImpl.locationListenerProvider.get());
      LocationBasedTasksFragment_MembersInjector.injectLocalBroadcastManager(
          instance, appComponentImpl.localBroadcastManager());
      LocationBasedTasksFragment_MembersInjector.injectTaskService(
          instance, appComponentImpl.taskService());
      LocationBasedTasksFragment_MembersInjector.injectColorHelper(
          instance, appComponentImpl.colorHelper());
      LocationBasedTasksFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      return instance;
    }
  }
  // Subcomponent for RecentTasksFragment; it declares only the typed inject.
  private static final class RecentTasksFragmentSubcomponentImpl
      implements FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent {
    private final RecentTasksFragmentSubcomponentImpl recentTasksFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private RecentTasksFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, RecentTasksFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(RecentTasksFragment fragment) {
      injectRecentTasksFragment(fragment);
    }

    /**
     * Supplies a new TaskService, the shared listener and preferences.
     */
    private RecentTasksFragment injectRecentTasksFragment(RecentTasksFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RecentTasksFragment_MembersInjector.injectTaskService(instance, appComponentImpl.taskService());
      RecentTasksFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) appComponentImpl.locationListenerProvider.get());
      RecentTasksFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      return instance;
    }
  }

  // Subcomponent for ScannerTasksFragment; it declares only the typed inject.
  private static final class ScannerTasksFragmentSubcomponentImpl
      implements FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent {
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
     * Supplies the shared factory, a new TaskService and preferences.
     */
    private ScannerTasksFragment injectScannerTasksFragment(ScannerTasksFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ScannerTasksFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      ScannerTasksFragment_MembersInjector.injectTaskService(
          instance, appComponentImpl.taskService());
      ScannerTasksFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      return instance;
    }
  }

  // Subcomponent for WorkingAndProjectTimeStartFragment, with nineteen member injections.
  private static final class WorkingAndProjectTimeStartFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingAndProjectTimeStartFragment.WorkingAndProjectTimeStartFragmentSubcomponent {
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
     * One injection builds five DatabaseManagers: one inside each of the working time and project
     * time services, and three inside workingAndProjectTimeService().
     */
    private WorkingAndProjectTimeStartFragment injectWorkingAndProjectTimeStartFragment(
        WorkingAndProjectTimeStartFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingTimeService(
          instance, appComponentImpl.workingTimeService());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      // The combined service holds its own working time and project time services, distinct from
      // the two set just before.
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingAndProjectTimeService(
          instance, workingAndProjectTimeService());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingTimeDao(
          instance, appComponentImpl.workingTimeDao());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingTimeTypeDao(
          instance, appComponentImpl.workingTimeTypeDao());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectProjectTimeDao(
          instance, AppComponentImpl.projectTimeDaoOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectTaskDao(
          instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectTaskService(
          instance, appComponentImpl.taskService());
      // A new WorkingTimeTypeService built by this subcomponent.
      WorkingAndProjectTimeStartFragment_MembersInjector.injectWorkingTimeTypeService(
          instance, workingTimeTypeService());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectLocalBroadcastManager(
          instance, appComponentImpl.localBroadcastManager());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectAnalyticsService(
          instance, appComponentImpl.analyticsService());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) appComponentImpl.locationListenerProvider.get());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectLocationPermissionRequestModule(
          instance, locationPermissionRequestModule());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectAddressService(
          instance, appComponentImpl.addressService());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectTimeValidationService(
          instance, (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      WorkingAndProjectTimeStartFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      WorkingAndProjectTimeStartFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * New module per call over the cached listener.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule((LocationListener) appComponentImpl.locationListenerProvider.get());
    }

    /**
     * Builds the combined service from nine inputs; it creates its own DatabaseManager,
     * LastUsedInfoService, WorkingTimeService and ProjectTimeService.
     */
    private WorkingAndProjectTimeService workingAndProjectTimeService() {
      return new WorkingAndProjectTimeService(appComponentImpl.databaseManager(), appComponentImpl.workingTimeDao(), AppComponentImpl.projectTimeDaoOf(appComponentImpl), AppComponentImpl.projectTimeReducedEntryDaoOf(appComponentImpl), appComponentImpl.workingTimeReducedEntryDao(), appComponentImpl.lastUsedInfoService(), appComponentImpl.workingTimeService(), AppComponentImpl.projectTimeServiceOf(appComponentImpl), (Preferences) appComponentImpl.preferencesProvider.get());
    }

    /**
     * New WorkingTimeTypeService from shared preferences and two DAOs.
     */
    private WorkingTimeTypeService workingTimeTypeService() {
      return new WorkingTimeTypeService((Preferences) appComponentImpl.preferencesProvider.get(), appComponentImpl.lastUsedInfoDao(), appComponentImpl.workingTimeTypeDao());
    }
  }

  // Subcomponent for WorkingAndProjectTimeRunningFragment, with eighteen member injections.
  private static final class WorkingAndProjectTimeRunningFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingAndProjectTimeRunningFragment.WorkingAndProjectTimeRunningFragmentSubcomponent {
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
     * One injection builds six DatabaseManagers: one per service field, three in the combined
     * service and one for the fragment field.
     */
    private WorkingAndProjectTimeRunningFragment injectWorkingAndProjectTimeRunningFragment(
        WorkingAndProjectTimeRunningFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectWorkingTimeService(
          instance, appComponentImpl.workingTimeService());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectWorkingAndProjectTimeService(
          instance, workingAndProjectTimeService());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectDatabaseManager(
          instance, appComponentImpl.databaseManager());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectLocalBroadcastManager(
          instance, appComponentImpl.localBroadcastManager());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectAnalyticsService(
          instance, appComponentImpl.analyticsService());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectTimeValidationService(
          instance, (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectWorkingTimeTypeDao(
          instance, appComponentImpl.workingTimeTypeDao());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectTaskDao(
          instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectWorkingTimeDao(
          instance, appComponentImpl.workingTimeDao());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectProjectTimeDao(
          instance, AppComponentImpl.projectTimeDaoOf(appComponentImpl));
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectLocationPermissionRequestModule(
          instance, locationPermissionRequestModule());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) appComponentImpl.locationListenerProvider.get());
      WorkingAndProjectTimeRunningFragment_MembersInjector.injectAddressService(
          instance, appComponentImpl.addressService());
      return instance;
    }

    /**
     * New module per call over the cached listener.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule((LocationListener) appComponentImpl.locationListenerProvider.get());
    }

    /**
     * Same construction as the start fragment's combined service.
     */
    private WorkingAndProjectTimeService workingAndProjectTimeService() {
      return new WorkingAndProjectTimeService(appComponentImpl.databaseManager(), appComponentImpl.workingTimeDao(), AppComponentImpl.projectTimeDaoOf(appComponentImpl), AppComponentImpl.projectTimeReducedEntryDaoOf(appComponentImpl), appComponentImpl.workingTimeReducedEntryDao(), appComponentImpl.lastUsedInfoService(), appComponentImpl.workingTimeService(), AppComponentImpl.projectTimeServiceOf(appComponentImpl), (Preferences) appComponentImpl.preferencesProvider.get());
    }
  }

  // Subcomponent for ProjectTimeRunningFragment; it fills base-class members before the fragment's
  // own.
  private static final class ProjectTimeRunningFragmentSubcomponentImpl
      implements FragmentBuilder_BindProjectTimeRunningFragment.ProjectTimeRunningFragmentSubcomponent {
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
     * Injects RecordingFragment members, then RecordingRunningAddBaseFragment, then
     * RecordingRunningFragment, then ProjectTimeRunningFragment, following the class hierarchy.
     */
    private ProjectTimeRunningFragment injectProjectTimeRunningFragment(
        ProjectTimeRunningFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RecordingFragment_MembersInjector.injectDatabaseManager(
          instance, appComponentImpl.databaseManager());
      RecordingFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      RecordingFragment_MembersInjector.injectWorkingTimeService(
          instance, appComponentImpl.workingTimeService());
      // Project time services are set twice, here and on the ProjectTimeRunningFragment step, as
      // two separate objects; together with the database manager field this injection builds five
      // DatabaseManagers.
      RecordingFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      // Preferences are set again through the intermediate base class; both steps receive the same
      // cached object.
      RecordingRunningAddBaseFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      RecordingRunningFragment_MembersInjector.injectLocalBroadcastManager(
          instance, appComponentImpl.localBroadcastManager());
      RecordingRunningFragment_MembersInjector.injectAnalyticsService(
          instance, appComponentImpl.analyticsService());
      RecordingRunningFragment_MembersInjector.injectLocationListener(
          instance, (LocationListener) appComponentImpl.locationListenerProvider.get());
      ProjectTimeRunningFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectWorkingTimeService(
          instance, appComponentImpl.workingTimeService());
      ProjectTimeRunningFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectLocationPermissionRequestModule(
          instance, locationPermissionRequestModule());
      ProjectTimeRunningFragment_MembersInjector.injectAddressService(
          instance, appComponentImpl.addressService());
      ProjectTimeRunningFragment_MembersInjector.injectTimeValidationService(
          instance, (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      ProjectTimeRunningFragment_MembersInjector.injectProjectTimeDao(
          instance, AppComponentImpl.projectTimeDaoOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectTaskDao(
          instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      ProjectTimeRunningFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * New module per call over the cached listener.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule(
          (LocationListener) appComponentImpl.locationListenerProvider.get());
    }
  }

  // Subcomponent for ProjectTimeAddFragment; it fills RecordingFragment and
  // RecordingRunningAddBaseFragment members before its own.
  private static final class ProjectTimeAddFragmentSubcomponentImpl
      implements FragmentBuilder_BindProjectTimeAddFragment.ProjectTimeAddFragmentSubcomponent {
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
     * Fifteen injections; the project time service is set in both the base-class and fragment
     * steps as two distinct objects.
     */
    private ProjectTimeAddFragment injectProjectTimeAddFragment(ProjectTimeAddFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RecordingFragment_MembersInjector.injectDatabaseManager(
          instance, appComponentImpl.databaseManager());
      RecordingFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      RecordingFragment_MembersInjector.injectWorkingTimeService(
          instance, appComponentImpl.workingTimeService());
      RecordingFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      RecordingFragment_MembersInjector.injectPermissionService(
          instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      RecordingRunningAddBaseFragment_MembersInjector.injectPreferences(
          instance, (Preferences) appComponentImpl.preferencesProvider.get());
      ProjectTimeAddFragment_MembersInjector.injectProjectTimeService(
          instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectAnalyticsService(
          instance, appComponentImpl.analyticsService());
      ProjectTimeAddFragment_MembersInjector.injectTimeValidationService(
          instance, (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      ProjectTimeAddFragment_MembersInjector.injectProjectTimeDao(
          instance, AppComponentImpl.projectTimeDaoOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectTaskDao(
          instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      ProjectTimeAddFragment_MembersInjector.injectTaskService(
          instance, appComponentImpl.taskService());
      ProjectTimeAddFragment_MembersInjector.injectColorHelper(
          instance, appComponentImpl.colorHelper());
      ProjectTimeAddFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for ProjectTimeStartFragment; its inject(Object) overload precedes the
  // constructor.
  private static final class ProjectTimeStartFragmentSubcomponentImpl
      implements FragmentBuilder_BindProjectTimeStartFragment.ProjectTimeStartFragmentSubcomponent {
    private final ProjectTimeStartFragmentSubcomponentImpl projectTimeStartFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(Object o) {
      inject((ProjectTimeStartFragment) o);
    }

    private ProjectTimeStartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProjectTimeStartFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    public void inject(ProjectTimeStartFragment fragment) {
      injectProjectTimeStartFragment(fragment);
    }

    /**
     * Calls projectTimeService() directly instead of the static accessor; the result is the same
     * kind of new object. One injection builds five DatabaseManagers across the fields and
     * services.
     */
    private ProjectTimeStartFragment injectProjectTimeStartFragment(ProjectTimeStartFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      RecordingFragment_MembersInjector.injectDatabaseManager(fragment,
          appComponentImpl.databaseManager());
      RecordingFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      RecordingFragment_MembersInjector.injectWorkingTimeService(fragment,
          appComponentImpl.workingTimeService());
      RecordingFragment_MembersInjector.injectProjectTimeService(fragment,
          appComponentImpl.projectTimeService());
      RecordingFragment_MembersInjector.injectPermissionService(fragment,
          appComponentImpl.permissionService());
      // RecordingStartFragment members sit between the RecordingFragment and
      // ProjectTimeStartFragment steps.
      RecordingStartFragment_MembersInjector.injectLocalBroadcastManager(fragment,
          appComponentImpl.localBroadcastManager());
      ProjectTimeStartFragment_MembersInjector.injectProjectTimeService(fragment,
          appComponentImpl.projectTimeService());
      ProjectTimeStartFragment_MembersInjector.injectProjectTimeDao(fragment,
          appComponentImpl.projectTimeDao());
      ProjectTimeStartFragment_MembersInjector.injectTaskDao(fragment,
          appComponentImpl.taskDao());
      ProjectTimeStartFragment_MembersInjector.injectTaskService(fragment,
          appComponentImpl.taskService());
      ProjectTimeStartFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      ProjectTimeStartFragment_MembersInjector.injectAnalyticsService(fragment,
          appComponentImpl.analyticsService());
      ProjectTimeStartFragment_MembersInjector.injectReducedRecordsService(fragment,
          appComponentImpl.reducedRecordsService());
      ProjectTimeStartFragment_MembersInjector.injectTimeValidationService(fragment,
          (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      ProjectTimeStartFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      ProjectTimeStartFragment_MembersInjector.injectLocationPermissionRequestModule(fragment,
          locationPermissionRequestModule());
      ProjectTimeStartFragment_MembersInjector.injectLocationListener(fragment,
          (LocationListener) appComponentImpl.locationListenerProvider.get());
      ProjectTimeStartFragment_MembersInjector.injectAddressService(fragment,
          appComponentImpl.addressService());
      return fragment;
    }

    /**
     * New module per call over the cached listener.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule(
          (LocationListener) appComponentImpl.locationListenerProvider.get());
    }
  }

  // Subcomponent for WorkingTimeAddFragment.
  private static final class WorkingTimeAddFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent {
    private final WorkingTimeAddFragmentSubcomponentImpl workingTimeAddFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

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
     * Supplies a ColorHelper, the shared factory, analytics, preferences, time validation and a
     * new WorkingTimeService.
     */
    private WorkingTimeAddFragment injectWorkingTimeAddFragment(WorkingTimeAddFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeAddFragment_MembersInjector.injectColorHelper(fragment,
          appComponentImpl.colorHelper());
      WorkingTimeAddFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      WorkingTimeAddFragment_MembersInjector.injectAnalyticsService(fragment,
          appComponentImpl.analyticsService());
      WorkingTimeAddFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      WorkingTimeAddFragment_MembersInjector.injectTimeValidationService(fragment,
          (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      WorkingTimeAddFragment_MembersInjector.injectWorkingTimeService(fragment,
          appComponentImpl.workingTimeService());
      return fragment;
    }
  }

  // Subcomponent for WorkingTimeRunningFragment.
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
     * Twelve injections; the listener field and the permission request module both hold the cached
     * LocationListener.
     */
    private WorkingTimeRunningFragment injectWorkingTimeRunningFragment(WorkingTimeRunningFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeRunningFragment_MembersInjector.injectTimeValidationService(fragment,
          (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      WorkingTimeRunningFragment_MembersInjector.injectLocationPermissionRequestModule(fragment,
          locationPermissionRequestModule());
      WorkingTimeRunningFragment_MembersInjector.injectLocalBroadcastManager(fragment,
          appComponentImpl.localBroadcastManager());
      WorkingTimeRunningFragment_MembersInjector.injectAnalyticsService(fragment,
          appComponentImpl.analyticsService());
      WorkingTimeRunningFragment_MembersInjector.injectLocationListener(fragment,
          (LocationListener) appComponentImpl.locationListenerProvider.get());
      WorkingTimeRunningFragment_MembersInjector.injectWorkingTimeService(fragment,
          appComponentImpl.workingTimeService());
      WorkingTimeRunningFragment_MembersInjector.injectProjectTimeService(fragment,
          appComponentImpl.projectTimeService());
      WorkingTimeRunningFragment_MembersInjector.injectPermissionService(fragment,
          appComponentImpl.permissionService());
      WorkingTimeRunningFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      WorkingTimeRunningFragment_MembersInjector.injectColorHelper(fragment,
          appComponentImpl.colorHelper());
      WorkingTimeRunningFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * New module per call over the cached listener.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule(
          (LocationListener) appComponentImpl.locationListenerProvider.get());
    }
  }

  // Subcomponent for WorkingTimeStartFragment.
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
     * Ten injections, including a new ReducedRecordsService with its own DatabaseManager.
     */
    private WorkingTimeStartFragment injectWorkingTimeStartFragment(WorkingTimeStartFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      WorkingTimeStartFragment_MembersInjector.injectColorHelper(fragment,
          appComponentImpl.colorHelper());
      WorkingTimeStartFragment_MembersInjector.injectReducedRecordsService(fragment,
          appComponentImpl.reducedRecordsService());
      WorkingTimeStartFragment_MembersInjector.injectLocalBroadcastManager(fragment,
          appComponentImpl.localBroadcastManager());
      WorkingTimeStartFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      WorkingTimeStartFragment_MembersInjector.injectAnalyticsService(fragment,
          appComponentImpl.analyticsService());
      WorkingTimeStartFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) appComponentImpl.preferencesProvider.get());
      WorkingTimeStartFragment_MembersInjector.injectLocationListener(fragment,
          (LocationListener) appComponentImpl.locationListenerProvider.get());
      WorkingTimeStartFragment_MembersInjector.injectLocationPermissionRequestModule(fragment,
          locationPermissionRequestModule());
      WorkingTimeStartFragment_MembersInjector.injectTimeValidationService(fragment,
          (TimeValidationService) appComponentImpl.timeValidationServiceProvider.get());
      return fragment;
    }

    /**
     * New module per call over the cached listener.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule(
          (LocationListener) appComponentImpl.locationListenerProvider.get());
    }
  }

  // Subcomponent for AutoLogoutActivity.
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
     * Supplies new working time, project time and permission services, shared preferences, the
     * cached LogoutService and analytics.
     */
    private AutoLogoutActivity injectAutoLogoutActivity(AutoLogoutActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      AutoLogoutActivity_MembersInjector.injectWorkingTimeService(activity,
          appComponentImpl.workingTimeService());
      AutoLogoutActivity_MembersInjector.injectProjectTimeService(activity,
          appComponentImpl.projectTimeService());
      AutoLogoutActivity_MembersInjector.injectPermissionService(activity,
          appComponentImpl.permissionService());
      AutoLogoutActivity_MembersInjector.injectPreferences(activity,
          (Preferences) appComponentImpl.preferencesProvider.get());
      AutoLogoutActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) appComponentImpl.logoutServiceProvider.get());
      AutoLogoutActivity_MembersInjector.injectAnalyticsService(activity,
          appComponentImpl.analyticsService());
      return activity;
    }
  }

  // Subcomponent for AppLinkActivity.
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
     * Uses DaggerActivity_MembersInjector, as PermissionOnboardingActivity does, and adds a new
     * DiagnosticService.
     */
    private AppLinkActivity injectAppLinkActivity(AppLinkActivity activity) {
      DaggerActivity_MembersInjector.injectAndroidInjector(activity,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      AppLinkActivity_MembersInjector.injectDiagnosticService(activity,
          appComponentImpl.diagnosticService());
      return activity;
    }
  }

  // Subcomponent for AccountVerificationActivity.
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
     * Base-activity members first through DaggerTimrBaseActivity_MembersInjector, then analytics
     * and the view-model factory.
     */
    private AccountVerificationActivity injectAccountVerificationActivity(AccountVerificationActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(activity,
          (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) appComponentImpl.logoutServiceProvider.get());
      AccountVerificationActivity_MembersInjector.injectAnalyticsService(activity,
          appComponentImpl.analyticsService());
      AccountVerificationActivity_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return activity;
    }
  }

  // Subcomponent for FinishConnectScreenActivity; it sets only the injector and base-activity
  // members.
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

    private FinishConnectScreenActivity injectFinishConnectScreenActivity(FinishConnectScreenActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(activity,
          (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) appComponentImpl.logoutServiceProvider.get());
      return activity;
    }
  }

  // Subcomponent for DashboardActivity.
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
     * Base-activity members, then the factory and three new services.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(activity,
          (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) appComponentImpl.logoutServiceProvider.get());
      DashboardActivity_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      DashboardActivity_MembersInjector.injectWorkingTimeService(activity,
          appComponentImpl.workingTimeService());
      DashboardActivity_MembersInjector.injectProjectTimeService(activity,
          appComponentImpl.projectTimeService());
      DashboardActivity_MembersInjector.injectPermissionService(activity,
          appComponentImpl.permissionService());
      return activity;
    }
  }

  // Subcomponent for TerminalConfigActivity.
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
     * Base-activity members followed by the cached view-model factory.
     */
    private TerminalConfigActivity injectTerminalConfigActivity(TerminalConfigActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(activity,
          (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(activity,
          (LogoutService) appComponentImpl.logoutServiceProvider.get());
      TerminalConfigActivity_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return activity;
    }
  }

  // Subcomponent for AdminSettingsActivity.
  private static final class AdminSettingsActivitySubcomponentImpl implements ActivityBuilder_BindAdminSettingsActivity.AdminSettingsActivitySubcomponent {
    private final AdminSettingsActivitySubcomponentImpl adminSettingsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private AdminSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AdminSettingsActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AdminSettingsActivity instance) {
      injectAdminSettingsActivity(instance);
    }

    private AdminSettingsActivity injectAdminSettingsActivity(AdminSettingsActivity instance) {
      // hands the dispatching android injector to the activity
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) appComponentImpl.logoutServiceProvider.get());
      // A new DatabaseManager, then a new AdminService and DiagnosticService.
      AdminSettingsActivity_MembersInjector.injectDatabaseManager(instance, appComponentImpl.databaseManager());
      AdminSettingsActivity_MembersInjector.injectAdminService(instance, appComponentImpl.adminService());
      AdminSettingsActivity_MembersInjector.injectDiagnosticService(instance, appComponentImpl.diagnosticService());
      return instance;
    }
  }

  // Subcomponent for SplashScreenActivity.
  private static final class SplashScreenActivitySubcomponentImpl implements ActivityBuilder_BindSplashScreenActivity.SplashScreenActivitySubcomponent {
    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SplashScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashScreenActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SplashScreenActivity instance) {
      injectSplashScreenActivity(instance);
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // hands the dispatching android injector to the activity
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Only SplashScreenActivity's own preferences field is set; no DaggerTimrBaseActivity
      // members are injected here.
      SplashScreenActivity_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      return instance;
    }
  }

  // Subcomponent for TerminalInfoActivity.
  private static final class TerminalInfoActivitySubcomponentImpl implements ActivityBuilder_BindTerminalInfoActivity.TerminalInfoActivitySubcomponent {
    private final TerminalInfoActivitySubcomponentImpl terminalInfoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TerminalInfoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TerminalInfoActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TerminalInfoActivity instance) {
      injectTerminalInfoActivity(instance);
    }

    private TerminalInfoActivity injectTerminalInfoActivity(TerminalInfoActivity instance) {
      // hands the dispatching android injector to the activity
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) appComponentImpl.logoutServiceProvider.get());
      // A new DiagnosticService after the base-activity members.
      TerminalInfoActivity_MembersInjector.injectDiagnosticService(instance, appComponentImpl.diagnosticService());
      return instance;
    }
  }

  // Subcomponent for TeamMemberSelectionActivity.
  private static final class TeamMemberSelectionActivitySubcomponentImpl implements ActivityBuilder_BindTeamMemberSelectionActivity.TeamMemberSelectionActivitySubcomponent {
    private final TeamMemberSelectionActivitySubcomponentImpl teamMemberSelectionActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TeamMemberSelectionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TeamMemberSelectionActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TeamMemberSelectionActivity instance) {
      injectTeamMemberSelectionActivity(instance);
    }

    private TeamMemberSelectionActivity injectTeamMemberSelectionActivity(
        TeamMemberSelectionActivity instance) {
      // hands the dispatching android injector to the activity
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) appComponentImpl.logoutServiceProvider.get());
      // Cached view-model factory after the base-activity members.
      TeamMemberSelectionActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for ScanCodeConnectActivity.
  private static final class ScanCodeConnectActivitySubcomponentImpl implements ActivityBuilder_BindScanCodeConnectActivity.ScanCodeConnectActivitySubcomponent {
    private final ScanCodeConnectActivitySubcomponentImpl scanCodeConnectActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ScanCodeConnectActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ScanCodeConnectActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ScanCodeConnectActivity instance) {
      injectScanCodeConnectActivity(instance);
    }

    private ScanCodeConnectActivity injectScanCodeConnectActivity(ScanCodeConnectActivity instance) {
      // hands the dispatching android injector to the activity
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) appComponentImpl.logoutServiceProvider.get());
      ScanCodeConnectActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for StartConnectActivity; it sets only the injector and base-activity members.
  private static final class StartConnectActivitySubcomponentImpl implements ActivityBuilder_BindStartConnectActivity.StartConnectActivitySubcomponent {
    private final StartConnectActivitySubcomponentImpl startConnectActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private StartConnectActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        StartConnectActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StartConnectActivity instance) {
      injectStartConnectActivity(instance);
    }

    private StartConnectActivity injectStartConnectActivity(StartConnectActivity instance) {
      // hands the dispatching android injector to the activity
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) appComponentImpl.logoutServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for TeamMemberLoginActivity.
  private static final class TeamMemberLoginActivitySubcomponentImpl implements ActivityBuilder_BindTeamMemberLoginActivity.TeamMemberLoginActivitySubcomponent {
    private final TeamMemberLoginActivitySubcomponentImpl teamMemberLoginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TeamMemberLoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TeamMemberLoginActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TeamMemberLoginActivity instance) {
      injectTeamMemberLoginActivity(instance);
    }

    private TeamMemberLoginActivity injectTeamMemberLoginActivity(TeamMemberLoginActivity instance) {
      // hands the dispatching android injector to the activity
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) appComponentImpl.logoutServiceProvider.get());
      TeamMemberLoginActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for PermissionOnboardingActivity.
  private static final class PermissionOnboardingActivitySubcomponentImpl implements ActivityBuilder_BindPermissionOnboardingActivity.PermissionOnboardingActivitySubcomponent {
    private final PermissionOnboardingActivitySubcomponentImpl permissionOnboardingActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PermissionOnboardingActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PermissionOnboardingActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PermissionOnboardingActivity instance) {
      injectPermissionOnboardingActivity(instance);
    }

    private PermissionOnboardingActivity injectPermissionOnboardingActivity(
        PermissionOnboardingActivity instance) {
      // hands the dispatching android injector to the activity
      DaggerActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Only the activity's own preferences field follows the injector.
      PermissionOnboardingActivity_MembersInjector.injectPreferences(instance, (Preferences) appComponentImpl.preferencesProvider.get());
      return instance;
    }
  }

  // Factory for the boot receiver subcomponent, created by its anonymous provider in initialize.
  private static final class BootCompletedReceiverSubcomponentFactory implements BroadcastReceiverBuilder_BindBootCompletedReceiver.BootCompletedReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BootCompletedReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BroadcastReceiverBuilder_BindBootCompletedReceiver.BootCompletedReceiverSubcomponent create(
        BootCompletedReceiver instance) {
      // Preconditions.checkNotNull runs before the subcomponent is constructed. If it throws,
      // nothing has been built yet.
      Preconditions.checkNotNull(instance);
      // The receiver passes through checkNotNull first, so a null receiver throws before any
      // subcomponent exists.
      return new BootCompletedReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the network callback subcomponent.
  private static final class NetworkChangedCallbackSubcomponentFactory implements ServiceBuilder_BindNetworkChangedCallback.NetworkChangedCallbackSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NetworkChangedCallbackSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindNetworkChangedCallback.NetworkChangedCallbackSubcomponent create(
        NetworkChangedCallback instance) {
      Preconditions.checkNotNull(instance);
      // Returns a new subcomponent per call; nothing caches it.
      return new NetworkChangedCallbackSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the sync worker subcomponent.
  private static final class SyncWorkerSubcomponentFactory implements ServiceBuilder_BindSyncWorker.SyncWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindSyncWorker.SyncWorkerSubcomponent create(SyncWorker instance) {
      Preconditions.checkNotNull(instance);
      // A new subcomponent per worker, each building its own SyncService on injection.
      return new SyncWorkerSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Fragment factories from here on follow one pattern: Preconditions.checkNotNull on the fragment,
   * then a new subcomponent tied to the shared appComponentImpl. One factory exists per fragment
   * type.
   */
  private static final class TaskDetailFragmentSubcomponentFactory implements FragmentBuilder_BindTaskDetailFragment.TaskDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindTaskDetailFragment.TaskDetailFragmentSubcomponent create(
        TaskDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TaskDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the PDF preview subcomponent.
  private static final class PDFPreviewFragmentSubcomponentFactory implements FragmentBuilder_BindPDFPreviewFragment.PDFPreviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PDFPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindPDFPreviewFragment.PDFPreviewFragmentSubcomponent create(
        PDFPreviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PDFPreviewFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the edit project time subcomponent.
  private static final class EditProjectTimeFragmentSubcomponentFactory implements FragmentBuilder_BindEditProjectTimeFragment.EditProjectTimeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditProjectTimeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindEditProjectTimeFragment.EditProjectTimeFragmentSubcomponent create(
        EditProjectTimeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditProjectTimeFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the project time report detail subcomponent.
  private static final class ProjectTimeReportDetailFragmentSubcomponentFactory implements FragmentBuilder_BindProjectTimeReportDetailFragment.ProjectTimeReportDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProjectTimeReportDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindProjectTimeReportDetailFragment.ProjectTimeReportDetailFragmentSubcomponent create(
        ProjectTimeReportDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProjectTimeReportDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the project time timeline subcomponent.
  private static final class ProjectTimeTimelineFragmentSubcomponentFactory implements FragmentBuilder_BindProjectTimeTimelineFragment.ProjectTimeTimelineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProjectTimeTimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindProjectTimeTimelineFragment.ProjectTimeTimelineFragmentSubcomponent create(
        ProjectTimeTimelineFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProjectTimeTimelineFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the working time timeline subcomponent.
  private static final class WorkingTimeTimelineFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeTimelineFragment.WorkingTimeTimelineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeTimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeTimelineFragment.WorkingTimeTimelineFragmentSubcomponent create(
        WorkingTimeTimelineFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WorkingTimeTimelineFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for TimelineFragment, implementing the interface named after the dashboard timeline.
  private static final class TimelineFragmentSubcomponentFactory implements FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent create(
        TimelineFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TimelineFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the validation dialog subcomponent.
  private static final class ValidationActionDialogFragmentSubcomponentFactory implements FragmentBuilder_BindValidationActionDialogFragment.ValidationActionDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ValidationActionDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindValidationActionDialogFragment.ValidationActionDialogFragmentSubcomponent create(
        ValidationActionDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ValidationActionDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the report filter subcomponent.
  private static final class ReportFilterFragmentSubcomponentFactory implements FragmentBuilder_BindReportFilterFragment.ReportFilterFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReportFilterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindReportFilterFragment.ReportFilterFragmentSubcomponent create(
        ReportFilterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReportFilterFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }
  // Factory for the report subcomponent.
  private static final class ReportFragmentSubcomponentFactory implements FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReportFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent create(ReportFragment instance) {
      // The Preconditions.checkNotNull call runs on the fragment before the subcomponent is built,
      // and its result is discarded. Keep it ahead of construction so it acts on the instance
      // before the subcomponent takes it.
      Preconditions.checkNotNull(instance);
      return new ReportFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the reports subcomponent.
  private static final class ReportsFragmentSubcomponentFactory implements FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReportsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent create(ReportsFragment instance) {
      // As in every factory here, Preconditions.checkNotNull on the instance comes first and the
      // subcomponent is built second.
      Preconditions.checkNotNull(instance);
      return new ReportsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the task search subcomponent.
  private static final class TaskSearchFragmentSubcomponentFactory implements FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent create(
        TaskSearchFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TaskSearchFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the payroll preview subcomponent.
  private static final class PayrollPreviewFragmentSubcomponentFactory implements FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PayrollPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent create(
        PayrollPreviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PayrollPreviewFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the edit working time subcomponent.
  private static final class EditWorkingTimeFragmentSubcomponentFactory implements FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditWorkingTimeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent create(
        EditWorkingTimeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditWorkingTimeFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the static report subcomponent.
  private static final class StaticReportFragmentSubcomponentFactory implements FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StaticReportFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent create(
        StaticReportFragment instance) {
      Preconditions.checkNotNull(instance);
      return new StaticReportFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the date-span edit subcomponent.
  private static final class WorkingTimeDateSpanEditFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeDateSpanEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent create(
        WorkingTimeDateSpanEditFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WorkingTimeDateSpanEditFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the date-span detail subcomponent.
  private static final class WorkingTimeDateSpanDetailFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeDateSpanDetailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent create(
        WorkingTimeDateSpanDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WorkingTimeDateSpanDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the working time report detail subcomponent.
  private static final class WorkingTimeReportDetailFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeReportDetailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent create(
        WorkingTimeReportDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WorkingTimeReportDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the working time request edit subcomponent.
  private static final class WorkingTimeRequestEditFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeRequestEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent create(
        WorkingTimeRequestEditFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WorkingTimeRequestEditFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the working time request detail subcomponent.
  private static final class WorkingTimeRequestDetailFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeRequestDetailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent create(
        WorkingTimeRequestDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WorkingTimeRequestDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the absence list subcomponent.
  private static final class AbsenceListFragmentSubcomponentFactory implements FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AbsenceListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent create(
        AbsenceListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AbsenceListFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the sync status subcomponent.
  private static final class SyncStatusFragmentSubcomponentFactory implements FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncStatusFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent create(
        SyncStatusFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SyncStatusFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the recent notes subcomponent.
  private static final class RecentNotesFragmentSubcomponentFactory implements FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecentNotesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent create(
        RecentNotesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RecentNotesFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the task selection subcomponent.
  private static final class TaskSelectionFragmentSubcomponentFactory implements FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent create(
        TaskSelectionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TaskSelectionFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the recording add subcomponent.
  private static final class RecordingAddFragmentSubcomponentFactory implements FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecordingAddFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent create(
        RecordingAddFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RecordingAddFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the working time type selection subcomponent.
  private static final class WorkingTimeTypeSelectionFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeTypeSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent create(
        WorkingTimeTypeSelectionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WorkingTimeTypeSelectionFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the sidebar subcomponent.
  private static final class SidebarFragmentSubcomponentFactory implements FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SidebarFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent create(
        SidebarFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SidebarFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the unsynced-records dialog subcomponent.
  private static final class UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactory implements FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent create(
        UnsyncedRecordsWarningLogoutDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for AdminAuthenticationFragment, implementing the interface named after the password
  // dialog.
  private static final class AdminAuthenticationFragmentSubcomponentFactory implements FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AdminAuthenticationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent create(
        AdminAuthenticationFragment instance) {
      // The ordering matches the other factories: Preconditions.checkNotNull on the instance first,
      // construction second.
      Preconditions.checkNotNull(instance);
      return new AdminAuthenticationFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the all-tasks subcomponent.
  private static final class AllTasksFragmentSubcomponentFactory implements FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AllTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent create(
        AllTasksFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AllTasksFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the add task subcomponent.
  private static final class AddTaskFragmentSubcomponentFactory implements FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddTaskFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent create(
        AddTaskFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddTaskFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the status subcomponent.
  private static final class StatusFragmentSubcomponentFactory implements FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StatusFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent create(
        StatusFragment instance) {
      Preconditions.checkNotNull(instance);
      return new StatusFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the location-based tasks subcomponent.
  private static final class LocationBasedTasksFragmentSubcomponentFactory implements FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LocationBasedTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent create(
        LocationBasedTasksFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LocationBasedTasksFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the scanner tasks subcomponent.
  private static final class ScannerTasksFragmentSubcomponentFactory implements FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScannerTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent create(
        ScannerTasksFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ScannerTasksFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }
  // Factory for the recent tasks subcomponent; its parameter is named fragment but is handled like
  // the others.
  private static final class RecentTasksFragmentSubcomponentFactory implements FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecentTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent create(
        RecentTasksFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecentTasksFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

  }

  // Factory for the combined running subcomponent.
  private static final class WorkingAndProjectTimeRunningFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingAndProjectTimeRunningFragment.WorkingAndProjectTimeRunningFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingAndProjectTimeRunningFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingAndProjectTimeRunningFragment.WorkingAndProjectTimeRunningFragmentSubcomponent create(
        WorkingAndProjectTimeRunningFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WorkingAndProjectTimeRunningFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the combined start subcomponent.
  private static final class WorkingAndProjectTimeStartFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingAndProjectTimeStartFragment.WorkingAndProjectTimeStartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingAndProjectTimeStartFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingAndProjectTimeStartFragment.WorkingAndProjectTimeStartFragmentSubcomponent create(
        WorkingAndProjectTimeStartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WorkingAndProjectTimeStartFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the project time add subcomponent.
  private static final class ProjectTimeAddFragmentSubcomponentFactory implements FragmentBuilder_BindProjectTimeAddFragment.ProjectTimeAddFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProjectTimeAddFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindProjectTimeAddFragment.ProjectTimeAddFragmentSubcomponent create(
        ProjectTimeAddFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProjectTimeAddFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the project time running subcomponent.
  private static final class ProjectTimeRunningFragmentSubcomponentFactory implements FragmentBuilder_BindProjectTimeRunningFragment.ProjectTimeRunningFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProjectTimeRunningFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindProjectTimeRunningFragment.ProjectTimeRunningFragmentSubcomponent create(
        ProjectTimeRunningFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProjectTimeRunningFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the project time start subcomponent.
  private static final class ProjectTimeStartFragmentSubcomponentFactory implements FragmentBuilder_BindProjectTimeStartFragment.ProjectTimeStartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProjectTimeStartFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindProjectTimeStartFragment.ProjectTimeStartFragmentSubcomponent create(
        ProjectTimeStartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProjectTimeStartFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the working time add subcomponent.
  private static final class WorkingTimeAddFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeAddFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent create(
        WorkingTimeAddFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WorkingTimeAddFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the working time running subcomponent.
  private static final class WorkingTimeRunningFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeRunningFragment.WorkingTimeRunningFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeRunningFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeRunningFragment.WorkingTimeRunningFragmentSubcomponent create(
        WorkingTimeRunningFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WorkingTimeRunningFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the working time start subcomponent.
  private static final class WorkingTimeStartFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeStartFragment.WorkingTimeStartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeStartFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeStartFragment.WorkingTimeStartFragmentSubcomponent create(
        WorkingTimeStartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WorkingTimeStartFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Activity factories from here on share the fragment factories' pattern: check the activity,
  // then return a new subcomponent tied to this component.
  private static final class AutoLogoutActivitySubcomponentFactory implements ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AutoLogoutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent create(
        AutoLogoutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AutoLogoutActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the app link subcomponent.
  private static final class AppLinkActivitySubcomponentFactory implements ActivityBuilder_BindAppLinkActivity.AppLinkActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppLinkActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAppLinkActivity.AppLinkActivitySubcomponent create(
        AppLinkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AppLinkActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the account verification subcomponent.
  private static final class AccountVerificationActivitySubcomponentFactory implements ActivityBuilder_BindAccountVerificationActivity.AccountVerificationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountVerificationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAccountVerificationActivity.AccountVerificationActivitySubcomponent create(
        AccountVerificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountVerificationActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for FinishConnectScreenActivity, implementing the interface named after the greeting
  // screen.
  private static final class FinishConnectScreenActivitySubcomponentFactory implements ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FinishConnectScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent create(
        FinishConnectScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FinishConnectScreenActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the dashboard subcomponent.
  private static final class DashboardActivitySubcomponentFactory implements ActivityBuilder_BindDashboardActivity.DashboardActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DashboardActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindDashboardActivity.DashboardActivitySubcomponent create(
        DashboardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DashboardActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the terminal config subcomponent.
  private static final class TerminalConfigActivitySubcomponentFactory implements ActivityBuilder_BindTerminalConfigActivity.TerminalConfigActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TerminalConfigActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindTerminalConfigActivity.TerminalConfigActivitySubcomponent create(
        TerminalConfigActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TerminalConfigActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the admin settings subcomponent.
  private static final class AdminSettingsActivitySubcomponentFactory implements ActivityBuilder_BindAdminSettingsActivity.AdminSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AdminSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAdminSettingsActivity.AdminSettingsActivitySubcomponent create(
        AdminSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminSettingsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the splash screen subcomponent.
  private static final class SplashScreenActivitySubcomponentFactory implements ActivityBuilder_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindSplashScreenActivity.SplashScreenActivitySubcomponent create(
        SplashScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashScreenActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the terminal info subcomponent.
  private static final class TerminalInfoActivitySubcomponentFactory implements ActivityBuilder_BindTerminalInfoActivity.TerminalInfoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TerminalInfoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindTerminalInfoActivity.TerminalInfoActivitySubcomponent create(
        TerminalInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TerminalInfoActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the team member selection subcomponent.
  private static final class TeamMemberSelectionActivitySubcomponentFactory implements ActivityBuilder_BindTeamMemberSelectionActivity.TeamMemberSelectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TeamMemberSelectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindTeamMemberSelectionActivity.TeamMemberSelectionActivitySubcomponent create(
        TeamMemberSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TeamMemberSelectionActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the scan-code connect subcomponent.
  private static final class ScanCodeConnectActivitySubcomponentFactory implements ActivityBuilder_BindScanCodeConnectActivity.ScanCodeConnectActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScanCodeConnectActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindScanCodeConnectActivity.ScanCodeConnectActivitySubcomponent create(
        ScanCodeConnectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ScanCodeConnectActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the start connect subcomponent.
  private static final class StartConnectActivitySubcomponentFactory implements ActivityBuilder_BindStartConnectActivity.StartConnectActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StartConnectActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindStartConnectActivity.StartConnectActivitySubcomponent create(
        StartConnectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StartConnectActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the team member login subcomponent.
  private static final class TeamMemberLoginActivitySubcomponentFactory implements ActivityBuilder_BindTeamMemberLoginActivity.TeamMemberLoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TeamMemberLoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindTeamMemberLoginActivity.TeamMemberLoginActivitySubcomponent create(
        TeamMemberLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TeamMemberLoginActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Factory for the permission onboarding subcomponent, the first activity provider assigned in
  // initialize.
  private static final class PermissionOnboardingActivitySubcomponentFactory implements ActivityBuilder_BindPermissionOnboardingActivity.PermissionOnboardingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PermissionOnboardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPermissionOnboardingActivity.PermissionOnboardingActivitySubcomponent create(
        PermissionOnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PermissionOnboardingActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }
}
