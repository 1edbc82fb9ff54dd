/*
 * Replacement for the app's backend, which can't be had here. One small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson, with the app's own api.model classes and DateAdapter) serves
 * the endpoints of api/TimrOfflineAPI, TerminalConfigAPI and ExternalTerminalAuthenticationAPI on
 * 127.0.0.1. It starts from stubs/server/seed.json, keeps what it is sent in memory and answers
 * from it. It also takes the diagnostics upload (PUT or POST /storage/<path>, a zip) and webhook
 * calls (POST /webhook/<path>). POST /verify/<login> completes that user's account verification, the
 * step the person takes outside the app (the e-mail's link): from then on the user is accepted.
 * Command line: ReplacementBackend <port> [seed file]. In tests: ReplacementBackend().start(0).
 */
package stubs.server

import com.fenverex.timr.api.DateAdapter
import com.fenverex.timr.api.PolymorphDeserializer
import com.fenverex.timr.api.model.*
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializer
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.zip.ZipInputStream
import javax.imageio.ImageIO
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font

/** A user of the seed: the api User plus what the server checks at login. */
class Account(
    val id: Long, val userId: String, val login: String, val firstname: String, val lastname: String,
    val password: String, var token: String?, val externalKey: String?, val admin: Boolean, var disabled: Boolean,
    /** Company options that differ for this user (e.g. location requirements). */
    val options: JsonObject?,
) {
    val user get() = User(id, userId, login, firstname, lastname, "$firstname $lastname")
}

class Terminal(
    val name: String, val adminToken: String, val qrCodeAuthentication: Boolean, val timeoutDuration: Long,
    val teamMembers: List<Long>, val defaultWorkingTimeTypeId: String?, val defaultTaskId: String?,
    val useDefaultLocationRequirements: Boolean?, val geofenceEnabled: Boolean?,
    val externalQRCodeAuthenticationAllowed: Boolean?, val logo: Boolean,
)

class Seed(
    val timeZone: String, val dailyTargetMinutes: Long, val vacationDaysPerYear: BigDecimal, val maxRecordHours: Long,
    val options: TimrOptions, val users: List<Account>, val terminals: List<Terminal>, val workingTimeTypes: List<WorkingTimeType>,
    val tasks: List<Task>, val taskBudgetMinutes: Map<String, Long>, val holidays: List<Holiday>,
    val workingTimeCustomFields: List<CustomFieldDefinition>, val projectTimeCustomFields: List<CustomFieldDefinition>,
)

class HttpError(val code: Int, val body: String = "") : Exception(body)

class Owned<T>(val ownerId: Long, var value: T)

/** Gson may leave a non-null Kotlin property null; reading it through here keeps the null check. */
private fun <T> nn(value: T?): T? = value

class ReplacementBackend(seedFile: File = File("stubs/server/seed.json")) {
    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateAdapter())
        .registerTypeAdapter(Record::class.java, PolymorphDeserializer<Record>())
        .registerTypeAdapter(Record::class.java, JsonSerializer<Record> { src, _, context ->
            context.serialize(src, src.javaClass).asJsonObject.apply { addProperty("type", src.javaClass.simpleName) }
        })
        .create()
    private val seed = gson.fromJson(seedFile.readText(), Seed::class.java)
    private val zone = ZoneId.of(seed.timeZone)
    private val holidays = seed.holidays.associateBy { LocalDate.parse(it.date) }
    private var tasks = seed.tasks
    private val workingTimes = Store("working time", ::fillWorkingTime) { it.status != WorkingTimeStatus.CHANGEABLE }
    private val projectTimes = Store("project time", ::fillProjectTime) { it.status != ProjectTimeStatus.CHANGEABLE }
    private val requests = LinkedHashMap<String, Owned<WorkingTimeRequest>>()
    private val dateSpans = LinkedHashMap<String, Owned<WorkingTimeDateSpan>>()
    private val validations = HashMap<String, Owned<RecordingValidationResult>>()
    private val validationStatus = HashMap<String, RecordingValidationStatus>()
    private var errorCount = 0
    private var server: HttpServer? = null

    /** Diagnostics archives by upload path, and the bodies of webhook calls, in arrival order. */
    val uploads = LinkedHashMap<String, ByteArray>()
    val webhookCalls = mutableListOf<String>()
    val url get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(port: Int): Int {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        httpServer.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        httpServer.start()
        server = httpServer
        return httpServer.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        try {
            val body = ex.requestBody.readBytes()
            when {
                path.startsWith("/api/") -> api(ex, path.removePrefix("/api/"), String(body, Charsets.UTF_8))
                path.startsWith("/storage/") -> storage(ex, path.removePrefix("/storage/"), body)
                path.startsWith("/webhook") && ex.requestMethod == "GET" -> reply(ex, 200, webhookCalls)
                path.startsWith("/webhook/") -> {
                    webhookCalls += String(body, Charsets.UTF_8)
                    reply(ex, 200, "ok", "text/plain")
                }
                path.startsWith("/verify/") && ex.requestMethod == "POST" -> reply(ex, 200, verify(path.removePrefix("/verify/")))
                else -> throw HttpError(404)
            }
        } catch (e: HttpError) {
            reply(ex, e.code, e.body)
        } catch (e: JsonParseException) {
            reply(ex, 400, gson.toJson(mapOf("message" to e.message)))
        } catch (e: Exception) {
            reply(ex, 500, gson.toJson(mapOf("message" to e.toString())))
        }
    }

    private fun reply(ex: HttpExchange, code: Int, body: Any?, type: String = "application/json") {
        val bytes = when (body) {
            null, Unit -> ByteArray(0)
            is ByteArray -> body
            is String -> body.toByteArray()
            else -> gson.toJson(body).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        // each request on a new connection, so that a device that loses its network (the launcher's network:off) has none left open
        ex.responseHeaders.add("Connection", "close")
        ex.sendResponseHeaders(if (code == 200 && bytes.isEmpty()) 204 else code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun jsonError(message: String) = HttpError(
        500,
        gson.toJson(mapOf("class" to "com.fenverex.timr.api.JsonException", "message" to message, "errorId" to "E-${++errorCount}")),
    )

    private fun notFound(what: String) = HttpError(404, gson.toJson(mapOf("message" to "$what not found")))

    private inline fun <reified T> parse(body: String): T =
        gson.fromJson(body, T::class.java) ?: throw jsonError("The request has no body")

    /** A copy of [obj] through JSON with some properties set: for models whose constructors check fields the seed leaves out. */
    private inline fun <reified T> withProps(obj: Any, vararg props: Pair<String, Any?>): T =
        gson.fromJson(gson.toJsonTree(obj).asJsonObject.apply { props.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }, T::class.java)

    private fun api(ex: HttpExchange, name: String, body: String) {
        val headers = ex.requestHeaders
        val auth = headers.getFirst("Authorization") ?: throw HttpError(401)
        if (name in setOf("terminalConfig", "logo", "tokenForExternalTerminalAuthenticationKey")) {
            val terminal = seed.terminals.find { auth == "Bearer ${it.adminToken}" } ?: throw HttpError(401)
            return when (name) {
                "terminalConfig" -> reply(ex, 200, terminalConfig(terminal))
                "logo" -> reply(ex, 200, logo(terminal), "image/png")
                else -> reply(ex, 200, tokenForKey(parse(body)))
            }
        }
        val acc = account(auth, headers.getFirst("X-TIMR-Identifier"))
        val device = headers.getFirst("X-TIMR-UUID") ?: UUID.randomUUID().toString()
        val result: Any? = when (name) {
            // No change tracking here: a refresh answers the same full state as a full refresh.
            "refresh", "fullRefresh" -> refreshStatus(acc, device)
            "getAccountInfo" -> accountInfo(acc, device)
            "createWorkingTime" -> workingTimes.sync(acc, parse(body), create = true)
            "synchronizeWorkingTime" -> workingTimes.sync(acc, parse(body), create = false)
            "updateWorkingTime" -> workingTimes.update(acc, parse(body))
            "deleteWorkingTime" -> workingTimes.delete(acc, parse<DeleteRecordRequest>(body).recordId)
            // The filters answer finished records; a running one comes with the refresh status.
            "filterWorkingTimes" -> filterWorkingTimes(acc, parse(body)).filter { it.end != null }.map { present(it) }
            "createProjectTime" -> projectTimes.sync(acc, parse(body), create = true)
            "synchronizeProjectTime" -> projectTimes.sync(acc, parse(body), create = false)
            "updateProjectTime" -> projectTimes.update(acc, parse(body))
            "deleteProjectTime" -> projectTimes.delete(acc, parse<DeleteRecordRequest>(body).recordId)
            "filterProjectTimes" -> filterProjectTimes(acc, parse(body)).filter { it.end != null }.map { present(it) }
            // Drive logs are off for this company and no endpoint takes one, so none are ever kept.
            "filterDriveLogs" -> emptyList<DriveLog>()
            "createWorkingTimeRequest" -> createRequest(acc, parse(body))
            "updateWorkingTimeRequest" -> updateRequest(acc, parse(body))
            "setWorkingTimeRequestStatus" -> setRequestStatus(acc, parse(body))
            "deleteWorkingTimeRequest" -> deleteRequest(acc, parse<DeleteWorkingTimeRequestParams>(body).workingTimeRequestId)
            "getWorkingTimeRequests" -> parse<WorkingTimeRequestsCriteria>(body).let { c ->
                requests.values.filter { it.ownerId == acc.id && (c.workingTimeTypeId == null || it.value.workingTimeTypeId == c.workingTimeTypeId) }
                    .map { it.value }.drop(c.startIndex?.toInt() ?: 0).take(c.results?.toInt() ?: Int.MAX_VALUE)
            }
            "createWorkingTimeDateSpan" -> parse<CreateWorkingTimeDateSpan>(body).let { c ->
                dates(c.start, c.end)
                saveSpan(acc.id, WorkingTimeDateSpan(UUID.randomUUID().toString(), type(c.workingTimeTypeId), c.description,
                    c.start, c.end, c.startHalfDay, c.endHalfDay, null, null, true))
                    ?: throw jsonError("The period holds no working day")
            }
            "updateWorkingTimeDateSpan" -> parse<WorkingTimeDateSpan>(body).let { s ->
                dates(s.start, s.end)
                val old = deleteSpan(acc, s.workingTimeDateSpanId)
                saveSpan(old.ownerId, old.value.copy(description = s.description, start = s.start, end = s.end,
                    startHalfDay = s.startHalfDay, endHalfDay = s.endHalfDay))
            }
            "deleteWorkingTimeDateSpan" -> deleteSpan(acc, parse<DeleteWorkingTimeDateSpanParams>(body).workingTimeDateSpanId).let { }
            "calculateVacation" -> calculateVacation(acc, parse(body))
            "getTimeAccountStatus" -> timeAccountStatus(acc, zoneOf(parse<StatsRequest>(body).timeZone))
            "validateRecordings" -> parse<ValidateRecordingsRequest>(body).let {
                val date = LocalDate.parse(it.date)
                validate(acc, date.minusDays(6), date, it.lastDayIsIncomplete == true)
            }
            "validateWorkingTimesForReports" -> parse<ValidateRecordingsForReportsRequest>(body).let {
                val (from, to) = dates(it.start, it.end)
                validate(acc, from, to, false)
            }
            "setRecordingValidationStatus" -> parse<SetRecordingValidationStatusRequest>(body).let { r ->
                val v = validations[r.validationId]?.takeIf { acc.admin || it.ownerId == acc.id } ?: throw notFound("Validation")
                validationStatus[r.validationId] = r.status
                v.value = v.value.copy(status = r.status, allowedTargetStatuses = RecordingValidationStatus.entries - r.status)
                v.value
            }
            "getTaskBudgetInfo" -> taskBudget(parse<TaskBudgetRequest>(body).taskId)
            "addTask" -> addTask(parse(body))
            "createWorkingTimeReport" -> parse<WorkingTimeReportCriteria>(body).let { c ->
                val records = nn(c.uuids)?.mapNotNull { id -> workingTimes.items[id]?.takeIf { visible(acc, it) } } ?: filterWorkingTimes(acc, c)
                pdf("Working times", records.map { line(it, it.workingTimeType.name) })
            }
            "createProjectTimeReport" -> parse<ProjectTimeReportCriteria>(body).let { c ->
                val records = nn(c.uuids)?.mapNotNull { id -> projectTimes.items[id]?.takeIf { visible(acc, it) } } ?: filterProjectTimes(acc, c)
                pdf("Project times", records.map { line(it, it.task.breadCrumbs) })
            }
            "timesheet/preview" -> timesheet(acc, LocalDate.parse(parse<GetTimesheetPreviewRequest>(body).date))
            else -> throw HttpError(404)
        }
        if (result is ByteArray) reply(ex, 200, result, "application/pdf") else reply(ex, 200, result)
    }

    // ---- authentication, terminal, account

    private fun account(auth: String, identifier: String?): Account {
        val account = when {
            auth.startsWith("Bearer ") -> seed.users.find { it.token != null && "Bearer ${it.token}" == auth }
            auth.startsWith("Basic ") -> {
                val credentials = runCatching { String(Base64.getDecoder().decode(auth.removePrefix("Basic ")), Charsets.UTF_8) }.getOrDefault("")
                val name = credentials.substringBefore(":")
                val password = credentials.substringAfter(":", "")
                seed.users.find {
                    identifier == seed.options.identifier && name == "${it.login}@${seed.options.identifier}.tracker.example" && password == it.password
                }
            }
            else -> null
        } ?: throw HttpError(401, gson.toJson(mapOf("message" to "Bad credentials")))
        if (account.disabled) throw HttpError(401, gson.toJson(mapOf("message" to "User is disabled")))
        return account
    }

    /** The user of [login] has completed the account verification: no longer disabled. */
    @Synchronized
    fun verify(login: String): User =
        (seed.users.find { it.login == login } ?: throw notFound("User")).apply { disabled = false }.user

    private fun teamMembers(t: Terminal) = t.teamMembers.mapNotNull { id -> seed.users.find { it.id == id }?.user }

    private fun terminalConfig(t: Terminal) =
        TerminalConfig(seed.options.identifier, t.qrCodeAuthentication, t.timeoutDuration, teamMembers(t), t.name,
            seed.workingTimeTypes.find { it.workingTimeTypeId == t.defaultWorkingTimeTypeId }, t.defaultTaskId?.let { findTask(it) },
            seed.options.taskSelection, t.useDefaultLocationRequirements, t.geofenceEnabled, t.externalQRCodeAuthenticationAllowed)

    /** The logo is a plain placeholder: one solid shape in a colour taken from the terminal's name. */
    private fun logo(terminal: Terminal): ByteArray {
        if (!terminal.logo) throw notFound("Logo")
        val image = BufferedImage(240, 80, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(terminal.name.hashCode() and 0xFFFFFF); fillRect(0, 0, 240, 80); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun tokenForKey(request: ExternalTerminalAuthenticationKeyRequest): TokenResponse {
        val key = runCatching { String(Base64.getDecoder().decode(request.externalTerminalAuthenticationKey)) }.getOrNull()
        val account = seed.users.find { it.externalKey != null && it.externalKey == key } ?: throw notFound("User for this key")
        return TokenResponse(account.token ?: UUID.randomUUID().toString().also { account.token = it })
    }

    /** The company's options, with those that differ for [acc] (its seed entry's own options). */
    private fun options(acc: Account): TimrOptions = withProps(seed.options,
        *acc.options?.entrySet()?.map { it.key to it.value }.orEmpty().toTypedArray(),
        "admin" to acc.admin, "teamLeader" to acc.admin, "owner" to acc.admin, "activeUsers" to seed.users.count { !it.disabled })

    private fun refreshStatus(acc: Account, device: String): RefreshStatus {
        val lastWorkingTime = workingTimes.of(acc).filter { it.end != null }.maxByOrNull { it.end!! }
        val lastProjectTime = projectTimes.of(acc).filter { it.end != null }.maxByOrNull { it.end!! }
        return RefreshStatus(seed.workingTimeCustomFields, seed.projectTimeCustomFields, emptyList(),
            workingTimes.running(acc), projectTimes.running(acc), null, emptyList(),
            seed.workingTimeTypes.filter { it.archived != true }, tasks, emptyList(), emptyList(),
            seed.users.filter { acc.admin || it.id == acc.id }.map { it.user }, teamMembers(seed.terminals.first()), acc.user, device, false,
            LastUsedInfo(lastProjectTime?.task?.taskId, lastWorkingTime?.workingTimeType?.workingTimeTypeId, null,
                lastWorkingTime?.end?.time, lastProjectTime?.end?.time, null),
            options(acc), seed.holidays, null)
    }

    private fun accountInfo(acc: Account, device: String): AccountInfo = refreshStatus(acc, device).let {
        withProps(it.options, "workingTimeAllowed" to it.workingTimeAllowed, "projectTimeAllowed" to it.projectTimeAllowed,
            "driveLogAllowed" to it.driveLogAllowed, "tourSyncAllowed" to it.tourSyncAllowed, "analyticsEnabled" to false,
            "deviceUUID" to device, "currentUser" to acc.user)
    }

    // ---- records

    /** The records of one kind: sync as SyncService expects it, online edits with a version check. */
    private inner class Store<R : Record>(
        val kind: String,
        val fill: (R, Account, Int, Date?) -> R,
        val locked: (R) -> Boolean,
    ) {
        val items = LinkedHashMap<String, R>()

        fun of(acc: Account) = items.values.filter { it.user?.id == acc.id }

        fun running(acc: Account) = of(acc).firstOrNull { it.end == null }

        fun owned(acc: Account, id: String?): R =
            items[id]?.takeIf { visible(acc, it) } ?: throw notFound(kind.replaceFirstChar { it.uppercase() })

        /** Null (204) when the record is deleted; the server's copy when the one sent is stale or gave way to it. */
        fun sync(acc: Account, record: R, create: Boolean): R? {
            val old = items[nn(record.recordId) ?: throw jsonError("The $kind has no id")]
            if (old != null && old.user?.id != acc.id) throw jsonError("The $kind belongs to another user")
            if (record.deleted) {
                items.remove(record.recordId)
                return null
            }
            if (old != null && record.version <= old.version) return old
            if (old != null && locked(old)) throw jsonError("The $kind is locked")
            val stored = fill(record, acc, if (create) 0 else record.version, record.end)
            val other = running(acc)?.takeIf { it.recordId != stored.recordId }
            if (stored.end == null && other != null) {
                // One running record of a kind per user: the later start wins, the earlier one ends there.
                if (other.start.after(stored.start)) {
                    items[stored.recordId] = fill(stored, acc, stored.version, other.start)
                    return other
                }
                items[other.recordId] = fill(other, acc, other.version + 1, stored.start)
            }
            items[stored.recordId] = stored
            return stored
        }

        fun update(acc: Account, record: R): R {
            val old = owned(acc, nn(record.recordId))
            if (locked(old)) throw jsonError("The $kind is locked")
            if (record.version != old.version) throw jsonError("The $kind was changed in the meantime")
            return fill(record, seed.users.first { it.id == old.user?.id }, old.version + 1, record.end).also { items[it.recordId] = it }
        }

        fun delete(acc: Account, id: String?) {
            if (locked(owned(acc, id))) throw jsonError("The $kind is locked")
            items.remove(id)
        }
    }

    private fun visible(acc: Account, record: Record) = acc.admin || record.user?.id == acc.id

    private fun checkTimes(record: Record, end: Date?): Date {
        val start = nn(record.start) ?: throw jsonError("The record has no start")
        if (end != null && end.before(start)) throw jsonError("The end lies before the start")
        return start
    }

    private fun fillWorkingTime(w: WorkingTime, acc: Account, version: Int, end: Date?): WorkingTime {
        val type = type(nn(w.workingTimeType)?.workingTimeTypeId)
        val start = checkTimes(w, end)
        val net = end?.let { it.time - start.time - w.breakTimeManual * 60_000L }
        val days = type.editUnit != DurationUnit.MINUTES
        return w.copy(start = start, end = end, startTimeZone = nn(w.startTimeZone) ?: seed.timeZone, lastModified = Date(),
            customFields = nn(w.customFields) ?: emptyList(), user = acc.user, version = version, workingTimeType = type,
            editUnit = nn(w.editUnit) ?: type.editUnit, duration = if (days) w.duration else end?.let { it.time - start.time },
            durationNet = if (days) w.durationNet else net, durationNetRounded = if (days) w.durationNetRounded else net,
            status = nn(w.status) ?: WorkingTimeStatus.CHANGEABLE, validationResults = null)
    }

    private fun fillProjectTime(p: ProjectTime, acc: Account, version: Int, end: Date?): ProjectTime {
        val task = findTask(nn(p.task)?.taskId) ?: throw jsonError("Unknown task")
        val start = checkTimes(p, end)
        val net = end?.let { it.time - start.time - p.breakTimeManual * 60_000L }
        return p.copy(start = start, end = end, startTimeZone = nn(p.startTimeZone) ?: seed.timeZone, lastModified = Date(),
            customFields = nn(p.customFields) ?: emptyList(), user = acc.user, version = version, task = task,
            duration = end?.let { it.time - start.time }, durationNet = net, durationNetRounded = net,
            status = nn(p.status) ?: ProjectTimeStatus.CHANGEABLE, validations = null, validationResults = null)
    }

    private fun <R : Record> filter(acc: Account, store: Store<R>, c: BaseCriteria, extra: (R) -> Boolean): List<R> {
        val users = nn(c.users)?.map { it.id }.orEmpty().ifEmpty { listOf(acc.id) }.filter { acc.admin || it == acc.id }
        // the criteria's times name days (the reports send noon, the timeline midnight): whole days match
        val from = c.startTime?.let { Date.from(it.toInstant().atZone(zone).toLocalDate().atStartOfDay(zone).toInstant()) }
        val until = c.endTime?.let { Date.from(it.toInstant().atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant()) }
        return store.items.values.filter { r ->
            r.user?.id in users && (from == null || (r.end ?: Date()).after(from)) &&
                (until == null || r.start.before(until)) && extra(r)
        }.sortedBy { it.start }
    }

    private fun filterWorkingTimes(acc: Account, c: WorkingTimeCriteria) = filter(acc, workingTimes, c) { w ->
        nn(c.workingTimeTypes).orEmpty().let { t -> t.isEmpty() || t.any { it.workingTimeTypeId == w.workingTimeType.workingTimeTypeId } } &&
            nn(c.statuses).orEmpty().let { it.isEmpty() || w.status in it } &&
            (c.description == null || w.description?.contains(c.description!!, ignoreCase = true) == true)
    }

    private fun filterProjectTimes(acc: Account, c: ProjectTimeCriteria): List<ProjectTime> {
        val taskIds = c.task?.let { t -> findTask(t.taskId)?.let { if (c.includeChildTasks) subtree(it) else listOf(it) }?.map { it.taskId } }
        return filter(acc, projectTimes, c) { p ->
            (taskIds == null || p.task.taskId in taskIds) && nn(c.statuses).orEmpty().let { it.isEmpty() || p.status in it } &&
                (c.billable == null || p.billable == c.billable) &&
                (c.description == null || p.description?.contains(c.description!!, ignoreCase = true) == true)
        }
    }

    /** A working time as the filters answer it: with its date span, request and validations as they stand now. */
    private fun present(w: WorkingTime) = w.copy(
        workingTimeDateSpan = dateSpans[w.workingTimeDateSpan?.workingTimeDateSpanId]?.value,
        workingTimeRequest = requests[w.workingTimeRequest?.workingTimeRequestId]?.value,
        validationResults = recordChecks(workingTimes.items.values.filter { it.user?.id == w.user?.id })
            .filter { it.record?.recordId == w.recordId || it.recordRef?.recordId == w.recordId },
    )

    private fun present(p: ProjectTime) = p.copy(
        validationResults = recordChecks(projectTimes.items.values.filter { it.user?.id == p.user?.id })
            .filter { it.record?.recordId == p.recordId || it.recordRef?.recordId == p.recordId },
    )

    // ---- master data

    private fun type(id: String?) = seed.workingTimeTypes.find { it.workingTimeTypeId == id } ?: throw jsonError("Unknown working time type")

    private fun subtree(task: Task): List<Task> = listOf(task) + task.subtasks.flatMap { subtree(it) }

    private fun findTask(id: String?) = tasks.flatMap { subtree(it) }.find { it.taskId == id }

    private fun addTask(r: AddTaskRequest): Task {
        if (!seed.options.addTaskAllowed) throw jsonError("Adding tasks is not allowed")
        val all = tasks.flatMap { subtree(it) }
        // the app sends its root placeholder's id 0 for a task without parent
        val parent = r.parentTaskId?.takeIf { it != 0L }?.let { id -> all.find { it.id == id } ?: throw jsonError("Unknown parent task") }
        val name = nn(r.name)?.takeIf { it.isNotBlank() } ?: throw jsonError("The task needs a name")
        val task = Task(UUID.randomUUID().toString(), all.maxOf { it.id } + 1, name, r.description, emptyList(),
            parent?.let { "${it.breadCrumbs} > $name" } ?: name, r.bookable, r.billable, false, r.descriptionRequired, 1,
            r.start, r.end, null, null, null, null, null, null, null, null, null, null, null, null,
            r.customField1, r.customField2, r.customField3)
        fun insert(list: List<Task>): List<Task> =
            list.map { if (it.taskId == parent?.taskId) it.copy(subtasks = it.subtasks + task) else it.copy(subtasks = insert(it.subtasks)) }
        tasks = if (parent == null) tasks + task else insert(tasks)
        return task
    }

    private fun taskBudget(taskId: String?): TaskBudget {
        val task = findTask(taskId) ?: throw notFound("Task")
        val planned = seed.taskBudgetMinutes[task.taskId]
        if (!task.budgetSpecified || planned == null) return TaskBudget(false, false, 0, 0, 0)
        val ids = subtree(task).map { it.taskId }
        val done = projectTimes.items.values.filter { it.task.taskId in ids && it.end != null }
        return TaskBudget(true, true, planned * 60_000, done.sumOf { it.end!!.time - it.start.time }, done.sumOf { it.breakTimeManual.toLong() })
    }

    // ---- days, absences, vacation

    private fun zoneOf(tz: String?): ZoneId = if (tz.isNullOrBlank()) zone else runCatching { ZoneId.of(tz) }.getOrDefault(zone)

    private fun day(r: Record, z: ZoneId = zoneOf(r.startTimeZone)) = r.start.toInstant().atZone(z).toLocalDate()

    private fun days(from: LocalDate, to: LocalDate) = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }

    private fun dates(start: String?, end: String?): Pair<LocalDate, LocalDate> {
        val from = LocalDate.parse(nn(start) ?: throw jsonError("The start date is missing"))
        val to = LocalDate.parse(nn(end) ?: throw jsonError("The end date is missing"))
        if (to.isBefore(from)) throw jsonError("The end date lies before the start date")
        return from to to
    }

    /** Share of a day that counts as a working day: none on weekends and holidays, half on half holidays and half days. */
    private fun dayValue(d: LocalDate, from: LocalDate = d, to: LocalDate = d, startHalf: Boolean = false, endHalf: Boolean = false): BigDecimal {
        val full = when {
            d.dayOfWeek == DayOfWeek.SATURDAY || d.dayOfWeek == DayOfWeek.SUNDAY -> BigDecimal.ZERO
            else -> holidays[d]?.let { if (it.halfDay) BigDecimal("0.5") else BigDecimal.ZERO } ?: BigDecimal.ONE
        }
        return if ((d == from && startHalf) || (d == to && endHalf)) full.min(BigDecimal("0.5")) else full
    }

    private fun workdays(from: LocalDate, to: LocalDate, startHalf: Boolean, endHalf: Boolean) =
        days(from, to).fold(BigDecimal.ZERO) { sum, d -> sum + dayValue(d, from, to, startHalf, endHalf) }

    private fun targetMillis(d: LocalDate) = dayValue(d).multiply(BigDecimal(seed.dailyTargetMinutes * 60_000)).toLong()

    /** One working time per working day of an absence, in days, tied to its date span or request. */
    private fun dayRecords(ownerId: Long, type: WorkingTimeType, from: LocalDate, to: LocalDate, startHalf: Boolean, endHalf: Boolean,
                           span: WorkingTimeDateSpan?, request: WorkingTimeRequest?): List<String> {
        val owner = seed.users.first { it.id == ownerId }
        return days(from, to).mapNotNull { d ->
            val share = dayValue(d, from, to, startHalf, endHalf).takeIf { it.signum() > 0 } ?: return@mapNotNull null
            val start = d.atStartOfDay(zone)
            val millis = share.multiply(BigDecimal(seed.dailyTargetMinutes * 60_000)).toLong()
            // time zones as the app writes them: the offset, e.g. "+01:00"
            val offset = start.format(DateTimeFormatter.ofPattern("xxx"))
            WorkingTime(recordId = UUID.randomUUID().toString(), start = Date.from(start.toInstant()), startTimeZone = offset,
                end = Date.from(start.plusDays(1).toInstant()), endTimeZone = offset, user = owner.user, version = 0,
                duration = millis, durationNet = millis, durationNetRounded = millis, workingTimeType = type, durationDays = share,
                editUnit = if (share < BigDecimal.ONE) DurationUnit.HALF_DAYS else DurationUnit.DAYS, status = WorkingTimeStatus.CHANGEABLE,
                validationResults = null, workingTimeDateSpan = span, workingTimeRequest = request,
            ).also { workingTimes.items[it.recordId] = it }.recordId
        }.toList()
    }

    private fun saveSpan(ownerId: Long, span: WorkingTimeDateSpan): WorkingTimeDateSpan? {
        val (from, to) = dates(span.start, span.end)
        val ids = dayRecords(ownerId, span.workingTimeType, from, to, span.startHalfDay, span.endHalfDay, span, null)
        if (ids.isEmpty()) return null
        return span.copy(recordIds = ids, duration = workdays(from, to, span.startHalfDay, span.endHalfDay))
            .also { dateSpans[it.workingTimeDateSpanId] = Owned(ownerId, it) }
    }

    private fun <T> owned(map: Map<String, Owned<T>>, acc: Account, id: String?, what: String) =
        map[id]?.takeIf { acc.admin || it.ownerId == acc.id } ?: throw notFound(what)

    private fun deleteSpan(acc: Account, id: String?): Owned<WorkingTimeDateSpan> {
        val span = owned(dateSpans, acc, id, "Date span")
        span.value.recordIds.orEmpty().forEach { workingTimes.items.remove(it) }
        dateSpans.remove(id)
        return span
    }

    private fun createRequest(acc: Account, r: CreateWorkingTimeRequest): WorkingTimeRequest {
        val type = type(r.workingTimeTypeId)
        val (from, to) = dates(r.start, r.end)
        return WorkingTimeRequest(UUID.randomUUID().toString(), type.workingTimeTypeId, type, r.description, r.start, r.end,
            r.startHalfDay, r.endHalfDay, WorkingTimeRequestStatus.APPROVAL_REQUESTED, r.statusComment, emptyList(),
            workdays(from, to, r.startHalfDay, r.endHalfDay)).also { requests[it.workingTimeRequestId] = Owned(acc.id, it) }
    }

    private fun updateRequest(acc: Account, r: WorkingTimeRequest): WorkingTimeRequest {
        val request = owned(requests, acc, r.workingTimeRequestId, "Working time request")
        if (request.value.status != WorkingTimeRequestStatus.APPROVAL_REQUESTED) throw jsonError("Only pending requests can be changed")
        val (from, to) = dates(r.start, r.end)
        request.value = request.value.copy(description = r.description, start = r.start, end = r.end, startHalfDay = r.startHalfDay,
            endHalfDay = r.endHalfDay, duration = workdays(from, to, r.startHalfDay, r.endHalfDay))
        return request.value
    }

    /** Users may withdraw their own requests; approving or rejecting is for admins. Approval books the days. */
    private fun setRequestStatus(acc: Account, r: SetWorkingTimeRequestStatus) {
        val request = owned(requests, acc, r.workingTimeRequestId, "Working time request")
        val old = request.value
        if (!acc.admin && r.status != WorkingTimeRequestStatus.CANCELLATION_REQUESTED && r.status != WorkingTimeRequestStatus.CANCELLED) {
            throw jsonError("Only an admin may set a request to ${r.status}")
        }
        val recordIds = when (r.status) {
            WorkingTimeRequestStatus.APPROVED -> old.recordIds.orEmpty().ifEmpty {
                val (from, to) = dates(old.start, old.end)
                dayRecords(request.ownerId, old.workingTimeType, from, to, old.startHalfDay, old.endHalfDay, null, old)
            }
            WorkingTimeRequestStatus.CANCELLED, WorkingTimeRequestStatus.REJECTED ->
                emptyList<String>().also { old.recordIds.orEmpty().forEach { workingTimes.items.remove(it) } }
            else -> old.recordIds
        }
        request.value = old.copy(status = r.status, statusComment = r.statusComment, recordIds = recordIds)
    }

    private fun deleteRequest(acc: Account, id: String?) {
        if (owned(requests, acc, id, "Working time request").value.status != WorkingTimeRequestStatus.APPROVAL_REQUESTED) {
            throw jsonError("Only pending requests can be deleted")
        }
        requests.remove(id)
    }

    private fun vacationDays(ownerId: Long, from: LocalDate, to: LocalDate) = workingTimes.items.values
        .filter { it.user?.id == ownerId && it.workingTimeType.category == WorkingTimeTypeCategory.VACATION && day(it, zone) in from..to }
        .fold(BigDecimal.ZERO) { sum, w -> sum + (w.durationDays ?: BigDecimal.ONE) }

    private fun calculateVacation(acc: Account, r: CalculateVacationRequest): CalculateVacationResponse {
        val owner = seed.users.find { it.userId == r.userId && (acc.admin || it.id == acc.id) } ?: acc
        val (from, to) = dates(r.startDate, r.endDate)
        val required = workdays(from, to, r.startHalfDay, r.endHalfDay)
        val year = from.withDayOfYear(1)
        val pending = requests.values.filter {
            it.ownerId == owner.id && it.value.workingTimeRequestId != r.workingTimeRequestId &&
                it.value.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED && it.value.workingTimeType.category == WorkingTimeTypeCategory.VACATION &&
                LocalDate.parse(it.value.start).year == year.year
        }.fold(BigDecimal.ZERO) { sum, it -> sum + (it.value.duration ?: BigDecimal.ZERO) }
        val left = seed.vacationDaysPerYear - vacationDays(owner.id, year, year.plusYears(1).minusDays(1)) - pending - required
        return CalculateVacationResponse(required, left, VacationUnit.DAYS, if (left.signum() < 0) "Not enough vacation left" else null,
            seed.options.vacationAccountEnabled ?: true)
    }

    // ---- time account, validations

    private fun timeAccountStatus(acc: Account, z: ZoneId): TimeAccountStatus {
        val today = LocalDate.now(z)
        val credited = setOf(WorkingTimeTypeCategory.ATTENDANCE_TIME, WorkingTimeTypeCategory.VACATION, WorkingTimeTypeCategory.PAID_TIME_OFF)
        fun credited(w: WorkingTime) = if (w.workingTimeType.category in credited) w.durationNet ?: 0L else 0L
        fun actual(from: LocalDate, to: LocalDate) = workingTimes.of(acc).filter { it.end != null && day(it, z) in from..to }.sumOf { credited(it) }
        fun target(from: LocalDate, to: LocalDate) = days(from, to).sumOf { targetMillis(it) }
        fun duration(from: LocalDate, to: LocalDate) = WorkDuration(target(from, to), actual(from, to))
        fun date(d: LocalDate) = Date.from(d.atStartOfDay(z).toInstant())
        val week = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val month = today.withDayOfMonth(1)
        val lastMonth = month.minusMonths(1)
        val lastBalance = actual(lastMonth, month.minusDays(1)) - target(lastMonth, month.minusDays(1))
        val balance = actual(month, today) - target(month, today)
        val year = today.withDayOfYear(1)
        val consumed = vacationDays(acc.id, year, today)
        val planned = vacationDays(acc.id, today.plusDays(1), year.plusYears(1).minusDays(1))
        val left = seed.vacationDaysPerYear - consumed - planned
        return TimeAccountStatus(duration(today, today), duration(week, week.plusDays(6)), duration(month, month.plusMonths(1).minusDays(1)),
            LastPeriod(date(lastMonth), date(month.minusDays(1)), lastBalance, lastBalance, left),
            CurrentPeriod(date(month), target(month, today), actual(month, today), balance, lastBalance + balance, null, emptyList(), false, emptyList()),
            CurrentVacationYear(date(year), date(year.plusYears(1).minusDays(1)), consumed, planned, left, VacationUnit.DAYS))
    }

    private fun result(ownerId: Long, date: LocalDate, severity: Severity, code: String, message: String, record: Record?, ref: Record?): RecordingValidationResult {
        val id = listOfNotNull(code, date.toString(), record?.recordId, ref?.recordId).joinToString(":")
        val status = validationStatus[id] ?: RecordingValidationStatus.OPEN
        return RecordingValidationResult(id, date.toString(), severity, code, message, record, ref, status, RecordingValidationStatus.entries - status)
            .also { validations[id] = Owned(ownerId, it) }
    }

    /** Records of one user and kind that are too long or overlap one another (absences in days are left out). */
    private fun recordChecks(records: Collection<Record>): List<RecordingValidationResult> {
        val done = records.filter { it.end != null && (it !is WorkingTime || it.editUnit == DurationUnit.MINUTES) }.sortedBy { it.start }
        return done.flatMapIndexed { i, a ->
            val owner = a.user?.id ?: 0
            listOfNotNull(
                if (a.end!!.time - a.start.time > seed.maxRecordHours * 3_600_000) {
                    result(owner, day(a), Severity.MAJOR, "validationResult.tooLong", "Longer than ${seed.maxRecordHours} hours", a, null)
                } else null,
            ) + done.drop(i + 1).filter { it.start.before(a.end) }.map { b ->
                result(owner, day(a), Severity.MAJOR, "validationResult.overlap", "Overlaps another record", a, b)
            }
        }
    }

    private fun validate(acc: Account, from: LocalDate, to: LocalDate, lastDayIsIncomplete: Boolean): List<RecordingValidationResult> {
        val mine = workingTimes.of(acc)
        val checks = (recordChecks(mine) + recordChecks(projectTimes.of(acc))).filter { LocalDate.parse(it.date) in from..to }
        val missing = days(from, to).filter { d ->
            dayValue(d).signum() > 0 && !d.isAfter(LocalDate.now(zone)) && !(lastDayIsIncomplete && d == to) && mine.none { day(it) == d }
        }.map { result(acc.id, it, Severity.MINOR, "validationResult.missingEntryOnWorkingDay", "No working time on a working day", null, null) }
        val pending = requests.values.filter { it.ownerId == acc.id && it.value.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED }
            .map { it.value }.filter { !LocalDate.parse(it.start).isAfter(to) && !LocalDate.parse(it.end).isBefore(from) }
            .map { result(acc.id, maxOf(LocalDate.parse(it.start), from), Severity.INFO, "validationResult.workingTimeRequest.timeRange",
                "Working time request ${it.start} - ${it.end} is pending", null, null) }
        return checks + missing + pending
    }

    // ---- reports

    private fun line(r: Record, what: String): String {
        val time = DateTimeFormatter.ofPattern("HH:mm")
        val start = r.start.toInstant().atZone(zoneOf(r.startTimeZone))
        val end = r.end?.toInstant()?.atZone(zoneOf(r.endTimeZone ?: r.startTimeZone))?.format(time) ?: "running"
        val net = r.durationNet?.let { "%d:%02d h".format(it / 3_600_000, it / 60_000 % 60) } ?: ""
        return "${start.toLocalDate()}  ${start.format(time)} - $end  $net  $what  ${r.description ?: ""}"
    }

    private fun timesheet(acc: Account, date: LocalDate): ByteArray {
        val from = date.withDayOfMonth(1)
        val to = from.plusMonths(1).minusDays(1)
        val records = workingTimes.of(acc).filter { day(it) in from..to }.sortedBy { it.start }
        val total = records.filter { it.workingTimeType.category != WorkingTimeTypeCategory.BREAK_TIME }.sumOf { it.durationNet ?: 0L }
        val target = days(from, to).sumOf { targetMillis(it) }
        return pdf("Timesheet ${acc.user.fullname} ${from.month} ${from.year}", records.map { line(it, it.workingTimeType.name) } +
            listOf("", "Total: %d:%02d h   Target: %d:%02d h".format(total / 3_600_000, total / 60_000 % 60, target / 3_600_000, target / 60_000 % 60)))
    }

    private fun pdf(title: String, lines: List<String>): ByteArray = PDDocument().use { doc ->
        (listOf(title, "") + lines.ifEmpty { listOf("No records.") }).chunked(50).forEach { pageLines ->
            val page = PDPage(PDRectangle.A4)
            doc.addPage(page)
            PDPageContentStream(doc, page).use { content ->
                content.beginText()
                content.setFont(PDType1Font.HELVETICA, 10f)
                content.setLeading(14f)
                content.newLineAtOffset(50f, 790f)
                // The standard font writes Latin-1 only.
                pageLines.forEach { line -> content.showText(line.map { if (it.code in 32..126 || it.code in 160..255) it else '?' }.joinToString("")); content.newLine() }
                content.endText()
            }
        }
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }

    // ---- diagnostics

    private fun storage(ex: HttpExchange, path: String, body: ByteArray) {
        if (ex.requestMethod == "GET") return reply(ex, 200, uploads[path] ?: throw notFound("Upload"), "application/zip")
        val entries = ZipInputStream(body.inputStream()).use { zip -> generateSequence { zip.nextEntry }.map { it.name }.toList() }
        if (entries.isEmpty()) throw HttpError(400, gson.toJson(mapOf("message" to "The upload is no zip archive")))
        uploads[path] = body
        reply(ex, 200, mapOf("downloadUrl" to "http://${ex.requestHeaders.getFirst("Host")}/storage/$path", "entries" to entries))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = ReplacementBackend(File(args.getOrElse(1) { "stubs/server/seed.json" }))
            val port = backend.start(args.getOrNull(0)?.toInt() ?: 8089)
            println("Replacement backend on http://127.0.0.1:$port/")
        }
    }
}
