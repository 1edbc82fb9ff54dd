package com.fenverex.timr.terminal.ui.editing.projecttime

import org.slf4j.LoggerFactory

/**
 * File-level logger named after the fragment class.
 */
private val logger = LoggerFactory.getLogger(EditProjectTimeFragment::class.java)
