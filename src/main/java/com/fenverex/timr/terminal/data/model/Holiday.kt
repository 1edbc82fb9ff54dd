/*
 * Holiday row in the holidays table with a generated numeric id. The date is stored as a string,
 * and halfDay marks a half-day holiday.
 */
package com.fenverex.timr.terminal.data.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "holidays")
class Holiday {
    @DatabaseField(generatedId = true)
    private var id: Long? = null

    @DatabaseField
    lateinit var date: String

    @DatabaseField
    lateinit var description: String

    @DatabaseField
    var halfDay: Boolean = false

    override fun toString(): String {
        return "Holiday(id=$id, date='$date', description='$description', halfDay=$halfDay)"
    }


}
