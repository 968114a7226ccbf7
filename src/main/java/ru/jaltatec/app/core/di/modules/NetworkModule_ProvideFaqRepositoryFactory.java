/*
 * Returns an IFaqRepository that NetworkModule creates from a DnevnikApi. The factory stores the
 * module and an API provider. get() resolves the API and passes it to the static provide method,
 * which calls the module and throws on null. No result is kept between calls.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.profile.faq.repository.IFaqRepository;

/**
 * Supplies IFaqRepository from NetworkModule.provideFaqRepository.
 */
public final class NetworkModule_ProvideFaqRepositoryFactory implements Factory<IFaqRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideFaqRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public IFaqRepository get() {
    // The API is requested on every call, so the provider's own scoping decides reuse.
    return provideFaqRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideFaqRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideFaqRepositoryFactory(module, apiProvider);
  }

  public static IFaqRepository provideFaqRepository(NetworkModule instance, DnevnikApi api) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqRepository(api));
  }
}
