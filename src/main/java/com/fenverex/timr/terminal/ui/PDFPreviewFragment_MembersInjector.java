/*
 * Assigns the analytics service straight into a PDFPreviewFragment field; the value is stored
 * without a check, null included.
 */
package com.fenverex.timr.terminal.ui;

import com.fenverex.timr.terminal.util.AnalyticsService;

public abstract class PDFPreviewFragment_MembersInjector {
  public static void injectAnalyticsService(PDFPreviewFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
