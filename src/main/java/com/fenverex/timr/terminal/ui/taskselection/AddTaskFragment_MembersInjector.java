/*
 * Static setters, one per field, that place four collaborators into an AddTaskFragment:
 * preferences, a local broadcast manager, a view model factory and a color helper. Each method
 * only assigns its argument to a package-visible field, so it checks nothing, stores a null as is,
 * and overwrites any earlier value.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class AddTaskFragment_MembersInjector {

    public static void injectPreferences(AddTaskFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectLocalBroadcastManager(AddTaskFragment instance,
            LocalBroadcastManager localBroadcastManager) {
        instance.localBroadcastManager = localBroadcastManager;
    }

    public static void injectViewModelFactory(AddTaskFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // The fragment keeps this exact ViewModelProvider.Factory; a second call swaps it for a
        // new one.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectColorHelper(AddTaskFragment instance, ColorHelper colorHelper) {
        instance.colorHelper = colorHelper;
    }
}
