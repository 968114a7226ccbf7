/*
 * Supplies an Interceptor from NetworkModule.provideXPlatformInterceptor$app_DnevnikRuRelease,
 * which takes no arguments. The factory therefore holds only the module and has no providers to
 * resolve.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

/**
 * Supplies Interceptor from NetworkModule.provideXPlatformInterceptor$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call asks the module again; this class keeps no copy of the interceptor.
    return provideXPlatformInterceptor$app_DnevnikRuRelease(module);
  }

  public static NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory(module);
  }

  public static Interceptor provideXPlatformInterceptor$app_DnevnikRuRelease(NetworkModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideXPlatformInterceptor$app_DnevnikRuRelease());
  }
}
