/*
 * Keeps a single LastUsedInfo row under the fixed id 1, so every save overwrites it and reading
 * returns null until the first save.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.fenverex.timr.terminal.data.model.LastUsedInfo

class LastUsedInfoDao(dao: Dao<LastUsedInfo, Int>) : RuntimeExceptionDao<LastUsedInfo, Int>(dao) {
    private val STATIC_ID_ONE = 1

    override fun createOrUpdate(data: LastUsedInfo): Dao.CreateOrUpdateStatus {
        // Sets the id on the passed object itself, whatever id it held before.
        data.setId(STATIC_ID_ONE)
        return super.createOrUpdate(data)
    }

    fun getLastUsedInfo(): LastUsedInfo? {
        return queryForId(STATIC_ID_ONE)
    }

}
