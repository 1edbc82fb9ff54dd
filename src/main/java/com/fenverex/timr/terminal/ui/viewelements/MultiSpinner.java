/*
 * Implements a spinner that lets the user tick several entries in a dialog instead of choosing one
 * row. setItems stores the labels, a summary text and a boolean array, all by reference. A click
 * opens a Material multi-choice dialog bound to that same array, and each tick writes straight
 * into it. Closing the dialog, by OK or by cancelling, rebuilds a one-row adapter that shows the
 * summary. The labels and flags survive configuration changes through SavedState.
 */
package com.fenverex.timr.terminal.ui.viewelements;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.fenverex.timr.terminal.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnCancelListener {

    protected List<String> items;
    protected String defaultText;
    /**
     * Parallel to items: selected[i] tells whether items.get(i) is ticked, so both must have the
     * same length.
     */
    protected boolean[] selected;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the live array, so callers see the dialog's changes without any copy being made.
     */
    public boolean[] getSelected() {
        return selected;
    }

    /**
     * The OK button also calls cancel(), so this is the single place where the summary text is
     * refreshed after the dialog closes.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        updateSpinnerText();
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Writes into the shared array, which also changes the array the caller passed to
        // setItems.
        selected[which] = isChecked;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that was not produced by this class goes entirely to the superclass.
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        items = ss.items;
        selected = ss.selected;

        updateSpinnerText();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Before setItems has run there is nothing of our own to save, so only the superclass
        // state is returned.
        if(items != null && selected != null) {
            return new SavedState(super.onSaveInstanceState(),
                    items, selected);
        }
        else {
            return super.onSaveInstanceState();
        }
    }

    @Override
    public boolean performClick() {
        // items and selected must have been set through setItems first, because both are
        // dereferenced here.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setMultiChoiceItems(
                items.toArray(new CharSequence[items.size()]),
                selected,
                this)
                .setPositiveButton(
                        android.R.string.ok,
                        (dialog, which) -> dialog.cancel())
                .setOnCancelListener(this)
                .show();
        // Returning true consumes the click, so the default spinner dropdown never opens.
        return true;
    }

    public void setItems(List<String> items, String allText,
                         boolean[]selected) {
        this.items = items;
        this.defaultText = allText;
        this.selected = selected;

        updateSpinnerText();
    }

    /**
     * A list of the ticked labels is shown only when some, but not all, entries are ticked;
     * otherwise defaultText is shown. For example, items A, B, C with flags true, false, true give
     * "A, C", while all true or all false give defaultText.
     */
    protected void updateSpinnerText() {
        StringBuilder spinnerText = new StringBuilder();
        boolean someUnselected = false;
        boolean noneSelected = true;

        for(int i = 0; i < items.size(); i++) {
            if(selected[i]) {
                noneSelected = false;
                spinnerText.append(items.get(i));
                spinnerText.append(", ");
            }
            else
                someUnselected = true;
        }
        String spinnerDisplayText = defaultText;
        if(someUnselected && !noneSelected) {
            spinnerDisplayText = spinnerText.toString();
            // Removes the trailing ", " left after the last appended label.
            if(spinnerDisplayText.length() > 2)
                spinnerDisplayText = spinnerDisplayText.substring(0, spinnerDisplayText.length() - 2);
        }

        // The adapter holds just the summary string, so the closed spinner always shows exactly
        // one row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_row_input_layout,
                new String[]{spinnerDisplayText});
        setAdapter(adapter);
    }

    @SuppressWarnings("WeakerAccess")
    static class SavedState extends BaseSavedState {
        List<String> items;
        protected boolean[] selected;

        public SavedState(Parcel source) {
            super(source);

            items = new ArrayList<>();
            // The length is read first so the array can be sized to match before readBooleanArray
            // fills it.
            selected = new boolean[source.readInt()];

            source.readStringList(this.items);
            source.readBooleanArray(this.selected);
        }

        SavedState(Parcelable superState, List<String> items, boolean[] selected) {
            super(superState);

            this.items = items;
            this.selected = selected;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            // The write order (length, labels, flags) must match the read order in the Parcel
            // constructor.
            dest.writeInt(this.selected.length);
            dest.writeStringList(this.items);
            dest.writeBooleanArray(this.selected);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<MultiSpinner.SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
