/*
 * Shows a PDF from a Uri, with a toolbar that navigates back and an export action that shares the
 * file with other apps. newInstance packs the Uri and the toolbar title into the fragment
 * arguments. onViewCreated reads them back, throwing if either is missing, then loads the document
 * and wires up the toolbar. The menu listener relies on pathToPDF being set in onViewCreated,
 * which holds because the menu is only inflated there.
 */
package com.fenverex.timr.terminal.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentPdfPreviewBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import javax.inject.Inject

import org.slf4j.LoggerFactory

/**
 * One logger shared by the file, named after the fragment class.
 */
private val logger = LoggerFactory.getLogger(PDFPreviewFragment::class.java)

class PDFPreviewFragment : DaggerTimrBaseFragment() {

    companion object {
        fun newInstance(pathToPDF: Uri, toolbarTitle: String): PDFPreviewFragment {
            return PDFPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("path_to_pdf", pathToPDF)
                    putString("toolbar_title", toolbarTitle)
                }
            }
        }
    }

    @Inject
    lateinit var analyticsService: AnalyticsService

    private var _binding: FragmentPdfPreviewBinding? = null

    // Only valid between onCreateView and onDestroyView; reading it outside that window throws a
    // NullPointerException.
    private val binding get() = _binding!!

    private lateinit var pathToPDF: Uri

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfPreviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views while the fragment object itself may live
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read back from the bundle here, so a recreated fragment gets the same Uri
        // and title.
        pathToPDF = arguments?.getParcelable<Uri>("path_to_pdf") ?: throw IllegalArgumentException("No valid path to pdf passed to PDFPreviewFragment")
        val toolbarTitle = arguments?.getString("toolbar_title") ?: throw IllegalArgumentException("No valid toolbar title passed to PDFPreviewFragment")
        
        binding.pdfView.fromUri(pathToPDF).load()
        binding.appBar.toolbar.title = toolbarTitle
        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.appBar.toolbar.setNavigationOnClickListener {
            // Pops the top entry of the activity's fragment back stack; this does nothing once the
            // fragment is detached.
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.appBar.toolbar.inflateMenu(R.menu.menu_pdf_preview)
        binding.appBar.toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
    }

    // Returns true for every item, so all clicks count as handled, including ids other than
    // export.
    private val onMenuItemClickListener = Toolbar.OnMenuItemClickListener {
        if (it.itemId == R.id.pdfPreviewMenuExport) {
            logger.info("Export PDF menu button clicked")

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, pathToPDF)
            // Lets the receiving app read the Uri without holding its own permission for it.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "application/pdf"
            try {
                startActivity(Intent.createChooser(shareIntent, getString(R.string.exportPDFData)))
                // Recorded only after the chooser starts, so failed exports are not counted.
                analyticsService.pdfPreviewExported()
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger.error("Could not export PDF because there is no pdf viewer", e)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.title_error)
                    .setMessage(R.string.err_PDF_cannot_be_shared_no_viewer)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
        true
    }
}
