/*
 * Holds one shared SLF4J logger, named after the SidebarViewModel class, for use by code in this
 * package.
 */
package com.fenverex.timr.terminal.teammember.dashboard.sidebar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SidebarViewModelKt {
  static final Logger logger = LoggerFactory.getLogger(SidebarViewModel.class);
}
