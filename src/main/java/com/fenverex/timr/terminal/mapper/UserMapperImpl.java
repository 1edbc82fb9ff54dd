/*
 * Converts API users into TeamMember objects by copying id, first, last and full name, and login.
 * The list overload sends each element through the single-user method.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.User;
import com.fenverex.timr.terminal.data.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class UserMapperImpl implements UserMapper {

    public TeamMember map(User user) {
        if ( user == null ) {
            return null;
        }

        TeamMember teamMember = new TeamMember();

        teamMember.setId( user.getId() );
        teamMember.setFirstname( user.getFirstname() );
        teamMember.setLastname( user.getLastname() );
        teamMember.setFullname( user.getFullname() );
        teamMember.setLogin( user.getLogin() );

        return teamMember;
    }

    @Override
    public List<TeamMember> map(List<User> users) {
        if ( users == null ) {
            return null;
        }

        // Keeps input order and size. Null input returns null, and each null element becomes a
        // null entry.
        List<TeamMember> list = new ArrayList<TeamMember>( users.size() );
        for ( User user : users ) {
            list.add( map( user ) );
        }

        return list;
    }
}
