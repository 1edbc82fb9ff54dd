/*
 * Flattens a list of sections into one RecyclerView list made of an optional header view,
 * per-section headers, gap rows between sections and item rows. setSections builds that flat list
 * and refreshes the whole adapter. getItemViewType and onCreateViewHolder turn each entry into one
 * of four view types. onBindViewHolder passes section headers and items to the subclass's bind
 * methods. It then styles each run of consecutive items as one rounded group whose top and bottom
 * corners follow the item's place in the run.
 */
package com.fenverex.timr.terminal.ui

import android.graphics.Outline
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.ItemSectionedAdapterGapBinding

abstract class SectionedAdapter<TItem, TItemViewHolder : RecyclerView.ViewHolder, TSectionHeader, TSectionHeaderViewHolder : RecyclerView.ViewHolder>(
    private val itemViewHolderClass: Class<TItemViewHolder>,
    private val sectionViewHolderClass: Class<TSectionHeaderViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    data class Section<TItem, TSectionHeader>(
        val header: TSectionHeader?,
        val items: List<TItem>
    )

    private sealed class ListItem {
        data object Header : ListItem()
        data class SectionHeader<TSectionHeader>(val value: TSectionHeader) : ListItem()
        data class Item<TItem>(val value: TItem) : ListItem()
        data object SectionGap : ListItem()
    }

    companion object {

        /**
         * Rounds only the top corners on older platform levels: the outline rectangle is made
         * taller than the view by one radius, so its lower rounded corners fall outside the view.
         */
        private val topCornersProvider by lazy {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                ViewOutlineProvider.BACKGROUND
            } else {
                object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        val radius = view.resources.getDimension(R.dimen.item_border_radius)
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height + radius.toInt(),
                            radius
                        )
                    }
                }
            }
        }

        /**
         * Mirror of topCornersProvider: the outline starts one radius above the view, so only the
         * bottom corners are rounded.
         */
        private val bottomCornersProvider by lazy {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                ViewOutlineProvider.BACKGROUND
            } else {
                object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        val radius = view.resources.getDimension(R.dimen.item_border_radius)
                        outline.setRoundRect(
                            0,
                            -radius.toInt(),
                            view.width,
                            view.height,
                            radius
                        )
                    }
                }
            }
        }
    }

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    private class SectionGapViewHolder(gapBinding: ItemSectionedAdapterGapBinding) :
        RecyclerView.ViewHolder(gapBinding.root)

    private var headerView: View? = null
    private val items = mutableListOf<ListItem>()

    override fun getItemCount(): Int = items.size

    /**
     * These numbers must stay in step with the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.Header -> 0
            is ListItem.SectionHeader<*> -> 1
            is ListItem.SectionGap -> 2
            is ListItem.Item<*> -> 3
            else -> throw IllegalStateException("Unknown item type for position=$position, item=${items[position]}")
        }
    }

    /**
     * Holder types are checked in this order, so the section header class must differ from the
     * item class for items to reach bindItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else if (sectionViewHolderClass.isInstance(holder)) {
            val sectionHeader = (items[position] as ListItem.SectionHeader<TSectionHeader>).value
            bindSectionHeader(holder as TSectionHeaderViewHolder, sectionHeader, position)
        } else if (holder is SectionGapViewHolder) {
            // section gaps have nothing to bind
        } else if (itemViewHolderClass.isInstance(holder)) {
            val item = (items[position] as ListItem.Item<TItem>).value
            bindItem(holder as TItemViewHolder, item, position)

            // A run of items is bounded by any non-item entry or by the list ends. For example, in
            // [Header, SectionHeader, Item, Item, SectionGap, Item], position 2 is first, position
            // 3 is last, and position 5 is both first and last, so it gets the single background.
            val isFirstItem = position == 0 || items.getOrNull(position - 1) !is ListItem.Item<*>
            val isLastItem = position == itemCount - 1 || items.getOrNull(position + 1) !is ListItem.Item<*>

            // Middle items get no outline provider, so the view has no outline for clipping or for
            // casting the elevation shadow.
            val (background, outlineProvider) = when {
                isFirstItem && isLastItem -> R.drawable.list_item_background_single to ViewOutlineProvider.BACKGROUND
                isFirstItem -> R.drawable.list_item_background_first to topCornersProvider
                isLastItem -> R.drawable.list_item_background_last to bottomCornersProvider
                else -> R.drawable.list_item_background_middle to null
            }

            holder.itemView.apply {
                setBackground(ContextCompat.getDrawable(context, background))
                this.outlineProvider = outlineProvider
                setClipToOutline(true)
                elevation = resources.getDimension(R.dimen.item_long_click_elevation)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 only appears when setSections found headerView non-null. A null view here
            // throws.
            0 -> HeaderViewHolder(headerView!!)
            1 -> createSectionHeaderViewHolder(parent)
            2 -> SectionGapViewHolder(ItemSectionedAdapterGapBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> createItemViewHolder(parent)
            else -> throw IllegalStateException("Unknown viewType=$viewType")
        }
    }

    protected abstract fun createItemViewHolder(parent: ViewGroup): TItemViewHolder
    protected abstract fun createSectionHeaderViewHolder(parent: ViewGroup): TSectionHeaderViewHolder

    protected abstract fun bindItem(holder: TItemViewHolder, item: TItem, position: Int)
    protected abstract fun bindSectionHeader(holder: TSectionHeaderViewHolder, header: TSectionHeader, position: Int)

    /**
     * Replaces every row and calls notifyDataSetChanged, so no item-level animations run.
     */
    fun setSections(sections: List<Section<TItem, TSectionHeader>>) {
        items.clear()
        items.addAll(
            sequence {
                if (headerView != null) {
                    yield(ListItem.Header)
                }

                // A section with no items adds no rows at all. For a non-empty section, a gap
                // comes first whenever its index is above zero, even if every earlier section was
                // empty. For example, [empty, A] yields a gap before A's header.
                sections.forEachIndexed { idx, section ->
                    if (section.items.isNotEmpty()) {
                        if (idx > 0) {
                            yield(ListItem.SectionGap)
                        }
                        if (section.header != null) {
                            yield(ListItem.SectionHeader(section.header))
                        }
                    }

                    yieldAll(section.items.map { ListItem.Item(it) })
                }
            }.toList()
        )

        notifyDataSetChanged()
    }
}
