/*
 * Top-level Dagger injector for TimrApplication. Its Factory builds the component from the
 * application instance.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.TimrApplication;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<TimrApplication> {

    interface Factory {
        AppComponent create(TimrApplication application);
    }

}
