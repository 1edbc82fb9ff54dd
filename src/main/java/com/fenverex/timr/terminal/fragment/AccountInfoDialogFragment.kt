package com.fenverex.timr.terminal.fragment

import android.app.Dialog
import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.extensions.launchUrlWithFallbackDialog
import com.fenverex.timr.terminal.util.TimrUtils

/**
 * The OK button has no listener, so it only closes the dialog. Title, message and link are kept in
 * the arguments, so a dialog that the system re-creates shows them again.
 */
class AccountInfoDialogFragment() : DialogFragment() {
    constructor(title: String, message: String, infoLink: String? = null) : this() {
        arguments = bundleOf("title" to title, "message" to message, "infoLink" to infoLink)
    }

    private val title get() = requireArguments().getString("title")
    private val message get() = requireArguments().getString("message")
    private val infoLink get() = requireArguments().getString("infoLink")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            MaterialAlertDialogBuilder(requireActivity()).apply {
                setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(android.R.string.ok, null)
                // The "learn more" button appears only for a non-empty link. A null or empty link
                // leaves just OK.
                if (!infoLink.isNullOrEmpty()) {
                    setNeutralButton(R.string.learn_more) { _, _ ->
                        activity?.let {
                            TimrUtils.getCustomTabIntent().apply {
                                launchUrlWithFallbackDialog(
                                    it, Uri.parse(infoLink),
                                )
                            }
                        }
                    }
                }
            }

        // Create the AlertDialog object and return it
        return builder.create()
    }
}
