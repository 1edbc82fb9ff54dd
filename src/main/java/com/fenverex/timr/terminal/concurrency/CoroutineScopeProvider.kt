/*
 * Provides a replaceable coroutine scope for user work.
 */
package com.fenverex.timr.terminal.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CoroutineScopeProvider {
    var userScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        private set

    /**
     * A cancelled scope can't launch new coroutines, so a fresh one replaces it; SupervisorJob
     * keeps one failing child from cancelling its siblings.
     */
    fun cancelAndResetUserScope(message: String) {
        userScope.cancel(message)
        userScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
