/*
 * Assigns a colour helper into the package-visible colorHelper field of a
 * WorkingTimeTypeSelectionFragment instance.
 */
package com.fenverex.timr.terminal.ui.workingtimetypeselection;

import com.fenverex.timr.terminal.util.ColorHelper;

public abstract class WorkingTimeTypeSelectionFragment_MembersInjector {
   public static void injectColorHelper(WorkingTimeTypeSelectionFragment instance,
      ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }
}
