/*
 * Int PreferenceDelegate that reads with getInt and writes with putInt.
 */
package prefs

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

class IntPreference(sharedPreferences: SharedPreferences, propertyName: String,
                    defaultValue: Int)
    : PreferenceDelegate<Int>(sharedPreferences, propertyName, defaultValue) {

    override fun writeValue(editor: Editor, value: Any?) {
        // Any Number is accepted and narrowed by toInt, so a Long 4294967297 is stored as 1.
        editor.writeInt((value as Number).toInt())
    }

    public override fun readValue(): Int {
        // The default is kept as Any?, so it is cast back through Number.
        return preferences.getInt(propertyName, (defaultValue as Number).toInt())
    }

    fun Editor.writeInt(value: Int) {
        putInt(propertyName, value)
    }

}
