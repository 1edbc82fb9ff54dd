package com.fenverex.timr.terminal.dependencyinjection;

import androidx.lifecycle.ViewModelProvider;
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity_MembersInjector;
import com.fenverex.timr.terminal.activity.SplashScreenActivity;
import com.fenverex.timr.terminal.activity.SplashScreenActivity_MembersInjector;
import com.fenverex.timr.terminal.admin.AdminSettingsActivity;
import com.fenverex.timr.terminal.admin.AdminSettingsActivity_MembersInjector;
import com.fenverex.timr.terminal.admin.ScanCodeConnectActivity;
import com.fenverex.timr.terminal.admin.ScanCodeConnectActivity_MembersInjector;
import com.fenverex.timr.terminal.admin.StartConnectActivity;
import com.fenverex.timr.terminal.receiver.BootCompletedReceiver;
import com.fenverex.timr.terminal.receiver.NetworkChangedCallback;
import com.fenverex.timr.terminal.service.LogoutService;
import com.fenverex.timr.terminal.syncservice.SyncWorker;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity_MembersInjector;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity_MembersInjector;
import com.fenverex.timr.terminal.teammember.TerminalInfoActivity;
import com.fenverex.timr.terminal.teammember.TerminalInfoActivity_MembersInjector;
import com.fenverex.timr.terminal.ui.PDFPreviewFragment;
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeFragment;
import com.fenverex.timr.terminal.ui.permission.PermissionOnboardingActivity;
import com.fenverex.timr.terminal.ui.permission.PermissionOnboardingActivity_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment;
import com.fenverex.timr.terminal.ui.timeline.ProjectTimeTimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.TimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.WorkingTimeTimelineFragment;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment;
import com.fenverex.timr.terminal.util.Preferences;

import y5.g_2;

/**
 * Holds the per-target subcomponent implementations and their factories. Each nested type keeps
 * only a reference to the shared AppComponentImpl, so every dependency comes from the app-wide
 * graph and no nested type owns a dependency of its own.
 */
public abstract class DaggerAppComponent {

  /**
   * Subcomponent for AdminSettingsActivity. It receives the base-activity fields plus the database
   * manager, admin service and diagnostic service.
   */
  private static final class AdminSettingsActivitySubcomponentImpl implements ActivityBuilder_BindAdminSettingsActivity$AdminSettingsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The instance argument is not stored. Only inject() touches the activity, so this
     * subcomponent holds no reference to it after construction.
     */
    private AdminSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AdminSettingsActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AdminSettingsActivity instance) {
      // The helper returns the same instance it was given, and that result is dropped here.
      injectAdminSettingsActivity(instance);
    }

    /**
     * The dispatching injector goes in first, then the DaggerTimrBaseActivity fields, then the
     * activity's own fields. Keep new subclass fields after the base ones so this order holds.
     */
    private AdminSettingsActivity injectAdminSettingsActivity(AdminSettingsActivity instance) {
      // hands the dispatching android injector to the activity
      x5.c_2.a(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      // Provider.get() is called on every injection, so the binding's scope alone decides whether
      // activities share one object. The cast narrows the provider's result, and a binding of
      // another type would fail here at runtime with ClassCastException.
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) AppComponentImpl.logoutServiceProvider(appComponentImpl).get());
      // Unlike the fields above, these three come from component methods rather than providers.
      AdminSettingsActivity_MembersInjector.injectDatabaseManager(instance, AppComponentImpl.databaseManager(appComponentImpl));
      AdminSettingsActivity_MembersInjector.injectAdminService(instance, AppComponentImpl.adminService(appComponentImpl));
      AdminSettingsActivity_MembersInjector.injectDiagnosticService(instance, AppComponentImpl.diagnosticService(appComponentImpl));
      return instance;
    }
  }

  /**
   * SplashScreenActivity goes through its own members injector, not DaggerTimrBaseActivity's. It
   * gets Preferences but never a LogoutService.
   */
  private static final class SplashScreenActivitySubcomponentImpl implements ActivityBuilder_BindSplashScreenActivity$SplashScreenActivitySubcomponent {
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
      x5.c_2.a(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      SplashScreenActivity_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for TerminalInfoActivity: the base-activity fields plus the diagnostic service.
   */
  private static final class TerminalInfoActivitySubcomponentImpl implements ActivityBuilder_BindTerminalInfoActivity$TerminalInfoActivitySubcomponent {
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
      x5.c_2.a(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) AppComponentImpl.logoutServiceProvider(appComponentImpl).get());
      // Set last, after the base fields. The field holds nothing until inject() has run.
      TerminalInfoActivity_MembersInjector.injectDiagnosticService(instance, AppComponentImpl.diagnosticService(appComponentImpl));
      return instance;
    }
  }

  /**
   * Subcomponent for TeamMemberSelectionActivity: the base-activity fields plus a
   * ViewModelProvider.Factory.
   */
  private static final class TeamMemberSelectionActivitySubcomponentImpl implements ActivityBuilder_BindTeamMemberSelectionActivity$TeamMemberSelectionActivitySubcomponent {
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
      x5.c_2.a(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) AppComponentImpl.logoutServiceProvider(appComponentImpl).get());
      // The factory is only present once inject() returns. View models built through it must not
      // be requested before that.
      TeamMemberSelectionActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for ScanCodeConnectActivity, with the same field set as
   * TeamMemberSelectionActivity.
   */
  private static final class ScanCodeConnectActivitySubcomponentImpl implements ActivityBuilder_BindScanCodeConnectActivity$ScanCodeConnectActivitySubcomponent {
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
      x5.c_2.a(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) AppComponentImpl.logoutServiceProvider(appComponentImpl).get());
      ScanCodeConnectActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * StartConnectActivity gets only the base-activity fields: no view model factory and no services
   * of its own.
   */
  private static final class StartConnectActivitySubcomponentImpl implements ActivityBuilder_BindStartConnectActivity$StartConnectActivitySubcomponent {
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
      x5.c_2.a(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) AppComponentImpl.logoutServiceProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for TeamMemberLoginActivity: the base-activity fields plus a
   * ViewModelProvider.Factory taken from the same provider as the other view-model activities.
   */
  private static final class TeamMemberLoginActivitySubcomponentImpl implements ActivityBuilder_BindTeamMemberLoginActivity$TeamMemberLoginActivitySubcomponent {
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
      x5.c_2.a(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      DaggerTimrBaseActivity_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProvider(appComponentImpl).get());
      DaggerTimrBaseActivity_MembersInjector.injectLogoutService(instance, (LogoutService) AppComponentImpl.logoutServiceProvider(appComponentImpl).get());
      TeamMemberLoginActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * PermissionOnboardingActivity, like SplashScreenActivity, uses its own members injector and
   * receives only Preferences. It gets no LogoutService.
   */
  private static final class PermissionOnboardingActivitySubcomponentImpl implements ActivityBuilder_BindPermissionOnboardingActivity$PermissionOnboardingActivitySubcomponent {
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
      w5.c_2.a(instance, AppComponentImpl.dispatchingAndroidInjector(appComponentImpl));
      PermissionOnboardingActivity_MembersInjector.injectPreferences(instance, (Preferences) AppComponentImpl.preferencesProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Factory for the boot-completed receiver's subcomponent. Each create() call builds a new
   * subcomponent, and all of them share one appComponentImpl.
   */
  private static final class BootCompletedReceiverSubcomponentFactory implements BroadcastReceiverBuilder_BindBootCompletedReceiver$BootCompletedReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BootCompletedReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BroadcastReceiverBuilder_BindBootCompletedReceiver$BootCompletedReceiverSubcomponent create(
        BootCompletedReceiver instance) {
      // g_2.a runs before the subcomponent is constructed. If it throws, nothing has been built
      // yet.
      g_2.a(instance);
      return new BootCompletedReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for the NetworkChangedCallback subcomponent. It is bound through the ServiceBuilder
   * module, not the broadcast receiver one.
   */
  private static final class NetworkChangedCallbackSubcomponentFactory implements ServiceBuilder_BindNetworkChangedCallback$NetworkChangedCallbackSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NetworkChangedCallbackSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindNetworkChangedCallback$NetworkChangedCallbackSubcomponent create(
        NetworkChangedCallback instance) {
      g_2.a(instance);
      return new NetworkChangedCallbackSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for the SyncWorker subcomponent, also bound through the ServiceBuilder module.
   */
  private static final class SyncWorkerSubcomponentFactory implements ServiceBuilder_BindSyncWorker$SyncWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder_BindSyncWorker$SyncWorkerSubcomponent create(SyncWorker instance) {
      g_2.a(instance);
      return new SyncWorkerSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Fragment factories from here on follow one pattern: g_2.a on the fragment, then a new
   * subcomponent tied to the shared appComponentImpl. One factory exists per fragment type.
   */
  private static final class TaskDetailFragmentSubcomponentFactory implements FragmentBuilder_BindTaskDetailFragment$TaskDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindTaskDetailFragment$TaskDetailFragmentSubcomponent create(
        TaskDetailFragment instance) {
      g_2.a(instance);
      return new TaskDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for PDFPreviewFragment's subcomponent.
   */
  private static final class PDFPreviewFragmentSubcomponentFactory implements FragmentBuilder_BindPDFPreviewFragment$PDFPreviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PDFPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindPDFPreviewFragment$PDFPreviewFragmentSubcomponent create(
        PDFPreviewFragment instance) {
      g_2.a(instance);
      return new PDFPreviewFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for EditProjectTimeFragment's subcomponent.
   */
  private static final class EditProjectTimeFragmentSubcomponentFactory implements FragmentBuilder_BindEditProjectTimeFragment$EditProjectTimeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditProjectTimeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindEditProjectTimeFragment$EditProjectTimeFragmentSubcomponent create(
        EditProjectTimeFragment instance) {
      g_2.a(instance);
      return new EditProjectTimeFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for ProjectTimeReportDetailFragment's subcomponent.
   */
  private static final class ProjectTimeReportDetailFragmentSubcomponentFactory implements FragmentBuilder_BindProjectTimeReportDetailFragment$ProjectTimeReportDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProjectTimeReportDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindProjectTimeReportDetailFragment$ProjectTimeReportDetailFragmentSubcomponent create(
        ProjectTimeReportDetailFragment instance) {
      g_2.a(instance);
      return new ProjectTimeReportDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for ProjectTimeTimelineFragment's subcomponent. It is separate from the
   * WorkingTimeTimelineFragment and TimelineFragment factories below, so each timeline type can
   * carry different bindings.
   */
  private static final class ProjectTimeTimelineFragmentSubcomponentFactory implements FragmentBuilder_BindProjectTimeTimelineFragment$ProjectTimeTimelineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProjectTimeTimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindProjectTimeTimelineFragment$ProjectTimeTimelineFragmentSubcomponent create(
        ProjectTimeTimelineFragment instance) {
      g_2.a(instance);
      return new ProjectTimeTimelineFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for WorkingTimeTimelineFragment's subcomponent.
   */
  private static final class WorkingTimeTimelineFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeTimelineFragment$WorkingTimeTimelineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeTimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeTimelineFragment$WorkingTimeTimelineFragmentSubcomponent create(
        WorkingTimeTimelineFragment instance) {
      g_2.a(instance);
      return new WorkingTimeTimelineFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * TimelineFragment is registered under the BindDashboardTimeLineFragment builder. A search by
   * the fragment's own name will not find this binding.
   */
  private static final class TimelineFragmentSubcomponentFactory implements FragmentBuilder_BindDashboardTimeLineFragment$TimelineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindDashboardTimeLineFragment$TimelineFragmentSubcomponent create(
        TimelineFragment instance) {
      g_2.a(instance);
      return new TimelineFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for ValidationActionDialogFragment's subcomponent. A dialog fragment takes the same
   * injection path as the other fragments.
   */
  private static final class ValidationActionDialogFragmentSubcomponentFactory implements FragmentBuilder_BindValidationActionDialogFragment$ValidationActionDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ValidationActionDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindValidationActionDialogFragment$ValidationActionDialogFragmentSubcomponent create(
        ValidationActionDialogFragment instance) {
      g_2.a(instance);
      return new ValidationActionDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for ReportFilterFragment's subcomponent.
   */
  private static final class ReportFilterFragmentSubcomponentFactory implements FragmentBuilder_BindReportFilterFragment$ReportFilterFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReportFilterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindReportFilterFragment$ReportFilterFragmentSubcomponent create(
        ReportFilterFragment instance) {
      g_2.a(instance);
      return new ReportFilterFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }
}
