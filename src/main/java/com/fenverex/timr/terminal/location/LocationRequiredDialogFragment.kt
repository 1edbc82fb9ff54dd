/*
 * Holds back a recording action (start, stop, switch or pause) until a location fix meets a
 * LocationRequirement, and then performs it. showDialog builds the fragment through newInstance,
 * and onCreate reads the action and requirement back from the arguments or from saved state. The
 * host pushes each fix into updateLocation, and updateLayout picks one of three states: mocked,
 * fulfilled or still waiting. Only the fulfilled state calls performAction, which notifies the
 * target fragment and possibly an activity callback, clears the keep-screen-on flag set in
 * onCreate and dismisses.
 */
package com.fenverex.timr.terminal.location

import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.databinding.DialogLocationRequiredBinding
import org.slf4j.LoggerFactory
import java.util.Locale

private val logger = LoggerFactory.getLogger(LocationRequiredDialogFragment::class.java)

class LocationRequiredDialogFragment : DialogFragment() {

    private lateinit var action: RecordingAction
    private lateinit var locationRequirement: LocationRequirement
    private var activityRecodingActionCallback: RecordingActionCallback? = null
    // Once true, performAction returns at once, so a later fix or a button tap cannot run the
    // callbacks a second time for this instance.
    private var actionPerformed = false

    // Maps the action to its localized label for the title, message and button text; the when has
    // no else branch, so a new RecordingAction value must be added here.
    private val actionName: String
        get() = when (action) {
            RecordingAction.START -> getString(R.string.common_start)
            RecordingAction.STOP -> getString(R.string.common_stop)
            RecordingAction.SWITCH -> getString(R.string.common_switch)
            RecordingAction.PAUSE -> getString(R.string.common_pause)
        }

    private var _binding: DialogLocationRequiredBinding? = null
    // Throws if used before onCreateView or after onDestroy has cleared the backing field.
    private val binding: DialogLocationRequiredBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_Timr_Dialog)

        logger.info("Creating LocationRequiredDialog")
        // A first creation reads the values that newInstance put in the arguments; a recreation
        // reads what onSaveInstanceState stored under the same keys. If a value is missing, the
        // cast of null to a non-null type throws.
        if (savedInstanceState == null) {
            action = arguments?.getSerializable(ARG_ACTION) as RecordingAction
            locationRequirement = arguments?.getSerializable(ARG_LOCATION_REQUIREMENT) as LocationRequirement
        } else {
            action = savedInstanceState.getSerializable(ARG_ACTION) as RecordingAction
            locationRequirement = savedInstanceState.getSerializable(ARG_LOCATION_REQUIREMENT) as LocationRequirement
        }

        // The screen stays on while the terminal waits for a fix; onCancel, the cancel button and
        // performAction each clear the flag again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLocationRequiredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ARG_LOCATION_REQUIREMENT, locationRequirement)
        outState.putSerializable(ARG_ACTION, action)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or a tap outside the dialog cancels through here, so the flag is cleared on
        // that path too.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // The dialog window is sized after it exists, and its width is also forced to fill the parent.
    override fun onStart() {
        super.onStart()

        // Set dialog height to whatever the content requires
        dialog?.window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    // These texts only show until the first updateLayout call replaces them.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = getString(R.string.location_required_dialog_title)
        binding.message.text = getString(R.string.location_required_dialog_message, actionName)
        binding.buttonAction.text = actionName
        binding.buttonCancel.setOnClickListener {
            onCancel()
        }
        binding.buttonAction.setOnClickListener {
            onAction()
        }
    }

    // The target fragment must implement the callback interface that matches the action, otherwise
    // the cast throws ClassCastException. The activity callback is told only about START and
    // SWITCH.
    private fun performAction() {
        if (actionPerformed) {
            return
        }
        logger.info("Performing Action: {}", action)
        val fragment = targetFragment
        if (fragment != null) {
            when (action) {
                RecordingAction.START ->
                    (fragment as StartRecordingActionCallback).startRecording()
                RecordingAction.STOP ->
                    (fragment as StopRecordingActionCallback).stopRecording()
                RecordingAction.SWITCH ->
                    (fragment as SwitchRecordingActionCallback).switchRecording()
                RecordingAction.PAUSE ->
                    (fragment as PauseRecordingActionCallback).pauseRecording()
            }
        }

        val callback = activityRecodingActionCallback
        if (callback != null) {
            when (action) {
                RecordingAction.START ->
                    (callback as StartRecordingActionCallback).startRecording()
                RecordingAction.SWITCH ->
                    (callback as SwitchRecordingActionCallback).switchRecording()
                else -> {
                } // noop
            }
        }
        // The flag is set before dismissing, so anything that arrives while the dismissal is
        // pending finds it already set.
        actionPerformed = true
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dialog?.dismiss()
    }

    private fun onAction() {
        logger.info("Dialog Action: $action")
        performAction()
    }

    private fun onCancel() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dialog?.dismiss()
    }

    // isAdded guards the binding when a fix arrives before the dialog is attached or after it is
    // removed. A null result from accuracyIsValid means the requirement passed, and any non-null
    // result counts as not fulfilled.
    fun updateLocation(location: Location) {
        if (isAdded) {
            val accuracyIsValid = locationRequirement.accuracyIsValid(location)
            updateLayout(accuracyIsValid == null, location.isFromMockProvider, location.accuracy)
        }
    }

    // The checks run in a fixed order. A mock fix wins even when its accuracy is good, so it never
    // triggers the action; a passing real fix performs it; anything else keeps the progress state
    // and shows the accuracy.
    private fun updateLayout(accuracyIsValid: Boolean, isMockLocation: Boolean, accuracy: Float?) {
        if (isMockLocation) {
            logger.info("Mock location received, updating UI")
            binding.title.text = getString(R.string.location_required_dialog_title)
            binding.message.text = getString(R.string.location_required_dialog_message_mocked)

            binding.locationPin.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.buttonAction.visibility = View.GONE
        } else if (accuracyIsValid) {
            logger.info("Location received, requirement fulfilled, updating UI, performing Action")
            binding.title.text = getString(R.string.location_required_dialog_title_ok)
            binding.message.text = getString(R.string.location_required_dialog_message_ok, actionName)

            binding.locationPin.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.buttonAction.visibility = View.VISIBLE

            performAction()
        } else {
            logger.debug("location received, requirement not fulfilled, updating UI")
            binding.title.text = getString(R.string.location_required_dialog_title)
            // The label's first letter is title-cased, for example "start" becomes "Start". The
            // initial text in onViewCreated uses the label unchanged.
            binding.message.text = getString(
                R.string.location_required_dialog_message,
                actionName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            )

            binding.locationPin.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.buttonAction.visibility = View.GONE

            updateAccuracy(accuracy)
        }
    }

    // A null value hides the text with INVISIBLE, so it keeps its space in the layout. From
    // updateLayout the value comes from Location.accuracy, so it is not null on that path.
    private fun updateAccuracy(accuracy: Float?) {
        if (accuracy != null) {
            binding.accuracy.text = getString(R.string.location_accuracy, accuracy)
            binding.accuracy.visibility = View.VISIBLE
        } else {
            binding.accuracy.visibility = View.INVISIBLE
        }
    }

    // A marker type; performAction casts to the sub-interface that matches the action.
    interface RecordingActionCallback

    interface StartRecordingActionCallback : RecordingActionCallback {
        fun startRecording()
    }

    interface StopRecordingActionCallback : RecordingActionCallback {
        fun stopRecording()
    }

    interface PauseRecordingActionCallback : RecordingActionCallback {
        fun pauseRecording()
    }

    interface SwitchRecordingActionCallback : RecordingActionCallback {
        fun switchRecording()
    }

    companion object {

        /**
         * These keys serve both the fragment arguments and the saved instance state.
         */
        private const val ARG_ACTION = "recordingAction"
        private const val ARG_LOCATION_REQUIREMENT = "locationRequirement"

        fun newInstance(recordingAction: RecordingAction, locationRequirement: LocationRequirement): LocationRequiredDialogFragment {
            val dialog = LocationRequiredDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_ACTION, recordingAction)
            args.putSerializable(ARG_LOCATION_REQUIREMENT, locationRequirement)
            dialog.arguments = args
            return dialog
        }

        /**
         * Registers the parent as target with request code 0 and adds the dialog without a
         * container. commit is asynchronous, so the returned instance may not be added yet;
         * updateLocation ignores fixes until isAdded is true.
         */
        @JvmStatic
        fun showDialog(recordingAction: RecordingAction, locationRequirement: LocationRequirement, parentFragment: Fragment): LocationRequiredDialogFragment {
            val dialog = newInstance(recordingAction, locationRequirement)
            dialog.setTargetFragment(parentFragment, 0)
            parentFragment.parentFragmentManager
                .beginTransaction()
                .add(dialog, "locationDialog")
                .commit()
            return dialog
        }
    }
}
