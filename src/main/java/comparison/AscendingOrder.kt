/*
 * Orders comparables by natural compareTo; reversed() hands back DescendingOrder.
 */
package comparison

import java.util.Comparator

internal object AscendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = DescendingOrder
}
