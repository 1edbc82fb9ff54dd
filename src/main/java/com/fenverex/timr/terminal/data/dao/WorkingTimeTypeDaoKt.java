/*
 * Holds a static logger, named after WorkingTimeTypeDao, shared within this package.
 */
package com.fenverex.timr.terminal.data.dao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkingTimeTypeDaoKt {
    static final Logger logger = LoggerFactory.getLogger(WorkingTimeTypeDao.class);
}
