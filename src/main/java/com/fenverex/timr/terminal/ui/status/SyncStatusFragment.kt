/*
 * Shows the terminal's sync state and lets the user start a full refresh. When the view is created
 * it registers a local broadcast receiver and draws the current state once. After that,
 * "SyncStarted" broadcasts switch to the waiting layout, and "Synchronized" broadcasts redraw the
 * pending-record count and last sync time. The receiver is registered in onViewCreated and
 * unregistered in onDestroyView, so it only runs while the view exists. The button starts a full
 * refresh only when a network is present and no sync is running.
 */
package com.fenverex.timr.terminal.ui.status

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.databinding.FragmentSyncStatusBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.syncservice.SyncOptions
import com.fenverex.timr.terminal.syncservice.SyncService
import com.fenverex.timr.terminal.syncservice.SyncWorker
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrUtils
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(SyncStatusFragment::class.java)

class SyncStatusFragment : DaggerTimrBaseFragment() {
    private var _binding: FragmentSyncStatusBinding? = null
    @Inject lateinit var databaseManager: DatabaseManager
    @Inject lateinit var syncService: SyncService
    @Inject lateinit var localBroadcastManager: LocalBroadcastManager

    // Throws if read before onCreateView inflates the layout or after _binding is cleared, so use
    // it only while the view exists.
    private val binding get() =
        _binding!!

    // Used both by the "SyncStarted" broadcast and by updateSyncStatus. Disabling the button keeps
    // a second tap from starting another sync while this layout shows.
    private fun switchToSyncLayout(context: Context) {
        binding.status.setTextColor(
            ContextCompat.getColor(context,
                android.R.color.primary_text_light)
        )
        binding.status.setText(R.string.synchronization_layout_please_wait)
        binding.progressBar.visibility = View.VISIBLE
        binding.buttonSynchronize.isEnabled = false
    }

    private val uiUpdateReceiver = object : UIUpdateReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "Synchronized" -> updateSyncStatus(context)
                "SyncStarted" -> switchToSyncLayout(context)
                "UiUpdate" -> {
                    Toast.makeText(
                        context,
                        intent.getStringExtra("jsonExceptionMessageExtra"),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }

    // Picks one of three forms. A zero day difference and under 60 minutes gives the plural
    // minutes-ago text, so 25 minutes selects quantity 25. A zero day difference and 60 or more
    // minutes gives only the time. Any other day difference gives the date and time.
    private fun formatSyncDateTime(date: Calendar): String {
        val now = Calendar.getInstance()
        val daysDifference: Long = TimeHelper.getDayDifference(date, now)
        val minutesNow = Calendar.getInstance()
        val diff = TimeHelper.getMinuteDifference(date, minutesNow)

        val formattedDateTime: String = if (daysDifference == 0L) {
            if (diff < 60)
                resources.getQuantityString(
                    R.plurals.last_sync_minutes_ago,
                    diff.toInt(),
                    diff
                )
            else {
                TimeHelper.formatTimeString(date, requireContext())
            }
        } else {
            TimeHelper.formatDateTime(date, requireContext())
        }

        return formattedDateTime
    }

    private fun synchronize() {
        // Returns without action when the fragment is not attached, since the network check and
        // the Toasts both need a context.
        val context = context ?: return

        val isNetworkAvailable = TimrUtils.isNetworkAvailable(context)

        logger.info("Synchronize Button clicked - trying to perform full refresh")

        if (!isNetworkAvailable) {
            logger.info("no network available -> not performing full refresh")
            Toast.makeText(
                context,
                R.string.no_network_available_message,
                Toast.LENGTH_SHORT
            ).show()
        } else if (!SyncService.isSyncing) {
            // Clear the worker queue before full refresh on button press
            SyncWorker.clearWorkQueue(context)
            logger.info("network is available and SyncService is not syncing -> perform full refresh")
            // The fragment's lifecycleScope cancels this coroutine when the fragment is destroyed.
            lifecycleScope.launch {
                syncService.sync(SyncOptions.FULL_REFRESH, false)
            }
        } else {
            logger.info("sync is in progress -> not performing full refresh")
            Toast.makeText(
                context,
                R.string.not_synchronizing_message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun updateSyncStatus(context: Context) {
        // The count is narrowed to Int because the plural lookup takes an Int quantity.
        val recordsToSync = databaseManager.recordToSyncCount.toInt()

        // Resets to idle controls first. If a sync is running, the first branch below hides the
        // progress state again by calling switchToSyncLayout, so this order matters.
        binding.progressBar.visibility = View.GONE
        binding.buttonSynchronize.isEnabled = true

        when {
            SyncService.isSyncing -> switchToSyncLayout(context)
            // For example, 3 unsynced records select the plural form for quantity 3 and turn the
            // text yellow.
            recordsToSync > 0 -> {
                binding.status.text =
                    resources.getQuantityString(
                        R.plurals.synchronization_layout_to_be_synchronized,
                        recordsToSync,
                        recordsToSync
                    )

                binding.status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorStatusYellow
                    )
                )
            }
            else -> {
                binding.status.text = getString(R.string.synchronization_layout_synchronized)
                binding.status.setTextColor(
                    ContextCompat.getColor(context,
                        R.color.colorPrimary)
                )
            }
        }

        // The last sync time is redrawn in every branch, including while a sync is running.
        val lastSyncDate = Calendar.getInstance()
        lastSyncDate.time = TimrUtils.getLastSyncDate(context)
        binding.lastSyncDate.text = formatSyncDateTime(lastSyncDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSyncStatusBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so a recreated view does not leave an
        // extra receiver registered.
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding.appBar.toolbar) {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24dp)
            setNavigationOnClickListener {
                // The back arrow pops the activity's fragment back stack, and does nothing if the
                // fragment is detached.
                activity?.supportFragmentManager?.popBackStack()
            }
            title = getString(R.string.sync_status_title)
        }

        val filter = IntentFilter()
        filter.addAction("Synchronized")
        filter.addAction("SyncStarted")
        // Registered before the first updateSyncStatus call, so a sync that starts or finishes
        // after that first draw still updates the screen.
        localBroadcastManager.registerReceiver(uiUpdateReceiver, filter)

        val context = requireContext()

        updateSyncStatus(context)

        binding.buttonSynchronize.setOnClickListener {
            synchronize()
        }
    }
}
