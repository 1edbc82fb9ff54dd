/*
 * Gives each card in a list a background chosen by its position, so consecutive items join into
 * one rounded block, and gives every card the same fixed elevation.
 */
package com.fenverex.timr.terminal.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.R

abstract class CardRecyclerViewAdapter<VH: RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {

    /**
     * Subclasses that override this must call super to keep the styling. Example: three items get
     * top, mid and bottom backgrounds, while a single item gets the full card.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val count = itemCount
        val drawableResource =
                when {
                    count == 1 -> { // alone only view
                        R.drawable.background_dashboard_card
                    }

                    position == 0 -> { // first of many views
                        R.drawable.background_dashboard_card_top
                    }

                    position == count -1 -> { // last of many views
                        R.drawable.background_dashboard_card_bottom
                    }

                    else -> {
                        R.drawable.background_dashboard_card_mid
                    }
                }

        holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, drawableResource)
        holder.itemView.elevation = holder.itemView.resources.getDimension(R.dimen.dashboard_card_elevation)
    }
}
