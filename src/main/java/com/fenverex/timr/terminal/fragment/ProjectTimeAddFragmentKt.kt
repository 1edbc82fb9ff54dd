/*
 * Creates a file-private SLF4J logger named after the ProjectTimeAddFragment class.
 */
@file:JvmName("ProjectTimeAddFragmentKt")

package com.fenverex.timr.terminal.fragment

import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val logger: Logger = LoggerFactory.getLogger(ProjectTimeAddFragment::class.java)
