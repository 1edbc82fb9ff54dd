/*
 * Base for the date and time buttons: a click finds the FragmentManager behind the view's context
 * and asks the subclass to show its picker with the container's current calendar. The container is
 * set through setContainer and owns the calendar, while this button only renders text from it.
 */
package com.fenverex.timr.terminal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import java.io.Serializable;
import java.util.Calendar;

public abstract class DateTimeButton extends MaterialButton implements Serializable, View.OnClickListener {
    private TimrDateTimeButton container;

    protected DateTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract String getFormattedCalendar(Calendar calendar);

    /**
     * Unwraps androidx ContextThemeWrapper layers recursively until a FragmentActivity is reached;
     * any other context, such as a plain ContextWrapper, ends in an IllegalStateException.
     */
    public FragmentManager getFragmentManager(Context context) {
        if (context instanceof ContextThemeWrapper) {
            return getFragmentManager(((ContextThemeWrapper)context).getBaseContext());
        } else if (context instanceof FragmentActivity) {
            return ((FragmentActivity)context).getSupportFragmentManager();
        } else {
            throw new IllegalStateException("Unable to get FragmentManager from DateTimeButtons View's Context");
        }
    }

    @Override
    public void onClick(View v) {
        var fm = getFragmentManager(getContext());
        // setContainer must have run first, or this throws a NullPointerException.
        showPicker(fm, container, container.getCalendar());
    }

    protected abstract  void showPicker(FragmentManager fm, TimrDateTimeButton timrDateTimeButton, Calendar calendar);

    public void setCalendar(Calendar calendar) {
        // Only updates the label; the calendar itself is not kept here.
        this.setText(getFormattedCalendar(calendar));
    }

    public void setContainer(TimrDateTimeButton container) {
        this.container = container;
    }
}
