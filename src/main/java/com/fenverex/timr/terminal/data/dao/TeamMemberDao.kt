/*
 * Stores team members from a list while keeping locally held login data, and reads them back
 * sorted or by login.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.fenverex.timr.terminal.data.model.TeamMember

class TeamMemberDao(dao: Dao<TeamMember, Long>): RuntimeExceptionDao<TeamMember, Long>(dao) {

    fun createOrUpdateTeamMembers(teamMembers: List<TeamMember>?) {
        if (teamMembers != null) {
            this.callBatchTasks {
                teamMembers.forEach { teamMember ->
                    val existing = this.queryForId(teamMember.id)
                    teamMember.lastLogin = existing?.lastLogin
                    teamMember.password = existing?.password
                    this.createOrUpdate(teamMember)
                }
            }
        }
    }

    fun getTeamMembers(): List<TeamMember> {
        return this.queryBuilder()
            .orderBy("lastname", true)
            .orderBy("firstname", true)
            .query()
    }

    fun getTeamMemberByLogin(login: String?): TeamMember? {
        return queryBuilder().where()
            .eq("login", login)
            .queryForFirst()
    }

    fun deleteAllTeamMembers(): Int {
        return this.deleteBuilder().delete()
    }
}
