package com.fenverex.timr.terminal.dependencyinjection;

import androidx.lifecycle.ViewModelProvider;
import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.TeamMemberDao;
import com.fenverex.timr.terminal.data.dao.UserDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapper;
import com.fenverex.timr.terminal.mapper.TaskMapper;
import com.fenverex.timr.terminal.mapper.WorkingTimeMapper;
import com.fenverex.timr.terminal.mapper.WorkingTimeMapperImpl;
import com.fenverex.timr.terminal.receiver.BootCompletedReceiver;
import com.fenverex.timr.terminal.receiver.NetworkChangedCallback;
import com.fenverex.timr.terminal.receiver.NetworkChangedCallback_MembersInjector;
import com.fenverex.timr.terminal.service.LogoutService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.ReducedRecordsService;
import com.fenverex.timr.terminal.service.RefreshStatusService;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.TimrApiProvider;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.syncservice.SyncService;
import com.fenverex.timr.terminal.syncservice.SyncWorker;
import com.fenverex.timr.terminal.syncservice.SyncWorker_MembersInjector;
import com.fenverex.timr.terminal.ui.PDFPreviewFragment;
import com.fenverex.timr.terminal.ui.PDFPreviewFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeFragment;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.timeline.TimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineFragment_MembersInjector;
import com.fenverex.timr.terminal.util.ChartHelper;
import com.fenverex.timr.terminal.util.Preferences;

import y5.h_2;

/**
 * Holder for the component and its per-target injector classes. All nested types are private with
 * private constructors, so instances are only ever created inside this class.
 */
abstract public class DaggerAppComponent {

  /**
   * Nothing here is cached per call. Methods that use new, such as refreshStatusService(),
   * taskService(), timrApiProvider() and workingTimeService(), build a fresh object on every call.
   * Objects are shared only through what the fields below return from get().
   */
  private static final class AppComponentImpl implements AppComponent {
      /**
       * Every read of these fields goes through get() and is cast at the call site. If a field
       * yields the wrong type, the ClassCastException appears at the first method that reads it,
       * not where the field is set.
       */
      private h_2 databaseHelperProvider;

      private h_2 locationListenerProvider;

      private h_2 preferencesProvider;

      private h_2 timrApiProvider;

      private h_2 workingTimeMapperImplProvider;
    /**
     * Both modules are final and passed as the first argument to every provide call. All DAOs and
     * mappers therefore come from the same module instances for the component's lifetime.
     */
    private final DataModule dataModule;

    private final MappingModule mappingModule;

    /**
     * Builds a whole new graph on each call. taskDao() runs twice per call: once as the last
     * argument and once inside taskService(). preferencesProvider.get() is read once here and
     * again inside taskService() and timrApiProvider().
     */
    private RefreshStatusService refreshStatusService() {
      return new RefreshStatusService(context(), databaseManager(), localBroadcastManager(), analyticsService(), timrApiProvider(), refreshStatusMapper(), (Preferences) preferencesProvider.get(), taskService(), MappingModule_ProvideAccountInfoMapperFactory.provideAccountInfoMapper(mappingModule), workingTimeTypeDao(), userDao(), holidayDao(), lastUsedInfoDao(), workingTimeCustomFieldDefinitionsDao(), projectTimeCustomFieldDefinitionsDao(), taskDao());
    }

    /**
     * These static forwarders take the component explicitly and run the private factory each time.
     * Two calls return separate objects unless the underlying method hands back a shared one.
     */
    static PermissionService permissionServiceOf(AppComponentImpl impl) {
      return impl.permissionService();
    }

    static ProjectTimeDao projectTimeDaoOf(AppComponentImpl impl) {
      return impl.projectTimeDao();
    }

    /**
     * Each DAO getter reads databaseHelperProvider again, so the DAO is built over whatever helper
     * that field yields at that moment.
     */
    private TaskDao taskDao() {
      return DataModule_ProvideTaskDaoFactory.provideTaskDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    private TaskMapper taskMapper() {
      return MappingModule_ProvideTaskMapperFactory.provideTaskMapper(mappingModule, (Preferences) preferencesProvider.get());
    }

    /**
     * A new TaskService per call. Its mapper comes from taskMapper(), which reads preferences
     * separately from the Preferences argument passed here.
     */
    private TaskService taskService() {
      return new TaskService(taskDao(), taskMapper(), projectTimeReducedEntryDao(), lastUsedInfoDao(), (LocationListener) locationListenerProvider.get(), (Preferences) preferencesProvider.get());
    }

    private TeamMemberDao teamMemberDao() {
      return DataModule_ProvideTeamMemberDaoFactory.provideTeamMemberDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * This method is distinct from the field of the same name. It never reads that field and
     * builds a new TimrApiProvider with its own userDao() lookup on every call.
     */
    private TimrApiProvider timrApiProvider() {
      return new TimrApiProvider((Preferences) preferencesProvider.get(), userDao());
    }

    static ProjectTimeMapper projectTimeMapperOf(AppComponentImpl impl) {
      return impl.projectTimeMapper();
    }

    private UserDao userDao() {
      return DataModule_ProvideUserDaoFactory.provideUserDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    static ProjectTimeReducedEntryDao projectTimeReducedEntryDaoOf(AppComponentImpl impl) {
      return impl.projectTimeReducedEntryDao();
    }

    static ProjectTimeService projectTimeServiceOf(AppComponentImpl impl) {
      return impl.projectTimeService();
    }

    private WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao(
        ) {
      return DataModule_ProvideWorkingTimeCustomFieldDefinitionsFactory.provideWorkingTimeCustomFieldDefinitions(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    private WorkingTimeDao workingTimeDao() {
      return DataModule_ProvideWorkingTimeDaoFactory.provideWorkingTimeDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * The WorkingTimeMapperImpl value is only a module input. The mapper actually returned is
     * whatever MappingModule's provide method makes of it.
     */
    private WorkingTimeMapper workingTimeMapper() {
      return MappingModule_ProvideWorkingTimeMapperFactory.provideWorkingTimeMapper(mappingModule, (WorkingTimeMapperImpl) workingTimeMapperImplProvider.get());
    }

    private WorkingTimeReducedEntryDao workingTimeReducedEntryDao() {
      return DataModule_ProvideWorkingTimeReducedEntryDaoFactory.provideWorkingTimeReducedEntryDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * A new WorkingTimeService per call. Its workingTimeTypeDao() and permissionService()
     * arguments are resolved afresh rather than shared with any other caller.
     */
    private WorkingTimeService workingTimeService() {
      return new WorkingTimeService(databaseManager(), workingTimeDao(), projectTimeDao(), projectTimeReducedEntryDao(), workingTimeReducedEntryDao(), lastUsedInfoService(), workingTimeTypeDao(), (Preferences) preferencesProvider.get(), permissionService());
    }

    private WorkingTimeTypeDao workingTimeTypeDao() {
      return DataModule_ProvideWorkingTimeTypeDaoFactory.provideWorkingTimeTypeDao(dataModule, (DatabaseHelper) databaseHelperProvider.get());
    }

    static ReducedRecordsService reducedRecordsServiceOf(AppComponentImpl impl) {
      return impl.reducedRecordsService();
    }

    static RefreshStatusService refreshStatusServiceOf(AppComponentImpl impl) {
      return impl.refreshStatusService();
    }

    static TaskDao taskDaoOf(AppComponentImpl impl) {
      return impl.taskDao();
    }
  }

  private static final class NetworkChangedCallbackSubcomponentImpl implements ServiceBuilder_BindNetworkChangedCallback.NetworkChangedCallbackSubcomponent {
    private final NetworkChangedCallbackSubcomponentImpl networkChangedCallbackSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only the parent component is kept. Every dependency is resolved from it at inject time, not
     * when this object is created.
     */
    private NetworkChangedCallbackSubcomponentImpl(AppComponentImpl appComponentImpl,
        NetworkChangedCallback arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(NetworkChangedCallback networkChangedCallback) {
      injectNetworkChangedCallback(networkChangedCallback);
    }

    /**
     * The callback receives only a TimeValidationService, cast from the parent's provider value at
     * the moment of injection.
     */
    private NetworkChangedCallback injectNetworkChangedCallback(
        NetworkChangedCallback instance) {
      NetworkChangedCallback_MembersInjector.injectTimeValidationService(instance, (TimeValidationService) AppComponentImpl.timeValidationServiceProviderOf(appComponentImpl).get());
      return instance;
    }
  }

  private static final class SyncWorkerSubcomponentImpl implements ServiceBuilder_BindSyncWorker.SyncWorkerSubcomponent {
    private final SyncWorkerSubcomponentImpl syncWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SyncWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        SyncWorker arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SyncWorker syncWorker) {
      injectSyncWorker(syncWorker);
    }

    /**
     * The SyncService is built before the other members. Each injected worker gets its own
     * SyncService, so two workers never share one through this path.
     */
    private SyncWorker injectSyncWorker(SyncWorker instance) {
      SyncWorker_MembersInjector.injectSyncService(instance, syncService());
      SyncWorker_MembersInjector.injectAnalyticsService(instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      SyncWorker_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      return instance;
    }

    /**
     * Each call gets a fresh RefreshStatusService built with new. Preferences are read here
     * separately from the read that sets the worker's own preferences.
     */
    private SyncService syncService() {
      return new SyncService(AppComponentImpl.contextOf(appComponentImpl), AppComponentImpl.databaseManagerOf(appComponentImpl), AppComponentImpl.refreshStatusServiceOf(appComponentImpl), AppComponentImpl.reducedRecordsServiceOf(appComponentImpl), AppComponentImpl.localBroadcastManagerOf(appComponentImpl), AppComponentImpl.analyticsServiceOf(appComponentImpl), AppComponentImpl.timrApiProviderOf(appComponentImpl), AppComponentImpl.workingTimeMapperOf(appComponentImpl), AppComponentImpl.projectTimeMapperOf(appComponentImpl), (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get(), (LogoutService) AppComponentImpl.logoutServiceProviderOf(appComponentImpl).get());
    }
  }

  private static final class BootCompletedReceiverSubcomponentImpl implements BroadcastReceiverBuilder_BindBootCompletedReceiver.BootCompletedReceiverSubcomponent {
    private final BootCompletedReceiverSubcomponentImpl bootCompletedReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BootCompletedReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        BootCompletedReceiver arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The receiver has no members to set. Calling inject leaves the instance exactly as passed.
     */
    @Override
    public void inject(BootCompletedReceiver bootCompletedReceiver) {}
  }

  private static final class TaskDetailFragmentSubcomponentImpl implements FragmentBuilder_BindTaskDetailFragment.TaskDetailFragmentSubcomponent {
    private final TaskDetailFragmentSubcomponentImpl taskDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TaskDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TaskDetailFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(TaskDetailFragment taskDetailFragment) {
      injectTaskDetailFragment(taskDetailFragment);
    }

    /**
     * The base-fragment injector is set before the fragment's own fields. The instance is returned
     * only for chaining, and inject() discards it.
     */
    private TaskDetailFragment injectTaskDetailFragment(TaskDetailFragment instance) {
      // hands the dispatching Android injector to the base fragment
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      TaskDetailFragment_MembersInjector.injectAnalyticsService(instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      TaskDetailFragment_MembersInjector.injectWorkingTimeService(instance, AppComponentImpl.workingTimeServiceOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectProjectTimeService(instance, AppComponentImpl.projectTimeServiceOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectTimeValidationService(instance, (TimeValidationService) AppComponentImpl.timeValidationServiceProviderOf(appComponentImpl).get());
      TaskDetailFragment_MembersInjector.injectLocationListener(instance, (LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
      TaskDetailFragment_MembersInjector.injectColorHelper(instance, AppComponentImpl.colorHelperOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectLocalBroadcastManager(instance, AppComponentImpl.localBroadcastManagerOf(appComponentImpl));
      // A new LocationPermissionRequestModule per injected fragment. It is never shared between
      // fragments.
      TaskDetailFragment_MembersInjector.injectLocationPermissionRequestModule(instance, locationPermissionRequestModule());
      TaskDetailFragment_MembersInjector.injectAddressService(instance, AppComponentImpl.addressServiceOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectPermissionService(instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      TaskDetailFragment_MembersInjector.injectWorkingTimeDao(instance, AppComponentImpl.workingTimeDaoOf(appComponentImpl));
      return instance;
    }

    /**
     * Reads the location listener field again rather than reusing the value injected into the
     * fragment just before. Module and fragment share a listener only if that field returns the
     * same object twice.
     */
    private LocationPermissionRequestModule locationPermissionRequestModule() {
      return new LocationPermissionRequestModule((LocationListener) AppComponentImpl.locationListenerProviderOf(appComponentImpl).get());
    }
  }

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
     * Beyond the base-fragment injector, this fragment receives only analytics.
     */
    private PDFPreviewFragment injectPDFPreviewFragment(PDFPreviewFragment instance) {
      // hands the dispatching Android injector to the base fragment
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      PDFPreviewFragment_MembersInjector.injectAnalyticsService(instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      return instance;
    }
  }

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

    /**
     * The TaskDao comes from the parent on each injection, built over the current database helper.
     */
    private EditProjectTimeFragment injectEditProjectTimeFragment(EditProjectTimeFragment instance) {
      // hands the dispatching Android injector to the base fragment
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      EditProjectTimeFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      EditProjectTimeFragment_MembersInjector.injectColorHelper(instance, AppComponentImpl.colorHelperOf(appComponentImpl));
      EditProjectTimeFragment_MembersInjector.injectAnalyticsService(instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      EditProjectTimeFragment_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProviderOf(appComponentImpl).get());
      EditProjectTimeFragment_MembersInjector.injectPermissionService(instance, AppComponentImpl.permissionServiceOf(appComponentImpl));
      EditProjectTimeFragment_MembersInjector.injectTaskDao(instance, AppComponentImpl.taskDaoOf(appComponentImpl));
      return instance;
    }
  }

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
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      ProjectTimeReportDetailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      ProjectTimeReportDetailFragment_MembersInjector.injectTaskMapper(instance, AppComponentImpl.taskMapperOf(appComponentImpl));
      ProjectTimeReportDetailFragment_MembersInjector.injectAnalyticsService(instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      return instance;
    }
  }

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
     * A new ChartHelper per injected fragment, bound to the component's context.
     */
    private ChartHelper chartHelper() {
      return new ChartHelper(AppComponentImpl.contextOf(appComponentImpl));
    }

    private ProjectTimeTimelineFragment injectProjectTimeTimelineFragment(
        ProjectTimeTimelineFragment instance) {
      // hands the dispatching Android injector to the base fragment
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      // The same provider value is cast to ViewModelFactory for other fragments and to
      // ViewModelProvider.Factory here and below. It must satisfy both types, or one of these
      // injections throws ClassCastException.
      ProjectTimeTimelineFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      ProjectTimeTimelineFragment_MembersInjector.injectAnalyticsService(instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      ProjectTimeTimelineFragment_MembersInjector.injectColorHelper(instance, AppComponentImpl.colorHelperOf(appComponentImpl));
      ProjectTimeTimelineFragment_MembersInjector.injectChartHelper(instance, chartHelper());
      return instance;
    }
  }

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
      x5.h_2.a(instance, AppComponentImpl.dispatchingAndroidInjectorOf(appComponentImpl));
      WorkingTimeTimelineFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      WorkingTimeTimelineFragment_MembersInjector.injectAnalyticsService(instance, AppComponentImpl.analyticsServiceOf(appComponentImpl));
      WorkingTimeTimelineFragment_MembersInjector.injectColorHelper(instance, AppComponentImpl.colorHelperOf(appComponentImpl));
      return instance;
    }
  }

  /**
   * Holds only the parent component and defines no injection steps of its own.
   */
  private static final class TimelineFragmentSubcomponentImpl implements FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent {
    private final TimelineFragmentSubcomponentImpl timelineFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TimelineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TimelineFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }
  }
}
