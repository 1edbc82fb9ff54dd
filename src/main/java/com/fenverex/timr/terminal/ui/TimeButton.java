/*
 * Time half of the date/time pair: it shows the calendar's time as text and opens a Material clock
 * picker, whose chosen hour and minute go to the container.
 */
package com.fenverex.timr.terminal.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.fenverex.timr.terminal.util.TimeHelper;

import java.time.LocalTime;
import java.util.Calendar;

public class TimeButton extends DateTimeButton {

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getFormattedCalendar(Calendar calendar) {
        return TimeHelper.formatTimeString(calendar, getContext());
    }

    @Override
    protected void showPicker(FragmentManager fragmentManager, TimrDateTimeButton timrDateTimeButton, Calendar calendar) {
        // Follows the device's 12/24-hour setting; the picker starts at the container's current
        // hour and minute.
        int timeFormat = DateFormat.is24HourFormat(getContext()) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H;
        var timePicker = new MaterialTimePicker.Builder()
                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(calendar.get(Calendar.MINUTE))
                .setTimeFormat(timeFormat)
                .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                .build();
        // Only the hour and minute are passed on, and onTimeSet keeps the date and decides whether
        // listeners hear of the change, so confirming the unchanged time notifies no one.
        timePicker.addOnPositiveButtonClickListener(view -> timrDateTimeButton.onTimeSet(LocalTime.of(timePicker.getHour(), timePicker.getMinute())));

        timePicker.show(fragmentManager, "timePicker");
    }
}
