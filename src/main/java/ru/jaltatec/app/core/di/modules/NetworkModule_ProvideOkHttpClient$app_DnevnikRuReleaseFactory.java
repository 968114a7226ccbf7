/*
 * Assembles an OkHttpClient from six Interceptor values by asking each provider for its
 * interceptor and passing them all to NetworkModule.provideOkHttpClient$app_DnevnikRuRelease. The
 * constructor only stores the providers, and nothing is resolved until get() runs. The static
 * method checks the module's result for null, so it never returns a null client.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Supplies OkHttpClient from NetworkModule.provideOkHttpClient$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> crashlyticsErrorsInterceptorProvider;

  private final Provider<Interceptor> paymentStateInterceptorProvider;

  private final Provider<Interceptor> xPlatformInterceptorProvider;

  private final Provider<Interceptor> errorInterceptorProvider;

  private final Provider<Interceptor> authTokenLifecycleInterceptorProvider;

  private final Provider<Interceptor> appDetailsInterceptorProvider;

  /**
   * All six providers share the type Provider<Interceptor>, so only their position here and in
   * create tells them apart. Swapping two arguments still compiles and hands the module the wrong
   * interceptor in that slot.
   */
  public NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<Interceptor> crashlyticsErrorsInterceptorProvider, Provider<Interceptor> paymentStateInterceptorProvider, Provider<Interceptor> xPlatformInterceptorProvider, Provider<Interceptor> errorInterceptorProvider, Provider<Interceptor> authTokenLifecycleInterceptorProvider, Provider<Interceptor> appDetailsInterceptorProvider) {
    this.module = module;
    this.crashlyticsErrorsInterceptorProvider = crashlyticsErrorsInterceptorProvider;
    this.paymentStateInterceptorProvider = paymentStateInterceptorProvider;
    this.xPlatformInterceptorProvider = xPlatformInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.authTokenLifecycleInterceptorProvider = authTokenLifecycleInterceptorProvider;
    this.appDetailsInterceptorProvider = appDetailsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the providers are asked in the listed
    // order, crashlytics first and app details last. If one throws, the later providers are not
    // asked and the module is not called.
    return provideOkHttpClient$app_DnevnikRuRelease(module, crashlyticsErrorsInterceptorProvider.get(), paymentStateInterceptorProvider.get(), xPlatformInterceptorProvider.get(), errorInterceptorProvider.get(), authTokenLifecycleInterceptorProvider.get(), appDetailsInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<Interceptor> crashlyticsErrorsInterceptorProvider, Provider<Interceptor> paymentStateInterceptorProvider, Provider<Interceptor> xPlatformInterceptorProvider, Provider<Interceptor> errorInterceptorProvider, Provider<Interceptor> authTokenLifecycleInterceptorProvider, Provider<Interceptor> appDetailsInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory(module, crashlyticsErrorsInterceptorProvider, paymentStateInterceptorProvider, xPlatformInterceptorProvider, errorInterceptorProvider, authTokenLifecycleInterceptorProvider, appDetailsInterceptorProvider);
  }

  /**
   * Can be called without an instance of this class, for example with interceptors already in
   * hand. It forwards them in the same six-slot order as get() and throws a NullPointerException
   * if the module returns null.
   */
  public static OkHttpClient provideOkHttpClient$app_DnevnikRuRelease(NetworkModule instance, Interceptor crashlyticsErrorsInterceptor, Interceptor paymentStateInterceptor, Interceptor xPlatformInterceptor, Interceptor errorInterceptor, Interceptor authTokenLifecycleInterceptor, Interceptor appDetailsInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$app_DnevnikRuRelease(crashlyticsErrorsInterceptor, paymentStateInterceptor, xPlatformInterceptor, errorInterceptor, authTokenLifecycleInterceptor, appDetailsInterceptor));
  }
}
