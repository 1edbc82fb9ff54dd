/*
 * Immutable car record, Serializable so instances can go through Java object serialization.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class Car(
    val carId: String,
    val id: Long,
    val plate: String,
    val name: String,
    val usable: Boolean,
    val lastEndMileage: Long,
) : Serializable
