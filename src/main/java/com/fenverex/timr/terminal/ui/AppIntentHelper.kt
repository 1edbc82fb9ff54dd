/*
 * Decides where the app goes next. It picks an activity for the stored login state, or the
 * recording fragment a logged-in user should see, based on permissions and on what is currently
 * running. The fragment choice exists twice: once returning a Fragment directly, and once
 * returning a UserFragment value that getNextUserFragmentByEnum later turns into the same
 * fragment. The two condition lists must therefore stay identical. Working-time detail screens are
 * picked by which optional part of a WorkingTime is present.
 */
package com.fenverex.timr.terminal.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.admin.StartConnectActivity
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment
import com.fenverex.timr.terminal.fragment.WorkingAndProjectTimeStartFragment
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment
import com.fenverex.timr.terminal.fragment.WorkingTimeStartFragment
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.ui.accountverification.AccountVerificationActivity
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment
import com.fenverex.timr.terminal.util.Preferences

object AppIntentHelper {
    @JvmStatic
    fun getNextFlowIntent(context: Context, openNewHistoryStack: Boolean, loginState: Preferences.LoginState): Intent {
        val nextActivity =  when (loginState) {
            Preferences.LoginState.VERIFICATION_NEEDED -> {
                Intent(context, AccountVerificationActivity::class.java)
            }
            Preferences.LoginState.LOGGED_OUT -> {
                Intent(context, StartConnectActivity::class.java)
            }
            Preferences.LoginState.USER_LOGGED_IN -> {
                Intent(context, DashboardActivity::class.java)
            }
            Preferences.LoginState.TEAM_LEADER_LOGGED_IN -> {
                Intent(context, TeamMemberSelectionActivity::class.java)
            }
        }

        // NEW_TASK with CLEAR_TASK wipes the existing task so the target becomes its only
        // activity. With CLEAR_TOP, the activities above an existing instance of the target in the
        // stack are finished instead.
        if (openNewHistoryStack) {
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else {
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        return nextActivity
    }

    @JvmStatic
    fun getNextUserFragment(
        permissionService: PermissionService,
        workingTimeService: WorkingTimeService,
        projectTimeService: ProjectTimeService
    ): Fragment {
        // A recording type counts only when it is both shown and allowed to be recorded.
        val showWorkingTime = permissionService.showWorkingTime && permissionService.workingTimeRecordingAllowed
        val showProjectTime = permissionService.showProjectTime && permissionService.projectTimeRecordingAllowed

        // Branches are tried in order. Example: with working time shown, project time hidden and
        // nothing running, the result is WorkingTimeStartFragment. With both types shown, the
        // combined start screen appears only when neither is running and recording mode is strict.
        // Every other mix, including neither type shown, falls back to StatusFragment.
        return when {
            showWorkingTime && !showProjectTime && workingTimeService.getRunningWorkingTime() == null -> WorkingTimeStartFragment.newInstance(false)
            showWorkingTime && !showProjectTime && workingTimeService.getRunningWorkingTime() != null -> WorkingTimeRunningFragment.newInstance(false)
            !showWorkingTime && showProjectTime && projectTimeService.getRunningProjectTime() == null -> ProjectTimeStartFragment.newInstance(false)
            !showWorkingTime && showProjectTime && projectTimeService.getRunningProjectTime() != null -> ProjectTimeRunningFragment.newInstance(false)
            showWorkingTime && showProjectTime && workingTimeService.getRunningWorkingTime() == null && projectTimeService.getRunningProjectTime() == null && permissionService.isRecordingModeStrict -> WorkingAndProjectTimeStartFragment.newInstance(false)
            else -> StatusFragment()
        }
    }

    @JvmStatic
    fun getNextUserFragmentByEnum(userFragment: UserFragment): Fragment {
        // The else covers STATUS_FRAGMENT and any other value, all mapped to StatusFragment.
        return when(userFragment) {
            UserFragment.WORKING_TIME_START ->  WorkingTimeStartFragment.newInstance(false)
            UserFragment.WORKING_TIME_RUNNING -> WorkingTimeRunningFragment.newInstance(false)
            UserFragment.PROJECT_TIME_START -> ProjectTimeStartFragment.newInstance(false)
            UserFragment.PROJECT_TIME_RUNNING -> ProjectTimeRunningFragment.newInstance(false)
            UserFragment.WORKING_PROJECT_TIME_START -> WorkingAndProjectTimeStartFragment.newInstance(false)
            else -> StatusFragment()
        }
    }

    @JvmStatic
    fun getNextUserFragmentEnum(
        permissionService: PermissionService,
        workingTimeService: WorkingTimeService,
        projectTimeService: ProjectTimeService
    ): UserFragment {
        val showWorkingTime = permissionService.showWorkingTime && permissionService.workingTimeRecordingAllowed
        val showProjectTime = permissionService.showProjectTime && permissionService.projectTimeRecordingAllowed

        // Uses the same order and conditions as getNextUserFragment; a change to one needs the
        // same change to the other.
        return when {
            showWorkingTime && !showProjectTime && workingTimeService.getRunningWorkingTime() == null -> UserFragment.WORKING_TIME_START
            showWorkingTime && !showProjectTime && workingTimeService.getRunningWorkingTime() != null -> UserFragment.WORKING_TIME_RUNNING
            !showWorkingTime && showProjectTime && projectTimeService.getRunningProjectTime() == null -> UserFragment.PROJECT_TIME_START
            !showWorkingTime && showProjectTime && projectTimeService.getRunningProjectTime() != null -> UserFragment.PROJECT_TIME_RUNNING
            showWorkingTime && showProjectTime && workingTimeService.getRunningWorkingTime() == null && projectTimeService.getRunningProjectTime() == null && permissionService.isRecordingModeStrict -> UserFragment.WORKING_PROJECT_TIME_START
            else -> UserFragment.STATUS_FRAGMENT
        }
    }


    fun getWorkingTimeDetailFragment(workingTime: WorkingTime, startView: String?): Fragment {
        val workingTimeDateSpan = workingTime.workingTimeDateSpan
        val workingTimeRequest = workingTime.workingTimeRequest

        // A date span takes precedence over a request, and the general report detail opens only
        // when both are null. startView is not passed on to the date span screen.
        return when {
            workingTimeDateSpan != null -> WorkingTimeDateSpanDetailFragment.newInstance(workingTimeDateSpan)
            workingTimeRequest != null -> WorkingTimeRequestDetailFragment.newInstance(workingTimeRequest, startView)
            else -> WorkingTimeReportDetailFragment.newInstance(workingTime, startView)
        }
    }
}
