package prefs

import android.content.SharedPreferences

/**
 * These build read-only delegates; each instance registers a change listener with
 * sharedPreferences on construction.
 */
fun booleanPreference(sharedPreferences: SharedPreferences, propertyName: String,
                              defaultValue: Boolean) = BooleanPreference(sharedPreferences, propertyName,
    defaultValue)

fun intPreference(sharedPreferences: SharedPreferences, propertyName: String,
                          defaultValue: Int) = IntPreference(sharedPreferences, propertyName,
    defaultValue)

fun longPreference(sharedPreferences: SharedPreferences, propertyName: String,
                           defaultValue: Long) = LongPreference(sharedPreferences, propertyName,
    defaultValue)

/**
 * Without a default, an absent key reads as null.
 */
fun stringPreference(sharedPreferences: SharedPreferences, propertyName: String,
                             defaultValue: String? = null) = StringPreference(sharedPreferences, propertyName,
    defaultValue)
