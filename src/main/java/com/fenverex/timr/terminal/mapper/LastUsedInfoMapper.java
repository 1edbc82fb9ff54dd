/*
 * Declares conversion of api last-used info into the terminal model.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.LastUsedInfo;

public interface LastUsedInfoMapper {

  LastUsedInfo map(com.fenverex.timr.api.model.LastUsedInfo lastUsedInfo);
}
