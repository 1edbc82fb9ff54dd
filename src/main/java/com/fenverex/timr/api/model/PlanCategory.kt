/*
 * Category of an account plan, one of five named tiers.
 */
package com.fenverex.timr.api.model

enum class PlanCategory {
    TRIAL,
    PROFESSIONAL,
    FREE,
    ENTERPRISE,
    STARTER
}
