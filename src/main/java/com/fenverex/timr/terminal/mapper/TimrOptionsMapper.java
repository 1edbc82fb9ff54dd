/*
 * Contract for converting the API's TimrOptions into the terminal's TimrOptions model.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.TimrOptions;

public interface TimrOptionsMapper {
    TimrOptions map(com.fenverex.timr.api.model.TimrOptions timrOptions);
}
