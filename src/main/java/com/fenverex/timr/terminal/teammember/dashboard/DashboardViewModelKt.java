/*
 * Holds one package-wide logger that writes under the DashboardViewModel class name.
 */
package com.fenverex.timr.terminal.teammember.dashboard;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DashboardViewModelKt {

    static final Logger logger = LoggerFactory.getLogger(DashboardViewModel.class);
}
