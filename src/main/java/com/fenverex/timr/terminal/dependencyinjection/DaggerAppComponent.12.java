package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.activity.AppLinkActivity;
import com.fenverex.timr.terminal.activity.SplashScreenActivity;
import com.fenverex.timr.terminal.admin.AdminSettingsActivity;
import com.fenverex.timr.terminal.admin.FinishConnectScreenActivity;
import com.fenverex.timr.terminal.admin.ScanCodeConnectActivity;
import com.fenverex.timr.terminal.admin.StartConnectActivity;
import com.fenverex.timr.terminal.admin.TerminalConfigActivity;
import com.fenverex.timr.terminal.fragment.AutoLogoutActivity;
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment;
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment;
import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment;
import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity;
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity;
import com.fenverex.timr.terminal.teammember.TerminalInfoActivity;
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity;
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationActivity;
import com.fenverex.timr.terminal.ui.permission.PermissionOnboardingActivity;
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment;
import com.fenverex.timr.terminal.ui.taskselection.RecentTasksFragment;
import util.Preconditions;

/**
 * Holder for one factory per screen. Each factory builds a child component for a single fragment
 * or activity instance and hangs it off the shared parent AppComponentImpl, so the child sees
 * every binding the parent provides. The class is abstract and all nested types are private, so
 * only code inside this class can create these factories.
 */
public abstract class DaggerAppComponent {
  /**
   * Factory for the RecentTasksFragment child component. It lives in
   * FragmentBuilder_BindRecentTasksFragment, unlike the other fragment factories, whose fragments
   * sit in the fragment package. The pairing still goes only by type.
   */
  private static final class RecentTasksFragmentSubcomponentFactory implements FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent.Factory {
    /**
     * This is the single parent component. Every factory in this class holds the same reference,
     * which is passed in at construction and never replaced, so all children share the parent's
     * scoped instances.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private so that only the enclosing component can wire this factory into
     * its injector map.
     */
    private RecentTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent create(
        RecentTasksFragment fragment) {
      // The fragment is checked first so the child component is never built around a missing
      // instance.
      Preconditions.checkNotNull(fragment);
      // One child per create call. The fragment is held by that child, which must not outlive the
      // fragment's use.
      return new RecentTasksFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Factory for a fragment that shows working and project time running together. It has its own
   * child type, separate from the working-time-only and project-time-only running fragments.
   */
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
      // The fragment is bound into the child so that its dependencies can be resolved against it
      // as well as against the parent.
      return new WorkingAndProjectTimeRunningFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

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

  /**
   * WorkingTimeAddFragment comes from ui.recording.workingtime, not the fragment package. It is
   * still reached through FragmentBuilder, so moving the class does not change how it is injected.
   */
  private static final class WorkingTimeAddFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeAddFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeAddFragment.WorkingTimeAddFragmentSubcomponent create(
        WorkingTimeAddFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call creates a fresh child instance, and the parent reference is passed unchanged.
      return new WorkingTimeAddFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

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

  /**
   * AutoLogoutActivity is an activity, but its class sits in the fragment package. It is bound
   * through ActivityBuilder, and that builder decides the kind of child, not the package.
   */
  private static final class AutoLogoutActivitySubcomponentFactory implements ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AutoLogoutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindAutoLogoutActivity.AutoLogoutActivitySubcomponent create(
        AutoLogoutActivity activity) {
      Preconditions.checkNotNull(activity);
      // The child holds the activity for its whole lifetime, so it must not be kept after the
      // activity is destroyed.
      return new AutoLogoutActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This factory serves the activity that receives incoming app links. Like the others, it builds
   * one child per activity instance.
   */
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

  /**
   * The builder type's name does not match the activity's name. Dagger pairs a factory with a
   * screen through the create parameter type, FinishConnectScreenActivity, and through the
   * subcomponent interface it implements. It does not look at the enclosing name. Renaming either
   * side means the binding module has to be updated to match.
   */
  private static final class FinishConnectScreenActivitySubcomponentFactory implements ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FinishConnectScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BindTeamLeaderGreetingScreenActivity.FinishConnectScreenActivitySubcomponent create(
        FinishConnectScreenActivity activity) {
      // The activity is checked before the child component is built, the same as in every other
      // factory here. A null must never reach the constructor, because the child keeps the
      // instance and later injects it.
      Preconditions.checkNotNull(activity);
      // A new child component is created on every call, so an activity recreated after a
      // configuration change gets a fresh one. Nothing in this factory caches it.
      return new FinishConnectScreenActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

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

  /**
   * The two connect flows, scanning a code and starting manually, each get their own child type
   * even though both live in the admin package.
   */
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

  /**
   * The permission onboarding activity is bound the same way. If it is started before the parent
   * component exists, it cannot be injected, because every factory here needs the parent.
   */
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
