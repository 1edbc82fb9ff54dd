/*
 * Contract for turning a list of API users into terminal team members.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.User;
import com.fenverex.timr.terminal.data.model.TeamMember;

import java.util.List;

public interface UserMapper {

    List<TeamMember> map(List<User> users);
}
