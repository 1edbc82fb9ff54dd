/*
 * Runs the API client that TimrApiBuilder builds against a MockWebServer and checks how each
 * response reaches the caller as a Result. A body becomes Success, a 204 on an optional endpoint
 * becomes an empty Optional, and statuses, error bodies or a refused connection become specific
 * BackendError cases. It also checks the request path and auth headers. Validation results holding
 * mixed record kinds are read by their "type" field, with dates given in epoch milliseconds. Each
 * test enqueues its response before the call, because the server answers requests in queue order.
 */
package com.fenverex.timr.api

import com.fenverex.timr.api.model.DriveLog
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.TokenAuthentication
import com.fenverex.timr.api.model.UserAgentInfo
import com.fenverex.timr.api.model.ValidateRecordingsRequest
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeType
import com.google.gson.Gson
import java.net.ServerSocket
import java.util.Date
import java.util.Optional
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend client's error contract, through TimrApiBuilder and ResultCallAdapterFactory. */
class TimrApiClientTest {
    /**
     * The server starts at construction so that its URL is known when the API is built; tearDown
     * shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val agent = UserAgentInfo("Terminal", "1.0", "Model", "Android", "1")

    @After
    fun tearDown() = server.shutdown()

    /**
     * The URL defaults to the mock server; passing another URL lets a test aim the same client at
     * a port nothing listens on.
     */
    private fun offlineApi(url: String = server.url("/").toString()) =
        TimrApiBuilder(url, agent).getOfflineApi(TokenAuthentication("token-1"), "uuid-1", null)


    /**
     * This cast is unchecked: a Success here throws ClassCastException, which fails the test
     * rather than returning an error.
     */
    private fun errorOf(result: Result<*>): BackendError = (result as Result.Error).error

    /**
     * The one enqueued response answers the single getAccountInfo call, and runBlocking waits for
     * the suspending call to finish.
     */
    private fun accountInfo(response: MockResponse) =
        offlineApi().let { api -> server.enqueue(response); runBlocking { api.getAccountInfo() } }

    @Test
    fun successfulBodyIsReadAndRequestCarriesToken() {
        server.enqueue(MockResponse().setBody("""{"identifier":"acme","qrCodeAuthentication":true,"timeoutDuration":30,"users":[],"name":"Front door"}"""))
        val api = TimrApiBuilder(server.url("/").toString(), agent)
            .getTerminalConfigApi(TokenAuthentication("admin-token"), "uuid-1")

        val result = runBlocking { api.getTerminalConfig() }

        assertEquals("Front door", (result as Result.Success).response.name)
        // takeRequest returns the request the server recorded, which shows that the bearer token
        // and the UUID header come from getTerminalConfigApi's arguments.
        val request = server.takeRequest()
        assertEquals("/api/terminalConfig", request.path)
        assertEquals("Bearer admin-token", request.getHeader("Authorization"))
        assertEquals("uuid-1", request.getHeader("X-TIMR-UUID"))
    }

    @Test
    fun noContentOnOptionalEndpointIsEmptySuccess() {
        // A 204 response carries no body.
        server.enqueue(MockResponse().setResponseCode(204))
        val api = offlineApi()
        val workingTime = WorkingTime(
            recordId = "r1", start = Date(1000), workingTimeType = Gson().fromJson(WORKING_TIME_TYPE_JSON, WorkingTimeType::class.java),
            editUnit = com.fenverex.timr.api.model.DurationUnit.MINUTES,
            validationResults = null, workingTimeDateSpan = null, workingTimeRequest = null
        )

        val result = runBlocking { api.createWorkingTime(workingTime) }

        // On this endpoint an empty reply is an empty Optional inside Success, unlike the 200
        // without a body further down, which is an EmptyBody error.
        assertEquals(Optional.empty<WorkingTime>(), (result as Result.Success).response)
    }

    @Test
    fun errorStatusesAreClassified() {
        // Same status, different result: a bare 401 is Unauthorized, while a 401 whose message is
        // "User is disabled" is UserVerificationNotCompleted, so the classification reads the
        // body.
        assertEquals(BackendError.Unauthorized, errorOf(accountInfo(MockResponse().setResponseCode(401))))
        assertEquals(
            BackendError.UserVerificationNotCompleted,
            errorOf(accountInfo(MockResponse().setResponseCode(401).setBody("""{"message":"User is disabled"}""")))
        )
        // A 500 whose body names the backend's JsonException class keeps the message and the
        // errorId, here "Task is locked" and "E-17".
        assertEquals(
            BackendError.JsonException("Task is locked", "E-17"),
            errorOf(accountInfo(MockResponse().setResponseCode(500).setBody(
                """{"class":"com.fenverex.timr.api.JsonException","message":"Task is locked","errorId":"E-17"}"""
            )))
        )
        // Any other exception class falls back to Unexpected, with the message and the status code
        // 500.
        assertEquals(
            BackendError.Unexpected("boom", 500),
            errorOf(accountInfo(MockResponse().setResponseCode(500).setBody("""{"class":"java.lang.IllegalStateException","message":"boom"}""")))
        )
        // A redirect status such as 302 counts as IncorrectHost, and a 200 with an empty body
        // counts as EmptyBody.
        assertEquals(BackendError.IncorrectHost, errorOf(accountInfo(MockResponse().setResponseCode(302))))
        assertEquals(BackendError.EmptyBody, errorOf(accountInfo(MockResponse().setResponseCode(200))))
    }

    @Test
    fun unreachableHostIsServerNotReachable() {
        // The socket binds a free port and closes at once, so a connection to that port is
        // refused; the client reports this as ServerNotReachable.
        val closedPort = ServerSocket(0).use { it.localPort }
        val api = offlineApi("http://127.0.0.1:$closedPort/")

        assertEquals(BackendError.ServerNotReachable, errorOf(runBlocking { api.getAccountInfo() }))
    }

    @Test
    fun mixedRecordsAreReadByTheirTypeWithEpochDates() {
        server.enqueue(MockResponse().setBody(
            """[{"validationId":"v1","date":"2026-12-01","severity":"MAJOR","messageCode":"OVERLAP","message":"overlap",
                 "record":{"type":"WorkingTime","recordId":"w1","start":1700000000000,"editUnit":"MINUTES",
                           "workingTimeType":$WORKING_TIME_TYPE_JSON},
                 "recordRef":{"type":"ProjectTime","recordId":"p1","start":1700000360000,"billable":true,
                           "task":$TASK_JSON}},
                {"validationId":"v2","date":"2026-12-01","severity":"INFO","messageCode":"X","message":"x",
                 "record":{"type":"DriveLog","recordId":"d1","start":5,"startMileage":10,"business":true,"car":{"carId":"c1"}}}]"""
        ))
        val api = offlineApi()

        val results = (runBlocking { api.validateRecordings(ValidateRecordingsRequest("2026-12-01", false)) } as Result.Success).response

        // The number 1700000000000 is read as milliseconds since the epoch, and the "type" field
        // picks WorkingTime, ProjectTime or DriveLog for both record and recordRef.
        val workingTime = results[0].record as WorkingTime
        assertEquals(Date(1700000000000), workingTime.start)
        assertEquals("wt-1", workingTime.workingTimeType.workingTimeTypeId)
        assertEquals("task-1", (results[0].recordRef as ProjectTime).task.taskId)
        assertTrue(results[1].record is DriveLog)
    }

    companion object {
        /**
         * These JSON constants are spliced into the response bodies so that the nested objects
         * deserialize completely.
         */
        const val WORKING_TIME_TYPE_JSON =
            """{"workingTimeTypeId":"wt-1","id":1,"name":"Work","editUnit":"MINUTES","category":"ATTENDANCE_TIME"}"""
        const val TASK_JSON =
            """{"taskId":"task-1","id":1,"name":"Build","subtasks":[],"breadCrumbs":"Build","bookable":true,"billable":true,"budgetSpecified":false,"descriptionRequired":false,"version":1}"""
    }
}
