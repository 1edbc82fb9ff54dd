/*
 * Applies a terminal configuration received from the server. Team members are synchronised first,
 * so the local set matches the config's users exactly. Each terminal setting is then mapped and
 * written to Preferences one field at a time. The three nullable flags are stored as false when
 * absent instead of keeping an earlier value.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.api.model.TerminalConfig
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.extensions.toEssentialString
import com.fenverex.timr.terminal.mapper.TaskMapper
import com.fenverex.timr.terminal.mapper.TaskSelectionMapper
import com.fenverex.timr.terminal.mapper.UserMapper
import com.fenverex.timr.terminal.mapper.WorkingTimeTypeMapper
import com.fenverex.timr.terminal.util.Preferences
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val logger: Logger = LoggerFactory.getLogger(TerminalConfigService::class.java)

class TerminalConfigService(
    private val preferences: Preferences,
    private val workingTimeTypeMapper: WorkingTimeTypeMapper,
    private val taskMapper: TaskMapper,
    private val taskSelectionMapper: TaskSelectionMapper,
    private val teamMemberDao: TeamMemberDao,
    private val userMapper: UserMapper,
) {

    // The full config is logged only at debug level, while info gets the condensed form from
    // toEssentialString.
    fun handleTerminalConfig(terminalConfig: TerminalConfig) {
        logger.debug("terminal successfully updated: {}", terminalConfig)
        logger.info("terminal successfully updated: {}", terminalConfig.toEssentialString())
        // Users are mapped to TeamMember entities before any preference is written.
        val teamMemberModels = userMapper.map(terminalConfig.users)
        updateUsers(teamMemberModels)
        preferences.identifier = terminalConfig.identifier
        preferences.terminalName = terminalConfig.name
        preferences.barcodeAuthenticationEnabled = terminalConfig.qrCodeAuthentication
        preferences.logoutTimeout = terminalConfig.timeoutDuration
        preferences.defaultWorkingTimeType =
            workingTimeTypeMapper.map(terminalConfig.defaultWorkingTimeType)
        preferences.defaultTask = taskMapper.map(terminalConfig.defaultTask)
        preferences.terminalConfigTaskSelection =
            taskSelectionMapper.map(terminalConfig.taskSelection)
        // A null flag in the config overwrites any earlier true with false.
        preferences.useDefaultLocationRequirements =
            terminalConfig.useDefaultLocationRequirements ?: false
        preferences.geofenceEnabled = terminalConfig.geofenceEnabled ?: false
        preferences.externalQRCodeAuthenticationAllowed =
            terminalConfig.externalQRCodeAuthenticationAllowed ?: false
    }

    /**
     * Deletes team members that are no longer present and creates or updates the given ones.
     */
    private fun updateUsers(teamMemberModels: List<TeamMember>) {
        // Example: stored ids [1, 2, 3] and new ids [2, 4] delete 1 and 3, then update 2 and
        // create 4.
        val currentTeamMemberIds = teamMemberDao.getTeamMembers().map { it.id }
        val updatedTeamMemberIds = teamMemberModels.map { it.id }
        val noLongerExistingTeamMemberIds =
            currentTeamMemberIds - updatedTeamMemberIds.toSet()
        // Deletion runs before the upsert, so only members absent from the new list are removed.
        teamMemberDao.deleteIds(noLongerExistingTeamMemberIds)
        teamMemberDao.createOrUpdateTeamMembers(teamMemberModels)
    }
}
