/*
 * Declares the one-way conversion from an API refresh status into the terminal's refresh status.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.RefreshStatus;

public interface RefreshStatusMapper {
    RefreshStatus map(com.fenverex.timr.api.model.RefreshStatus refreshStatus);
}
