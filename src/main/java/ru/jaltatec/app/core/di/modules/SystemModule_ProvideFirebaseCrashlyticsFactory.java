/*
 * Hands out the FirebaseCrashlytics object from SystemModule's provideFirebaseCrashlytics, checked
 * for null, and takes no other inputs.
 */
package ru.jaltatec.app.core.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final SystemModule module;

  public SystemModule_ProvideFirebaseCrashlyticsFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    // Every call reaches the module again, so repeated calls yield one shared object only if the
    // module returns one.
    return provideFirebaseCrashlytics(module);
  }

  public static SystemModule_ProvideFirebaseCrashlyticsFactory create(SystemModule module) {
    return new SystemModule_ProvideFirebaseCrashlyticsFactory(module);
  }

  /**
   * A null result is turned into a NullPointerException here, so callers never receive null.
   */
  public static FirebaseCrashlytics provideFirebaseCrashlytics(SystemModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
