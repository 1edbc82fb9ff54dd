/*
 * Runs SyncService against a local MockWebServer whose dispatcher logs every request path and
 * every sent recordId, and builds each answer with the swappable `answer` function. The init block
 * wires real mappers, DAOs and services over the fixture's database and points the preferences at
 * the server's URL, so sync takes its real request path. Each test stores records through the
 * fixture's database manager and runs a sync. It then checks the paths, the send order and the
 * local tables after each answer. The full refresh endpoint always fails with 503, and
 * `onFullRefresh` lets a test act at that moment.
 */
package com.fenverex.timr.terminal.syncservice

import android.app.Application
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.terminal.concurrency.CoroutineScopeProvider
import com.fenverex.timr.terminal.data.dao.HolidayDao
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.data.dao.UserDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.Holiday
import com.fenverex.timr.terminal.data.model.LastUsedInfo
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import com.fenverex.timr.terminal.data.model.Record
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.data.model.User
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import com.fenverex.timr.terminal.mapper.AccountInfoMapperImpl
import com.fenverex.timr.terminal.mapper.CustomFieldDefinitionMapperImpl
import com.fenverex.timr.terminal.mapper.CustomFieldMapperImpl
import com.fenverex.timr.terminal.mapper.HolidayMapperImpl
import com.fenverex.timr.terminal.mapper.LastUsedInfoMapperImpl
import com.fenverex.timr.terminal.mapper.PositionMapperImpl
import com.fenverex.timr.terminal.mapper.ProjectTimeMapperImpl
import com.fenverex.timr.terminal.mapper.RefreshStatusMapperImpl
import com.fenverex.timr.terminal.mapper.TaskMapperImpl
import com.fenverex.timr.terminal.mapper.TaskSelectionMapperImpl
import com.fenverex.timr.terminal.mapper.TimrOptionsMapperImpl
import com.fenverex.timr.terminal.mapper.WorkingTimeMapperImpl
import com.fenverex.timr.terminal.mapper.WorkingTimeTypeMapperImpl
import com.fenverex.timr.terminal.service.LogoutService
import com.fenverex.timr.terminal.service.ReducedRecordsService
import com.fenverex.timr.terminal.service.RefreshStatusService
import com.fenverex.timr.terminal.service.ServiceFixture
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.service.TimrApiProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** SyncService against a MockWebServer: what it sends, in which order, and what it does with each answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncServiceTest {
    /**
     * Supplies the context, preferences, database helper and manager, DAOs and analytics that
     * every service built in init shares.
     */
    private val f = ServiceFixture()
    /**
     * Started in init and shut down after each test, so each test instance gets its own server and
     * its own request log.
     */
    private val server = MockWebServer()
    /**
     * Every request path in arrival order, full refresh calls included; tests compare the whole
     * list or read its last entry.
     */
    private val paths = mutableListOf<String>()
    /**
     * The recordId of each sent body, in send order; full refresh requests add nothing here
     * because the dispatcher returns before parsing their body.
     */
    private val sentIds = mutableListOf<String>()
    /** The server's answer to a sent record (as JSON); null answers 204. */
    private var answer: (RecordedRequest, JsonObject) -> JsonObject? = { _, sent -> sent.apply { addProperty("end", 1_800_000_000_000L) } }
    /** Runs when the full refresh is asked for, before the server answers it. */
    private var onFullRefresh: () -> Unit = {}

    /**
     * Built last in init from the services below; it is the object under test.
     */
    private val syncService: SyncService
    /**
     * Kept as a field so a test can call doFullRefresh directly, without going through sync.
     */
    private val refreshStatusService: RefreshStatusService

    init {
        // Runs on the server's thread for each request; the path is appended first, so a request
        // is logged even if parsing its body later throws.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                // The full refresh always answers 503; `also` runs onFullRefresh after the
                // response is built but before it is returned, while the client is still waiting
                // on it.
                if (request.path == "/api/fullRefresh") return MockResponse().setResponseCode(503).also { onFullRefresh() }
                // Every other request must carry a JSON object body with a string recordId,
                // otherwise the dispatcher throws.
                val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                sentIds += sent.get("recordId").asString
                // A non-null answer becomes the response body as JSON text; a null answer becomes
                // an empty 204.
                return answer(request, sent)?.let { MockResponse().setBody(it.toString()) } ?: MockResponse().setResponseCode(204)
            }
        }
        // Started in the constructor, so the server is live before any service reads its URL.
        server.start()
        // All services reach the mock through this base URL, giving paths such as
        // /api/createWorkingTime.
        f.preferences.onPremiseUrl = server.url("/").toString()
        // The dispatcher never checks headers, so any fixed token and uuid are enough here.
        f.preferences.authToken = "token-1"
        f.preferences.uuid = "uuid-1"
        val helper = f.helper
        // One task mapper instance, with the fixture's preferences assigned, is shared by the
        // project time mapper, the refresh status mapper and the task service.
        val taskMapper = TaskMapperImpl().apply { preferences = f.preferences }
        val workingTimeMapper = WorkingTimeMapperImpl(WorkingTimeTypeMapperImpl(), PositionMapperImpl(), CustomFieldMapperImpl())
        val projectTimeMapper = ProjectTimeMapperImpl(PositionMapperImpl(), CustomFieldMapperImpl(), taskMapper)
        val userDao = UserDao(helper.getDao(User::class.java))
        // This same provider feeds the refresh status, reduced records and sync services, so all
        // of them hit the one mock server.
        val apiProvider = TimrApiProvider(f.preferences, userDao)
        val lastUsedInfoDao = LastUsedInfoDao(helper.getDao(LastUsedInfo::class.java))
        // Shared by the task service and the reduced records service.
        val projectTimeReducedEntryDao = ProjectTimeReducedEntryDao(helper.getDao(ProjectTimeReducedEntry::class.java))
        val broadcasts = LocalBroadcastManager.getInstance(f.context)
        // A real refresh status service; its full refresh calls /api/fullRefresh, which the
        // dispatcher always fails.
        refreshStatusService = RefreshStatusService(f.context, f.databaseManager, broadcasts, f.analyticsService, apiProvider,
            RefreshStatusMapperImpl(workingTimeMapper, projectTimeMapper, LastUsedInfoMapperImpl(), CustomFieldDefinitionMapperImpl(),
                TimrOptionsMapperImpl(TaskSelectionMapperImpl()), taskMapper, HolidayMapperImpl()),
            f.preferences, TaskService(f.taskDao, taskMapper, projectTimeReducedEntryDao, lastUsedInfoDao, f.locationListener, f.preferences),
            AccountInfoMapperImpl(), f.workingTimeTypeDao, userDao, HolidayDao(helper.getDao(Holiday::class.java)), lastUsedInfoDao,
            WorkingTimeCustomFieldDefinitionsDao(helper.getDao(WorkTimeCustomFieldDefinition::class.java)),
            ProjectTimeCustomFieldDefinitionsDao(helper.getDao(ProjectTimeCustomFieldDefinition::class.java)), f.taskDao)
        val reducedRecordsService = ReducedRecordsService(f.databaseManager, apiProvider, f.preferences, f.analyticsService,
            f.workingTimeTypeDao, f.taskDao, WorkingTimeReducedEntryDao(helper.getDao(WorkingTimeReducedEntry::class.java)), projectTimeReducedEntryDao)
        val logoutService = LogoutService(f.context, f.databaseManager, f.preferences, CoroutineScopeProvider(), f.analyticsService,
            TeamMemberDao(helper.getDao(TeamMember::class.java)))
        // Uses the same broadcast manager and API provider as the services it is given.
        syncService = SyncService(f.context, f.databaseManager, refreshStatusService, reducedRecordsService, broadcasts,
            f.analyticsService, apiProvider, workingTimeMapper, projectTimeMapper, f.preferences, logoutService)
    }

    /**
     * Stops this instance's server; the next test builds a fresh one in init.
     */
    @After
    fun tearDown() = server.shutdown()

    /**
     * Blocks until one sync with NO_REFRESH_NEEDED finishes and returns its Boolean result, which
     * tests expect to be true.
     */
    private fun sync() = runBlocking { syncService.sync(SyncOptions.NO_REFRESH_NEEDED, false) }

    /**
     * Builds an unsaved working time of the fixture's attendance type in +01:00. When finished, it
     * ends one hour (3,600,000 ms) later: a start of 1,700,000,100,000 ends at 1,700,003,700,000.
     * When not finished, it has no end and stays running.
     */
    private fun workingTime(id: String, startMillis: Long, finished: Boolean) = WorkingTime().apply {
        recordId = id
        workingTimeType = f.attendance
        editUnit = DurationUnit.MINUTES
        start = Date(startMillis)
        startTimeZone = "+01:00"
        if (finished) {
            end = Date(startMillis + 3_600_000)
            endTimeZone = "+01:00"
        }
    }

    /**
     * Builds an unsaved project time on task-1, always finished one hour after its start.
     */
    private fun projectTime(id: String, startMillis: Long) = ProjectTime().apply {
        recordId = id
        task = Task().apply { taskId = "task-1"; name = "Build" }
        start = Date(startMillis)
        startTimeZone = "+01:00"
        end = Date(startMillis + 3_600_000)
        endTimeZone = "+01:00"
    }

    /**
     * Records stored this way are the ones recordToSync and sync find pending.
     */
    private fun create(record: Record) = f.databaseManager.createRecord(record, true)

    @Test
    fun sendsOldestFirstAndWorkingTimesBeforeProjectTimes() {
        // task-1 is stored in the task table before the project time that refers to it.
        f.taskDao.create(Task().apply { taskId = "task-1"; name = "Build"; breadCrumbs = "Build" })
        // The project time is created first and has the earliest start, yet it is expected to go
        // last. w1 and w2 start 100,000 ms apart, so their order comes from their starts.
        create(projectTime("p1", 1_700_000_000_000L))
        create(workingTime("w1", 1_700_000_100_000L, finished = true))
        create(workingTime("w2", 1_700_000_200_000L, finished = true))

        assertTrue(sync())

        // new finished records are created; the finished answer removes each local copy
        assertEquals(listOf("/api/createWorkingTime", "/api/createWorkingTime", "/api/createProjectTime"), paths)
        // w1 then w2 by start, then p1 even though it starts earliest: working times go before
        // project times.
        assertEquals(listOf("w1", "w2", "p1"), sentIds)
        // Nothing is left pending once every answer came back finished.
        assertNull(f.databaseManager.recordToSync)
        assertEquals(0L, f.workingTimeDao.countOf())
    }

    @Test
    fun runningRecordsAreSynchronizedAndEachAnswerIsApplied() {
        // server copy: a running answer for the same record, not edited meanwhile, replaces the local one
        create(workingTime("w1", 1_700_000_000_000L, finished = false))
        // Echoes the sent record with another description and version 3; no end is set, so the
        // answer is still a running record.
        answer = { _, sent -> sent.apply { addProperty("description", "from server"); addProperty("version", 3) } }
        assertTrue(sync())
        // A running record goes to synchronizeWorkingTime, not to createWorkingTime.
        assertEquals("/api/synchronizeWorkingTime", paths.last())
        assertEquals("from server", f.workingTimeDao.queryForId("w1").description)
        assertEquals(3, f.workingTimeDao.queryForId("w1").version)

        // version only: the record was edited locally while the request ran; equal stats keep the edit, take the version
        f.databaseManager.updateRecord(f.workingTimeDao.queryForId("w1").apply { description = "before" }, true)
        // Counts requests so the local edit happens only on the first request of this sync.
        var edits = 0
        answer = { _, sent ->
            if (edits++ == 0) {
                // Writes straight through the DAO with a fresh lastModified from inside the
                // dispatcher, while the sync request is still in flight.
                f.workingTimeDao.update(f.workingTimeDao.queryForId("w1").apply { description = "edited meanwhile"; lastModified = Date() })
            }
            sent.apply { addProperty("version", 9) }
        }
        // The answer carries version 9 and the sent description "before", which is older than the
        // local edit.
        assertTrue(sync())
        assertEquals("edited meanwhile", f.workingTimeDao.queryForId("w1").description)
        assertEquals(9, f.workingTimeDao.queryForId("w1").version)

        // replacement: the server answers with another running record, which takes the local one's place
        f.databaseManager.updateRecord(f.workingTimeDao.queryForId("w1").apply { description = "changed" }, true)
        // Answers with the same body under recordId w-server, so the server record's id differs
        // from the local one.
        answer = { _, sent -> sent.apply { addProperty("recordId", "w-server") } }
        assertTrue(sync())
        // The old local id is gone, and the server's record is now the running one.
        assertNull(f.workingTimeDao.queryForId("w1"))
        assertEquals("w-server", f.workingTimeDao.runningWorkingTime?.recordId)

        // empty: no record in the answer removes the local one
        f.databaseManager.updateRecord(f.workingTimeDao.queryForId("w-server").apply { description = "again" }, true)
        // A null answer makes the dispatcher send 204 with no body.
        answer = { _, _ -> null }
        assertTrue(sync())
        assertNull(f.workingTimeDao.queryForId("w-server"))
    }

    @Test
    fun aFailedFullRefreshKeepsTheRecordsNotYetSent() {
        create(workingTime("w1", 1_700_000_000_000L, finished = true))

        // The full refresh endpoint answers 503, so doFullRefresh returns EmptyResult.Error.
        assertTrue(runBlocking { refreshStatusService.doFullRefresh(false) } is EmptyResult.Error)

        // w1 was never sent, since only the refresh ran and not a sync, and it must still be
        // pending after the failed refresh.
        assertEquals("w1", f.databaseManager.recordToSync?.recordId)
    }

    @Test
    fun aSyncCancelledDuringTheRefreshStillEnds() = runBlocking {
        // e.g. the sync status screen, whose scope runs the sync, is closed while the refresh runs
        val job = launch { syncService.sync(SyncOptions.FULL_REFRESH, false) }
        // Cancels the sync job from the server's thread while its full refresh request is still
        // outstanding.
        onFullRefresh = { job.cancel() }
        job.join()

        // The shared isSyncing flag must be cleared even though the job was cancelled in the
        // middle of the refresh.
        assertFalse(SyncService.isSyncing)
    }
}
