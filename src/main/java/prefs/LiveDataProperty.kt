package prefs

import androidx.lifecycle.x_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LiveDataProperty(private val liveData: PreferenceLiveData) : ReadOnlyProperty<Any?, x_2<Any>> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): x_2<Any> {
        // Always the instance given at construction; nothing is created per access.
        return liveData
    }

}
