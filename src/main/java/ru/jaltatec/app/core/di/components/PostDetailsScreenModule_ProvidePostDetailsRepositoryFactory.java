/*
 * Wraps PostDetailsScreenModule.providePostDetailsRepository as a Provider of
 * PostDetailsRepository that needs only a DnevnikApi. Each get asks apiProvider for an API
 * instance and passes it, with the stored module, to the static method. The result is returned
 * without being kept.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.post.repositories.PostDetailsRepository;

/**
 * Supplies PostDetailsRepository from PostDetailsScreenModule.providePostDetailsRepository.
 */
public final class PostDetailsScreenModule_ProvidePostDetailsRepositoryFactory implements Factory<PostDetailsRepository> {
  private final PostDetailsScreenModule module;

  private final Provider<DnevnikApi> apiProvider;

  public PostDetailsScreenModule_ProvidePostDetailsRepositoryFactory(PostDetailsScreenModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PostDetailsRepository get() {
    return providePostDetailsRepository(module, apiProvider.get());
  }

  public static PostDetailsScreenModule_ProvidePostDetailsRepositoryFactory create(PostDetailsScreenModule module, Provider<DnevnikApi> apiProvider) {
    return new PostDetailsScreenModule_ProvidePostDetailsRepositoryFactory(module, apiProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw a NullPointerException
   * here, rather than handing null to the injected field.
   */
  public static PostDetailsRepository providePostDetailsRepository(PostDetailsScreenModule instance, DnevnikApi api) {
    return Preconditions.checkNotNullFromProvides(instance.providePostDetailsRepository(api));
  }
}
