/*
 * Plain ORMLite access to Position rows keyed by Long, with SQL errors rethrown unchecked.
 */
package com.fenverex.timr.terminal.data.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.fenverex.timr.terminal.data.model.Position

class PositionDao(dao: Dao<Position, Long>): RuntimeExceptionDao<Position, Long>(dao)
