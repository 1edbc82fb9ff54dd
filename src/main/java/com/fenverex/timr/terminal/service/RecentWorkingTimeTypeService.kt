package com.fenverex.timr.terminal.service

import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.util.Preferences
import java.util.Date

class RecentWorkingTimeTypeService(
    private val preferences: Preferences,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val workingTimeReducedEntryDao: WorkingTimeReducedEntryDao,
    private val lastUsedInfoDao: LastUsedInfoDao,
) {

    /**
     * Returns at most three types, most recent first. If nothing is started and the default type
     * is among workingTimeTypes, only that default is returned.
     */
    fun calculateRecentWorkingTimeTypes(
        workingTimeTypes: List<WorkingTimeType>,
        startedWorkingTimeType: WorkingTimeType?,
        fetchArchivedTypes: Boolean = false
    ): List<WorkingTimeType> {
        val workingTimeEntries = workingTimeReducedEntryDao.getWorkingTimeReducedEntriesForWorkingTimeTypes(
            workingTimeTypes.map { it.workingTimeTypeId }
        )

        val mutableSelection = workingTimeEntries
            .asSequence()
            .map { workingTimeReducedEntry -> workingTimeReducedEntry.workingTimeType.workingTimeTypeId to workingTimeReducedEntry.end }
            .filter { (workingTimeTypeId, _) -> workingTimeTypeId != null }
            .toMutableList()

        val defaultWorkingTimeTypeId = preferences.defaultWorkingTimeType?.workingTimeTypeId

        // nothing started, so let's check if there's a default project
        if (startedWorkingTimeType == null && defaultWorkingTimeTypeId != null) {
            val defaultProjectWorkingTimeType =
                workingTimeTypes.firstOrNull { workingTimeType -> workingTimeType.workingTimeTypeId == defaultWorkingTimeTypeId }
            if (defaultProjectWorkingTimeType != null) {
                // This early return skips the last-used info and the recency order.
                return listOf(defaultProjectWorkingTimeType)
            }
        }

        // add the lastUsedWorkingTimeTypeId to make sure to have the very last time stand at the top of the list
        // but only if the id is available and belongs to one of the given working time types
        val lastUsedInfo = lastUsedInfoDao.getLastUsedInfo()
        if (lastUsedInfo != null) {
            val lastUsedWorkingTimeTypeId = lastUsedInfo.lastUsedWorkingTimeTypeId
            if (lastUsedWorkingTimeTypeId != null) {
                if (workingTimeTypes.isNotEmpty()) {
                    if (workingTimeTypes.any { workingTimeType -> workingTimeType.workingTimeTypeId == lastUsedWorkingTimeTypeId }) {
                        // The last-used entry is sorted like the rest by its end time, so it leads
                        // only if that time is the latest.
                        mutableSelection.add(lastUsedWorkingTimeTypeId to lastUsedInfo.getLastWorkingTimeEnd())
                    }
                }
            }
        }

        // sort the list by a project's latest end time
        val sortedWorkingTimeEntries: List<Pair<String, Date?>> = mutableSelection
            .sortedByDescending { it.second }

        // remove duplicates
        val seen = HashSet<String>()
        val noDups: MutableList<Pair<String, Date?>> = ArrayList()
        for (el in sortedWorkingTimeEntries) {
            // The list is already sorted, so keeping the first occurrence keeps each type's latest
            // end. Example: A 10:00, B 09:00, A 08:00 gives A, B.
            if (seen.add(el.first)) {
                noDups.add(el)
            }
        }

        val mutableEntries = noDups.toMutableList()

        // make sure the started working time type is also in the list
        if (startedWorkingTimeType != null && (fetchArchivedTypes || !startedWorkingTimeType.isArchived)) {
            // check if the started working time type is in the list and put it at the top
            val index = mutableEntries.indexOfFirst { pair -> pair.first == startedWorkingTimeType.workingTimeTypeId }
            if (index == -1) {
                // if it's not in the list, add it at the top with current date time
                mutableEntries.add(0, startedWorkingTimeType.workingTimeTypeId to Date())
            } else if (index > 0) {
                // if it's in the list, but not at the top, move it to the top
                mutableEntries.add(0, mutableEntries[index])
                // Inserting at 0 shifted the original to index + 1. Example: [A,B,C] with index 2
                // becomes [C,A,B,C], then [C,A,B].
                mutableEntries.removeAt(index + 1)
            }
        }

        // in case nothing was added, add the first item with the current date as some dummy data
        if (mutableEntries.isEmpty()) {
            // The result stays empty when workingTimeTypes is empty.
            workingTimeTypes.firstOrNull()?.workingTimeTypeId?.let { workingTimeTypeId ->
                mutableEntries.add(workingTimeTypeId to Date())
            }
        }

        // This does one DAO lookup per id, for up to three ids.
        val mutableTopWorkingTimeTypes: List<WorkingTimeType> = mutableEntries
            .take(3).map { (projectId, _) ->
                workingTimeTypeDao.queryForId(projectId)
            }

        return mutableTopWorkingTimeTypes
    }

}
