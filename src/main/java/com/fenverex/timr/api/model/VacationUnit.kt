/*
 * Unit vacation is counted in: whole days or minutes.
 */
package com.fenverex.timr.api.model

enum class VacationUnit {
    DAYS,
    MINUTES
}
