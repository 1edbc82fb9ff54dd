/*
 * Date half of the date/time pair: it shows the calendar's date as text and opens a Material date
 * picker, whose chosen day is handed to the container.
 */
package com.fenverex.timr.terminal.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.fenverex.timr.terminal.util.TimeHelper;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;

public class DateButton extends DateTimeButton {
    public DateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getFormattedCalendar(Calendar calendar) {
        return TimeHelper.formatDateString(calendar, getContext());
    }

    @Override
    protected void showPicker(FragmentManager fragmentManager, TimrDateTimeButton timrDateTimeButton, Calendar calendar) {
        // the date picker works in UTC, so shift the local time by the zone offset
        long timeInMillis = calendar.getTimeInMillis() + calendar.getTimeZone().getOffset(calendar.getTimeInMillis());

        // For example, 00:30 local time in a zone at UTC+2 is 22:30 UTC on the previous day;
        // adding the 7,200,000 ms offset turns it into 00:30 UTC on the day the user sees, so the
        // picker highlights that day.
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(timeInMillis)
                .build();
        datePicker.addOnPositiveButtonClickListener(selection -> {
            // The selection is read back in UTC to mirror the shift above, and only the date goes
            // to onDateSet, which keeps the existing time of day.
            LocalDate localDate = Instant.ofEpochMilli((long) selection)
                    .atZone(ZoneId.of("UTC"))
                    .toLocalDate();
            timrDateTimeButton.onDateSet(localDate);
        });

        datePicker.show(fragmentManager, "datePicker");
    }
}
