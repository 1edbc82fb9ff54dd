/*
 * Base for Dagger-injected fragments that logs each screen's class name when it is resumed and
 * paused, and exposes the host application as TimrApplication.
 */
package com.fenverex.timr.terminal.fragment

import com.fenverex.timr.terminal.TimrApplication

import dagger.android.support.DaggerFragment
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(DaggerTimrBaseFragment::class.java)

abstract class DaggerTimrBaseFragment : DaggerFragment() {
    override fun onPause() {
        super.onPause()

        logger.info("Hide screen: " + javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()

        logger.info("Show screen: " + javaClass.simpleName)
    }

    // Throws when the fragment is not attached, because the null result cannot be cast to the
    // non-null type.
    protected val application: TimrApplication
        get() = activity?.getApplication() as TimrApplication
}
