/*
 * String PreferenceDelegate that reads with getString and the constructor default and writes with
 * putString; null is allowed as both value and default.
 */
package prefs

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

class StringPreference(preferences: SharedPreferences, propertyName: String,
                       defaultValue: String?)
    : PreferenceDelegate<String?>(preferences, propertyName, defaultValue) {

    override fun writeValue(editor: Editor, value: Any?) {
        // Passing null to putString removes the key, so the next read yields the default.
        editor.writeString(value as String?)
    }

    public override fun readValue(): String? {
        return preferences.getString(propertyName, defaultValue as String?)
    }

    fun Editor.writeString(value: String?) {
        putString(propertyName, value)
    }

}
