package com.fenverex.timr.terminal.listener;

/**
 * Callback for code that must refresh as the clock advances.
 */
public interface TimeTickListener {
  /** Called whenever the current time progresses. */
  void timeTick();
}
