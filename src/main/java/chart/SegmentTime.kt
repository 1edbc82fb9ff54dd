package chart

import com.github.mikephil.charting.data.PieEntry

/**
 * One slice of a reporting chart, sized by a duration.
 */
class SegmentTime(duration: Long) : PieEntry(duration.toFloat())
