/*
 * Bundles the push token, device type and app name sent for push registration.
 */
package com.fenverex.timr.api.model

data class PushRegistrationInfo(
    val pushToken: String,
    val deviceType: String,
    val pushAppName: String
)
