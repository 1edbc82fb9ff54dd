/*
 * Lets the user pick a due date, has the view model load a payroll preview PDF for it, shows that
 * PDF, and shares it with other apps as a file. The view model's payrollPreview LiveData drives
 * the screen: each of its four states switches which layout is visible and attaches or removes the
 * toolbar menu listener. Success caches the PDF bytes and sets a flag, which the menu listener
 * checks before writing the bytes to a per-user cache folder and passing a FileProvider URI to a
 * share chooser. Failures are logged and recorded in Crashlytics, and some also show a dialog.
 */
package com.fenverex.timr.terminal.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentPayrollPreviewBinding
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PayrollPreviewFragment : DaggerTimrBaseFragment() {
    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val logger: Logger = LoggerFactory.getLogger(PayrollPreviewFragment::class.java)


    /**
     * Assigned only in the Success branch, so reading it earlier throws
     * UninitializedPropertyAccessException; the menu listener reads it only after checking
     * payrollLoadedSuccessfully.
     */
    private lateinit var payrollPreviewBytes: ByteArray

    /**
     * Cleared in onViewCreated and set to true only when a Success state arrives in the observer.
     */
    private var payrollLoadedSuccessfully: Boolean = false

    /**
     * Returns true for every item, so every tap counts as handled, but only action_pdf does any
     * work. It is attached in the Success and Error states and removed in Loading.
     */
    private val onMenuItemClickListener = Toolbar.OnMenuItemClickListener {
        when (it.itemId) {
            R.id.action_pdf -> {
                if (payrollLoadedSuccessfully) {
                    try {
                        val userUUID = preferences.currentUserUUID
                        if(userUUID != null) {
                            // Builds a folder named after the user UUID under the first external
                            // cache directory, so each user's previews sit in their own folder.
                            val dirForPayrollPreview = File(
                                ContextCompat.getExternalCacheDirs(requireContext())[0],
                                "/" + userUUID + "/"
                            )

                            // Short-circuits, so mkdir runs only when the folder is missing. mkdir
                            // creates just the last level, so the cache directory itself must
                            // already exist.
                            if (dirForPayrollPreview.exists() || dirForPayrollPreview.mkdir()) {
                                // The name uses whole seconds since the epoch. For example,
                                // 1234567 ms becomes 1234 s and gives timesheet_preview_1234.pdf,
                                // so two exports in the same second write to the same file.
                                val payrollPreviewPDF = File(
                                    dirForPayrollPreview, "timesheet_preview_" +
                                            TimeUnit.MILLISECONDS.toSeconds(Date().time) +
                                            ".pdf"
                                )

                                // use closes the stream even if write throws; such an IOException
                                // reaches the outer catch and shows the export-failed dialog.
                                BufferedOutputStream(FileOutputStream(payrollPreviewPDF)).use { stream -> stream.write(payrollPreviewBytes) }

                                // getUriForFile throws IllegalArgumentException when this
                                // authority or the file's folder does not match a FileProvider
                                // configured by the app.
                                val pdfUri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "com.fenverex.timrterminal.fileprovider",
                                    payrollPreviewPDF
                                )

                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri)
                                // Without this grant the receiving app cannot open the content
                                // URI.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                shareIntent.type = "application/pdf"

                                try {
                                    // The analytics call runs only when startActivity returns
                                    // without throwing.
                                    startActivity(
                                        Intent.createChooser(
                                            shareIntent,
                                            getString(R.string.share_timesheet_preview)
                                        )
                                    )
                                    analyticsService.payrollPreviewExported()
                                } catch (error: ActivityNotFoundException) {
                                    // Thrown when no activity can take the chooser intent; the
                                    // user then sees the no-PDF-viewer dialog.
                                    FirebaseCrashlytics.getInstance().recordException(error)
                                    logger.error(
                                        "Could not export payroll preview because there is no pdf viewer",
                                        error
                                    )
                                    MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.general_failure)
                                        .setMessage(R.string.alert_no_pdf_viewer)
                                        .setPositiveButton(android.R.string.ok, null)
                                        .show()
                                }
                            } else {
                                // A missing folder that cannot be created ends the export silently
                                // for the user: it is only logged and recorded.
                                logger.warn("can't create user directory for payroll preview")
                                FirebaseCrashlytics.getInstance()
                                    .recordException(
                                        Exception("can't create user directory for payroll preview")
                                    )
                            }
                        } else {
                            logger.warn("can't create payroll preview because preferences.currentUserUUID is null")
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception("can't create payroll preview because preferences.currentUserUUID is null")
                            )
                        }
                    } catch (error: IOException) {
                        // Catches I/O failures from writing the file anywhere in the block above.
                        logger.warn("IOException while trying to create payroll preview", error)
                        FirebaseCrashlytics.getInstance().recordException(error)
                        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.dialog_title_info)
                            .setMessage(R.string.alert_pdf_export_failed)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                } else {
                    // Shown when export is tapped before a successful load, for example while the
                    // Error state is showing.
                    MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.dialog_title_info)
                        .setMessage(getString(R.string.alert_payroll_preview_not_loaded))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
        }
        true
    }

    private lateinit var binding: FragmentPayrollPreviewBinding
    /**
     * Built lazily through the injected factory, so injection must finish before viewModel is
     * first used in onViewCreated.
     */
    internal val viewModel by viewModels<PayrollPreviewViewModel> {
        viewModelFactory
    }

    private fun dismissProgressDialog() {
        binding.payrollPreviewProgressBar.visibility = View.GONE
    }

    private fun showProgressDialog() {
        binding.payrollPreviewProgressBar.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPayrollPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the flag for each new view, so a recreated view does not export until its
        // observer delivers a Success.
        payrollLoadedSuccessfully = false
        binding.appBar.toolbar.title = getString(R.string.action_timesheet_preview)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.appBar.toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // The Success and DueDateSelection branches look up action_pdf in this menu, so pdf_menu
        // must contain that item.
        binding.appBar.toolbar.inflateMenu(R.menu.pdf_menu)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A new
        // view receives the current state again when it starts observing.
        viewModel.payrollPreview.observe(viewLifecycleOwner) {
            when (it) {
                is PayrollPreviewViewModel.PayrollPreviewState.DueDateSelection -> {
                    logger.info("payrollPreviewState is DueDateSelection")
                    // Export is hidden while no PDF is loaded.
                    binding.appBar.toolbar.menu.findItem(R.id.action_pdf).isVisible = false
                    binding.pdfView.visibility = View.GONE
                    binding.payrollLoadingError.visibility = View.GONE
                    binding.dueDateSelectionLayout.visibility = View.VISIBLE
                    binding.textViewDate.text = TimeHelper.formatLocalDateString(
                        viewModel.timesheetPreviewDate, requireActivity()
                    )
                    // MaterialDatePicker selections are UTC milliseconds, so the stored date is
                    // converted at midnight UTC. The way back below also uses UTC, so the day is
                    // kept in any device time zone; for example, 86400000 ms maps back to the day
                    // after the epoch day.
                    binding.detailsContainer.setOnClickListener {

                        //date picker dialog
                        val datePicker = MaterialDatePicker.Builder.datePicker()
                            .setSelection(
                                viewModel.timesheetPreviewDate
                                    .atStartOfDay(ZoneId.of("UTC"))
                                    .toInstant()
                                    .toEpochMilli()
                            )
                            .build()

                        // Saves the picked date in the view model, so the label and any later
                        // picker both read the same value.
                        fun onDateSelected(selection: Long) {
                            val localDate = Instant
                                .ofEpochMilli(selection)
                                .atZone(ZoneId.of("UTC"))
                                .toLocalDate()
                            viewModel.timesheetPreviewDate = localDate
                            binding.textViewDate.text =
                                TimeHelper.formatLocalDateString(localDate, requireActivity())
                        }

                        datePicker.addOnPositiveButtonClickListener { selection ->
                            onDateSelected(selection)
                        }
                        // The tag identifies the dialog within parentFragmentManager.
                        datePicker.show(parentFragmentManager, "datePicker")
                    }
                    binding.buttonPrimaryAction.setOnClickListener {
                        // Loading starts only from this button, and the view model reads the date
                        // it holds.
                        viewModel.loadPayrollPDF()
                    }
                }
                is PayrollPreviewViewModel.PayrollPreviewState.Loading -> {
                    logger.info("payrollPreviewState is Loading")
                    // Removing the listener makes menu taps do nothing during loading; the item's
                    // visibility is left as it was.
                    binding.appBar.toolbar.setOnMenuItemClickListener(null)

                    binding.dueDateSelectionLayout.visibility = View.GONE

                    // Clears any previously shown document before a new one arrives.
                    binding.pdfView.recycle()
                    binding.pdfView.visibility = View.VISIBLE
                    binding.payrollLoadingError.visibility = View.GONE
                    showProgressDialog()
                }
                is PayrollPreviewViewModel.PayrollPreviewState.Success -> {
                    logger.info("payrollPreviewState is Success")
                    binding.appBar.toolbar.menu.findItem(R.id.action_pdf).isVisible = true
                    binding.appBar.toolbar.setOnMenuItemClickListener(onMenuItemClickListener)

                    dismissProgressDialog()
                    payrollLoadedSuccessfully = true
                    // Keeps the bytes so the menu listener can write them to a file later without
                    // reloading.
                    payrollPreviewBytes = it.payrollPreviewBytes
                    binding.pdfView.visibility = View.VISIBLE
                    binding.pdfView.fromBytes(payrollPreviewBytes).load()
                }
                is PayrollPreviewViewModel.PayrollPreviewState.Error -> {
                    // With the listener attached here, an export tap reaches the flag check, which
                    // shows the not-loaded dialog unless an earlier Success in this view set the
                    // flag.
                    binding.appBar.toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
                    binding.payrollLoadingError.visibility = View.VISIBLE
                    with(binding.payrollErrorMessage) {
                        this.setDescriptionText(
                            it.backendError.getLocalizedMessage(requireContext())
                        )
                        this.hideButton(true)
                        // Retry hides the error and asks the view model to reset. The screen then
                        // changes only when the observer receives the next state.
                        setButtonClickListener {
                            binding.payrollLoadingError.visibility = View.GONE
                            binding.pdfView.visibility = View.VISIBLE
                            viewModel.resetPayrollPreview()
                        }
                    }
                    binding.pdfView.visibility = View.GONE
                    logger.info("payrollPreviewState is Error")
                    // Hides the progress bar left visible by the Loading state.
                    dismissProgressDialog()
                }
            }
        }
    }
}
