/*
 * How strictly a location is demanded, from numbered required levels to off.
 */
package com.fenverex.timr.api.model

enum class LocationRequirement {
    REQUIRED_100,
    REQUIRED_250,
    REQUIRED_1000,
    REQUIRED,
    IF_AVAILABLE,
    OFF
}
