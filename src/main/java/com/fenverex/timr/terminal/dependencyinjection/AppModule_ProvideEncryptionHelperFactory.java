package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.crypto.EncryptionHelper;

import y5.d_2;
import y5.g_2;

/**
 * This factory has no dependencies beyond the module. Every get calls provideEncryptionHelper
 * again, with no caching here.
 */
public final class AppModule_ProvideEncryptionHelperFactory implements d_2 {
  private final AppModule module;

  public AppModule_ProvideEncryptionHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EncryptionHelper get() {
    return provideEncryptionHelper(module);
  }

  public static AppModule_ProvideEncryptionHelperFactory create(AppModule module) {
    return new AppModule_ProvideEncryptionHelperFactory(module);
  }

  /**
   * Callable directly, without building the factory.
   */
  public static EncryptionHelper provideEncryptionHelper(AppModule instance) {
    return (EncryptionHelper) g_2.d(instance.provideEncryptionHelper());
  }
}
