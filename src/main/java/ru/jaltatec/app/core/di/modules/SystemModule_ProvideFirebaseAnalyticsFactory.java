/*
 * Creates FirebaseAnalytics by fetching a Context from applicationContextProvider and passing it
 * to the module's provideFirebaseAnalytics. The Context is resolved only when get() runs, and the
 * module's result is null-checked before it is returned.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FirebaseAnalytics from SystemModule.provideFirebaseAnalytics.
 */
public final class SystemModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final SystemModule module;

  /**
   * This class stores just the provider, so the Context is obtained on each get(), not at
   * construction.
   */
  private final Provider<Context> applicationContextProvider;

  public SystemModule_ProvideFirebaseAnalyticsFactory(SystemModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The module receives whichever Context this provider yields at call time.
    return provideFirebaseAnalytics(module, applicationContextProvider.get());
  }

  public static SystemModule_ProvideFirebaseAnalyticsFactory create(SystemModule module, Provider<Context> applicationContextProvider) {
    return new SystemModule_ProvideFirebaseAnalyticsFactory(module, applicationContextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(SystemModule instance, Context applicationContext) {
    // A null FirebaseAnalytics from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(applicationContext));
  }
}
