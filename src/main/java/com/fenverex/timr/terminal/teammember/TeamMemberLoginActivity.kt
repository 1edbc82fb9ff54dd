/*
 * Shows the password screen for a team member and turns its input and the view model's LiveData
 * into screen changes. The sign-in button and the keyboard's Done action both pass the typed text
 * to TeamMemberLoginViewModel.login. Observers then swap the login card for a progress card, show
 * error text, and on success open the next screen from AppIntentHelper. onCreate ends by calling
 * checkLogin, so a stored token or password can sign in without typing.
 */
package com.fenverex.timr.terminal.teammember

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.activity.DaggerTimrBaseActivity
import com.fenverex.timr.terminal.databinding.ActivityLoginBinding
import com.fenverex.timr.terminal.extensions.hideSoftKeyboard
import com.fenverex.timr.terminal.ui.AppIntentHelper
import javax.inject.Inject

class TeamMemberLoginActivity : DaggerTimrBaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy, so viewModelFactory must be injected before viewModel is first read,
     * which happens only after super.onCreate.
     */
    private val viewModel: TeamMemberLoginViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.signInButton.setOnClickListener {
            viewModel.login(binding.password.text.toString())
        }

        if (preferences.isPasswordAsPin) {
            // Switches the field to a masked numeric keyboard for PIN-style passwords.
            binding.password.inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }

        binding.password.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.login(binding.password.text.toString())
                // Returning true marks the Done action as handled; other actions fall through to
                // the default handling.
                true
            } else {
                false
            }
        }

        viewModel.loginInProgress.observe(this) {
            // A null value counts as not in progress. The login card becomes INVISIBLE rather than
            // GONE so it keeps its place in the layout.
            val inProgress = it == true
            binding.loginCardView.visibility = if (inProgress) View.INVISIBLE else View.VISIBLE
            binding.loginInProgressCardView.visibility = if (inProgress) View.VISIBLE else View.GONE
        }

        viewModel.loginSuccessful.observe(this, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    this@TeamMemberLoginActivity.hideSoftKeyboard()
                    // preferences.loginState is read here, and the view model sets it to
                    // USER_LOGGED_IN before posting true.
                    startActivity(
                        AppIntentHelper.getNextFlowIntent(
                            this@TeamMemberLoginActivity,
                            true,
                            preferences.loginState
                        )
                    )
                    overridePendingTransition(android.R.anim.fade_in, R.anim.grow_from_middle)
                }
            }
        })
        viewModel.errorMessage.observe(this) {
            binding.errorLabel.text = it
        }

        viewModel.user?.let {
            binding.labelFullname.text = it.fullname
        }

        viewModel.checkLogin()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.backNavigationContainer.setOnClickListener {
            hideSoftKeyboard()
            finish()
        }

        binding.password.requestFocus()
    }

}
