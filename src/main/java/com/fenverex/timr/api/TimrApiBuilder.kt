/*
 * Creates Retrofit implementations of three API interfaces that share one base URL and one user
 * agent description, each backed by a newly built OkHttp client. Every client has a 60-second read
 * timeout, an optional logging interceptor, then a header interceptor, then an authentication
 * interceptor. Gson is set up with a date adapter and polymorphic deserializers for Record and
 * PresenceBoardUser. The debug flag is read only when a get*Api method runs, so setDebug must come
 * first to affect that API's logging.
 */
package com.fenverex.timr.api

import com.google.gson.GsonBuilder
import com.fenverex.timr.api.model.Authentication
import com.fenverex.timr.api.model.PresenceBoardUser
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.TokenAuthentication
import com.fenverex.timr.api.model.UserAgentInfo
import com.fenverex.timr.api.retrofit.AuthenticationInterceptor
import com.fenverex.timr.api.retrofit.NullOnEmptyConverterFactory
import com.fenverex.timr.api.retrofit.OptionalConverterFactory
import com.fenverex.timr.api.retrofit.ResultCallAdapterFactory
import com.fenverex.timr.api.retrofit.TimrHeaderInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TimrApiBuilder {
    private var baseUrl: String
    /**
     * Together with verbose, this decides whether and how requests are logged. Clients that are
     * already built keep the setting they were created with.
     */
    private var debug = false
    private var verbose = false
    private var userAgentInfo: UserAgentInfo

    constructor(baseUrl: String, userAgentInfo: UserAgentInfo) {
        this.baseUrl = baseUrl
        this.userAgentInfo = userAgentInfo
    }

    /**
     * Adds logging only when verbose or debug is set: the BODY level when verbose, otherwise
     * BASIC. Output goes to SLF4J at debug level under the logger for clazz, so it appears only if
     * that logger has debug enabled.
     */
    private fun addLoggingInterceptor(builder: OkHttpClient.Builder, clazz: Class<*>): OkHttpClient.Builder {
        if (verbose || debug) {
            val logger: Logger = LoggerFactory.getLogger(clazz)
            val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    logger.debug(message)
                }
            }).apply {
                this.level = if (verbose) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.BASIC
                }
            }
            builder.addInterceptor(interceptor)
        }

        return builder
    }

    /**
     * OkHttp runs application interceptors in the order they are added. The logging interceptor
     * therefore sees each request before the header and authentication interceptors act on it. The
     * offline API passes an identifier; the other APIs pass null.
     */
    private fun getAuthenticatedHttpClient(
        interceptor: AuthenticationInterceptor,
        info: UserAgentInfo,
        deviceUUID: String?,
        identifier: String?,
        clazz: Class<*>
    ): OkHttpClient.Builder {
        return addLoggingInterceptor(OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS), clazz)
            .addInterceptor(TimrHeaderInterceptor(info, "16", deviceUUID, identifier))
            .addInterceptor(interceptor)
    }

    /**
     * Each call builds a new Gson instance. serializeNulls writes null fields to the output as
     * explicit nulls instead of leaving them out.
     */
    private fun getGsonFactory(): GsonConverterFactory {

        return GsonConverterFactory.create(
            GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateAdapter())
                .registerTypeAdapter(Record::class.java, PolymorphDeserializer<Record>())
                .registerTypeAdapter(PresenceBoardUser::class.java, PolymorphDeserializer<PresenceBoardUser>())
                .serializeNulls().create()
        )
    }

    /**
     * Returns this so the call can be chained. It must be called before the get*Api methods to
     * take effect.
     */
    fun setDebug(debug: Boolean): TimrApiBuilder {
        this.debug = debug
        return this
    }

    fun getOfflineApi(
        authentication: Authentication,
        deviceUUID: String?,
        identifier: String?
    ): TimrOfflineAPI {
        // Retrofit tries converter factories in the order they are added and uses the first one
        // that returns a converter. This gives the NullOnEmpty and Optional factories the first
        // chance to handle a type before Gson does. Only this API registers them.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(OptionalConverterFactory())
            .addConverterFactory(getGsonFactory())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(
                getAuthenticatedHttpClient(
                    AuthenticationInterceptor(authentication),
                    userAgentInfo,
                    deviceUUID,
                    identifier,
                    TimrOfflineAPI::class.java
                ).build()
            ).build()
            .create(TimrOfflineAPI::class.java)
    }

    fun getTerminalConfigApi(
        tokenAuthentication: TokenAuthentication,
        deviceUUID: String?
    ): TerminalConfigAPI {
        // Uses token authentication, sends no identifier, and uses only the Gson converter.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(getGsonFactory())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(
                getAuthenticatedHttpClient(
                    AuthenticationInterceptor(tokenAuthentication),
                    userAgentInfo,
                    deviceUUID,
                    null,
                    TerminalConfigAPI::class.java
                ).build()
            ).build()
            .create(TerminalConfigAPI::class.java)
    }

    fun getExternalTerminalAuthenticationApi(
        tokenAuthentication: TokenAuthentication,
        deviceUUID: String?
    ): ExternalTerminalAuthenticationAPI {
        // Set up the same way as getTerminalConfigApi. The only differences are the interface it
        // creates and the logger class.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(getGsonFactory())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(
                getAuthenticatedHttpClient(
                    AuthenticationInterceptor(tokenAuthentication),
                    userAgentInfo,
                    deviceUUID,
                    null,
                    ExternalTerminalAuthenticationAPI::class.java
                ).build()
            ).build()
            .create(ExternalTerminalAuthenticationAPI::class.java)
    }

    companion object
}
