/*
 * Wraps an Activity's result code and optional Intent so they can be passed through a Parcel. The
 * Parcel constructor reads fields in the same order that writeToParcel writes them, and an int
 * flag marks whether an Intent follows. CREATOR is how Android rebuilds instances from a Parcel.
 * toString shows the two standard result codes by name.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Generic container for an Activity result.
 */
class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {

    /**
     * Reads the result code first, then the presence flag, and reads an Intent only when that flag
     * is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            Intent.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActivityResult{resultCode=" + formatResultCode(resultCode) +
            ", data=" + data + '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A null data writes just the result code followed by 0, so the reader skips Intent
        // parsing.
        dest.writeInt(if (data == null) 0 else 1)
        if (data != null) {
            data.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel): ActivityResult {
                return ActivityResult(parcel)
            }

            override fun newArray(size: Int): Array<ActivityResult?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A code other than RESULT_CANCELED or RESULT_OK prints as its number, so 5 becomes "5".
         */
        fun formatResultCode(resultCode: Int): String {
            return when (resultCode) {
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                Activity.RESULT_OK -> "RESULT_OK"
                else -> resultCode.toString()
            }
        }
    }
}
