/*
 * Holds one package-wide SLF4J logger, named after the AdminAuthenticationViewModel class.
 */
package com.fenverex.timr.terminal.admin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AdminAuthenticationViewModelKt {
    static final Logger logger = LoggerFactory.getLogger(AdminAuthenticationViewModel.class);
}
