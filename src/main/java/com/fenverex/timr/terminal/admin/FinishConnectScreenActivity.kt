/*
 * Finishes onboarding and decides whether fine location permission is needed before moving on. If
 * both the working-time and the project-time location requirements are OFF, the button goes
 * straight to team member selection. Otherwise the button requests the permission, or moves on at
 * once if it is already granted. The permission result callback shows an explanatory dialog while
 * access is missing and navigates only once the permission is granted. Every navigation clears the
 * task, so the selection screen becomes its root.
 */
package com.fenverex.timr.terminal.admin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.databinding.ActivityFinishConnectBinding
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity

class FinishConnectScreenActivity : DaggerTimrBaseActivity() {
   private lateinit var binding: ActivityFinishConnectBinding
   /**
    * Request code sent with the permission request and checked again in onRequestPermissionsResult
    * to recognise the reply.
    */
   private val RECORD_REQUEST_CODE = 101

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      binding = ActivityFinishConnectBinding.inflate(layoutInflater)
      val view = binding.root
      setContentView(view)

      // The path is chosen once, in onCreate; if either requirement is anything other than OFF,
      // the button takes the permission path.
      if(preferences.locationRequirementWorkingTime == LocationRequirement.OFF &&
         preferences.locationRequirementProjectTime == LocationRequirement.OFF
      ) {
         binding.buttonOnboardingCompleted.setOnClickListener {
            val intent = Intent(this, TeamMemberSelectionActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the onboarding screens, so back cannot return here
            // from team member selection.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
         }
      } else {
         binding.textViewOnboardingCompletedSubheading.text = getString(R.string.location_permission_subtitle)
         binding.buttonOnboardingCompleted.setOnClickListener {
            requestPermission()
         }
      }
   }

   /**
    * Prompts only when the permission is missing; if it is already granted, navigates at once
    * without a dialog.
    */
   private fun requestPermission() {
      if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
         ) != PackageManager.PERMISSION_GRANTED
      ) {
         ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RECORD_REQUEST_CODE)
      } else {
         val intent = Intent(this, TeamMemberSelectionActivity::class.java)
         intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
         startActivity(intent)
      }
   }

   @SuppressLint("MissingPermission")
   override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      // Results for any other request code are ignored by this branch.
      if (requestCode == RECORD_REQUEST_CODE) {
         // A true rationale means the user denied but can be asked again, so the dialog explains
         // why; if it is false and the permission is still denied, the dialog points to system
         // settings instead. Both dialogs only close, so the user must tap the button again to
         // retry.
         if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MaterialAlertDialogBuilder(this)
               .setTitle(R.string.location_permission_dialog_title)
               .setMessage(R.string.location_permission_dialog_text)
               .setPositiveButton(android.R.string.ok, null)
               .show()
         } else if (ContextCompat.checkSelfPermission(
               this,
               Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
         ) {
            MaterialAlertDialogBuilder(this)
               .setTitle(R.string.location_permission_dialog_title)
               .setMessage(R.string.location_permission_dialog_text_go_to_settings)
               .setPositiveButton(android.R.string.ok, null)
               .show()
         }

         // Re-reads the permission state rather than grantResults and moves on only when the
         // permission is granted.
         if (ContextCompat.checkSelfPermission(
               this,
               Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
         ) {
            val intent = Intent(this, TeamMemberSelectionActivity::class.java)
            intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
         }
      }
   }
}
