/*
 * Collects setup choices and, at construction, reshapes the transient car, task and device inputs
 * into nested maps, which get serialized in their place.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

class SetupWizardInformation(
    val startTimeToday: Date,
    val startTimeTodayTimeZone: String,
    val workingTimeEnabled: Boolean,
    val projectTimeEnabled: Boolean,
    val driveLogEnabled: Boolean,
    val budgets: Boolean,
    val extendedStructures: Boolean,
    val workingHoursPerWeek: BigDecimal,
    val language: String,
    val holidayCalculator: String,
    @Transient val projectCustomerName: String,
    @Transient val projectName: String,
    @Transient val taskName: String,
    @Transient val carName: String,
    @Transient val carPlate: String,
    @Transient val userAgentInfo: UserAgentInfo
) : Serializable {

    /**
     * The derived maps are computed once from val inputs and never change afterwards.
     */
    val car: Map<String, String> = mapOf(
        "name" to carName,
        "plate" to carPlate
    )

    /**
     * Builds a three-level tree: the customer name at the root, one project subtask beneath it,
     * and one task subtask beneath that, each level a map with "name" and "subtasks".
     */
    val taskStructure: Map<String, Serializable> = mapOf(
        "name" to projectCustomerName,
        "subtasks" to arrayOf(mapOf(
            "name" to projectName,
            "subtasks" to arrayOf(mapOf(
                "name" to taskName
            ))
        ))
    )

    /**
     * Values copied from userAgentInfo may be null, as the map type allows.
     */
    val deviceInformation: Map<String, String?> = mapOf(
        "platform" to userAgentInfo.deviceInfoPlatform,
        "name" to userAgentInfo.deviceInfoName,
        "version" to userAgentInfo.versionName,
        "osVersion" to userAgentInfo.versionCode,
        "tasksVersion" to "3",
        "deviceName" to userAgentInfo.deviceInfoModel
    )
}
