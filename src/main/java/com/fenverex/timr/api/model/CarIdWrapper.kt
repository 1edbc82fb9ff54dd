/*
 * Wraps a single car identifier string in a Serializable value object.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class CarIdWrapper(
    val carId: String
) : Serializable
