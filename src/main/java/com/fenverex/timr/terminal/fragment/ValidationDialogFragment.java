/*
 * Shows one of several alert dialogs, chosen by an integer id in its arguments, with optional text
 * that is either the message or the name of a screen to open next. newInstance packs the id and
 * text into the argument bundle. onCreateDialog reads them back, dispatches to one builder and
 * returns null for ids without a case. Every dialog ignores taps outside it. The three recording
 * notices also make the fragment non-cancelable, so OK is the only way out, and OK opens the named
 * screen or pops the back stack.
 */
package com.fenverex.timr.terminal.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.extensions.AndroidKt;
import com.fenverex.timr.terminal.ui.AppIntentHelper;
import com.fenverex.timr.terminal.ui.UserFragment;

public class ValidationDialogFragment extends DialogFragment {

    /**
     * Read from the "buttonType" argument, which defaults to BUTTON_PRIMARY when the key is
     * absent, and handed unchanged to whichever RecordingTooLongCallback method the user picks.
     */
    public enum ButtonType { BUTTON_PRIMARY, BUTTON_SWITCH, BUTTON_PAUSE };

    /**
     * Implemented by the fragment in fragment_container when dialog 3 is shown: the ignore button
     * calls setIgnoreDurationWarning and the correct button calls correctDuration.
     */
    public interface RecordingTooLongCallback {
        void setIgnoreDurationWarning(ButtonType buttonType);
        void correctDuration(ButtonType buttonType);
    }

    /**
     * Same as newInstance(id, null), so the bundle gets no "text" key.
     */
    public static ValidationDialogFragment newInstance(int id) {
        return newInstance(id, null);
    }

    /**
     * A null text leaves out the "text" key, so getString returns null in onCreateDialog. For ids
     * 20, 26 and 27 that makes OK pop the back stack; for 23 and 25 that null is what is passed as
     * the message.
     */
    public static ValidationDialogFragment newInstance(int id, String text) {
        ValidationDialogFragment f = new ValidationDialogFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        if(text != null) {
            args.putString("text", text);
        }
        f.setArguments(args);

        return f;
    }

    private AlertDialog createAccountExpiredOrFunctionNotSupportedDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_account_expired_title)
                .setMessage(R.string.dialog_account_expired_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // Outside taps do nothing, but back still closes this one because the fragment is left
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Dialog 25 uses the caller's text as the message under the validation title.
     */
    private AlertDialog createCustomFieldValidationDialog(String currentFieldName) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(currentFieldName)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Dialog 37; dialog 38 below is identical except for its message resource.
     */
    private AlertDialog createDateTimeChangeableNotAllowedTimeInFutureDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(R.string.dialog_time_in_future_message)
                .setPositiveButton(getString(android.R.string.ok), null)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private AlertDialog createDateTimeChangeableNotAllowedTimeOutsideDayRangeDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(R.string.dialog_time_outside_day_range_message)
                .setPositiveButton(getString(android.R.string.ok), null)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private AlertDialog createDescriptionRequiredDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(R.string.dialog_description_required_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Dialogs 2 and 1 (below) close through an explicit dismiss in the OK listener.
     */
    private AlertDialog createInvalidBreakTimeDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(R.string.dialog_invalid_break_time_message)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private AlertDialog createInvalidTimesDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(R.string.dialog_invalid_times_message)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Dialog 23: OK pops the back stack, leaving the screen that opened it, as
     * RecordingStartFragment does when no recording item is available.
     */
    private AlertDialog createNoRecordingItemsAvailableDialog(String warnTitle) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(warnTitle)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> getActivity().getSupportFragmentManager().popBackStack())
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Dialog 26. A non-null text must be the exact name of a UserFragment constant, otherwise
     * valueOf throws when OK is pressed. The next screen is resolved from that name and shown
     * through the fragment in fragment_container. A null text pops the back stack instead.
     */
    private AlertDialog createRecordingAlreadyStartedDialog(final String userFragment) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_recording_notice_title)
                .setMessage(R.string.dialog_recording_already_started_message)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    if (userFragment != null) {
                        AndroidKt.showBaseFragment(getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container), AppIntentHelper.getNextUserFragmentByEnum(UserFragment.valueOf(userFragment)));
                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                })
                .create();

        dialog.setCanceledOnTouchOutside(false);
        // Makes the whole DialogFragment non-cancelable, so back cannot dismiss it and the
        // navigation on OK always runs.
        this.setCancelable(false);
        return dialog;
    }

    /**
     * Dialog 20, raised by RecordingRunningFragment when its recording became null; OK is routed
     * the same way as in dialog 26.
     */
    private AlertDialog createRecordingNotRunningAnymoreDialog(final String userFragment) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_recording_notice_title)
                .setMessage(R.string.dialog_recording_not_running_message)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    if (userFragment != null) {
                        AndroidKt.showBaseFragment(getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container), AppIntentHelper.getNextUserFragmentByEnum(UserFragment.valueOf(userFragment)));
                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                })
                .create();

        dialog.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        return dialog;
    }

    /**
     * Maps the id to a message: 39 to 42 each have their own string, and any other value gets the
     * default. onCreateDialog passes 39, so the dialog shows dialog_not_allowed_39.
     */
    private AlertDialog createRecordingOrAddNotAllowedDialog(int addDialogId) {
        int message;
        switch (addDialogId) {
            case 39:
                message = R.string.dialog_not_allowed_39;
                break;
            case 40:
                message = R.string.dialog_not_allowed_40;
                break;
            case 41:
                message = R.string.dialog_not_allowed_41;
                break;
            case 42:
                message = R.string.dialog_not_allowed_42;
                break;
            default:
                message = R.string.dialog_not_allowed_default;
                break;
        }

        AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(message)
                .setPositiveButton(getString(android.R.string.ok), null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Dialog 3. Cancel only dismisses. Ignore and correct forward the buttonType from the
     * arguments to the callback, and the dialog then closes as alert buttons do.
     */
    private AlertDialog createRecordingTooLongDialog(ButtonType buttonType) {
        // The fragment in fragment_container must implement RecordingTooLongCallback. The cast runs
        // when the dialog is built, so a mismatch throws here rather than on click.
        RecordingTooLongCallback callback = (RecordingTooLongCallback) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_recording_notice_title))
                .setMessage(getString(R.string.dialog_recording_too_long_message))
                .setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.action_ignore), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.setIgnoreDurationWarning(buttonType);
                    }
                })
                .setNeutralButton(getString(R.string.action_correct), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.correctDuration(buttonType);
                    }
                })
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Dialog 27, raised by RecordingRunningFragment when isRecordingUpdated is true; OK is routed
     * the same way as in dialog 26.
     */
    private AlertDialog createRecordingUpdatedInBackgroundDialog(final String userFragment) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.dialog_recording_notice_title)
                .setMessage(R.string.dialog_recording_updated_message)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    if (userFragment != null) {
                        AndroidKt.showBaseFragment(getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container), AppIntentHelper.getNextUserFragmentByEnum(UserFragment.valueOf(userFragment)));
                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                })
                .create();

        dialog.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        return dialog;
    }

    /**
     * Dialogs 35 and 36 differ only in their message; OK just closes them.
     */
    private AlertDialog createTimeValidationStateManipulatedDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(R.string.dialog_time_manipulated_message)
                .setPositiveButton(getString(android.R.string.ok), null)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private AlertDialog createTimeValidationStateNotDeterminedDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(R.string.dialog_time_not_determined_message)
                .setPositiveButton(getString(android.R.string.ok), null)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private AlertDialog createWorkingTimeEditUnitNoMinuteDialog(int id) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.dialog_validation_title)
                .setMessage(getString(R.string.dialog_edit_unit_minutes_message))
                .setPositiveButton(getString(android.R.string.ok), null)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Builds from the arguments each time the dialog is created, including after recreation,
     * because the fragment keeps the Bundle set in newInstance. Ids without a case leave dialog
     * null, and null is returned.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int id = getArguments().getInt("id");
        String text = getArguments().getString("text");
        // valueOf throws if the stored name is not a ButtonType constant.
        ButtonType buttonType = ButtonType.valueOf(getArguments().getString("buttonType", ButtonType.BUTTON_PRIMARY.name()));
        AlertDialog dialog = null;
        switch (id) {
            case 1:
                dialog = createInvalidTimesDialog();
                break;
            case 16:
                dialog = createAccountExpiredOrFunctionNotSupportedDialog();
                break;
            case 3:
                // Only dialog 3 uses buttonType.
                dialog = createRecordingTooLongDialog(buttonType);
                break;
            case 33:
                dialog = createDescriptionRequiredDialog();
                break;
            case 27:
                // For 27, 26 and 20 the text is a UserFragment name or null; for 25 and 23 it is
                // the message.
                dialog = createRecordingUpdatedInBackgroundDialog(text);
                break;
            case 25:
                dialog = createCustomFieldValidationDialog(text);
                break;
            case 26:
                dialog = createRecordingAlreadyStartedDialog(text);
                break;
            case 20:
                dialog = createRecordingNotRunningAnymoreDialog(text);
                break;
            case 23:
                dialog = createNoRecordingItemsAvailableDialog(text);
                break;
            case 2:
                dialog = createInvalidBreakTimeDialog();
                break;
            case 35:
                dialog = createTimeValidationStateManipulatedDialog();
                break;
            case 36:
                dialog = createTimeValidationStateNotDeterminedDialog();
                break;
            case 37:
                dialog = createDateTimeChangeableNotAllowedTimeInFutureDialog();
                break;
            case 38:
                dialog = createDateTimeChangeableNotAllowedTimeOutsideDayRangeDialog();
                break;
            case 43:
                dialog = createWorkingTimeEditUnitNoMinuteDialog(id);
                break;
            case 39:
                dialog = createRecordingOrAddNotAllowedDialog(id);
                break;
            default:
                break;
        }
        return dialog;
    }
}
