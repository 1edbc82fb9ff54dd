/*
 * Pairs a date button and a time button around one shared Calendar, which both buttons render and
 * both pickers edit. Picker results come back through onDateSet or onTimeSet; these copy the
 * calendar, change the picked fields and call setDate. setDate replaces the stored calendar,
 * refreshes both labels and notifies listeners only when told the value changed. Until a change is
 * made, timeTick keeps the value following the clock, and the calendar and flags survive
 * recreation through SavedState.
 */
package com.fenverex.timr.terminal.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.databinding.ButtonContainerBinding;
import com.fenverex.timr.terminal.listener.TimeTickListener;
import com.fenverex.timr.terminal.util.TimeHelper;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TimrDateTimeButton extends LinearLayout implements TimeTickListener {
    private ButtonContainerBinding binding;
    /**
     * setDate and restore replace this object rather than change it in place; getCalendar and the
     * listeners receive this same instance.
     */
    private Calendar calendar;
    private List<OnDateChangedListener> listeners;
    private boolean timeTickDisabled;
    /**
     * setDate only ORs changes into this flag, so once true it stays true until a state restore;
     * while it is true, timeTick cannot overwrite the user's pick.
     */
    private boolean dateChanged;
    private boolean isEditAllowed = true;

    public interface OnDateChangedListener {
        void onDateChanged(Calendar calendar);
    }

    static class SavedState extends BaseSavedState {
        private final Calendar calendar;
        private final boolean timeTickDisabled;
        private final boolean dateChanged;
        private final boolean editAllowed;

        /**
         * Reads fields in the exact order writeToParcel writes them, first the millis and then the
         * three flags as bytes; the calendar gets the default time zone, because only the instant
         * is stored.
         */
        public SavedState(Parcel source) {
            super(source);
            calendar = Calendar.getInstance();
            calendar.setTime(new Date(source.readLong()));
            timeTickDisabled = source.readByte() != 0;
            dateChanged = source.readByte() != 0;
            editAllowed = source.readByte() != 0;
        }

        public SavedState(Parcelable superState, Calendar calendar, boolean timeTickDisabled, boolean dateChanged, boolean isEditAllowed) {
            super(superState);
            this.calendar = calendar;
            this.timeTickDisabled = timeTickDisabled;
            this.dateChanged = dateChanged;
            this.editAllowed = isEditAllowed;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(calendar.getTimeInMillis());
            dest.writeByte((byte) (timeTickDisabled ? 1 : 0));
            dest.writeByte((byte) (dateChanged ? 1 : 0));
            dest.writeByte((byte) (editAllowed ? 1 : 0));
        }

        public static final Creator<SavedState> CREATOR = new Creator<>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public TimrDateTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initializeLayout();
    }

    private void initializeLayout() {
        var inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ButtonContainerBinding.bind(inflater.inflate(R.layout.button_container, this));

        float dpi = getResources().getDisplayMetrics().density;
        // Converts 4 dp to pixels, rounding to the nearest value: at density 2.0, 4 × 2 + 0.5 =
        // 8.5 becomes 8 px, and at 1.5, 6.5 becomes 6 px.
        int padding = (int) (4.0f * dpi + 0.5f);
        this.setPadding(padding, padding, padding, padding);

        setOrientation(LinearLayout.HORIZONTAL);
        listeners = new LinkedList<>();

        binding.dateButton.setContainer(this);
        binding.timeButton.setContainer(this);

        // setOnClickListener makes a view clickable, so the setClickable calls below must come
        // after it for isEditAllowed to take effect.
        binding.dateButton.setOnClickListener(binding.dateButton);
        binding.timeButton.setOnClickListener(binding.timeButton);

        calendar = TimeHelper.stripToMinutes(Calendar.getInstance());

        binding.dateButton.setCalendar(calendar);
        binding.timeButton.setCalendar(calendar);
        binding.dateButton.setClickable(this.isEditAllowed);
        binding.timeButton.setClickable(this.isEditAllowed);
    }

    private void onDateChanged() {
        // Listeners must not add or remove listeners from inside onDateChanged, because the list
        // is being iterated here.
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(calendar);
        }
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice, and
     * removeDateChangedListener drops only one occurrence.
     */
    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void disableTimeUpdate() {
        timeTickDisabled = true;
    }

    /**
     * Returns the live instance, so changing it alters the stored value without refreshing the
     * labels or notifying listeners.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    public void hideTimeButton() {
        binding.timeButton.setVisibility(View.GONE);
    }

    public boolean isDateChanged() {
        return dateChanged;
    }

    public void onDateSet(LocalDate newDate) {
        // Compares only the year and the day of year: picking the day already shown gives false,
        // so the labels refresh but no listener is notified and dateChanged stays as it was.
        boolean hasChanged = calendar.get(Calendar.YEAR) != newDate.getYear() || calendar.get(Calendar.DAY_OF_YEAR) != newDate.getDayOfYear();

        // The clone keeps the time of day and leaves the current calendar untouched until setDate
        // swaps the new one in.
        var newCalendar = (Calendar) calendar.clone();
        newCalendar.set(Calendar.YEAR, newDate.getYear());
        newCalendar.set(Calendar.DAY_OF_YEAR, newDate.getDayOfYear());

        setDate(newCalendar, hasChanged);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        calendar = ss.calendar;
        timeTickDisabled = ss.timeTickDisabled;
        dateChanged = ss.dateChanged;
        setEditAllowed(ss.editAllowed);
        // Refreshes both labels from the restored value without notifying listeners or altering
        // dateChanged.
        setDate(calendar, false);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), calendar, timeTickDisabled, dateChanged, isEditAllowed);
    }

    public void onTimeSet(LocalTime newTime) {
        boolean hasChanged = calendar.get(Calendar.HOUR_OF_DAY) != newTime.getHour() || calendar.get(Calendar.MINUTE) != newTime.getMinute();

        var newCalendar = (Calendar) calendar.clone();
        newCalendar.set(Calendar.HOUR_OF_DAY, newTime.getHour());
        newCalendar.set(Calendar.MINUTE, newTime.getMinute());

        setDate(newCalendar, hasChanged);
    }

    public void removeDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    public void setDate(Calendar calendar, boolean isChanged) {
        // Stores a clone, so later changes to the caller's Calendar do not leak in, and passes it
        // through TimeHelper.stripToMinutes before the labels render it.
        this.calendar = TimeHelper.stripToMinutes((Calendar) calendar.clone());
        binding.dateButton.setCalendar(this.calendar);
        binding.timeButton.setCalendar(this.calendar);
        // isChanged decides both whether the flag is raised and whether listeners run; a false
        // value neither clears the flag nor notifies anyone.
        dateChanged |= isChanged;
        if (isChanged) {
            onDateChanged();
        }
    }

    public void setEditAllowed(boolean isEditAllowed) {
        this.isEditAllowed = isEditAllowed;
        binding.dateButton.setClickable(isEditAllowed);
        binding.timeButton.setClickable(isEditAllowed);
    }

    public void setTimeButtonVisibility(int visibility) {
        binding.timeButton.setVisibility(visibility);
    }

    @Override
    public void timeTick() {
        if (!dateChanged && !timeTickDisabled) {
            setDate(Calendar.getInstance(), false);
        }
    }
}
