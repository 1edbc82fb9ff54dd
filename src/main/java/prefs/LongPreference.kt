/*
 * Long PreferenceDelegate that reads with getLong and writes with putLong.
 */
package prefs

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

class LongPreference(sharedPreferences: SharedPreferences, propertyName: String,
                     defaultValue: Long)
    : PreferenceDelegate<Long>(sharedPreferences, propertyName, defaultValue) {

    override fun writeValue(editor: Editor, value: Any?) {
        // Any Number is converted by toLong, so a Double 2.9 is stored as 2.
        editor.writeLong((value as Number).toLong())
    }

    public override fun readValue(): Long {
        return preferences.getLong(propertyName, (defaultValue as Number).toLong())
    }

    fun Editor.writeLong(value: Long) {
        putLong(propertyName, value)
    }

}
