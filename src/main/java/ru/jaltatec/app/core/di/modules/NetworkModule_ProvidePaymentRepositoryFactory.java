/*
 * Builds a PaymentRepository from a DnevnikApi through NetworkModule.providePaymentRepository. The
 * API is resolved from its provider on each get(), and checkNotNullFromProvides rejects a null
 * result from the module with a NullPointerException.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.payments.repository.PaymentRepository;

/**
 * Supplies PaymentRepository from NetworkModule.providePaymentRepository.
 */
public final class NetworkModule_ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidePaymentRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentRepository get() {
    return providePaymentRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidePaymentRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidePaymentRepositoryFactory(module, apiProvider);
  }

  public static PaymentRepository providePaymentRepository(NetworkModule instance, DnevnikApi api) {
    // Callers that already hold a module and an API can call this directly and skip the provider;
    // the same null check applies.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(api));
  }
}
