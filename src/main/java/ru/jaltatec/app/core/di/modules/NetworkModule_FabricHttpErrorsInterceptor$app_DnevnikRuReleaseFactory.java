/*
 * Supplies an OkHttp Interceptor that the network module builds from a FirebaseCrashlytics
 * instance. get() draws the crashlytics object from its provider and passes it to the module's
 * fabricHttpErrorsInterceptor$app_DnevnikRuRelease method through the static helper, which refuses
 * a null result.
 */
package ru.jaltatec.app.core.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_FabricHttpErrorsInterceptor$app_DnevnikRuReleaseFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public NetworkModule_FabricHttpErrorsInterceptor$app_DnevnikRuReleaseFactory(
      NetworkModule module, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.module = module;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public Interceptor get() {
    // Crashlytics is resolved on each call, and the module is asked again each time, so repeated
    // get() calls share an interceptor only if the module returns the same one.
    return fabricHttpErrorsInterceptor$app_DnevnikRuRelease(module, crashlyticsProvider.get());
  }

  public static NetworkModule_FabricHttpErrorsInterceptor$app_DnevnikRuReleaseFactory create(
      NetworkModule module, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new NetworkModule_FabricHttpErrorsInterceptor$app_DnevnikRuReleaseFactory(module, crashlyticsProvider);
  }

  /**
   * Static, so a caller holding a resolved crashlytics instance can reach the module method
   * without a factory object. A null from the module becomes a NullPointerException.
   */
  public static Interceptor fabricHttpErrorsInterceptor$app_DnevnikRuRelease(NetworkModule instance,
      FirebaseCrashlytics crashlytics) {
    return Preconditions.checkNotNull(instance.fabricHttpErrorsInterceptor$app_DnevnikRuRelease(crashlytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
