package com.fenverex.timr.terminal.ui.accountverification;

import androidx.lifecycle.ViewModel;

/**
 * Empty base for this screen's view model; it declares no members.
 */
public abstract class AccountVerificationViewModel extends ViewModel {
}
