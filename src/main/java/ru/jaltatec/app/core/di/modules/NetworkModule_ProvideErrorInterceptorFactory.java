/*
 * Supplies the error-handling okhttp3 Interceptor that NetworkModule builds from an Android
 * application Context and a JsonConverter. The constructor and create() keep the module and both
 * providers. get() resolves the context, then the converter, and passes them to the static provide
 * method, which calls the module and rejects null. The interceptor is not stored, so each get()
 * asks the module for it again.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import ru.jaltatec.app.core.networking.JsonConverter;

/**
 * Supplies Interceptor from NetworkModule.provideErrorInterceptor.
 */
public final class NetworkModule_ProvideErrorInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * Named as the application context. Whatever Context this provider yields is handed to the
   * module unchanged.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public NetworkModule_ProvideErrorInterceptorFactory(NetworkModule module, Provider<Context> applicationContextProvider, Provider<JsonConverter> jsonConverterProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public Interceptor get() {
    // Arguments are evaluated left to right: the context provider runs before the converter
    // provider. A failure in either one skips the module call.
    return provideErrorInterceptor(module, applicationContextProvider.get(), jsonConverterProvider.get());
  }

  public static NetworkModule_ProvideErrorInterceptorFactory create(NetworkModule module, Provider<Context> applicationContextProvider, Provider<JsonConverter> jsonConverterProvider) {
    return new NetworkModule_ProvideErrorInterceptorFactory(module, applicationContextProvider, jsonConverterProvider);
  }

  public static Interceptor provideErrorInterceptor(NetworkModule instance, Context applicationContext, JsonConverter jsonConverter) {
    // A null interceptor from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorInterceptor(applicationContext, jsonConverter));
  }
}
