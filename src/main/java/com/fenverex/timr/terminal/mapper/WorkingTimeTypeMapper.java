/*
 * Contract for turning an API working-time type into the stored data model.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.WorkingTimeType;

public interface WorkingTimeTypeMapper {
    WorkingTimeType map(com.fenverex.timr.api.model.WorkingTimeType type);
}
