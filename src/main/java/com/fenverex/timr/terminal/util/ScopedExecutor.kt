/*
 * Forwards tasks to a wrapped Executor until shutdown is called. The flag is checked when a task
 * is submitted and again when it runs, so tasks still queued at shutdown are dropped.
 */
package com.fenverex.timr.terminal.util

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ScopedExecutor(private val executor: Executor) : Executor {

    private val shutdown: AtomicBoolean = AtomicBoolean()
    override fun execute(command: Runnable) {
        if (shutdown.get()) {
            return
        }
        executor.execute {
            if (shutdown.get()) {
                return@execute
            }
            command.run()
        }
    }
    fun shutdown() {
        shutdown.set(true)
    }
}
