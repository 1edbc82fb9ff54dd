/*
 * Lists the categories a working time type can have and makes them Parcelable by writing only the
 * constant's ordinal, which createFromParcel maps back through values(). The three static lists
 * group the constants as attendance only, absences including BREAK_TIME, and every category except
 * BREAK_TIME.
 */
package com.fenverex.timr.terminal.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum WorkingTimeTypeCategory implements Parcelable {
	ATTENDANCE_TIME,
	VACATION,
	PAID_TIME_OFF,
	UNPAID_TIME_OFF,
	BREAK_TIME,
	SUSPENSION;

	public static final Creator<WorkingTimeTypeCategory> CREATOR = new Creator<WorkingTimeTypeCategory>() {
		@Override
		public WorkingTimeTypeCategory createFromParcel(Parcel in) {
			// Writer and reader must share this constant order; for example, 4 means BREAK_TIME
			// now, and an out-of-range int throws ArrayIndexOutOfBoundsException.
			return WorkingTimeTypeCategory.values()[in.readInt()];
		}

		@Override
		public WorkingTimeTypeCategory[] newArray(int size) {
			return new WorkingTimeTypeCategory[size];
		}
	};

	public static List<WorkingTimeTypeCategory> attendanceCategories = Collections.singletonList(ATTENDANCE_TIME);
	public static List<WorkingTimeTypeCategory> absenceCategories = Arrays.asList(VACATION, PAID_TIME_OFF, UNPAID_TIME_OFF, SUSPENSION, BREAK_TIME);
	public static List<WorkingTimeTypeCategory> notBreakTime = Arrays.asList(ATTENDANCE_TIME, VACATION, PAID_TIME_OFF, UNPAID_TIME_OFF, SUSPENSION);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ordinal());
	}
}
