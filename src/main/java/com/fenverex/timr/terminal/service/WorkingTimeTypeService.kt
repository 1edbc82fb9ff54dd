/*
 * Chooses the working time type to preselect: the default set in preferences if there is one, and
 * otherwise the last used one.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.util.Preferences

class WorkingTimeTypeService(
    private val preferences: Preferences,
    private val lastUsedInfoDao: LastUsedInfoDao,
    private val workingTimeTypeDao: WorkingTimeTypeDao
) {
    /**
     * Both ids are looked up through queryForId; if a default id is set but that lookup returns
     * null, the last-used id is tried, and null results when neither gives a type.
     */
    fun getDefaultOrLastUsedWorkingTimeType(): WorkingTimeType? =
        preferences.defaultWorkingTimeType?.workingTimeTypeId?.let { workingTimeTypeId ->
            workingTimeTypeDao.queryForId(workingTimeTypeId)
        }
            ?: lastUsedInfoDao.getLastUsedInfo()?.lastUsedWorkingTimeTypeId?.let { workingTimeTypeId ->
                workingTimeTypeDao.queryForId(workingTimeTypeId)
            }
}
