/*
 * Builds an UploadRemoteRepository from a DnevnikApi through
 * NetworkModule.provideUploadAvatarRemoteRepository. That type is also an input of
 * NetworkModule_ProvideUploadManager$app_DnevnikRuReleaseFactory.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.UploadRemoteRepository;
import ru.jaltatec.app.core.networking.DnevnikApi;

/**
 * Supplies UploadRemoteRepository from NetworkModule.provideUploadAvatarRemoteRepository.
 */
public final class NetworkModule_ProvideUploadAvatarRemoteRepositoryFactory implements Factory<UploadRemoteRepository> {
  private final NetworkModule module;

  /**
   * Stored unresolved; its value is fetched only in get().
   */
  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideUploadAvatarRemoteRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public UploadRemoteRepository get() {
    // The API is looked up only when a repository is requested, and the module is called again on
    // each request.
    return provideUploadAvatarRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideUploadAvatarRemoteRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideUploadAvatarRemoteRepositoryFactory(module, apiProvider);
  }

  public static UploadRemoteRepository provideUploadAvatarRemoteRepository(NetworkModule instance, DnevnikApi api) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadAvatarRemoteRepository(api));
  }
}
