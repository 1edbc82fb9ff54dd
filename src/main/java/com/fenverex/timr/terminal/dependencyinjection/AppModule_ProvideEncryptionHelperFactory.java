package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.crypto.EncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for EncryptionHelper that needs only the module. get calls the module's method
 * and passes the result through a non-null check.
 */
public final class AppModule_ProvideEncryptionHelperFactory implements Factory {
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
   * A null result from the module becomes a NullPointerException from checkNotNullFromProvides.
   */
  public static EncryptionHelper provideEncryptionHelper(AppModule instance) {
    return (EncryptionHelper) Preconditions.checkNotNullFromProvides(instance.provideEncryptionHelper());
  }
}
