/*
 * Property delegate that reads one SharedPreferences key and caches it until that key changes.
 * getValue returns the cache while cacheValid is true; otherwise it calls the subclass readValue,
 * stores the result and marks it valid. setValue clears the flag and writes through the subclass
 * writeValue with apply. A listener registered in the constructor clears the flag whenever this
 * key changes.
 */
package prefs

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class PreferenceDelegate<T>(
    protected val preferences: SharedPreferences,
    protected val propertyName: String,
    protected val defaultValue: Any?) : ReadOnlyProperty<Any?, T> {

    /**
     * Starts as the default but is only returned once cacheValid has been set by a read.
     */
    private var cachedValue: Any? = defaultValue
    private var cacheValid: Boolean = false

    // Kept in a field because SharedPreferences only holds listeners weakly
    private val changeListener =
        SharedPreferences.OnSharedPreferenceChangeListener(::invalidateOnChange)

    init {
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    private fun invalidateOnChange(preferences: SharedPreferences?, key: String?) {
        if (key == propertyName) {
            cacheValid = false
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val value = cachedValue
        if (cacheValid) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        return readValue().also {
            cachedValue = it
            cacheValid = true
        }
    }

    abstract fun readValue(): T

    abstract fun writeValue(editor: SharedPreferences.Editor, value: Any?)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Clearing first makes the next read go to preferences instead of returning the old cached
        // value.
        cacheValid = false
        preferences.edit()
            .also { editor -> writeValue(editor, value) }
            .apply()
    }
}
