/*
 * Shows a screen that asks for fine location access and cannot be left with the back button. Once
 * the permission dialog returns for request code 1, the screen records in Preferences that
 * location onboarding is done and closes itself.
 */
package com.fenverex.timr.terminal.ui.permission;

import android.Manifest;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.fenverex.timr.terminal.databinding.ActivityPermissionOnboardingBinding;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.android.DaggerActivity;

public class PermissionOnboardingActivity extends DaggerActivity {

    private ActivityPermissionOnboardingBinding binding;

    public Preferences preferences;

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionOnboardingBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        binding.btnAskMe.setOnClickListener(view -> onAskMeClick());
    }

    public void onAskMeClick() {
        // The request code 1 passed here is the value onRequestPermissionsResult matches on, so
        // the two must change together or the screen stays open after the dialog.
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                1
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // The grant results are not read, so the flag is set and the screen closed whether
            // access was allowed or denied. This line relies on the injected preferences field
            // having been set.
            preferences.setLocationOnboardingDone(true);
            this.finish();
        }
    }
}
