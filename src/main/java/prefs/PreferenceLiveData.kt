/*
 * MutableLiveData that mirrors one SharedPreferences key while it has active observers. onActive
 * loads the stored value and starts listening, and onInactive stops listening. When the key
 * changes elsewhere, the value is read again and posted. setValue mutes the listener, writes
 * through the subclass writeValue, publishes what readValue then returns and listens again, so its
 * own write is not posted back.
 */
package prefs

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import android.util.Log
import androidx.lifecycle.MutableLiveData

abstract class PreferenceLiveData<T>(protected val preferences: SharedPreferences,
                                  protected val propertyName: String,
                                  protected val defaultValue: Any?)
    : MutableLiveData<T>(),
        SharedPreferences.OnSharedPreferenceChangeListener {

    private fun registerListener() {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    private fun unregisterListener() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Loading before registering gives new observers the stored value even if the key changed
     * while inactive.
     */
    override fun onActive() {
        super.onActive()
        val value = readValue()
        super.setValue(value)
        registerListener()
    }

    override fun onInactive() {
        super.onInactive()
        unregisterListener()
    }

    abstract fun readValue(): T

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == propertyName) {
            val newValue = readValue()
            Log.d(LOGTAG, "$this: $propertyName changed: $newValue")
            super.postValue(newValue)
        }
    }

    /**
     * Goes through LiveData.setValue, so this must be called on the main thread.
     */
    public final override fun setValue(value: T) {
        unregisterListener()
        Log.i(LOGTAG, "$this: $propertyName set: $value")
        preferences.edit()
            .also { editor -> writeValue(editor, value) }
            .apply()
        // Publishing readValue rather than value keeps observers in step with what was stored.
        super.setValue(readValue())
        registerListener()
    }

    abstract fun writeValue(editor: Editor, value: Any?)

    companion object {
        private const val LOGTAG = "PreferenceLiveData"
    }

}
