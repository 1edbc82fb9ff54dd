/*
 * Holds an immutable, Serializable location fix whose coordinates, accuracies and address may be
 * null, while the timestamp and its zone string are required.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.util.Date

data class Position(
    val id: Long = 0,
    val latitude: Float?,
    val longitude: Float?,
    val horizontalAccuracy: Float?,
    val verticalAccuracy: Float?,
    val timestamp: Date,
    val timestampZone: String,
    val formattedAddress: String?
) : Serializable
