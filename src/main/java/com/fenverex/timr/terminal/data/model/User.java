/*
 * OrmLite maps each instance to one row of the user table. The long id is the primary key column,
 * so rows are identified by it and not by the string userId. All other columns are plain strings
 * set through the setters.
 */
package com.fenverex.timr.terminal.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A user of the account as the refresh status delivers it; the id is the server's.
 */
@DatabaseTable(tableName = "user")
public class User {

    @DatabaseField(id = true)
    private long id;

    /**
     * A string identifier kept apart from the numeric key; it is not the table key.
     */
    @DatabaseField
    private String userId;

    @DatabaseField
    private String firstname;

    @DatabaseField
    private String lastname;

    @DatabaseField
    private String fullname;

    @DatabaseField
    private String login;

    public long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
