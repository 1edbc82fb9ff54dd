/*
 * Describes a place by name, postal address, country and longitude/latitude coordinates.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any field may be omitted.
 */
data class Venue(
    val name: String? = null,
    val city: String? = null,
    val zipCode: String? = null,
    val street: String? = null,
    val streetNumber: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val version: Int? = null,
    val longitude: Float? = null,
    val latitude: Float? = null,
    val venueId: String? = null,
) : Serializable
