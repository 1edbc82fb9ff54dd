/*
 * Reads holidays whose date falls in a range, and replaces all stored holidays with a new list.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.j256.ormlite.table.TableUtils
import com.fenverex.timr.terminal.data.model.Holiday
import java.time.LocalDate

class HolidayDao(dao: Dao<Holiday, Long>) : RuntimeExceptionDao<Holiday, Long>(dao) {
    /**
     * Both bounds are inclusive and are passed as the ISO text of each LocalDate.
     */
    fun getHolidaysInRange(startDate: LocalDate, endDate: LocalDate): List<Holiday> =
        this.queryBuilder().where().between("date", startDate.toString(), endDate.toString()).query()

    fun updateHolidays(holidays: List<Holiday>?) {
        if (holidays != null) {
            // A null list leaves the table untouched, while an empty list clears it; the rows are
            // cleared before the new ones are created.
            TableUtils.clearTable(this.connectionSource, Holiday::class.java)
            this.create(holidays)
        }
    }
}
