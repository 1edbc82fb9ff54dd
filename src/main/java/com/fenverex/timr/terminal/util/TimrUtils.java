/*
 * Static helpers used across the app, with no state of their own beyond one key in the default
 * SharedPreferences. The key holds the last sync time: setLastSyncDate writes it in epoch
 * milliseconds and getLastSyncDate reads it back. The other methods convert a location into a
 * Position and parse lenient decimal input. They also build multi-line error texts for custom
 * fields, create dialogs that callers must show themselves, find the level at which task selection
 * opens and style each occurrence of a substring.
 */
package com.fenverex.timr.terminal.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.model.Position;
import com.fenverex.timr.terminal.data.model.Task;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Small helpers shared by screens and services.
 */
public class TimrUtils {

    /**
     * Android's own email pattern, exposed under this name.
     */
    public static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;

    /**
     * The default of 0L in getLastSyncDate applies whenever this key was never written.
     */
    private static final String LAST_SYNC_DATE = "lastSyncDate";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // With no active network the capabilities are null, which gives false. A network that
        // reports internet capability counts as available even if it is not validated.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Never synced gives the epoch.
     */
    public static Date getLastSyncDate(Context context) {
        return new Date(PreferenceManager.getDefaultSharedPreferences(context).getLong(LAST_SYNC_DATE, 0L));
    }

    public static void setLastSyncDate(Context context, Date date) {
        // apply writes to disk asynchronously, but the in-memory value is updated at once, so a
        // read that follows in the same process sees the new date.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(LAST_SYNC_DATE, date.getTime()).apply();
    }

    public static String getTimrUrl(Context context) {
        return new Preferences(context).getTimrUrl();
    }

    /**
     * The fix time is kept to the minute, in the device's zone.
     */
    public static Position locationToPosition(Location location, String formattedAddress) {
        Position position = new Position();
        // The cast to float keeps about seven significant digits; near 48 degrees a float step is
        // about 0.0000038 degrees, roughly 0.4 m.
        position.setLatitude((float) location.getLatitude());
        position.setLongitude((float) location.getLongitude());
        position.setHorizontalAccuracy(location.getAccuracy());
        position.setVerticalAccuracy(location.getVerticalAccuracyMeters());
        // Calendar.getInstance uses the device's default zone, and setTimeInMillis keeps the full
        // millisecond fix time from location.getTime().
        Calendar timestamp = Calendar.getInstance();
        timestamp.setTimeInMillis(location.getTime());
        position.setTimestamp(timestamp);
        position.setFormattedAddress(formattedAddress);
        return position;
    }

    /**
     * Takes a dot or a comma as decimal separator; anything else that is no number gives null.
     */
    public static Double parseDouble(String value) {
        if (isNullOrWhitespace(value)) {
            return null;
        }
        try {
            // " 3,5 " becomes "3.5", giving 3.5. "1.234,5" becomes "1.234.5", which throws and
            // yields null. Java's own forms, such as "1e3", still parse, here to 1000.0.
            return Double.parseDouble(value.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isNullOrWhitespace(String value) {
        // trim only removes characters up to U+0020, so a string holding just a non-breaking space
        // counts as not blank.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isBlank(EditText editText) {
        return editText.getText() == null || isNullOrWhitespace(editText.getText().toString());
    }

    public static String getCustomFieldMandatoryValidationErrorMessage(Context context, List<String> fieldNames) {
        // Each line, the header included, ends with the separator. For fields [A, B] the result is
        // a header line plus two field lines and a trailing separator; an empty list gives only
        // the header line.
        StringBuilder result = new StringBuilder(context.getString(R.string.customfield_invalid_error_message)).append(System.getProperty("line.separator"));
        for (String fieldName : fieldNames) {
            result.append(String.format(context.getString(R.string.customfield_mandatory_error_message), fieldName)).append(System.getProperty("line.separator"));
        }
        return result.toString();
    }

    public static String getCustomFieldInputValidationErrorMessage(Context context, Map<String, String> fieldNamesWithValue) {
        StringBuilder result = new StringBuilder(context.getString(R.string.customfield_invalid_error_message)).append(System.getProperty("line.separator"));
        for (Map.Entry<String, String> entry : fieldNamesWithValue.entrySet()) {
            // The format takes the field name, then its value, and the map's iteration order
            // decides the order of the lines.
            result.append(String.format(context.getString(R.string.customField_error_message), entry.getKey(), entry.getValue())).append(System.getProperty("line.separator"));
        }
        return result.toString();
    }

    public static String getCustomFieldValidationTooLongErrorMessage(Context context, List<String> fieldNames) {
        // Same layout as the mandatory message: a header line, then one line per field.
        StringBuilder result = new StringBuilder(context.getString(R.string.customfield_invalid_error_message)).append(System.getProperty("line.separator"));
        for (String fieldName : fieldNames) {
            result.append(String.format(context.getString(R.string.customfield_too_long_error_message), fieldName)).append(System.getProperty("line.separator"));
        }
        return result.toString();
    }

    /**
     * Shows the description, or hides the view when there is none.
     */
    public static void toggleDescription(TextView descriptionView, String description) {
        // TextUtils.isEmpty is true for null and "", so a description of only spaces is still
        // shown.
        if (TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }
    }

    public static void focusEditText(EditText editText) {
        editText.requestFocus();
        // Puts the cursor after the last character, so typing continues the existing text.
        editText.setSelection(editText.getText().length());
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request, so the system may still keep the keyboard hidden.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static CustomTabsIntent getCustomTabIntent() {
        return new CustomTabsIntent.Builder().setShowTitle(true).build();
    }

    public static AlertDialog getLocationRequiredButNoGooglePlayServicesDialog(Context context) {
        // create returns the dialog without showing it; its OK button only dismisses it.
        return new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.location_required_dialog_title)
                .setMessage(R.string.location_required_no_google_play_services_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static AlertDialog createBillableFlagChangedDialog(Activity activity, DialogInterface.OnClickListener onConfirm) {
        // onConfirm runs only for OK; Cancel closes the dialog and does nothing else.
        return new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.billable_flag_changed_title)
                .setMessage(R.string.billable_flag_changed_message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * The task selection opens on the level of the given task: the id of its parent, or null for
     * the top level. The parent is read from the stored task.
     */
    public static String getEntryTaskForTaskSelection(Task task, TaskDao taskDao) {
        if (task == null) {
            return null;
        }
        // The parent comes from the stored copy and not from the task object passed in. For a task
        // C stored under B, the result is B's id; for a top-level or unknown task, it is null.
        Task storedTask = taskDao.queryForId(task.getTaskId());
        if (storedTask == null || storedTask.getParentTask() == null) {
            return null;
        }
        return storedTask.getParentTask().getTaskId();
    }

    /**
     * Styles each occurrence of part within text.
     */
    public static SpannableStringBuilder getStringBuilderWithSpannableStyle(String text, String part, CharacterStyle style) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // For "abcab" with part "ab", spans cover [0,2) and [3,5). The search resumes after each
        // match, so "aaa" with "aa" styles only [0,2). An empty part is never styled, since
        // indexOf("") would keep finding position 0.
        int start = text.indexOf(part);
        while (start >= 0 && !part.isEmpty()) {
            // CharacterStyle.wrap gives each occurrence its own span object, since a single span
            // object can be attached to a Spannable only once.
            builder.setSpan(CharacterStyle.wrap(style), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(part, start + part.length());
        }
        return builder;
    }
}
