/*
 * Pairs two mutable lists of note strings, one specific and one general.
 */
package com.fenverex.timr.terminal.service

data class RecentNotes(
    val specific: ArrayList<String>,
    val general: ArrayList<String>
)
