/*
 * Extensions that wrap a new String or Boolean PreferenceLiveData for a key in a LiveDataProperty,
 * for use with by delegation.
 */
package prefs

import android.content.SharedPreferences

/**
 * Omitting the default makes a missing key read as null.
 */
fun SharedPreferences.createStringLiveData(propertyName: String,
                         defaultValue: String? = null): LiveDataProperty<String?> {
    return LiveDataProperty(StringLiveData(this, propertyName, defaultValue))
}

fun SharedPreferences.createBooleanLiveData(propertyName: String,
                          defaultValue: Boolean): LiveDataProperty<Boolean> {
    return LiveDataProperty(BooleanLiveData(this, propertyName, defaultValue))
}
