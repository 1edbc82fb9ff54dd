/*
 * How tasks are offered for selection, such as favorites, location or barcode.
 */
package com.fenverex.timr.api.model

enum class TaskSelectionType {
    FAVORITE,
    ALL,
    RECOMMENDED_AND_RECENT,
    LOCATION,
    BARCODE
}
