/*
 * Extensions that build typed PreferenceDelegate instances bound to this SharedPreferences; each
 * one registers its own change listener when created.
 */
package prefs

import android.content.SharedPreferences

fun SharedPreferences.booleanPreference(propertyName: String,
                              defaultValue: Boolean) = BooleanPreference(this, propertyName,
    defaultValue)

fun SharedPreferences.intPreference(propertyName: String,
                          defaultValue: Int) = IntPreference(this, propertyName,
    defaultValue)

fun SharedPreferences.longPreference(propertyName: String,
                           defaultValue: Long) = LongPreference(this, propertyName,
    defaultValue)

/**
 * Omitting the default makes a missing key read as null.
 */
fun SharedPreferences.stringPreference(propertyName: String,
                             defaultValue: String? = null) = StringPreference(this, propertyName,
    defaultValue)
