/*
 * Static setter that writes the view model factory straight into a TeamMemberLoginActivity field
 * before use.
 */
package com.fenverex.timr.terminal.teammember;

import androidx.lifecycle.ViewModelProvider;

public abstract class TeamMemberLoginActivity_MembersInjector {
  public static void injectViewModelFactory(TeamMemberLoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
