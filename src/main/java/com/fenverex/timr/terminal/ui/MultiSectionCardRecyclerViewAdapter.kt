/*
 * Wraps another RecyclerView adapter and inserts an optional full-width header view and titled
 * section header rows among its items. Each item is styled as a card piece whose background
 * depends on where it sits in its section. Outer positions count these extra rows, and
 * getPositionInAdapter removes them before binding is handed to the wrapped adapter.
 * headerIndicesAndTitles maps outer positions to section titles and is rebuilt by setSections.
 * setSections counts the header view only if it is already set, so call setHeaderView first.
 */
package com.fenverex.timr.terminal.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.ItemMultiSectionRecyclerViewHeaderBinding

class MultiSectionCardRecyclerViewAdapter<VH : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<VH>
) : RecyclerView.Adapter<VH>() {
    data class SectionHeaderAndSize(val title: String, val size: Int)

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_SECTION_HEADER = 1
        const val TYPE_ITEM = 2
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class SectionHeaderViewHolder(private val binding: ItemMultiSectionRecyclerViewHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.titleText.text = text
        }
    }

    /**
     * Keys are the outer positions of section header rows. setSections inserts them in ascending
     * order.
     */
    private val headerIndicesAndTitles: MutableMap<Int, String> = LinkedHashMap()
    private var headerView: View? = null

    /**
     * Subtracts the section headers before this position and the optional top header. For example,
     * with a header and sections at 1 and 4, position 6 maps to 6 - 2 - 1 = 3.
     */
    private fun getPositionInAdapter(position: Int): Int {
        var before = 0
        if (headerIndicesAndTitles.isNotEmpty()) {
            headerIndicesAndTitles.forEach {
                if (it.key < position) {
                    ++before
                }
            }
        }
        return position - before - (if (headerView != null) 1 else 0)
    }

    /**
     * The row count lines up with the section indices only when the section sizes passed to
     * setSections add up to the wrapped adapter's item count.
     */
    override fun getItemCount() =
        headerIndicesAndTitles.size + adapter.itemCount + (if (headerView != null) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        if (headerView != null && position == 0) {
            return TYPE_HEADER
        } else if (headerIndicesAndTitles.containsKey(position)) {
            return TYPE_SECTION_HEADER
        }
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder is HeaderViewHolder) {
            // Gives the header full width, whatever layout params the supplied view had.
            holder.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else if (holder is SectionHeaderViewHolder) {
            // A missing title binds as empty text rather than failing.
            holder.bind(headerIndicesAndTitles[position] ?: "")
        } else {
            val adapterPosition = getPositionInAdapter(position)
            this.adapter.onBindViewHolder(holder, adapterPosition)
            // Example with a header and sections of 2 and 3 items at positions 1 and 4, so
            // itemCount is 8. Position 2 gets the first shape, 3 the last, 5 the first, 6 the
            // middle and 7 the last. An item that is alone in its section gets the plain item
            // shape.
            val drawable: Int = when {
                // only item of its section
                headerIndicesAndTitles.containsKey(position - 1) &&
                        (headerIndicesAndTitles.containsKey(position + 1) ||
                                position == itemCount - 1) -> R.drawable.recyclerview_item

                // first item of a section, or first item when there are no sections
                (headerIndicesAndTitles.containsKey(position - 1) ||
                        (headerIndicesAndTitles.isEmpty() &&
                                (if (headerView != null) position == 1 else position == 0))) ->
                    R.drawable.recyclerview_item_first

                // last position before next section or end of list
                (headerIndicesAndTitles.containsKey(position + 1) || position == itemCount - 1) -> R.drawable.recyclerview_item_last

                // item inside a section
                else -> R.drawable.recyclerview_item_middle
            }
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, drawable)
            holder.itemView.elevation = holder.itemView.resources.getDimension(R.dimen.default_elevation)
        }
    }

    /**
     * The header holders are returned as VH through an unchecked cast. onBindViewHolder tells them
     * apart with is checks before anything reaches the wrapped adapter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            // Only reached when headerView is non-null, because getItemViewType returns
            // TYPE_HEADER only then.
            TYPE_HEADER -> HeaderViewHolder(headerView!!)
            TYPE_SECTION_HEADER -> SectionHeaderViewHolder(
                ItemMultiSectionRecyclerViewHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> this.adapter.onCreateViewHolder(parent, viewType)
        } as VH
    }

    fun setHeaderView(view: View) {
        headerView = view
        notifyDataSetChanged()
    }

    /**
     * Each non-empty section places its header at the running index, then skips past that header
     * and its items. With a header view and sizes 2, 0, 3, the keys become 1 and 4, and the empty
     * section gets no row.
     */
    fun setSections(headers: List<SectionHeaderAndSize>) {
        headerIndicesAndTitles.clear()
        var itemIndex = headerView?.let { 1 } ?: 0
        headers.forEach { item ->
            // only allow sections with actual content
            if (item.size > 0) {
                headerIndicesAndTitles[itemIndex] = item.title
                itemIndex += item.size + 1
            }
        }
        notifyDataSetChanged()
    }
}
