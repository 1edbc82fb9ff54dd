/*
 * Warns before a logout while records are still waiting to sync, in two steps: a DEFAULT dialog
 * shows the pending count, and a CONFIRMATION dialog asks once more before forcing the logout. The
 * companion factory puts the type and an optional count into the arguments, and onCreateDialog
 * builds the matching layout and button labels from them. Local broadcasts received while the
 * dialog is up keep the shown count current, and they log out on their own once the database
 * reports nothing left to sync. Confirming runs performLogoutCallback; cancelling runs
 * dialogCanceledCallback through onCancel.
 */
package com.fenverex.timr.terminal.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.databinding.DialogLogoutUnsyncedRecordsBinding
import com.fenverex.timr.terminal.databinding.DialogLogoutUnsyncedRecordsConfirmBinding
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.service.LogoutService
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import dagger.android.support.DaggerDialogFragment

class UnsyncedRecordsWarningLogoutDialogFragment : DaggerDialogFragment() {
    private val logger: Logger = LoggerFactory.getLogger(UnsyncedRecordsWarningLogoutDialogFragment::class.java)

    @Inject lateinit var databaseManager: DatabaseManager
    @Inject lateinit var logoutService: LogoutService

    /**
     * Assigned before the dialog is shown. They are not stored in the arguments, so a dialog that
     * the system re-creates takes them from the logout service again when it is attached.
     */
    lateinit var performLogoutCallback: () -> Unit
    lateinit var dialogCanceledCallback: () -> Unit
    /**
     * Set in onCreateDialog from the arguments, then read by the button handler and by the
     * receiver's log message.
     */
    private lateinit var type: Type

    private val uiUpdateReceiver: UIUpdateReceiver = object : UIUpdateReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // once every record got synced the logout no longer needs a warning
                "Synchronized" -> {
                    // The database count is checked rather than the broadcast itself, so a sync
                    // broadcast that leaves records pending changes nothing.
                    if (databaseManager.getRecordToSyncCount().toInt() == 0) {
                        // The dialog is dismissed before the logout runs, so it does not stay on
                        // screen over whatever the logout shows.
                        val dialog = dialog
                        dialog?.dismiss()

                        logger.info("all unsynced records were synced while the unsynced records warning {} dialog was being displayed, performing logout", type)
                        performLogoutCallback.invoke()
                    }
                }
                "RecordsToSync" -> {
                    // A broadcast without the extra counts as 0, so the text shows the zero plural
                    // rather than keeping the old number.
                    val recordsToSyncCount = intent!!.getIntExtra("RecordsToSyncCount", 0)
                    val dialog = dialog
                    // The dialog is null before it is created and after it is gone, and the update
                    // is then skipped; the ?. also skips it when the layout has no count view.
                    if (dialog is AlertDialog) {
                        dialog.findViewById<TextView>(R.id.text_unsynced_records)?.text =
                                dialog.context.resources.getQuantityString(
                                        R.plurals.unsynced_records_logout_dialog_unsynced_records_num, recordsToSyncCount, recordsToSyncCount
                                )
                    }
                }
            }
        }
    }

    /**
     * Registered on attach so count updates arrive while the dialog is up. It is unregistered in
     * onPause and registered again in onResume.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isInitialized checks keep callbacks that the caller assigned before show, such as
        // those handed on to the confirmation dialog.
        if (!::performLogoutCallback.isInitialized) performLogoutCallback = logoutService::performLogout
        if (!::dialogCanceledCallback.isInitialized) dialogCanceledCallback = logoutService::rescheduleInactivityAutoLogout

        val localBroadcastManager = LocalBroadcastManager.getInstance(context)

        val intentFilter = IntentFilter()
        intentFilter.addAction("RecordsToSync")
        intentFilter.addAction("Synchronized")
        localBroadcastManager.registerReceiver(uiUpdateReceiver, intentFilter)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        logger.info("user canceled logout")
        dialogCanceledCallback.invoke()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // Missing arguments, or a value that is not a Type, stop the dialog from being created at
        // all.
        type = (arguments?.getSerializable("type") as? Type) ?: throw IllegalArgumentException("Argument 'type' must be either 'default' or 'confirmation'")

        var alertDialog: AlertDialog? = null
        val activity = activity
        if (activity != null) {
            logger.info("displaying unsynced records logout {} dialog", type)
            // Bundle.getInt gives 0 for an absent key, so newInstance(Type.DEFAULT) without a
            // count shows the zero plural text.
            val unsyncedRecForegroundService = arguments?.getInt("UnsyncedRecordsCount") ?: 0

            val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
            builder.setTitle(R.string.warning)

            val viewView =
                    when (type) {
                        Type.DEFAULT -> DialogLogoutUnsyncedRecordsBinding.inflate(activity.layoutInflater).also {
                            it.textUnsyncedRecords.text = activity.resources.getQuantityString(
                                    R.plurals.unsynced_records_logout_dialog_unsynced_records_num, unsyncedRecForegroundService, unsyncedRecForegroundService
                            )
                    }.root
                    Type.CONFIRMATION -> DialogLogoutUnsyncedRecordsConfirmBinding.inflate(activity.layoutInflater).root
                    }
            builder.setView(viewView)

            val positiveBtnText =
                    when (type) {
                        Type.DEFAULT -> R.string.unsynced_records_logout_force
                        Type.CONFIRMATION -> R.string.unsynced_records_logout_clear_and_logout
                    }
            // Both types share one button; the type read above picks the branch at click time.
            builder.setPositiveButton(positiveBtnText) { _, _ ->
                when (type) {
                        // the first warning asks for a second confirmation before logging out
                        Type.DEFAULT -> {
                            logger.info("User clicked 'force logout' in DEFAULT unsynced records logout dialog -> display unsynced records logout CONFIRMATION dialog")
                            dialog?.dismiss()

                            // No count is passed, because the confirmation layout is inflated
                            // without setting a count.
                            val confirmationDialogFragment = newInstance(Type.CONFIRMATION)
                            confirmationDialogFragment.performLogoutCallback = performLogoutCallback
                            confirmationDialogFragment.dialogCanceledCallback = dialogCanceledCallback
                            // The activity's fragment manager is used because this fragment is
                            // being dismissed and cannot host the next dialog.
                            confirmationDialogFragment.show(activity.supportFragmentManager, "showLogoutConfirmationDialog")
                        }
                        Type.CONFIRMATION -> {
                            logger.info("user forced logout")
                            // The AlertDialog dismisses itself after the button click, so only the
                            // callback is needed here.
                            performLogoutCallback.invoke()
                        }
                }
            }
            // cancel() rather than dismiss() routes the button through onCancel, so it reschedules
            // like a back press does.
            builder.setNegativeButton(R.string.unsynced_records_logout_cancel) { dialog, _ -> dialog.cancel() }

            alertDialog = builder.create()
            // Outside taps are ignored so the warning is not lost by accident, but the back key
            // still cancels through onCancel.
            alertDialog.setCanceledOnTouchOutside(false)
        }

        return alertDialog ?: throw IllegalArgumentException("Activity cannot be null")
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            val localBroadcastManager = LocalBroadcastManager.getInstance(it)
            // Removing the receiver first stops it from being registered twice when onResume
            // follows the registration done in onAttach.
            localBroadcastManager.unregisterReceiver(uiUpdateReceiver)

            val intentFilter = IntentFilter()
            intentFilter.addAction("RecordsToSync")
            intentFilter.addAction("Synchronized")
            localBroadcastManager.registerReceiver(uiUpdateReceiver, intentFilter)
        }
    }

    override fun onPause() {
        super.onPause()

        context?.let{
            LocalBroadcastManager.getInstance(it).unregisterReceiver(uiUpdateReceiver)
        }
    }

    companion object {
        /**
         * The count is stored only when it is given, which leaves the key absent for the
         * confirmation dialog.
         */
        fun newInstance(type: Type, unsyncedRecordsCount: Int? = null): UnsyncedRecordsWarningLogoutDialogFragment {
            val fragment = UnsyncedRecordsWarningLogoutDialogFragment()
            val args = Bundle()
            args.putSerializable("type", type)
            unsyncedRecordsCount?.let {
                args.putInt("UnsyncedRecordsCount", it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    enum class Type {
        DEFAULT, CONFIRMATION
    }
}
