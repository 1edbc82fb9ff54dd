/*
 * Holds a single package-visible SLF4J logger named after LocationRequiredDialogFragment, created
 * once when the class loads.
 */
package com.fenverex.timr.terminal.location;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LocationRequiredDialogFragmentKt {
  static final Logger logger = LoggerFactory.getLogger(LocationRequiredDialogFragment.class);
}
