/*
 * Assigns a ViewModel factory and a colour helper straight into package-visible fields of a
 * ValidationActionDialogFragment. Each static method sets exactly one field and does nothing else.
 */
package com.fenverex.timr.terminal.ui.validations;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.ColorHelper;

public abstract class ValidationActionDialogFragment_MembersInjector {
   public static void injectViewModelFactory(ValidationActionDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

   public static void injectColorHelper(ValidationActionDialogFragment instance,
      ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }
}
