/*
 * Base for screens that add a recording with start and end times. A fresh view gets the current
 * time as its start and that time plus the subclass's default duration as its end. While the
 * fragment is resumed, two listeners keep the start no later than the end. Cancel goes back
 * through the activity, and every options menu item pops the back stack.
 */
package com.fenverex.timr.terminal.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;

import java.util.Calendar;

public abstract class RecordingAddFragment extends RecordingRunningAddBaseFragment {
    protected Button buttonDelete;

    /**
     * Calendar field 12 is MINUTE, so with a 30-minute default at 09:50 the end becomes 10:20, and
     * add carries into the hour or day as needed.
     */
    protected Calendar getEndDate() {
        Calendar instance = Calendar.getInstance();
        instance.add(12, getDefaultDurationInMinutes());
        return instance;
    }

    protected Calendar getStartDate() {
        return Calendar.getInstance();
    }

    abstract int getDefaultDurationInMinutes();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has assigned buttonDelete, and relabels the inherited primary
        // action button as save.
        buttonDelete.setText(R.string.action_cancel);
        buttonPrimaryAction.setText(R.string.action_save);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        requireActivity().invalidateOptionsMenu();
        startDate.removeDateChangedListener(startDateChangedListener);
        endDate.removeDateChangedListener(endDateChangedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().invalidateOptionsMenu();
        startDate.addOnDateChangedListener(startDateChangedListener);
        endDate.addOnDateChangedListener(endDateChangedListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = view.findViewById(R.id.buttonDelete);
        this.buttonDelete = button;
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        // Defaults are applied only when there is no saved state, so a recreated fragment does not
        // reset the range to the current time. Listeners are not attached yet at this point.
        if (savedInstanceState == null) {
            startDate.setDate(getStartDate(), true);
            endDate.setDate(getEndDate(), true);
        }
    }

    // Keeps the end date from lying before the start date
    private final TimrDateTimeButton.OnDateChangedListener endDateChangedListener = new TimrDateTimeButton.OnDateChangedListener() {
        // For example, with the start at 10:00 and the end picked as 09:30, the start also becomes
        // 09:30. Once the two are equal, the start listener's check finds nothing to move back.
        public void onDateChanged(Calendar calendar) {
            if (calendar.compareTo(startDate.getCalendar()) < 0) {
                startDate.setDate(calendar, true);
            }
        }
    };
    private final TimrDateTimeButton.OnDateChangedListener startDateChangedListener = new TimrDateTimeButton.OnDateChangedListener() {
        public void onDateChanged(Calendar calendar) {
            if (endDate.getCalendar().compareTo(calendar) < 0) {
                endDate.setDate(calendar, true);
            }
        }
    };
}
