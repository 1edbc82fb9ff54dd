package prefs

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LiveDataProperty(private val liveData: PreferenceLiveData) : ReadOnlyProperty<Any?, MutableLiveData<Any>> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<Any> {
        // Always the instance given at construction; nothing is created per access.
        return liveData
    }

}
