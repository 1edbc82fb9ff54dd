/*
 * Exposes the TimrOfflineAPI held by TimrApiProvider, reading its timrOfflineApi property whenever
 * this provider is called.
 */
package com.fenverex.timr.terminal.dependencyinjection

import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.terminal.service.TimrApiProvider

class NetworkModule {

    fun provideTimrOfflineApi(timrApiProvider: TimrApiProvider) : TimrOfflineAPI {
        return timrApiProvider.timrOfflineApi
    }
}
