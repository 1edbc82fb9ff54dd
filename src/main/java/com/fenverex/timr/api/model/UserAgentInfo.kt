/*
 * Collects device and version details and turns them into one text value through toString.
 */
package com.fenverex.timr.api.model

data class UserAgentInfo(
    val deviceInfoName: String,
    val versionName: String,
    val deviceInfoModel: String?,
    val deviceInfoPlatform: String,
    val versionCode: String?

) {
    // Semicolon-separated user agent string
    override fun toString(): String {
        // Kotlin templates print null fields as the text "null", so five semicolon-separated
        // fields always appear.
        return "$deviceInfoName;$versionName;$deviceInfoModel;$deviceInfoPlatform;$versionCode"
    }
}
