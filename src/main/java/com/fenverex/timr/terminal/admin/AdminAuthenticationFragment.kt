/*
 * Shows a non-cancellable admin login dialog, hands the entered credentials to
 * AdminAuthenticationViewModel and notifies the host activity once the login succeeds. onAttach
 * stores the host as the success listener. onCreateDialog inflates the form and subscribes to the
 * view model's state, switching between the credentials card and a progress card. onStart attaches
 * the OK button handler. The OK button gets no listener at build time and is wired only after the
 * dialog is shown, so tapping it starts a login without closing the dialog; the dialog closes only
 * on Success.
 */
package com.fenverex.timr.terminal.admin

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.crypto.EncryptionHelper
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.service.TimrApiProvider
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import dagger.android.support.DaggerDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AdminAuthenticationFragment : DaggerDialogFragment() {

    private lateinit var authSuccessListener: AdminAuthSuccessListener

    interface AdminAuthSuccessListener {
        fun adminAuthSuccess()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AdminAuthSuccessListener, otherwise the cast throws
        // ClassCastException when the fragment attaches.
        authSuccessListener = context as AdminAuthSuccessListener
    }

    @Inject
    lateinit var timrApiProvider: TimrApiProvider

    @Inject
    lateinit var databaseManager: DatabaseManager

    @Inject
    lateinit var encryptionHelper: EncryptionHelper

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val adminAuthenticationViewModel: AdminAuthenticationViewModel by viewModels { viewModelFactory }

    private lateinit var editTextUsername: EditText
    private lateinit var editTextPassword: EditText
    private lateinit var textInputLayoutPassword: TextInputLayout
    private lateinit var cardViewEnterUsernamePassword: CardView
    private lateinit var cardViewLoginProgress: CardView

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fills the @Inject fields here, before the viewModels delegate is first read below,
        // because that delegate needs viewModelFactory.
        AndroidSupportInjection.inject(this)

        // The dialog builder and the layout inflater both need the activity, so a detached
        // fragment fails at this point instead of later.
        val activity = activity ?: throw IllegalArgumentException("Activity cannot be null")
        val builder = MaterialAlertDialogBuilder(activity)
        val inflater = activity.layoutInflater
        // A null root is passed because the AlertDialog provides the parent container, which is
        // why the lint warning is suppressed.
        val view = inflater.inflate(R.layout.dialog_admin_authentication, null)
        editTextPassword = view.findViewById(R.id.admin_authentication_dialog_password)
        editTextUsername = view.findViewById(R.id.admin_authentication_dialog_username)
        textInputLayoutPassword = view.findViewById(R.id.admin_authentication_dialog_layout_password)
        cardViewEnterUsernamePassword = view.findViewById(R.id.admin_authentication_card_view_enter_username_password)
        cardViewLoginProgress = view.findViewById(R.id.admin_authentication_card_view_login_progress)

        // The dialog opens with the username/password form visible and the progress card hidden;
        // the observer below swaps the two cards as the state changes.
        cardViewLoginProgress.visibility = View.INVISIBLE
        cardViewEnterUsernamePassword.visibility = View.VISIBLE

        builder.setView(view)
            .setMessage(getString(R.string.dialog_admin_authentication_label))
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)

        // The fragment is the lifecycle owner, so updates stop when the fragment is destroyed, and
        // a recreated dialog receives the latest state again.
        adminAuthenticationViewModel.viewState.observe(this, Observer {
            it ?: return@Observer

            val isSuccess = it is AdminAuthenticationViewModel.ViewState.Success
            if (isSuccess) {
                // Dismissing goes through the dialog instance. The listener is called only when
                // that instance is an AlertDialog, so the host is not notified while no dialog is
                // showing.
                val d = dialog as? AlertDialog
                if (d != null) {
                    authSuccessListener.adminAuthSuccess()
                    d.dismiss()
                }
            } else if (it is AdminAuthenticationViewModel.ViewState.Loading) {
                cardViewEnterUsernamePassword.visibility = View.INVISIBLE
                cardViewLoginProgress.visibility = View.VISIBLE
            } else if (it is AdminAuthenticationViewModel.ViewState.Error) {
                // The error text appears under the password field, and the form comes back so the
                // user can correct the input and retry.
                textInputLayoutPassword.error = it.errorText
                cardViewLoginProgress.visibility = View.INVISIBLE
                cardViewEnterUsernamePassword.visibility = View.VISIBLE
            }
        })

        val dialog = builder.create()

        // so the user can not cancel the dialog by touching outside of it
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onStart() {
        super.onStart()

        // AlertDialog creates its buttons only after it is shown, which super.onStart has just
        // done, so getButton returns the real button here.
        val d = dialog as? AlertDialog

        val positiveButton = d?.getButton(Dialog.BUTTON_POSITIVE)
        positiveButton?.setOnClickListener {
            val context = requireContext()
            val username = editTextUsername.text.toString()
            val password = editTextPassword.text.toString()
            // Each tap starts a new full refresh; the resulting states reach the UI through the
            // observer set up in onCreateDialog.
            adminAuthenticationViewModel.doFullRefresh(context, username, password)
        }
    }
}
