/*
 * Contract for saving the current recording; RecordingRunningFragment calls it from onPause.
 */
package com.fenverex.timr.terminal.fragment;

public interface SaveableRecordingFragment {

    void saveRecording();
}
