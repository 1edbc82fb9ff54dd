/*
 * OkHttp interceptor that adds authorization headers to each request passing through, chosen by
 * the kind of Authentication it was built with. A token gives a bearer header. A login, identifier
 * and password give HTTP Basic credentials plus an identifier header. The request is rebuilt and
 * passed on otherwise unchanged.
 */
package com.fenverex.timr.api.retrofit

import com.fenverex.timr.api.model.Authentication
import com.fenverex.timr.api.model.TokenAuthentication
import com.fenverex.timr.api.model.UsernamePasswordAuthentication
import com.fenverex.timr.api.util.encodeHeaderValue

import java.nio.charset.Charset

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthenticationInterceptor(
    private val authentication: Authentication
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        when (authentication) {
            is TokenAuthentication -> {
                with(request) {
                    addHeader("Authorization", "Bearer ${authentication.token}")
                }
            }
            is UsernamePasswordAuthentication -> {
                with(request) {
                    // The Basic user name joins the login, an at sign and the identifier, then the
                    // fixed domain suffix. For example, login "user" and identifier "team" give
                    // "user@team" followed by that suffix.
                    val username = "${authentication.login}@${authentication.identifier}.tracker.example"
                    val password = authentication.password
                    // Credentials.basic Base64-encodes "user:password" using UTF-8, so non-ASCII
                    // logins and passwords are encoded consistently.
                    val credentials = Credentials.basic(username, password, Charset.forName("UTF-8"))
                    addHeader("Authorization", credentials)
                    addHeader("X-TIMR-Identifier", encodeHeaderValue(authentication.identifier))
                }
            }
        }

        return chain.proceed(request.build())
    }
}
