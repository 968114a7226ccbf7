/*
 * Supplies the SharedPreferences instance by passing the application Context from its provider to
 * SystemModule's provideSharedPreferences$app_DnevnikRuRelease. The factory is a thin bridge that
 * holds only the module and that provider.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory implements Factory<SharedPreferences> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory(SystemModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched again on every get(), and the module alone chooses which preferences
    // are opened from it.
    return provideSharedPreferences$app_DnevnikRuRelease(module, applicationContextProvider.get());
  }

  public static SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory create(
      SystemModule module, Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory(module, applicationContextProvider);
  }

  public static SharedPreferences provideSharedPreferences$app_DnevnikRuRelease(SystemModule instance,
      Context applicationContext) {
    // A null SharedPreferences from the module raises NullPointerException rather than reaching
    // the code that receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences$app_DnevnikRuRelease(applicationContext));
  }
}
