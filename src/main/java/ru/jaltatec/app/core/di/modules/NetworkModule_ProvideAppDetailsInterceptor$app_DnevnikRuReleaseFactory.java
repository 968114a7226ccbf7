/*
 * Exposes NetworkModule's app-details okhttp3 Interceptor through the dagger Factory interface.
 * get() hands the stored module to the static provide method, which calls the module and checks
 * the result for null. The module is the only dependency, so the class keeps no other state.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

/**
 * Supplies Interceptor from NetworkModule.provideAppDetailsInterceptor$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory implements Factory<Interceptor> {
  /**
   * Set once by the constructor and reused on every get(), so each call goes to the same module
   * object.
   */
  private final NetworkModule module;

  public NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideAppDetailsInterceptor$app_DnevnikRuRelease(module);
  }

  public static NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory(module);
  }

  public static Interceptor provideAppDetailsInterceptor$app_DnevnikRuRelease(NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing interceptor fails here rather than inside the injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDetailsInterceptor$app_DnevnikRuRelease());
  }
}
