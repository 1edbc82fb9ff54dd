/*
 * Adds an end date button and an ignoreDurationWarning flag on top of RecordingFragment, and acts
 * as ValidationDialogFragment's RecordingTooLongCallback. The flag survives recreation because it
 * is saved as byte 1 or 0 and read back in onCreate only when saved state exists.
 */
package com.fenverex.timr.terminal.fragment;

import android.os.Bundle;
import android.view.View;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class RecordingRunningAddBaseFragment extends RecordingFragment implements ValidationDialogFragment.RecordingTooLongCallback {
    protected TimrDateTimeButton endDate;
    boolean ignoreDurationWarning;
    /**
     * This field hides RecordingFragment's protected preferences field. Code that names
     * preferences in this class or its subclasses reads this field, which its own injector sets.
     */
    public Preferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Any nonzero byte counts as true; a missing key reads as 0 and leaves the flag false.
            this.ignoreDurationWarning = savedInstanceState.getByte("ignoreDurationWarning") != 0;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putByte("ignoreDurationWarning", this.ignoreDurationWarning ? (byte) 1 : 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.endDate = view.findViewById(R.id.buttonContainerEndDate);
    }
}
