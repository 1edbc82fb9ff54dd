/*
 * Read-only delegate returning the same PreferenceLiveData instance on every read, typed as
 * MutableLiveData.
 */
package prefs

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LiveDataProperty<T>(private val liveData: PreferenceLiveData<T>) : ReadOnlyProperty<Any?, MutableLiveData<T>> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> {
        return liveData
    }

}
