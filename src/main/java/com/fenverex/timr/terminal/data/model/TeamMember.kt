/*
 * Defines the team-member row stored with ORMLite and compared in RecyclerView lists. The row has
 * a Long primary key, name fields, a login, a password and a last-login time. equals and hashCode
 * cover all seven fields. DIFF_CALLBACK uses the id to decide whether two entries are the same
 * member, and full equality to decide whether the row needs redrawing.
 */
package com.fenverex.timr.terminal.data.model

import androidx.recyclerview.widget.DiffUtil
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

/**
 * No table name is given, so ORMLite uses its default name taken from the class.
 */
@DatabaseTable
class TeamMember(
        @DatabaseField(id = true) var id: Long = -1,
        @DatabaseField var firstname: String? = null,
        @DatabaseField var lastname: String? = null,
        @DatabaseField var fullname: String = "",
        @DatabaseField var login: String = "",
        @DatabaseField var password: String? = null,
        @DatabaseField(dataType = DataType.DATE_LONG) var lastLogin: Date? = null) {

    /**
     * Any differing field, including password or lastLogin, makes areContentsTheSame false. The
     * javaClass check means a subclass instance never equals a TeamMember.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeamMember

        if (id != other.id) return false
        if (firstname != other.firstname) return false
        if (lastname != other.lastname) return false
        if (fullname != other.fullname) return false
        if (login != other.login) return false
        if (password != other.password) return false
        if (lastLogin != other.lastLogin) return false

        return true
    }

    /**
     * Mixes the same seven fields as equals, with null counting as 0, so equal members hash alike;
     * add any new field to both methods.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (firstname?.hashCode() ?: 0)
        result = 31 * result + (lastname?.hashCode() ?: 0)
        result = 31 * result + fullname.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (lastLogin?.hashCode() ?: 0)
        return result
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TeamMember>() {
            // Members with the same id are the same item
            override fun areItemsTheSame(oldTeamMember: TeamMember, newTeamMember: TeamMember) =
                    oldTeamMember.id == newTeamMember.id

            // If item type and contents are same we don't need to update the view.
            override fun areContentsTheSame(oldTeamMember: TeamMember, newTeamMember: TeamMember) =
                    oldTeamMember == newTeamMember
        }
    }
}
