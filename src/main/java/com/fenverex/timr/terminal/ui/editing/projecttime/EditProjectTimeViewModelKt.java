/*
 * Holds one package-wide SLF4J logger that is named after EditProjectTimeViewModel.
 */
package com.fenverex.timr.terminal.ui.editing.projecttime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EditProjectTimeViewModelKt {
  static final Logger logger = LoggerFactory.getLogger(EditProjectTimeViewModel.class);
}
