/*
 * Declares a mapping that copies api account data into an existing TimrOptions.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.AccountInfo;
import com.fenverex.timr.terminal.data.model.TimrOptions;

public interface AccountInfoMapper {
  void map(AccountInfo accountInfo, TimrOptions timrOptions);
}
