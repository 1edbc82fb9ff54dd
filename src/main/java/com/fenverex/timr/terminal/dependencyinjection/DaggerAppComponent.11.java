package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.admin.AdminAuthenticationFragment;
import com.fenverex.timr.terminal.teammember.dashboard.sidebar.SidebarFragment;
import com.fenverex.timr.terminal.ui.PayrollPreviewFragment;
import com.fenverex.timr.terminal.ui.UnsyncedRecordsWarningLogoutDialogFragment;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeFragment;
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment;
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment;
import com.fenverex.timr.terminal.ui.recording.add.RecordingAddFragment;
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditFragment;
import com.fenverex.timr.terminal.ui.reporting.ReportsFragment;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment;
import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment;
import com.fenverex.timr.terminal.ui.status.SyncStatusFragment;
import com.fenverex.timr.terminal.ui.taskselection.AddTaskFragment;
import com.fenverex.timr.terminal.ui.taskselection.AllTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.TaskSearchFragment;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment;
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment;
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment;
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment;
import y5.g_2;

/**
 * Holds one factory per fragment type. Each factory keeps only the shared AppComponentImpl, so
 * every fragment subcomponent it creates resolves app-wide bindings through that same parent.
 */
public abstract class DaggerAppComponent {
  /**
   * Builds a new ReportFragment subcomponent on every call and caches nothing. Two calls for the
   * same fragment give two separate subcomponents.
   */
  private static final class ReportFragmentSubcomponentFactory implements FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent.Factory {
    /**
     * This is the factory's only state. It is final and set once, so a factory always builds
     * against the parent it was created with.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can create this factory.
     * Every factory below follows the same rule.
     */
    private ReportFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindReportFragment.ReportFragmentSubcomponent create(ReportFragment instance) {
      // The g_2.a call runs on the fragment before the subcomponent is built, and its result is
      // discarded. Keep it ahead of construction so it acts on the instance before the
      // subcomponent takes it.
      g_2.a(instance);
      // The subcomponent is tied to this one fragment instance and to the shared parent. Nothing
      // here reuses an earlier subcomponent.
      return new ReportFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * This factory has the same shape as the ReportFragment one: a fresh subcomponent per call,
   * built against the shared parent.
   */
  private static final class ReportsFragmentSubcomponentFactory implements FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReportsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindReportsFragment.ReportsFragmentSubcomponent create(ReportsFragment instance) {
      // As in every factory here, g_2.a on the instance comes first and the subcomponent is built
      // second.
      g_2.a(instance);
      return new ReportsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a TaskSearchFragment subcomponent per call. The parent it passes on is fixed when the
   * factory is built.
   */
  private static final class TaskSearchFragmentSubcomponentFactory implements FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindTaskSearchFragment.TaskSearchFragmentSubcomponent create(
        TaskSearchFragment instance) {
      g_2.a(instance);
      return new TaskSearchFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a PayrollPreviewFragment subcomponent per call, with the same ordering as the other
   * factories.
   */
  private static final class PayrollPreviewFragmentSubcomponentFactory implements FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PayrollPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindPayrollPreviewFragment.PayrollPreviewFragmentSubcomponent create(
        PayrollPreviewFragment instance) {
      g_2.a(instance);
      return new PayrollPreviewFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds an EditWorkingTimeFragment subcomponent per call.
   */
  private static final class EditWorkingTimeFragmentSubcomponentFactory implements FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditWorkingTimeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindEditWorkingTimeFragment.EditWorkingTimeFragmentSubcomponent create(
        EditWorkingTimeFragment instance) {
      g_2.a(instance);
      return new EditWorkingTimeFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a StaticReportFragment subcomponent per call. It is separate from the ReportFragment
   * factory, so each fragment type gets its own subcomponent type.
   */
  private static final class StaticReportFragmentSubcomponentFactory implements FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StaticReportFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindStaticReportFragment.StaticReportFragmentSubcomponent create(
        StaticReportFragment instance) {
      g_2.a(instance);
      return new StaticReportFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The edit fragment and the detail fragment for date spans get separate factories and separate
   * subcomponent types. Neither shares a subcomponent with the other.
   */
  private static final class WorkingTimeDateSpanEditFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeDateSpanEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeDateSpanEditFragment.WorkingTimeDateSpanEditFragmentSubcomponent create(
        WorkingTimeDateSpanEditFragment instance) {
      g_2.a(instance);
      return new WorkingTimeDateSpanEditFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class WorkingTimeDateSpanDetailFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeDateSpanDetailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeDateSpanDetailFragment.WorkingTimeDateSpanDetailFragmentSubcomponent create(
        WorkingTimeDateSpanDetailFragment instance) {
      g_2.a(instance);
      return new WorkingTimeDateSpanDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a WorkingTimeReportDetailFragment subcomponent per call.
   */
  private static final class WorkingTimeReportDetailFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeReportDetailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeReportDetailFragment.WorkingTimeReportDetailFragmentSubcomponent create(
        WorkingTimeReportDetailFragment instance) {
      g_2.a(instance);
      return new WorkingTimeReportDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The request edit fragment and the request detail fragment likewise get separate factories and
   * subcomponent types.
   */
  private static final class WorkingTimeRequestEditFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeRequestEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeRequestEditFragment.WorkingTimeRequestEditFragmentSubcomponent create(
        WorkingTimeRequestEditFragment instance) {
      g_2.a(instance);
      return new WorkingTimeRequestEditFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class WorkingTimeRequestDetailFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeRequestDetailFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent create(
        WorkingTimeRequestDetailFragment instance) {
      g_2.a(instance);
      return new WorkingTimeRequestDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds an AbsenceListFragment subcomponent per call.
   */
  private static final class AbsenceListFragmentSubcomponentFactory implements FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AbsenceListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindAbsenceListFragment.AbsenceListFragmentSubcomponent create(
        AbsenceListFragment instance) {
      g_2.a(instance);
      return new AbsenceListFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a SyncStatusFragment subcomponent per call.
   */
  private static final class SyncStatusFragmentSubcomponentFactory implements FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncStatusFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindSyncStatusFragment.SyncStatusFragmentSubcomponent create(
        SyncStatusFragment instance) {
      g_2.a(instance);
      return new SyncStatusFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a RecentNotesFragment subcomponent per call.
   */
  private static final class RecentNotesFragmentSubcomponentFactory implements FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecentNotesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindRecentNotesFragment.RecentNotesFragmentSubcomponent create(
        RecentNotesFragment instance) {
      g_2.a(instance);
      return new RecentNotesFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a TaskSelectionFragment subcomponent per call. The task-list fragments below each have
   * their own factory as well.
   */
  private static final class TaskSelectionFragmentSubcomponentFactory implements FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindTaskSelectionFragment.TaskSelectionFragmentSubcomponent create(
        TaskSelectionFragment instance) {
      g_2.a(instance);
      return new TaskSelectionFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a RecordingAddFragment subcomponent per call.
   */
  private static final class RecordingAddFragmentSubcomponentFactory implements FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecordingAddFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindRecordingAddFragment.RecordingAddFragmentSubcomponent create(
        RecordingAddFragment instance) {
      g_2.a(instance);
      return new RecordingAddFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a WorkingTimeTypeSelectionFragment subcomponent per call.
   */
  private static final class WorkingTimeTypeSelectionFragmentSubcomponentFactory implements FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WorkingTimeTypeSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindWorkingTimeTypeSelectionFragment.WorkingTimeTypeSelectionFragmentSubcomponent create(
        WorkingTimeTypeSelectionFragment instance) {
      g_2.a(instance);
      return new WorkingTimeTypeSelectionFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a SidebarFragment subcomponent per call. The fragment lives in the teammember dashboard
   * package but still goes through the same shared parent.
   */
  private static final class SidebarFragmentSubcomponentFactory implements FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SidebarFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindSidebarFragment.SidebarFragmentSubcomponent create(
        SidebarFragment instance) {
      g_2.a(instance);
      return new SidebarFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds an UnsyncedRecordsWarningLogoutDialogFragment subcomponent per call. Dialog fragments
   * are bound through the same factory pattern as ordinary fragments.
   */
  private static final class UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactory implements FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindUnsyncedRecordsWarningLogoutDialogFragment.UnsyncedRecordsWarningLogoutDialogFragmentSubcomponent create(
        UnsyncedRecordsWarningLogoutDialogFragment instance) {
      g_2.a(instance);
      return new UnsyncedRecordsWarningLogoutDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * This factory builds subcomponents for AdminAuthenticationFragment but implements the interface
   * from FragmentBuilder_BindPasswordDialogFragment. Look for its binding under that interface
   * name, not under the fragment's name.
   */
  private static final class AdminAuthenticationFragmentSubcomponentFactory implements FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AdminAuthenticationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The return type comes from FragmentBuilder_BindPasswordDialogFragment, while the parameter
     * is an AdminAuthenticationFragment. Keep both in step if either is renamed.
     */
    @Override
    public FragmentBuilder_BindPasswordDialogFragment.AdminAuthenticationFragmentSubcomponent create(
        AdminAuthenticationFragment instance) {
      // The ordering matches the other factories: g_2.a on the instance first, construction
      // second.
      g_2.a(instance);
      return new AdminAuthenticationFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds an AllTasksFragment subcomponent per call.
   */
  private static final class AllTasksFragmentSubcomponentFactory implements FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AllTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindAllTasksFragment.AllTasksFragmentSubcomponent create(
        AllTasksFragment instance) {
      g_2.a(instance);
      return new AllTasksFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds an AddTaskFragment subcomponent per call.
   */
  private static final class AddTaskFragmentSubcomponentFactory implements FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddTaskFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindAddTaskFragment.AddTaskFragmentSubcomponent create(
        AddTaskFragment instance) {
      g_2.a(instance);
      return new AddTaskFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a StatusFragment subcomponent per call.
   */
  private static final class StatusFragmentSubcomponentFactory implements FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StatusFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindStatusFragment.StatusFragmentSubcomponent create(
        StatusFragment instance) {
      g_2.a(instance);
      return new StatusFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a LocationBasedTasksFragment subcomponent per call.
   */
  private static final class LocationBasedTasksFragmentSubcomponentFactory implements FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LocationBasedTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindLocationBasedTasksFragment.LocationBasedTasksFragmentSubcomponent create(
        LocationBasedTasksFragment instance) {
      g_2.a(instance);
      return new LocationBasedTasksFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Builds a ScannerTasksFragment subcomponent per call.
   */
  private static final class ScannerTasksFragmentSubcomponentFactory implements FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScannerTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BindScannerTasksFragment.ScannerTasksFragmentSubcomponent create(
        ScannerTasksFragment instance) {
      g_2.a(instance);
      return new ScannerTasksFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class RecentTasksFragmentSubcomponentFactory implements FragmentBuilder_BindRecentTasksFragment.RecentTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

  }
}
