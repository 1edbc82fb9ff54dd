package com.fenverex.timr.terminal.dependencyinjection;

import androidx.lifecycle.ViewModelProvider;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.ui.PayrollPreviewFragment;
import com.fenverex.timr.terminal.ui.PayrollPreviewFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeFragment;
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanEditFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditFragment;
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestEditFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.ReportsFragment;
import com.fenverex.timr.terminal.ui.reporting.ReportsFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment;
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment;
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.list.RecordAdapter;
import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment;
import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment;
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.taskselection.TaskSearchFragment;
import com.fenverex.timr.terminal.ui.taskselection.TaskSearchFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.timeline.TimelineFragment;
import com.fenverex.timr.terminal.ui.timeline.TimelineFragment_MembersInjector;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment;
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment_MembersInjector;
import com.fenverex.timr.terminal.util.ChartHelper;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Holds one subcomponent per fragment type. Each subcomponent keeps only the app component and
 * reads shared bindings through its static accessors, so fragments of different types draw on the
 * same app-level graph.
 */
public abstract class DaggerAppComponent {

  private static final class TimelineFragmentSubcomponentImpl
      implements FragmentBuilder_BindDashboardTimeLineFragment.TimelineFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The returned fragment is discarded. Injection sets fields on the passed instance in place.
     */
    @Override
    public void inject(TimelineFragment fragment) {
      injectTimelineFragment(fragment);
    }

    private TimelineFragment injectTimelineFragment(TimelineFragment fragment) {
      // The androidInjector inherited from DaggerFragment is set first, before the fragment's own
      // fields. Every subcomponent here keeps that order of supertype members before subtype
      // members.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // Provider-backed bindings are fetched with get() at injection time and narrowed by the cast
      // to the field's type. Whether repeated injections receive the same object depends on that
      // provider's scope, not on this method.
      TimelineFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      TimelineFragment_MembersInjector.injectAnalyticsService(fragment, AppComponentImpl.getAnalyticsService(appComponentImpl));
      TimelineFragment_MembersInjector.injectColorHelper(fragment, AppComponentImpl.getColorHelper(appComponentImpl));
      // Preferences comes from a provider, so the object seen by this fragment is whatever that
      // provider hands out at the moment of injection.
      TimelineFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      return fragment;
    }
  }

  private static final class ValidationActionDialogFragmentSubcomponentImpl
      implements FragmentBuilder_BindValidationActionDialogFragment.ValidationActionDialogFragmentSubcomponent {
    private final ValidationActionDialogFragmentSubcomponentImpl validationActionDialogFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not stored. The subcomponent keeps no reference to the fragment it
     * injects, only to the app component.
     */
    private ValidationActionDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ValidationActionDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ValidationActionDialogFragment fragment) {
      injectValidationActionDialogFragment(fragment);
    }

    private ValidationActionDialogFragment injectValidationActionDialogFragment(ValidationActionDialogFragment fragment) {
      // This fragment derives from the dialog variant, so its androidInjector goes through
      // DaggerDialogFragment_MembersInjector. The DaggerFragment injector takes a DaggerFragment
      // and would not accept this type.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      ValidationActionDialogFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      ValidationActionDialogFragment_MembersInjector.injectColorHelper(fragment,
          AppComponentImpl.getColorHelper(appComponentImpl));
      return fragment;
    }
  }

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
     * ReportFilterFragment gets Preferences and the analytics service alongside the view model
     * factory. Both are read at injection time, not when the subcomponent is constructed.
     */
    private ReportFilterFragment injectReportFilterFragment(ReportFilterFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      ReportFilterFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      ReportFilterFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      ReportFilterFragment_MembersInjector.injectAnalyticsService(fragment, AppComponentImpl.getAnalyticsService(appComponentImpl));
      return fragment;
    }
  }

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
     * Not cached. Each call constructs a new ChartHelper from the app component's context, so a
     * caller that wants one shared instance must keep the result.
     */
    private ChartHelper chartHelper() {
      return new ChartHelper(AppComponentImpl.getContext(appComponentImpl));
    }

    private ReportFragment injectReportFragment(ReportFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      ReportFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      // recordAdapter() calls chartHelper() itself, so the adapter gets its own ChartHelper,
      // separate from the one injected a few lines below.
      ReportFragment_MembersInjector.injectRecordAdapter(fragment, recordAdapter());
      ReportFragment_MembersInjector.injectAnalyticsService(fragment, AppComponentImpl.getAnalyticsService(appComponentImpl));
      ReportFragment_MembersInjector.injectLocalBroadcastManager(fragment, AppComponentImpl.getLocalBroadcastManager(appComponentImpl));
      ReportFragment_MembersInjector.injectColorHelper(fragment, AppComponentImpl.getColorHelper(appComponentImpl));
      // This ChartHelper is a different instance from the one inside the RecordAdapter injected
      // above, because chartHelper() builds a new object on every call. One injection therefore
      // creates two ChartHelpers on the same context, and the fragment and its adapter do not
      // share chart state.
      ReportFragment_MembersInjector.injectChartHelper(fragment, chartHelper());
      return fragment;
    }

    /**
     * Builds a fresh adapter on each injection. The adapter is never shared between ReportFragment
     * instances or with StaticReportFragment. Its constructor arguments are ColorHelper,
     * ChartHelper, PermissionService, in that order.
     */
    private RecordAdapter recordAdapter() {
      return new RecordAdapter(AppComponentImpl.getColorHelper(appComponentImpl), chartHelper(),
          AppComponentImpl.getPermissionService(appComponentImpl));
    }
  }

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
     * ReportsFragment receives the LocalBroadcastManager, as does ReportFragment. It comes from
     * the same app component accessor, not from a per-fragment instance.
     */
    private ReportsFragment injectReportsFragment(ReportsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      ReportsFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      ReportsFragment_MembersInjector.injectLocalBroadcastManager(fragment, AppComponentImpl.getLocalBroadcastManager(appComponentImpl));
      ReportsFragment_MembersInjector.injectAnalyticsService(fragment, AppComponentImpl.getAnalyticsService(appComponentImpl));
      ReportsFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      return fragment;
    }
  }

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

    private TaskSearchFragment injectTaskSearchFragment(TaskSearchFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // Unlike the other fragments here, this one receives LocationListener, TaskService and
      // TaskDao and no ViewModelProvider.Factory. Its data access comes through these services
      // directly.
      TaskSearchFragment_MembersInjector.injectLocationListener(fragment,
          (LocationListener) AppComponentImpl.getLocationListenerProvider(appComponentImpl).get());
      TaskSearchFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      TaskSearchFragment_MembersInjector.injectTaskService(fragment, AppComponentImpl.getTaskService(appComponentImpl));
      TaskSearchFragment_MembersInjector.injectTaskDao(fragment, AppComponentImpl.getTaskDao(appComponentImpl));
      return fragment;
    }
  }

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

    private PayrollPreviewFragment injectPayrollPreviewFragment(PayrollPreviewFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // Each assignment is an independent field set on the fragment, so the order among the
      // fragment's own members here only changes the order in which they are assigned.
      PayrollPreviewFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      PayrollPreviewFragment_MembersInjector.injectAnalyticsService(fragment,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      PayrollPreviewFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return fragment;
    }
  }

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

    private EditWorkingTimeFragment injectEditWorkingTimeFragment(EditWorkingTimeFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      EditWorkingTimeFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelFactory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      EditWorkingTimeFragment_MembersInjector.injectColorHelper(fragment, AppComponentImpl.getColorHelper(appComponentImpl));
      EditWorkingTimeFragment_MembersInjector.injectAnalyticsService(fragment,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      EditWorkingTimeFragment_MembersInjector.injectPreferences(fragment,
          (Preferences) AppComponentImpl.getPreferencesProvider(appComponentImpl).get());
      EditWorkingTimeFragment_MembersInjector.injectPermissionService(fragment,
          AppComponentImpl.getPermissionService(appComponentImpl));
      return fragment;
    }
  }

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
     * Same rule as in ReportFragmentSubcomponentImpl: a new ChartHelper on every call, with no
     * reuse between the fragment and its adapter.
     */
    private ChartHelper chartHelper() {
      return new ChartHelper(AppComponentImpl.getContext(appComponentImpl));
    }

    private StaticReportFragment injectStaticReportFragment(StaticReportFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      StaticReportFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      // Only this fragment receives the DatabaseManager directly. The other report fragments get
      // no database access from this graph.
      StaticReportFragment_MembersInjector.injectDatabaseManager(fragment, AppComponentImpl.getDatabaseManager(appComponentImpl));
      StaticReportFragment_MembersInjector.injectColorHelper(fragment, AppComponentImpl.getColorHelper(appComponentImpl));
      // The fragment's ChartHelper here and the one built inside recordAdapter() on the next line
      // are two separate objects.
      StaticReportFragment_MembersInjector.injectChartHelper(fragment, chartHelper());
      StaticReportFragment_MembersInjector.injectRecordAdapter(fragment, recordAdapter());
      return fragment;
    }

    private RecordAdapter recordAdapter() {
      return new RecordAdapter(AppComponentImpl.getColorHelper(appComponentImpl), chartHelper(),
          AppComponentImpl.getPermissionService(appComponentImpl));
    }
  }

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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // Besides the androidInjector, this fragment receives only the view model factory from the
      // graph.
      WorkingTimeDateSpanEditFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return fragment;
    }
  }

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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // Besides the androidInjector, only the view model factory is injected.
      WorkingTimeDateSpanDetailFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return fragment;
    }
  }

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

    private WorkingTimeReportDetailFragment injectWorkingTimeReportDetailFragment(WorkingTimeReportDetailFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      WorkingTimeReportDetailFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelFactory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      WorkingTimeReportDetailFragment_MembersInjector.injectAnalyticsService(fragment,
          AppComponentImpl.getAnalyticsService(appComponentImpl));
      return fragment;
    }
  }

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
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // Besides the androidInjector, only the view model factory is injected.
      WorkingTimeRequestEditFragment_MembersInjector.injectViewModelFactory(fragment,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return fragment;
    }
  }

  private static final class WorkingTimeRequestDetailFragmentSubcomponentImpl
      implements FragmentBuilder_BindWorkingTimeRequestDetailFragment.WorkingTimeRequestDetailFragmentSubcomponent {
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
  }
}
