/*
 * Carries one overtime rule's settings as an immutable, Serializable value; every field is
 * nullable, so any setting may be absent.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Times stay plain strings and the percentage stays a BigDecimal, so nothing here parses or rounds
 * them.
 */
data class OvertimeRule (
    val id: Int?,
    val version: Int?,
    val name: String?,
    val shortName: String?,
    val ruleCategory: OvertimeRuleCategory?,
    val ruleType: OvertimeRuleType?,
    val percentage: BigDecimal?,
    val monday: Boolean?,
    val tuesday: Boolean?,
    val wednesday: Boolean?,
    val thursday: Boolean?,
    val friday: Boolean?,
    val saturday: Boolean?,
    val sunday: Boolean?,
    val holiday: Boolean?,
    val timeFrom: String?,
    val timeTo: String?,
    val durationOver: Long?,
    val active: Boolean?,
) : Serializable
