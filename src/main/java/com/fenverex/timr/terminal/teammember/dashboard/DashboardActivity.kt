/*
 * Hosts the team member dashboard. On creation it inflates the layout, attaches DashboardViewModel
 * as a lifecycle observer and may open location permission onboarding. On a fresh start only, it
 * shows a Play Services dialog for user-resolvable errors and adds the fragment chosen by
 * AppIntentHelper into fragment_container.
 */
package com.fenverex.timr.terminal.teammember.dashboard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.databinding.ActivityDashboardBinding
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.permission.PermissionOnboardingActivity
import javax.inject.Inject

class DashboardActivity : DaggerTimrBaseActivity() {

    /**
     * Created lazily on first access with the injected factory, so viewModelFactory must be set
     * before that first use.
     */
    private val viewModel by viewModels<DashboardViewModel> { viewModelFactory }
    lateinit var binding: ActivityDashboardBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var permissionService: PermissionService

    @Inject
    lateinit var workingTimeService: WorkingTimeService

    @Inject
    lateinit var projectTimeService: ProjectTimeService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDashboardBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The ViewModel's onCreate starts a reduced-records update. Because the ViewModel survives
        // configuration changes, each recreated activity registers it again and the update runs
        // again.
        lifecycle.addObserver(viewModel)

        if (viewModel.isLocationPermissionRequired()) {
            val permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            // Onboarding opens only when location is required, fine location is not granted and
            // onboarding is not yet marked done. For example, a granted permission skips it even
            // if onboarding never ran.
            if (permissionState != PackageManager.PERMISSION_GRANTED &&
                !viewModel.isPermissionOnboardingDone()) {
                val intent = Intent(this, PermissionOnboardingActivity::class.java)
                startActivity(intent)
            }
        }

        // On restore the fragment manager brings the fragment back itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // Check and show alert if play service is not available
            viewModel.getPlayServicesConnectionResult()?.let { errorCode ->
                viewModel.getGoogleApiAvailability().showErrorDialogFragment(this, errorCode, 0)
            }

            val nextFragment =
                AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService)

            // go to the next user fragment if we aren't restoring from an earlier state
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, nextFragment)
                    .commit()
        }

        // Registered disabled, so back presses get the default handling while it stays disabled.
        // When it does run, it pops the fragment back stack.
        onBackPressedDispatcher.addCallback(
                this,
                // set to false so it is not usually enabled
                false) {
            isEnabled = true
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Android calls this when the user sends the activity to the background by choice, such as
     * pressing Home. Leaving this way cancels the scheduled logout.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        logoutService.cancelScheduledLogout()
    }
}
