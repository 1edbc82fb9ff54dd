/*
 * Models the entries of a day's project-time timeline as a closed hierarchy: recorded times held
 * locally or fetched remotely, a time still running, and gap and overlap spans given by explicit
 * instants. Each variant supplies the start, end and duration that TimelineItem requires, reading
 * them either from its wrapped project time or from its constructor. Because the hierarchy is
 * sealed, exhaustive when expressions over it, such as the list totals, stop compiling when a
 * variant is added. Each variant defines equality only over the values that are not derived from
 * others.
 */
package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.extensions.durationForReporting
import com.fenverex.timr.terminal.extensions.endZonedDateTime
import com.fenverex.timr.terminal.extensions.startZonedDateTime
import com.fenverex.timr.terminal.extensions.zonedDateTime
import java.time.Duration
import java.time.ZonedDateTime
import com.fenverex.timr.api.model.ProjectTime as ProjectTimeRemote

sealed class ProjectTimeTimelineItem : TimelineItem {
    /**
     * Groups the two finished kinds so callers can treat local and remote recordings alike, for
     * example when totalling project time.
     */
    sealed class RecordedProjectTimeTimelineItem : ProjectTimeTimelineItem() {
        class LocalProjectTimeTimelineItem(
            val projectTime: ProjectTime
        ) : RecordedProjectTimeTimelineItem() {
            /**
             * Property initializers run in the constructor, so wrapping a project time with no
             * start or end throws IllegalArgumentException at creation, not on first read.
             */
            override val start = projectTime.startTime?.zonedDateTime
                ?: throw IllegalArgumentException("ProjectTime without startTime")
            override val end = projectTime.endTime?.zonedDateTime
                ?: throw IllegalArgumentException("ProjectTime without endTime")
            /**
             * Duration comes from the stored milliseconds, not from end minus start, so it need
             * not match the span between start and end.
             */
            override val duration: Duration = Duration.ofMillis(projectTime.durationInMillis)

            /**
             * Only projectTime is compared because start, end and duration are all derived from
             * it.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LocalProjectTimeTimelineItem) return false

                if (projectTime != other.projectTime) return false

                return true
            }

            override fun hashCode(): Int {
                return projectTime.hashCode()
            }

            override fun toString(): String {
                return "LocalProjectTimeTimelineItem(projectTime=$projectTime)"
            }
        }

        class RemoteProjectTimeTimelineItem(
                val projectTime: ProjectTimeRemote
        ) : RecordedProjectTimeTimelineItem() {
            /**
             * Unlike the local variant, start is taken straight from the extension with no null
             * check here; only a missing end is rejected.
             */
            override val start = projectTime.startZonedDateTime
            override val end = projectTime.endZonedDateTime
                    ?: throw IllegalArgumentException("ProjectTime without endTime")
            /**
             * Uses the remote record's reporting duration, which is likewise independent of the
             * start-to-end span.
             */
            override val duration: Duration = Duration.ofMillis(projectTime.durationForReporting)

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RemoteProjectTimeTimelineItem) return false

                if (projectTime != other.projectTime) return false

                return true
            }

            override fun hashCode(): Int {
                return projectTime.hashCode()
            }

            override fun toString(): String {
                return "RemoteProjectTimeTimelineItem(projectTime=$projectTime)"
            }
        }
    }

    class ProjectTimeGapTimelineItem(
        override val start: ZonedDateTime,
        override val end: ZonedDateTime
    ) : ProjectTimeTimelineItem() {
        /**
         * Computed once at construction; for example, 10:00 to 10:30 gives PT30M, and an end
         * before the start yields a negative duration.
         */
        override val duration: Duration = Duration.between(start, end)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProjectTimeGapTimelineItem) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProjectTimeGapTimelineItem(start=$start, end=$end)"
        }
    }

    class ProjectTimeOverlapTimelineItem(
        override val start: ZonedDateTime,
        override val end: ZonedDateTime
    ) : ProjectTimeTimelineItem() {
        /**
         * Derived from the instants exactly as for gaps, so the two span types differ only by
         * class, which the list totals use to treat them differently.
         */
        override val duration: Duration = Duration.between(start, end)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProjectTimeOverlapTimelineItem) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProjectTimeOverlapTimelineItem(start=$start, end=$end)"
        }
    }

    /**
     * The end is supplied by the caller rather than read from the project time, while the start
     * still comes from the project time.
     */
    class RunningProjectTimeTimelineItem(
            val projectTime: ProjectTime,
            override val end: ZonedDateTime
    ) : ProjectTimeTimelineItem() {
        override val start = projectTime.startTime?.zonedDateTime
            ?: throw IllegalArgumentException("ProjectTime without startTime")
        /**
         * Duration still comes from the stored milliseconds, so a different end does not change
         * it.
         */
        override val duration: Duration = Duration.ofMillis(projectTime.durationInMillis)

        /**
         * End takes part in equality and hashing because, unlike start, it is not derived from
         * projectTime.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RunningProjectTimeTimelineItem) return false

            if (projectTime != other.projectTime) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = projectTime.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "RunningProjectTimeTimelineItem(projectTime=$projectTime, end=$end)"
        }
    }
}
