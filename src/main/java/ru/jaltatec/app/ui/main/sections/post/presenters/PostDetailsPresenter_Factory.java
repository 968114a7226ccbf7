/*
 * Builds PostDetailsPresenter objects for Dagger by taking one value from each of five providers
 * and passing them, in a fixed order, to the presenter constructor. create wraps the providers in
 * a factory, and get reads them again on every call, so every get builds a new presenter. Whether
 * the dependencies are shared between presenters depends on how each Provider scopes its values.
 * newInstance skips the providers entirely for callers that already hold the resolved objects.
 */
package ru.jaltatec.app.ui.main.sections.post.presenters;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.post.repositories.PostDetailsRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;

public final class PostDetailsPresenter_Factory implements Factory<PostDetailsPresenter> {
  private final Provider<PostDetailsRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PostPipeline> postPipelineProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get runs.
   */
  public PostDetailsPresenter_Factory(Provider<PostDetailsRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PostPipeline> postPipelineProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.postPipelineProvider = postPipelineProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PostDetailsPresenter get() {
    // Each provider is read at call time, not at construction. Argument order must match the
    // PostDetailsPresenter constructor, because a reordered parameter list of different types
    // would no longer compile here.
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), settingsRepositoryProvider.get(), postPipelineProvider.get(), applicationProvider.get());
  }

  public static PostDetailsPresenter_Factory create(
      Provider<PostDetailsRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PostPipeline> postPipelineProvider, Provider<Application> applicationProvider) {
    return new PostDetailsPresenter_Factory(repositoryProvider, retryManagerProvider, settingsRepositoryProvider, postPipelineProvider, applicationProvider);
  }

  /**
   * Calls the constructor directly with no provider lookup, which lets tests or other factories
   * supply ready-made dependencies.
   */
  public static PostDetailsPresenter newInstance(PostDetailsRepository repository,
      RetryManager retryManager, SettingsRepository settingsRepository, PostPipeline postPipeline,
      Application application) {
    return new PostDetailsPresenter(repository, retryManager, settingsRepository, postPipeline, application);
  }
}
