/*
 * Supplies a PushNotificationRepository built by NetworkModule.providePushNotificationRepository
 * from a DnevnikApi. The API is looked up from its provider on every get() call and is never
 * stored.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.fcm.repository.PushNotificationRepository;
import ru.jaltatec.app.core.networking.DnevnikApi;

/**
 * Supplies PushNotificationRepository from NetworkModule.providePushNotificationRepository.
 */
public final class NetworkModule_ProvidePushNotificationRepositoryFactory implements Factory<PushNotificationRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidePushNotificationRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PushNotificationRepository get() {
    return providePushNotificationRepository(module, apiProvider.get());
  }

  /**
   * Static equivalent of the constructor. Both keep the module and the provider as given, with no
   * null checks.
   */
  public static NetworkModule_ProvidePushNotificationRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidePushNotificationRepositoryFactory(module, apiProvider);
  }

  public static PushNotificationRepository providePushNotificationRepository(NetworkModule instance, DnevnikApi api) {
    // A null return from the module becomes a NullPointerException here instead of a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationRepository(api));
  }
}
