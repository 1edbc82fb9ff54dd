/*
 * Declares conversion of an api holiday into the terminal model.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.Holiday;

public interface HolidayMapper {

  Holiday map(com.fenverex.timr.api.model.Holiday holiday);
}
