package com.fenverex.timr.terminal.teammember.dashboard.sidebar

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenverex.timr.terminal.databinding.FragmentSidebarBinding
import com.fenverex.timr.terminal.fragment.TimrBaseFragment
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(SidebarFragment::class.java)

/**
 * Sidebar that tells the user whether time records still wait for synchronization.
 */
class SidebarFragment : TimrBaseFragment() {

    private lateinit var binding: FragmentSidebarBinding
    private val viewModel by viewModels<SidebarViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSidebarBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener is attached after the view exists, because the binding is only set in
        // onCreateView.
        binding.tvSyncPendingRecords.setOnClickListener {
            // Read on every tap, so the dialog shows the state at that moment; zero or any
            // negative count counts as nothing pending.
            val numberOfPendingUpdates = viewModel.numberOfPendingUpdates
            if (numberOfPendingUpdates > 0) {
                AlertDialog.Builder(context)
                        .setTitle("Einträge für die Zeiterfassung warten noch auf Synchronisation.")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
            } else {
                AlertDialog.Builder(context)
                        .setTitle("Keine Synchronisation der Zeiterfassung notwendig.")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logger.debug("CALL onDestroyView")
    }
}
