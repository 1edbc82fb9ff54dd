/*
 * Adds a fixed set of headers to every outgoing request before passing it down the chain. These
 * are the default locale's language, a JSON content type, an encoded user agent, and the platform,
 * version and interface version. The device UUID and user id are added when they are present.
 */
package com.fenverex.timr.api.retrofit

import com.fenverex.timr.api.model.UserAgentInfo
import com.fenverex.timr.api.util.encodeHeaderValue
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TimrHeaderInterceptor(
    private val userAgentInfo: UserAgentInfo,
    private val interfaceVersion: String,
    private val deviceUuid: String?,
    private val userId: String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader("Accept-Language", Locale.getDefault().language)
        requestBuilder.addHeader("Content-Type", "application/json")

        // Only the User-Agent value goes through encodeHeaderValue; the other values are added as
        // they are.
        requestBuilder.addHeader("User-Agent", encodeHeaderValue(userAgentInfo.toString()))
        requestBuilder.addHeader("X-TIMR-Platform", userAgentInfo.deviceInfoPlatform)
        requestBuilder.addHeader("X-TIMR-Version", userAgentInfo.versionName)
        requestBuilder.addHeader("X-TIMR-Interface-Version", interfaceVersion)

        // A null, empty or whitespace-only value leaves the header out entirely rather than
        // sending it blank.
        if (!deviceUuid.isNullOrBlank()) {
            requestBuilder.addHeader("X-TIMR-UUID", deviceUuid)
        }

        if (!userId.isNullOrBlank()) {
            requestBuilder.addHeader("X-TIMR-USERID", userId)
        }

        return chain.proceed(requestBuilder.build())
    }
}
