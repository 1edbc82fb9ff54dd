/*
 * Provides one package-wide SLF4J logger whose name is AbsenceListViewModel's class name.
 */
package com.fenverex.timr.terminal.ui.recording.add;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbsenceListViewModelKt {
  static final Logger logger = LoggerFactory.getLogger(AbsenceListViewModel.class);
}
