/*
 * Swaps operands to compare b against a, giving reverse natural order.
 */
package comparison

import java.util.Comparator

internal object DescendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = AscendingOrder
}
