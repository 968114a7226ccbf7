/*
 * Produces the LoginRepository that NetworkModule builds from a DnevnikApi and an Android Context.
 * The module and both providers are stored at construction. get() resolves the API, then the
 * context, and passes them to the static provide method, which calls the module and refuses a null
 * result. Nothing is cached, so every get() redoes both lookups.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.core.repository.LoginRepository;

/**
 * Supplies LoginRepository from NetworkModule.provideLoginRepository.
 */
public final class NetworkModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideLoginRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    // Arguments are evaluated left to right, so the API is obtained before the context. An
    // exception in either one prevents the module call.
    return provideLoginRepository(module, apiProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideLoginRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideLoginRepositoryFactory(module, apiProvider, contextProvider);
  }

  /**
   * Static, allowing a LoginRepository to be built straight from a module, an API and a context.
   */
  public static LoginRepository provideLoginRepository(NetworkModule instance, DnevnikApi api, Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(api, context));
  }
}
