/*
 * Deserializes a declared base class into the concrete subtype named by a property of the JSON
 * object. The class's JsonType annotation supplies both the property name and the name-to-class
 * table. Unsupported inputs are logged and give null, while a type name that matches no subtype
 * throws.
 */
package com.fenverex.timr.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.slf4j.LoggerFactory

class PolymorphDeserializer<T>() : JsonDeserializer<T> {

    companion object {
        private val logger = LoggerFactory.getLogger(PolymorphDeserializer::class.java)
    }

    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): T? {
        // Annotations can be read only from a Class, so parameterized types are rejected.
        if (type !is Class<*>) {
            logger.warn("Failed to deserialize type {}, because it is not a Class", type.toString())
            return null
        }
        val jsonType: JsonType = type.declaredAnnotations.filterIsInstance<JsonType>()
            .firstOrNull() ?: run {
            logger.warn(
                "Failed to deserialize type {}, because it has no JsonType annotation",
                type.toString()
            )
            return null
        }
        // asJsonObject fails if the element is not a JSON object.
        val typeProperty = json.asJsonObject.get(jsonType.property) ?: run {
            logger.warn(
                "Failed to deserialize type {} because of missing type property '{}'",
                type.toString(), jsonType.property
            )
            return null
        }
        // The comparison is exact, so "Circle" does not match a subtype named "circle".
        val subtype = jsonType.subtypes.firstOrNull { it.name == typeProperty.asString }
            ?: throw IllegalArgumentException("Unknown subtype: $typeProperty")
        // The whole object, type property included, is read as the chosen subclass.
        return context.deserialize(json, subtype.clazz.java)
    }
}
