/*
 * Holds one package-wide logger that writes under the TeamMemberSelectionViewModel class name.
 */
package com.fenverex.timr.terminal.teammember;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TeamMemberSelectionViewModelKt {

    static final Logger logger = LoggerFactory.getLogger(TeamMemberSelectionViewModel.class);
}
