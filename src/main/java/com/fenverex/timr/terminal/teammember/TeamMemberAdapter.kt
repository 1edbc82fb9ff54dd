/*
 * Feeds a RecyclerView with one row per team member, followed by a single trailing refresh row.
 * ListAdapter keeps the member list and diffs updates with TeamMember.DIFF_CALLBACK. getItemCount
 * adds one slot, and getItemViewType gives that last slot its own view type. onCreateViewHolder
 * builds the matching holder and wires the two constructor callbacks. onBindViewHolder fills user
 * rows from the list and the refresh row from the userUpdateInProgress flag.
 */
package com.fenverex.timr.terminal.teammember

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.databinding.ListitemRefreshUsersBinding
import com.fenverex.timr.terminal.databinding.ListitemTerminalUserBinding

class TeamMemberAdapter(
    private val userClickListener: (TeamMember) -> Unit,
    private val refreshUsersClickListener: () -> Unit
) :
    ListAdapter<TeamMember, RecyclerView.ViewHolder>(TeamMember.DIFF_CALLBACK) {

    /**
     * Read only when the refresh row is bound, so a change made through setUserUpdateInProgress
     * appears on that row's next bind.
     */
    private var userUpdateInProgress = false

    // one extra row at the end for the refresh button
    override fun getItemCount(): Int = super.getItemCount() + 1

    private val VIEW_TYPE_USER = 1
    private val VIEW_TYPE_REFRESH_BUTTON = 2

    /**
     * The last position is always the refresh row: with 3 members itemCount is 4, position 3 gets
     * VIEW_TYPE_REFRESH_BUTTON, and positions 0 to 2 map to getItem(0) through getItem(2).
     */
    override fun getItemViewType(position: Int) = if (position == itemCount - 1) {
        VIEW_TYPE_REFRESH_BUTTON
    } else {
        VIEW_TYPE_USER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserElementViewHolder -> holder.bindTo(getItem(position))
            is LastElementViewHolder -> holder.bindTo(userUpdateInProgress)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_USER) {
            return UserElementViewHolder(
                ListitemTerminalUserBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                ),
                userClickListener
            )
        } else {
            // Any view type other than VIEW_TYPE_USER gets the refresh row. Its click listener is
            // set once here because it needs no per-bind data.
            return LastElementViewHolder(
                ListitemRefreshUsersBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            ).also { it.itemView.setOnClickListener { refreshUsersClickListener() } }
        }
    }

    fun setUserUpdateInProgress(userUpdateInProgress: Boolean) {
        this.userUpdateInProgress = userUpdateInProgress
    }

    class UserElementViewHolder(
        private val binding: ListitemTerminalUserBinding,
        private val userClickListener: (TeamMember) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(teamMember: TeamMember) {

            binding.textFullName.text = teamMember.fullname

            // A name made only of whitespace counts as empty, and then the login is shown instead.
            // Both branches set visibility because a recycled holder keeps the state of its
            // previous member.
            if(teamMember.fullname.trim().isBlank()) {
                binding.textLoginName.text = teamMember.login
                binding.textLoginName.visibility = View.VISIBLE
            } else {
                binding.textLoginName.visibility = View.GONE
            }

            // Set on every bind so the lambda captures the member now shown rather than one from
            // an earlier bind.
            binding.container.setOnClickListener {
                userClickListener(teamMember)
            }
        }
    }

    class LastElementViewHolder(
        private val binding: ListitemRefreshUsersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(userUpdateInProgress: Boolean) {
            if (userUpdateInProgress) {
                binding.progressIndicator.visibility = View.VISIBLE
            } else {
                binding.progressIndicator.visibility = View.GONE
            }

        }

    }

}
