/*
 * Declares three selection modes; $ENTRIES caches Kotlin's EnumEntries view of values() in
 * declaration order.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaskAdapterMode {
   GEOFENCE_DOES_NOT_MATTER,
   GEOFENCE_TASKS_NOT_SELECTABLE,
   TASKS_NOT_SELECTABLE;

   private static final EnumEntries<TaskAdapterMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
