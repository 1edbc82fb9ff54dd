/*
 * Asks the backend, through the offline API, how much vacation a date range costs the current
 * user, and maps the outcome to a UI state. The user UUID comes from Preferences. Without it, no
 * request is made and null is returned. Backend errors are logged, JSON parse failures are also
 * reported to analytics, and the kind of error decides between a network state and a general error
 * state.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.CalculateVacationRequest
import com.fenverex.timr.api.model.CalculateVacationResponse
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences

import java.time.LocalDate

import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val logger: Logger = LoggerFactory.getLogger(VacationService::class.java)

class VacationService(
    private val preferences: Preferences,
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
) {

    companion object {}

    // calculateVacationAmount returns only Success, NetworkError or GeneralError, never Loading.
    sealed class CalculateVacationState {
        data class Success(val data: CalculateVacationResponse) : CalculateVacationState()
        object Loading : CalculateVacationState()
        object NetworkError : CalculateVacationState()
        object GeneralError : CalculateVacationState()
    }

    suspend fun calculateVacationAmount(
        startDate: LocalDate,
        endDate: LocalDate,
        startDateIsHalfDay: Boolean,
        endDateIsHalfDay: Boolean,
        costCenterUuid: String? = null
    ): CalculateVacationState? {
        val userId = preferences.currentUserUUID

        if (userId == null) {
            logger.warn("Error calculating vacation amount: no user id found")
            return null
        }

        // Dates are sent as LocalDate.toString output, the ISO year-month-day form. costCenterUuid
        // stays null unless the caller passes one.
        val request = CalculateVacationRequest(
            userId,
            startDate.toString(),
            endDate.toString(),
            startDateIsHalfDay,
            endDateIsHalfDay,
            costCenterUuid
        )
        return when (val res = timrOfflineAPI.calculateVacation(request)) {
            is Result.Success -> CalculateVacationState.Success(res.response)
            is Result.Error -> {
                logger.info("Error calculating vacation amount: ${res.error}")
                if (res.error is BackendError.JsonException) {
                    analyticsService.logJsonException(res.error as BackendError.JsonException, AnalyticsService.JsonExceptionContext.UI, AnalyticsService.JsonExceptionEventSource.CALCULATE_VACATION_AMOUNT)
                }
                // Any IncorrectHost instance and the ServerNotReachable object count as network
                // problems. Every other error, including JSON failures, becomes GeneralError.
                when (res.error) {
                    is BackendError.IncorrectHost, BackendError.ServerNotReachable -> CalculateVacationState.NetworkError
                    else -> CalculateVacationState.GeneralError
                }
            }
        }
    }
}
