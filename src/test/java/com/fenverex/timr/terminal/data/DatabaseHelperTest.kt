/*
 * Checks DatabaseHelper's schema on a fresh install and its upgrade from version 12 to 13. The
 * upgrade test builds a version-12 file by hand: it renames the break columns back to breakTime,
 * inserts a row and sets the version to 12. It then closes that helper so a new one opens the file
 * and runs the upgrade. The second test shares one Preferences object, through which the upgrade's
 * recorded database version is read.
 */
package com.fenverex.timr.terminal.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.util.Preferences
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var preferences: Preferences

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        preferences = Preferences(context)
    }

    @Test
    fun freshInstallCreatesEveryTable() {
        val db = DatabaseHelper(context, preferences).writableDatabase
        // sqlite_master lists every table. The sequence ends at the first null, and use closes the
        // cursor. Names are lowercased because the schema uses mixed case, such as workingTime.
        val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("table")).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0).lowercase() else null }.toSet()
        }
        assertTrue(tables.containsAll(listOf("customfield", "workingtime", "projecttime", "user", "task",
            "workingtimetype", "holidays", "lastusedinfo", "position", "projecttimereducedentry",
            "workingtimereducedentry", "teammember", "projecttimevalidation",
            "worktimecustomfielddefinition", "projecttimecustomfielddefinition")))
        // The current schema version is 13.
        assertEquals(13, db.version)
    }

    @Test
    fun upgradeFromVersion12KeepsRowsAndMovesBreakTime() {
        // A version-12 file: the same tables, with the break column still called breakTime.
        DatabaseHelper(context, preferences).apply {
            writableDatabase.run {
                // Renaming breakTimeManual back to breakTime in both tables gives the layout a
                // version-12 file has.
                execSQL("ALTER TABLE `workingTime` RENAME COLUMN `breakTimeManual` TO `breakTime`")
                execSQL("ALTER TABLE `projectTime` RENAME COLUMN `breakTimeManual` TO `breakTime`")
                execSQL("INSERT INTO `workingTime` (`recordId`, `breakTime`, `start`, `startTimeZone`, `deleted`) VALUES (?, ?, ?, ?, ?)",
                    arrayOf<Any>("wt-1", 15, 1_700_000_000_000L, "+01:00", 0))
                // Setting version writes SQLite's user_version, so the next open sees 12 and
                // upgrades to 13.
                version = 12
            }
            // Closing here makes the next helper open the file again instead of reusing this
            // connection.
            close()
        }

        val upgraded = DatabaseHelper(context, preferences)
        val workingTime = WorkingTimeDao(upgraded.getDao(WorkingTime::class.java)).queryForId("wt-1")
        // The 15 written into breakTime must now be read from breakTimeManual.
        assertEquals(15, workingTime.breakTimeManual)
        assertEquals(1_700_000_000_000L, workingTime.start.time)
        // After the upgrade, Preferences records version 13.
        assertEquals(13, preferences.databaseVersion)
    }
}
