/*
 * ORMLite table row holding a working time in reduced form: type, start and end as epoch millis,
 * time zones, description, and start and end positions flattened to text. One secondary
 * constructor fills it from a local WorkingTime and the other from an API WorkingTime plus an
 * already resolved WorkingTimeType. The empty primary constructor is the one ORMLite needs to
 * create instances when loading rows.
 */
package com.fenverex.timr.terminal.data.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.startTime
import java.util.Date

@DatabaseTable(tableName = "workingTimeReducedEntry")
class WorkingTimeReducedEntry() {

    /**
     * Only the API constructor sets id; reading it on an entry built from a local WorkingTime
     * throws until it is assigned.
     */
    @DatabaseField(id = true)
    lateinit var id: String

    /**
     * As a foreign field only the referenced type's id is stored in this row.
     */
    @DatabaseField(foreign = true)
    lateinit var workingTimeType: WorkingTimeType

    @DatabaseField(dataType = DataType.DATE_LONG)
    lateinit var start: Date

    @DatabaseField(dataType = DataType.DATE_LONG)
    lateinit var end: Date

    @DatabaseField
    lateinit var startTimeZone: String

    @DatabaseField
    lateinit var endTimeZone: String

    @DatabaseField
    var description: String? = null

    // Stored as "latitude,longitude"
    @DatabaseField
    private var startPosition: String? = null

    @DatabaseField
    private var endPosition: String? = null

    /**
     * Leaves id and both time zones unset, and throws if the source start or end is null.
     */
    constructor(workingTime: WorkingTime) : this() {
        workingTimeType = workingTime.workingTimeType
        end = workingTime.end!!
        start = workingTime.start!!
        description = workingTime.description
        // A position at 48.2 and 16.37 becomes "48.2,16.37"; a missing position leaves the column
        // null.
        workingTime.startPosition?.let { position ->
            startPosition = "${position.latitude},${position.longitude}"
        }
        workingTime.endPosition?.let { position ->
            endPosition = "${position.latitude},${position.longitude}"
        }
    }

    /**
     * endTime and endTimeZone must be non-null here, or the non-null assertions throw.
     */
    constructor(workingTime: com.fenverex.timr.api.model.WorkingTime, workingTimeType: WorkingTimeType) : this() {
        id = workingTime.recordId
        this.workingTimeType = workingTimeType
        end = workingTime.endTime!!.time
        endTimeZone = workingTime.endTimeZone!!
        start = workingTime.startTime.time
        startTimeZone = workingTime.startTimeZone
        description = workingTime.description
        workingTime.startPosition?.let { position ->
            startPosition = "${position.latitude},${position.longitude}"
        }
        workingTime.endPosition?.let { position ->
            endPosition = "${position.latitude},${position.longitude}"
        }
    }

    companion object
}
