/*
 * Shows a fixed list of note strings, one TextView row each, and hands the tapped string to the
 * caller's callback. onCreateViewHolder gives that same callback to every ViewHolder, and
 * onBindViewHolder looks up the string by position for the holder to display.
 */
package com.fenverex.timr.terminal.ui.recentnotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenverex.timr.terminal.R

class RecentNotesAdapter(
    private val recentNotes: List<String>,
    private val recentNotesSelected: (String) -> Unit
) :
    RecyclerView.Adapter<RecentNotesAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recentNote = recentNotes[position]
        holder.bind(recentNote)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recent_note_item_layout, parent, false)
        return ViewHolder(view, recentNotesSelected)
    }

    override fun getItemCount(): Int {
        return recentNotes.size
    }

    class ViewHolder(
        itemView: View,
        private val recentNotesSelected: (String) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(recentNote: String) {
            val textView: TextView = itemView.findViewById(R.id.text_primary)
            textView.text = recentNote
            // The listener sits on the TextView, not on the whole row, and is replaced on every
            // bind so a recycled row reports the note it now shows.
            textView.setOnClickListener { recentNotesSelected(recentNote) }
        }
    }
}
