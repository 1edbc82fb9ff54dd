package com.fenverex.timr.terminal.interfaces;

import android.content.Context;

/**
 * Interface to be implemented by error classes that provide a displayable error title and
 * message.
 */
public interface DisplayableError {
  /**
   * Returns a localized error title.
   */
  public String getLocalizedTitle(Context context);

  /**
   * Returns a localized error message.
   */
  public String getLocalizedMessage(Context context);
}
