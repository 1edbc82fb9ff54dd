/*
 * Saves a list of users in one batch; a null list is ignored, and stored users missing from the
 * list stay stored.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.fenverex.timr.terminal.data.model.User

class UserDao(dao: Dao<User, Long>) : RuntimeExceptionDao<User, Long>(dao) {
    fun createOrUpdateUsers(users: List<User>?) {
        if (users != null) {
            this.callBatchTasks {
                users.forEach { user ->
                    this.createOrUpdate(user)
                }
            }
        }
    }
}
