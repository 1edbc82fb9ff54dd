/*
 * Holds one logger named after AutoLogoutActivity, which code in this package shares.
 */
package com.fenverex.timr.terminal.fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AutoLogoutActivityKt {
    static final Logger logger = LoggerFactory.getLogger(AutoLogoutActivity.class);
}
