/*
 * Static setter that writes the view model factory straight into a TeamMemberSelectionActivity
 * field before use.
 */
package com.fenverex.timr.terminal.teammember;

import androidx.lifecycle.ViewModelProvider;

public abstract class TeamMemberSelectionActivity_MembersInjector {
  public static void injectViewModelFactory(TeamMemberSelectionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
