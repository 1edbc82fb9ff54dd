package com.fenverex.timr.terminal.data.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.startTime
import java.util.Date

@DatabaseTable(tableName = "projectTimeReducedEntry")
class ProjectTimeReducedEntry() {
    @DatabaseField(id = true)
    lateinit var id: String

    @DatabaseField(foreign = true)
    lateinit var task: Task

    @DatabaseField(dataType = DataType.DATE_LONG)
    lateinit var start: Date

    @DatabaseField(dataType = DataType.DATE_LONG)
    lateinit var end: Date

    @DatabaseField
    var description: String? = null
        private set

    @DatabaseField
    lateinit var startTimeZone: String

    @DatabaseField
    lateinit var endTimeZone: String

    @DatabaseField
    private var startPosition: String? = null

    @DatabaseField
    private var endPosition: String? = null

    /**
     * Throws if start or end is null. id, startTimeZone and endTimeZone are not set here, so
     * reading them before assignment throws.
     */
    constructor(projectTime: ProjectTime) : this() {
        task = projectTime.task
        end = projectTime.end!!
        start = projectTime.start!!
        description = projectTime.description

        // Convert startPosition to a string or provide a null value if it's not present
        startPosition = projectTime.startPosition?.let { position ->
            "${position.latitude},${position.longitude}"
        }

        // Convert endPosition to a string or provide a null value if it's not present
        endPosition = projectTime.endPosition?.let { position ->
            "${position.latitude},${position.longitude}"
        }
    }

    /**
     * Throws if the end time or endTimeZone is null.
     */
    constructor(projectTime: com.fenverex.timr.api.model.ProjectTime, task: Task) : this() {
        id = projectTime.recordId
        this.task = task
        end = projectTime.endTime!!.time
        endTimeZone = projectTime.endTimeZone!!
        start = projectTime.startTime.time
        startTimeZone = projectTime.startTimeZone
        description = projectTime.description
        // Convert startPosition to a string or provide a null value if it's not present
        startPosition = projectTime.startPosition?.let { position ->
            "${position.latitude},${position.longitude}"
        }

        // Convert endPosition to a string or provide a null value if it's not present
        endPosition = projectTime.endPosition?.let { position ->
            "${position.latitude},${position.longitude}"
        }
    }

    companion object
}
