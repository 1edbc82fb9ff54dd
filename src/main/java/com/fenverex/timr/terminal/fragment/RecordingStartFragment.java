/*
 * Base for screens that start a recording. While resumed it listens for the "UiUpdate" local
 * broadcast and checks whether a recording is already running, both at once on resume and on every
 * broadcast. The registration made in onResume is undone in onPause. When the view is created and
 * no recording item is available, it shows dialog 23 with the subclass's text, and that dialog's
 * OK button pops the back stack.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.timr.terminal.receiver.UIUpdateReceiver;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RecordingStartFragment extends RecordingFragment {

    private static final Logger logger = LoggerFactory.getLogger(RecordingStartFragment.class);

    @Inject
    protected LocalBroadcastManager localBroadcastManager;

    /**
     * Unlike the running screen's receiver, this one refreshes permissions after every check,
     * whatever the check returns.
     */
    protected final UIUpdateReceiver uiUpdateReceiver = new UIUpdateReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkIfRecordingRunning();
            setPermissionsForTimrOptions();
        }
    };

    abstract boolean checkIfRecordingRunning();

    protected abstract String getNoItemsDialogText();

    protected abstract boolean isNoRecordingItemAvailable();

    @Override
    public void onPause() {
        super.onPause();
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        localBroadcastManager.registerReceiver(uiUpdateReceiver, new IntentFilter("UiUpdate"));
        checkIfRecordingRunning();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isNoRecordingItemAvailable()) {
            ValidationDialogFragment.newInstance(23, getNoItemsDialogText()).show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }
}
