/*
 * Shows recently used notes in two lists and returns the tapped note to whichever fragment listens
 * for it. newInstance packs both note lists, a header text and an optional request key into the
 * arguments, and onViewCreated reads them back. Only non-empty lists are filled, and only their
 * headers are shown. A tap sets a fragment result on the activity's fragment manager under the
 * request key, then pops the back stack. With both lists empty it shows a dialog and navigates
 * back instead.
 */
package com.fenverex.timr.terminal.ui.recentnotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentRecentNotesBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.util.AnalyticsService

import javax.inject.Inject

class RecentNotesFragment : DaggerTimrBaseFragment() {

    private var _binding: FragmentRecentNotesBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var requestKey: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecentNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is destroyed, while the
        // fragment instance itself may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Extract recent notes from arguments
        val specificNotes = arguments?.getStringArrayList("specificNotes") ?: arrayListOf()
        val generalNotes = arguments?.getStringArrayList("generalNotes") ?: arrayListOf()
        val headerText = arguments?.getString("headerText")
        // Kept in a field because onRecentNoteSelected reads it later, when a note is tapped.
        requestKey = arguments?.getString("extraRequestKey")

        if (specificNotes.isEmpty() && generalNotes.isEmpty()) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.settings_no_project_or_customer_title)
                .setMessage(R.string.settings_no_project_or_customer_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
            // Posted to the view so the back navigation runs after onViewCreated has returned; the
            // early return also skips the toolbar setup below.
            view.post { activity?.onBackPressed() }
            return
        }

        // Setup specific notes RecyclerView
        if (specificNotes.isNotEmpty()) {
            binding.recyclerViewSpecific.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewSpecific.adapter = RecentNotesAdapter(specificNotes) { recallNote ->
                onRecentNoteSelected(recallNote)
            }
            binding.recyclerViewSpecific.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // Only the specific list gets the caller's header text; the general header keeps
            // whatever text its layout defines.
            binding.textHeaderSpecific.text = headerText
            binding.textHeaderSpecific.visibility = View.VISIBLE
        }

        // Setup general notes RecyclerView
        if (generalNotes.isNotEmpty()) {
            binding.recyclerViewGeneral.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewGeneral.adapter = RecentNotesAdapter(generalNotes) { recallNote ->
                onRecentNoteSelected(recallNote)
            }
            binding.recyclerViewGeneral.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            binding.textHeaderGeneral.visibility = View.VISIBLE
        }

        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.appBar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.appBar.toolbar.title = getString(R.string.select_project)
    }

    private fun onRecentNoteSelected(recentNote: String) {
        requireActivity().supportFragmentManager.setFragmentResult(
            requestKey ?: "requestKeyRecentNotes",
            bundleOf("extraSelectedRecentNote" to recentNote)
        )

        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            specificNotes: ArrayList<String>,
            generalNotes: ArrayList<String>,
            headerText: String,
            extraRequestKey: String? = null
        ): RecentNotesFragment {
            val fragment = RecentNotesFragment()

            val args = Bundle().apply {
                putStringArrayList("specificNotes", specificNotes)
                putStringArrayList("generalNotes", generalNotes)
                putString("headerText", headerText)
                putString("extraRequestKey", extraRequestKey)
            }
            fragment.arguments = args

            return fragment
        }
    }

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var projectTimeService: ProjectTimeService
}
