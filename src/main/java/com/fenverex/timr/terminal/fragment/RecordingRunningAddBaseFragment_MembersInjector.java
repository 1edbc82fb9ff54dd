/*
 * Sets only the preferences field declared in RecordingRunningAddBaseFragment; RecordingFragment's
 * field of the same name is filled by its own injector.
 */
package com.fenverex.timr.terminal.fragment;

import com.fenverex.timr.terminal.util.Preferences;

public abstract class RecordingRunningAddBaseFragment_MembersInjector {
    public static void injectPreferences(RecordingRunningAddBaseFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }
}
