/*
 * Sets the time validation service on an existing NetworkChangedCallback by writing its protected
 * field directly, so this class must stay in the callback's package.
 */
package com.fenverex.timr.terminal.receiver;

import com.fenverex.timr.terminal.service.TimeValidationService;

public abstract class NetworkChangedCallback_MembersInjector {

    public static void injectTimeValidationService(
            NetworkChangedCallback instance, TimeValidationService timeValidationService) {
        instance.timeValidationService = timeValidationService;
    }
}
