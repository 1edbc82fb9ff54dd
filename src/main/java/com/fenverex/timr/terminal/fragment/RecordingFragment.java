/*
 * Base for recording screens built on DaggerTimrBaseFragment. onViewCreated binds the spinner,
 * toolbar, primary button, start date button and custom field container, and gives the toolbar a
 * back arrow that triggers the activity's back handling. Subclasses must supply getSpinnerAdapter.
 * The start date button receives application time ticks only between onResume and onPause.
 * showWarningDialog opens a validation dialog for the next user fragment, which it picks from the
 * injected services.
 */
package com.fenverex.timr.terminal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.ui.AppIntentHelper;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.customfields.CustomFieldContainer;
import com.fenverex.timr.terminal.ui.viewelements.SelectionSourceAwareSpinner;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class RecordingFragment extends DaggerTimrBaseFragment {
    protected Button buttonPrimaryAction;
    protected CustomFieldContainer customFieldContainer;
    protected DatabaseManager databaseManager;
    protected PermissionService permissionService;
    protected Preferences preferences;
    protected ProjectTimeService projectTimeService;
    SpinnerAdapter spinnerAdapter;
    protected SelectionSourceAwareSpinner spinnerItems;
    protected TimrDateTimeButton startDate;
    protected Toolbar toolbar;
    protected WorkingTimeService workingTimeService;

    protected abstract SpinnerAdapter getSpinnerAdapter();

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registration in onResume, so time ticks reach startDate only while the
        // fragment is resumed.
        getApplication().unregisterFromTimeTick(this.startDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        getApplication().registerForTimeTick(this.startDate);
    }

    protected void setPermissionsForTimrOptions() {
    }

    /**
     * Hook for subclasses that restrict editing of the times; the default allows it.
     */
    protected boolean isEditTimeAllowed() {
        return true;
    }

    protected void showWarningDialog(int message) {
        // The dialog gets the message resource plus the enum name that AppIntentHelper picks from
        // the permission, working time and project time services. Those three services must
        // therefore be injected before this runs.
        ValidationDialogFragment dialogFragment = ValidationDialogFragment.newInstance(message, AppIntentHelper.getNextUserFragmentEnum(this.permissionService, this.workingTimeService, this.projectTimeService).name());
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialogFragment, "dialog");
        // commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws
        // after the activity has saved its state. The cost is that the dialog may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.spinnerItems = view.findViewById(R.id.spinner_items);
        this.toolbar = view.findViewById(R.id.toolbar);
        this.buttonPrimaryAction = view.findViewById(R.id.buttonPrimaryAction);
        this.startDate = view.findViewById(R.id.buttonContainerStartDate);
        this.customFieldContainer = view.findViewById(R.id.customfieldsContainer);
        this.toolbar.setNavigationIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_navigation_back));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        // The adapter is kept on the fragment, and getSpinnerAdapter is called only while the
        // field is still null, so a recreated view reuses the adapter already built.
        if (this.spinnerAdapter == null) {
            this.spinnerAdapter = getSpinnerAdapter();
        }
        this.spinnerItems.setAdapter(this.spinnerAdapter);
    }
}
