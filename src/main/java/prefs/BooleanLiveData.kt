/*
 * Boolean PreferenceLiveData: reads the key with getBoolean and the constructor default, and
 * writes with putBoolean into the editor the base class applies.
 */
package prefs

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

class BooleanLiveData(sharedPreferences: SharedPreferences, propertyName: String,
                      defaultValue: Boolean)
    : PreferenceLiveData<Boolean>(sharedPreferences, propertyName, defaultValue) {

    override fun writeValue(editor: Editor, value: Any?) {
        // A null or non-Boolean value throws ClassCastException here.
        editor.writeBoolean(value as Boolean)
    }

    public override fun readValue(): Boolean {
        return preferences.getBoolean(propertyName, defaultValue as Boolean)
    }

    fun Editor.writeBoolean(value: Boolean) {
        putBoolean(propertyName, value)
    }

}
