/*
 * Keeps a single `LastUsedInfo` entry up to date. It loads the stored entry or creates an empty
 * one, copies the type or task id and the end time in milliseconds from a working-time or
 * project-time record, and saves it.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.model.LastUsedInfo
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.Record
import com.fenverex.timr.terminal.data.model.WorkingTime

class LastUsedInfoService(private val lastUsedInfoDao: LastUsedInfoDao) {

    fun updateLastUsedInfo(record: Record) {
        var lastUsedInfo = lastUsedInfoDao.getLastUsedInfo()
        if (lastUsedInfo == null) {
            lastUsedInfo = LastUsedInfo()
        }

        // Any other `Record` subtype changes no fields, but the entry is still saved, so an empty
        // row is written when none existed.
        when (record) {
            is WorkingTime -> {
                lastUsedInfo.setLastUsedWorkingTimeTypeId(record.getWorkingTimeType().getWorkingTimeTypeId())
                lastUsedInfo.setLastWorkingTimeEnd(record.getEndTime().time)
            }
            is ProjectTime -> {
                lastUsedInfo.setLastUsedTaskId(record.getTask().getTaskId())
                lastUsedInfo.setLastProjectTimeEnd(record.getEndTime().time)
            }
        }
        lastUsedInfoDao.createOrUpdate(lastUsedInfo)
    }
}
