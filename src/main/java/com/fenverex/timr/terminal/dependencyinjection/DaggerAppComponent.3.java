package com.fenverex.timr.terminal.dependencyinjection;
import com.fenverex.timr.terminal.TimrApplication;
import com.fenverex.timr.terminal.admin.AdminAuthenticationViewModel;
import com.fenverex.timr.terminal.admin.AdminAuthenticationViewModel_Factory;
import com.fenverex.timr.terminal.admin.ScanCodeConnectViewModel;
import com.fenverex.timr.terminal.admin.ScanCodeConnectViewModel_Factory;
import com.fenverex.timr.terminal.admin.TerminalConfigViewModel;
import com.fenverex.timr.terminal.admin.TerminalConfigViewModel_Factory;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapperImpl_Factory;
import com.fenverex.timr.terminal.mapper.RefreshStatusMapperImpl_Factory;
import com.fenverex.timr.terminal.mapper.TimrOptionsMapperImpl_Factory;
import com.fenverex.timr.terminal.mapper.WorkingTimeMapperImpl_Factory;
import com.fenverex.timr.terminal.service.AdminService_Factory;
import com.fenverex.timr.terminal.service.ReducedRecordsService_Factory;
import com.fenverex.timr.terminal.service.RefreshStatusService_Factory;
import com.fenverex.timr.terminal.service.TaskService_Factory;
import com.fenverex.timr.terminal.service.TerminalConfigService_Factory;
import com.fenverex.timr.terminal.service.VacationService_Factory;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginViewModel;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginViewModel_Factory;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionViewModel;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionViewModel_Factory;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardViewModel;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardViewModel_Factory;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarViewModel;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarViewModel_Factory;
import com.fenverex.timr.terminal.ui.PayrollPreviewViewModel;
import com.fenverex.timr.terminal.ui.PayrollPreviewViewModel_Factory;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeViewModel;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeViewModel_Factory;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeViewModel;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListViewModel;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddViewModel;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragmentViewModel;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragmentViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeRunningViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeStartViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailViewModel_Factory;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditViewModel;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel;
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailViewModel;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailViewModel;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterViewModel;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.list.ReportViewModel;
import com.fenverex.timr.terminal.ui.reporting.list.ReportViewModel_Factory;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportViewModel;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailViewModel;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskViewModel;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionViewModel;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksViewModel;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksViewModel_Factory;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksViewModel;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksViewModel_Factory;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineViewModel;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineViewModel_Factory;
import com.fenverex.timr.terminal.ui.timeline.TimelineViewModel;
import com.fenverex.timr.terminal.ui.timeline.TimelineViewModel_Factory;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineViewModel;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineViewModel_Factory;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogViewModel;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogViewModel_Factory;
import com.fenverex.timr.terminal.util.ColorHelper_Factory;
import com.fenverex.timr.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailViewModel;
import com.fenverex.timr.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailViewModel_Factory;

import injection.DoubleCheck;
import injection.MapProviderFactory;
import injection.Provider;

/**
 * Outer holder for the component implementation; this class declares no members of its own apart
 * from the nested implementation.
 */
public abstract class DaggerAppComponent {

  /**
   * Holds every provider of the app graph. Each factory keeps the provider objects it was given
   * when create ran, so a field has to be assigned before any line that passes it on. If it is
   * passed while still null, the factory keeps that null.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Fields are raw Provider, so the type of object each one yields is set only by the factory
     * assigned to it. Swapping two assignments still compiles but hands consumers the wrong
     * objects.
     */
    private Provider absenceListViewModelProvider;

    private Provider addTaskViewModelProvider;

    private Provider adminAuthenticationViewModelProvider;

    private Provider adminServiceProvider;

    private Provider analyticsServiceProvider;

    private Provider colorHelperProvider;

    private Provider dashboardViewModelProvider;

    private Provider databaseHelperProvider;

    private Provider databaseManagerProvider;

    private Provider editProjectTimeViewModelProvider;

    private Provider editWorkingTimeViewModelProvider;

    private Provider locationBasedTasksViewModelProvider;

    private Provider locationListenerProvider;

    private Provider logoutServiceProvider;

    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    private Provider payrollPreviewViewModelProvider;

    private Provider permissionServiceProvider;

    private Provider preferencesProvider;

    private Provider projectTimeMapperImplProvider;

    private Provider projectTimeReportDetailViewModelProvider;

    private Provider projectTimeServiceProvider;

    private Provider projectTimeTimelineViewModelProvider;

    private Provider proviceLocalBroadcastManagerProvider;

    private Provider provideAccountInfoMapperProvider;

    private Provider provideContextProvider;

    private Provider provideCustomFieldDefinitionMapperProvider;

    private Provider provideCustomFieldMapperProvider;

    private Provider provideEncryptionHelperProvider;

    private Provider provideHolidayDaoProvider;

    private Provider provideHolidayMapperProvider;

    private Provider provideLastUsedInfoDaoProvider;

    private Provider provideLastUsedInfoMapperProvider;

    private Provider providePositionMapperProvider;

    private Provider provideProjectTimeCustomFieldDefinitionsProvider;

    private Provider provideProjectTimeDaoProvider;

    private Provider provideProjectTimeMapperProvider;

    private Provider provideProjectTimeReducedEntryDaoProvider;

    private Provider provideRefreshStatusMapperProvider;

    private Provider provideTaskDaoProvider;

    private Provider provideTaskMapperProvider;

    private Provider provideTaskSelectionMapperProvider;

    private Provider provideTeamMemberDaoProvider;

    private Provider provideTimrOfflineApiProvider;

    private Provider provideTimrOptionsMapperProvider;

    private Provider provideUserCoroutineScopeProvider;

    private Provider provideUserDaoProvider;

    private Provider provideUserMapperProvider;

    private Provider provideWorkingTimeCustomFieldDefinitionsProvider;

    private Provider provideWorkingTimeDaoProvider;

    private Provider provideWorkingTimeMapperProvider;

    private Provider provideWorkingTimeReducedEntryDaoProvider;

    private Provider provideWorkingTimeTypeDaoProvider;

    private Provider provideWorkingTimeTypeMapperProvider;

    private Provider recentWorkingTimeTypeServiceProvider;

    private Provider recordingAddViewModelProvider;

    private Provider reducedRecordsServiceProvider;

    private Provider refreshStatusMapperImplProvider;

    private Provider refreshStatusServiceProvider;

    private Provider reportFilterViewModelProvider;

    private Provider reportViewModelProvider;

    private Provider reportsViewModelProvider;

    private Provider scanCodeConnectViewModelProvider;

    private Provider scannerTasksViewModelProvider;

    private Provider sidebarViewModelProvider;

    private Provider staticReportViewModelProvider;

    private Provider statusFragmentViewModelProvider;

    private Provider taskBudgetViewModelProvider;

    private Provider taskDetailViewModelProvider;

    private Provider taskSelectionViewModelProvider;

    private Provider taskServiceProvider;

    private Provider teamMemberLoginViewModelProvider;

    private Provider teamMemberSelectionViewModelProvider;

    private Provider terminalConfigServiceProvider;

    private Provider terminalConfigViewModelProvider;

    private Provider timeValidationServiceProvider;

    private Provider timelineViewModelProvider;

    private Provider timrApiProvider;

    private Provider timrOptionsMapperImplProvider;

    private Provider vacationServiceProvider;

    private Provider validationActionDialogViewModelProvider;

    private Provider viewModelFactoryProvider;

    private Provider workingTimeAddViewModelProvider;

    private Provider workingTimeDateSpanDetailViewModelProvider;

    private Provider workingTimeDateSpanEditViewModelProvider;

    private Provider workingTimeMapperImplProvider;

    private Provider workingTimeReportDetailViewModelProvider;

    private Provider workingTimeRequestDetailViewModelProvider;

    private Provider workingTimeRequestEditViewModelProvider;

    private Provider workingTimeRunningViewModelProvider;

    private Provider workingTimeServiceProvider;

    private Provider workingTimeStartViewModelProvider;

    private Provider workingTimeTimelineViewModelProvider;

    /**
     * Reads many fields that this method never assigns, such as preferencesProvider,
     * provideContextProvider, timrApiProvider, analyticsServiceProvider,
     * permissionServiceProvider, provideTaskDaoProvider, workingTimeServiceProvider and
     * projectTimeServiceProvider. They must already hold their providers when this method runs.
     * Within the method, the statement order is the dependency order; moving a line above the
     * assignment of a field it reads passes null.
     */
    private void initialize2(final AppModule appModuleParam, final NetworkModule networkModuleParam,
        final DataModule dataModuleParam, final MappingModule mappingModuleParam,
        final TimrApplication applicationParam) {
      // DoubleCheck wraps the factory so that one WorkingTimeMapperImpl instance is created and
      // then returned on every get. Its three mapper inputs are read here, not assigned.
      this.workingTimeMapperImplProvider = DoubleCheck.provider(WorkingTimeMapperImpl_Factory.create(provideWorkingTimeTypeMapperProvider, providePositionMapperProvider, provideCustomFieldMapperProvider));

      // The module factory receives the cached provider, so the impl handed to the module is
      // always that single shared instance. This line must come after the assignment above it.
      this.provideWorkingTimeMapperProvider = MappingModule_ProvideWorkingTimeMapperFactory.create(mappingModuleParam, workingTimeMapperImplProvider);

      // This provider is not wrapped in DoubleCheck, so the module method is called again on each
      // get. It is assigned before projectTimeMapperImplProvider and
      // refreshStatusMapperImplProvider, which both take it.
      this.provideTaskMapperProvider = MappingModule_ProvideTaskMapperFactory.create(mappingModuleParam, preferencesProvider);

      // Cached like the working-time impl. It needs provideTaskMapperProvider from the line above
      // to be set already.
      this.projectTimeMapperImplProvider = DoubleCheck.provider(ProjectTimeMapperImpl_Factory.create(providePositionMapperProvider, provideCustomFieldMapperProvider, provideTaskMapperProvider));

      this.provideProjectTimeMapperProvider = MappingModule_ProvideProjectTimeMapperFactory.create(mappingModuleParam, projectTimeMapperImplProvider);

      this.provideLastUsedInfoMapperProvider = MappingModule_ProvideLastUsedInfoMapperFactory.create(mappingModuleParam);

      this.provideCustomFieldDefinitionMapperProvider = MappingModule_ProvideCustomFieldDefinitionMapperFactory.create(mappingModuleParam);

      this.provideTaskSelectionMapperProvider = MappingModule_ProvideTaskSelectionMapperFactory.create(mappingModuleParam);

      this.timrOptionsMapperImplProvider = DoubleCheck.provider(TimrOptionsMapperImpl_Factory.create(provideTaskSelectionMapperProvider));

      this.provideTimrOptionsMapperProvider = MappingModule_ProvideTimrOptionsMapperFactory.create(mappingModuleParam, timrOptionsMapperImplProvider);

      this.provideHolidayMapperProvider = MappingModule_ProvideHolidayMapperFactory.create(mappingModuleParam);

      // Takes seven mapper providers, all assigned above: working time, project time, last used
      // info, custom field definition, options, task and holiday. Moving this line any higher
      // passes at least one null.
      this.refreshStatusMapperImplProvider = DoubleCheck.provider(RefreshStatusMapperImpl_Factory.create(provideWorkingTimeMapperProvider, provideProjectTimeMapperProvider, provideLastUsedInfoMapperProvider, provideCustomFieldDefinitionMapperProvider, provideTimrOptionsMapperProvider, provideTaskMapperProvider, provideHolidayMapperProvider));

      this.provideRefreshStatusMapperProvider = MappingModule_ProvideRefreshStatusMapperFactory.create(mappingModuleParam, refreshStatusMapperImplProvider);

      // TaskService is not wrapped in DoubleCheck, so no single shared instance is enforced at
      // this level. It must be assigned before refreshStatusServiceProvider and
      // scannerTasksViewModelProvider, which both take it.
      this.taskServiceProvider = TaskService_Factory.create(provideTaskDaoProvider, provideTaskMapperProvider, provideProjectTimeReducedEntryDaoProvider, provideLastUsedInfoDaoProvider, locationListenerProvider, preferencesProvider);

      this.provideAccountInfoMapperProvider = MappingModule_ProvideAccountInfoMapperFactory.create(mappingModuleParam);

      // The holiday DAO is built from databaseHelperProvider. It is needed below by
      // RefreshStatusService and by all three timeline view models.
      this.provideHolidayDaoProvider = DataModule_ProvideHolidayDaoFactory.create(dataModuleParam, databaseHelperProvider);

      // Has sixteen inputs. Those assigned in this method (taskServiceProvider,
      // provideAccountInfoMapperProvider, provideHolidayDaoProvider,
      // provideRefreshStatusMapperProvider) all sit above it.
      this.refreshStatusServiceProvider = RefreshStatusService_Factory.create(provideContextProvider, databaseManagerProvider, proviceLocalBroadcastManagerProvider, analyticsServiceProvider, timrApiProvider, provideRefreshStatusMapperProvider, preferencesProvider, taskServiceProvider, provideAccountInfoMapperProvider, provideWorkingTimeTypeDaoProvider, provideUserDaoProvider, provideHolidayDaoProvider, provideLastUsedInfoDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideProjectTimeCustomFieldDefinitionsProvider, provideTaskDaoProvider);

      // Needs refreshStatusServiceProvider from the line above.
      this.teamMemberLoginViewModelProvider = TeamMemberLoginViewModel_Factory.create(provideContextProvider, provideEncryptionHelperProvider, preferencesProvider, analyticsServiceProvider, refreshStatusServiceProvider, databaseHelperProvider, provideTeamMemberDaoProvider, timeValidationServiceProvider);

      this.adminServiceProvider = AdminService_Factory.create(provideTeamMemberDaoProvider, preferencesProvider);

      this.provideUserMapperProvider = MappingModule_ProvideUserMapperFactory.create(mappingModuleParam);

      this.terminalConfigServiceProvider = TerminalConfigService_Factory.create(preferencesProvider, provideWorkingTimeTypeMapperProvider, provideTaskMapperProvider, provideTaskSelectionMapperProvider, provideTeamMemberDaoProvider, provideUserMapperProvider);

      // Needs adminServiceProvider, terminalConfigServiceProvider and
      // refreshStatusServiceProvider, all assigned above in this method.
      this.teamMemberSelectionViewModelProvider = TeamMemberSelectionViewModel_Factory.create(provideContextProvider, adminServiceProvider, timrApiProvider, refreshStatusServiceProvider, preferencesProvider, analyticsServiceProvider, terminalConfigServiceProvider, provideTeamMemberDaoProvider, timeValidationServiceProvider);

      this.reducedRecordsServiceProvider = ReducedRecordsService_Factory.create(databaseManagerProvider, timrApiProvider, preferencesProvider, analyticsServiceProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider, provideWorkingTimeReducedEntryDaoProvider, provideProjectTimeReducedEntryDaoProvider);

      // Needs reducedRecordsServiceProvider from the line above. TaskDetailViewModel reuses the
      // same provider further down.
      this.dashboardViewModelProvider = DashboardViewModel_Factory.create(provideContextProvider, preferencesProvider, reducedRecordsServiceProvider, provideUserCoroutineScopeProvider);

      // The offline API provider is built from timrApiProvider. Every view model from
      // SidebarViewModel onward takes it, so this line has to stay above all of them.
      this.provideTimrOfflineApiProvider = NetworkModule_ProvideTimrOfflineApiFactory.create(networkModuleParam, timrApiProvider);

      this.sidebarViewModelProvider = SidebarViewModel_Factory.create(provideContextProvider, logoutServiceProvider, provideTimrOfflineApiProvider, preferencesProvider, permissionServiceProvider, analyticsServiceProvider, provideTeamMemberDaoProvider, provideWorkingTimeDaoProvider);

      // ColorHelper needs only the context. It must be assigned before the status fragment and
      // before the working-time request and date-span view models that take it.
      this.colorHelperProvider = ColorHelper_Factory.create(provideContextProvider);

      this.statusFragmentViewModelProvider = StatusFragmentViewModel_Factory.create(provideContextProvider, proviceLocalBroadcastManagerProvider, colorHelperProvider, permissionServiceProvider, provideWorkingTimeDaoProvider, provideProjectTimeDaoProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider);

      this.taskSelectionViewModelProvider = TaskSelectionViewModel_Factory.create(permissionServiceProvider);

      // Reuses terminalConfigServiceProvider, the same provider object handed to
      // TeamMemberSelectionViewModel.
      this.scanCodeConnectViewModelProvider = ScanCodeConnectViewModel_Factory.create(provideContextProvider, preferencesProvider, analyticsServiceProvider, terminalConfigServiceProvider);

      this.addTaskViewModelProvider = AddTaskViewModel_Factory.create(provideTimrOfflineApiProvider, provideTaskMapperProvider, analyticsServiceProvider, preferencesProvider, provideTaskDaoProvider);

      this.locationBasedTasksViewModelProvider = LocationBasedTasksViewModel_Factory.create(provideTaskDaoProvider);

      this.staticReportViewModelProvider = StaticReportViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider);

      this.absenceListViewModelProvider = AbsenceListViewModel_Factory.create(provideTimrOfflineApiProvider, permissionServiceProvider, preferencesProvider, analyticsServiceProvider, provideWorkingTimeTypeDaoProvider);

      // VacationService must be assigned before WorkingTimeAddViewModel and
      // WorkingTimeRequestEditViewModel, which both take it.
      this.vacationServiceProvider = VacationService_Factory.create(preferencesProvider, provideTimrOfflineApiProvider, analyticsServiceProvider);

      // workingTimeServiceProvider and recentWorkingTimeTypeServiceProvider are read here but
      // never assigned in this method.
      this.workingTimeAddViewModelProvider = WorkingTimeAddViewModel_Factory.create(provideContextProvider, workingTimeServiceProvider, recentWorkingTimeTypeServiceProvider, provideTimrOfflineApiProvider, permissionServiceProvider, analyticsServiceProvider, vacationServiceProvider, timeValidationServiceProvider, provideWorkingTimeTypeDaoProvider);

      this.workingTimeRequestDetailViewModelProvider = WorkingTimeRequestDetailViewModel_Factory.create(provideTimrOfflineApiProvider, colorHelperProvider, analyticsServiceProvider);

      this.workingTimeRequestEditViewModelProvider = WorkingTimeRequestEditViewModel_Factory.create(provideTimrOfflineApiProvider, colorHelperProvider, workingTimeServiceProvider, analyticsServiceProvider, vacationServiceProvider);

      this.workingTimeDateSpanDetailViewModelProvider = WorkingTimeDateSpanDetailViewModel_Factory.create(provideTimrOfflineApiProvider, colorHelperProvider, analyticsServiceProvider);

      this.workingTimeDateSpanEditViewModelProvider = WorkingTimeDateSpanEditViewModel_Factory.create(provideTimrOfflineApiProvider, colorHelperProvider, workingTimeServiceProvider, analyticsServiceProvider);

      this.workingTimeReportDetailViewModelProvider = WorkingTimeReportDetailViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, permissionServiceProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideWorkingTimeTypeMapperProvider);

      // Shares workingTimeServiceProvider and recentWorkingTimeTypeServiceProvider with
      // WorkingTimeAddViewModel. Both must be set before this method runs.
      this.editWorkingTimeViewModelProvider = EditWorkingTimeViewModel_Factory.create(workingTimeServiceProvider, provideTimrOfflineApiProvider, recentWorkingTimeTypeServiceProvider, analyticsServiceProvider, timeValidationServiceProvider, provideWorkingTimeTypeDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider);

      this.payrollPreviewViewModelProvider = PayrollPreviewViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider);

      this.taskBudgetViewModelProvider = TaskBudgetViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, provideProjectTimeDaoProvider, preferencesProvider);

      this.adminAuthenticationViewModelProvider = AdminAuthenticationViewModel_Factory.create(preferencesProvider);

      this.reportsViewModelProvider = ReportsViewModel_Factory.create(preferencesProvider, permissionServiceProvider);

      this.reportViewModelProvider = ReportViewModel_Factory.create(provideContextProvider, provideTimrOfflineApiProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider);

      this.reportFilterViewModelProvider = ReportFilterViewModel_Factory.create(provideContextProvider, provideWorkingTimeTypeDaoProvider, provideTaskDaoProvider);

      // Takes both the working-time and project-time custom field definition providers. The two
      // single-kind timeline view models below each take only one of them.
      this.timelineViewModelProvider = TimelineViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, provideHolidayDaoProvider, preferencesProvider, permissionServiceProvider, provideWorkingTimeDaoProvider, provideProjectTimeDaoProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideProjectTimeCustomFieldDefinitionsProvider);

      this.workingTimeTimelineViewModelProvider = WorkingTimeTimelineViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider, provideWorkingTimeCustomFieldDefinitionsProvider, provideHolidayDaoProvider);

      this.projectTimeTimelineViewModelProvider = ProjectTimeTimelineViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider, provideProjectTimeCustomFieldDefinitionsProvider, provideHolidayDaoProvider);

      this.validationActionDialogViewModelProvider = ValidationActionDialogViewModel_Factory.create(permissionServiceProvider, provideTimrOfflineApiProvider, preferencesProvider, analyticsServiceProvider);

      // Uses taskServiceProvider assigned near the top of this method, together with
      // locationListenerProvider.
      this.scannerTasksViewModelProvider = ScannerTasksViewModel_Factory.create(locationListenerProvider, taskServiceProvider);

      this.projectTimeReportDetailViewModelProvider = ProjectTimeReportDetailViewModel_Factory.create(provideTimrOfflineApiProvider, analyticsServiceProvider, permissionServiceProvider, provideProjectTimeCustomFieldDefinitionsProvider, provideTaskDaoProvider);

      // projectTimeServiceProvider is read here but never assigned in this method. This line also
      // needs provideProjectTimeMapperProvider from earlier in the method.
      this.editProjectTimeViewModelProvider = EditProjectTimeViewModel_Factory.create(projectTimeServiceProvider, provideTimrOfflineApiProvider, analyticsServiceProvider, provideProjectTimeMapperProvider, timeValidationServiceProvider, provideProjectTimeCustomFieldDefinitionsProvider, provideTaskDaoProvider);

      // Reuses reducedRecordsServiceProvider, the same provider object that DashboardViewModel
      // takes.
      this.taskDetailViewModelProvider = TaskDetailViewModel_Factory.create(projectTimeServiceProvider, analyticsServiceProvider, reducedRecordsServiceProvider, timeValidationServiceProvider, provideProjectTimeDaoProvider);

      // This is the last view-model provider. The map built next reads all 36 view-model
      // providers, including the start, running and recording-add providers that this method does
      // not assign. The builder size of 36 equals the number of put calls; adding a view model
      // means adding a put and raising that count together.
      this.terminalConfigViewModelProvider = TerminalConfigViewModel_Factory.create(preferencesProvider);

      // Maps each view model class to its provider for the shared view model factory
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(36)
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
          .build();

      // Built last because it takes the finished map provider. DoubleCheck keeps one
      // ViewModelFactory for the component. Only the 36 classes put into the map are registered
      // with it.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }
  }
}
