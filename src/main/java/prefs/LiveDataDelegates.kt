package prefs

import android.content.SharedPreferences

/**
 * Each call builds one instance that every read of the delegated property returns.
 */
fun createStringLiveData(sharedPreferences: SharedPreferences, propertyName: String,
                         defaultValue: String? = null): LiveDataProperty {
    return LiveDataProperty(StringLiveData(sharedPreferences, propertyName, defaultValue))
}

fun createBooleanLiveData(sharedPreferences: SharedPreferences, propertyName: String,
                          defaultValue: Boolean): LiveDataProperty {
    return LiveDataProperty(BooleanLiveData(sharedPreferences, propertyName, defaultValue))
}
