/*
 * Declares position conversions in both directions between the terminal and api models, overloaded
 * by argument type.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.Position;

public interface PositionMapper {

    Position map(com.fenverex.timr.terminal.data.model.Position position);
    com.fenverex.timr.terminal.data.model.Position map(Position position);
}
