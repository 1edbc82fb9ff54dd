/*
 * Holds one package-wide logger that writes under the TeamMemberLoginViewModel class name.
 */
package com.fenverex.timr.terminal.teammember;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TeamMemberLoginViewModelKt {

    static final Logger logger = LoggerFactory.getLogger(TeamMemberLoginViewModel.class);
}
