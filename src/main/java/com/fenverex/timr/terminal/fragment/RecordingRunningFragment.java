/*
 * Base for screens showing a recording in progress, held in runningRecording, with the change
 * check, deletion and saving left to subclasses. Each onResume registers a time-tick hook for
 * endDate and a "UiUpdate" local-broadcast receiver. It then checks at once for a background stop
 * or change and, if it finds one, shows dialog 20 or 27. Each onPause saves unless the recording
 * is gone or was changed elsewhere, then undoes both registrations, so the two callbacks must stay
 * paired.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.model.Record;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver;
import com.fenverex.timr.terminal.util.AnalyticsService;

import java.util.ArrayList;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RecordingRunningFragment extends RecordingRunningAddBaseFragment implements
        SaveableRecordingFragment {

    private static final Logger logger = LoggerFactory.getLogger(RecordingRunningFragment.class);

    @Inject
    LocalBroadcastManager localBroadcastManager;

    @Inject
    AnalyticsService analyticsService;

    @Inject
    LocationListener locationListener;

    /**
     * Null means the recording was stopped, as isRecordingStopped reads it; it is also written
     * into the saved-instance bundle.
     */
    protected Record runningRecording;

    /**
     * Runs on every "UiUpdate" broadcast while resumed. It refreshes option permissions only when
     * the check found the recording still running and unchanged; otherwise a warning dialog was
     * just shown.
     */
    protected final UIUpdateReceiver uiUpdateReceiver = new UIUpdateReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("UI update received");
            if (!checkIfRecordingStoppedOrUpdated()) {
                setPermissionsForTimrOptions();
            }
        }
    };

    protected abstract boolean isRecordingUpdated();

    protected abstract void deleteRecording();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips saving when the recording is gone or was changed in the background, so values from
        // this screen are not written after that warning.
        if (runningRecording != null && !isRecordingUpdated()) {
            saveRecording();
        }

        getApplication().unregisterFromTimeTick(endDate);
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        getApplication().registerForTimeTick(endDate);
        localBroadcastManager.registerReceiver(uiUpdateReceiver, new IntentFilter("UiUpdate"));
        // Checked after the receiver is registered, so a stop or change that happened while paused
        // is reported even if no broadcast arrives.
        checkIfRecordingStoppedOrUpdated();
    }

    /**
     * Stopped is tested first and wins: with runningRecording null it shows dialog 20, records
     * "stopped" and returns true without asking isRecordingUpdated. The updated branch logs
     * runningRecording.toString(), which needs it non-null. Returns false only when neither case
     * holds.
     */
    protected boolean checkIfRecordingStoppedOrUpdated() {
        if (isRecordingStopped()) {
            showWarningDialog(20);
            logger.debug("running recording has been stopped in background");
            analyticsService.recordUpdatedInBackground("stopped");
            return true;
        } else if (isRecordingUpdated()) {
            showWarningDialog(27);
            logger.debug("running recording has been updated in background: " + runningRecording.toString());
            analyticsService.recordUpdatedInBackground("updated");
            return true;
        }
        return false;
    }

    protected boolean isRecordingStopped() {
        return runningRecording == null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("runningRecording", runningRecording);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.inflateMenu(R.menu.menu_running_recording);
        // The listener ignores which item was tapped, so every item in the inflated menu opens the
        // delete confirmation.
        toolbar.setOnMenuItemClickListener(item -> {
            showDeleteConfirmationDialog();
            return true;
        });
        // Only on first creation, and runningRecording must be non-null here. The container
        // receives its own copy of the custom-field list.
        if (savedInstanceState == null) {
            startDate.setDate(runningRecording.getStartTime(), false);
            startDate.disableTimeUpdate();
            customFieldContainer.initializeContainer(
                    new ArrayList<>(runningRecording.getCustomFields()),
                    databaseManager.getCustomFieldDefinitionsByRecordType(runningRecording.getClass())
            );
        }
    }

    protected void showDeleteConfirmationDialog() {
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.dialog_delete_recording_title)
                .setMessage(R.string.dialog_delete_recording_message)
                .setPositiveButton(getString(R.string.action_delete), (dialog, which) -> deleteRecording())
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }
}
