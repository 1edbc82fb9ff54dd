package com.fenverex.timr.terminal.ui.recording.workingtime

import org.slf4j.LoggerFactory

/**
 * Logger category is the WorkingTimeAddFragment class name.
 */
private val logger = LoggerFactory.getLogger(WorkingTimeAddFragment::class.java)
