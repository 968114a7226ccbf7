/*
 * Combines providers for HighFiveViewModel's three injected collaborators with a SavedStateHandle
 * that the caller supplies at build time. get resolves each provider at call time and hands the
 * values, plus the handle, to newInstance, which calls the view model constructor. create is a
 * static equivalent of the constructor.
 */
package ru.jaltatec.high_five.sendHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.high_five.main.HighFivePipeline;
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveSetRepository;

public final class HighFiveViewModel_Factory {
  private final Provider<HighFiveSetRepository> repositoryProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<HighFivePipeline> highFivePipelineProvider;

  public HighFiveViewModel_Factory(Provider<HighFiveSetRepository> repositoryProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<HighFivePipeline> highFivePipelineProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.highFivePipelineProvider = highFivePipelineProvider;
  }

  public HighFiveViewModel get(SavedStateHandle handle) {
    // Providers are resolved on every call, in the order repository, context person, pipeline. The
    // handle is passed through unchanged, so each view model gets exactly the handle its caller
    // gave.
    return newInstance(repositoryProvider.get(), contextPersonProvider.get(), highFivePipelineProvider.get(), handle);
  }

  public static HighFiveViewModel_Factory create(
      Provider<HighFiveSetRepository> repositoryProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<HighFivePipeline> highFivePipelineProvider) {
    return new HighFiveViewModel_Factory(repositoryProvider, contextPersonProvider, highFivePipelineProvider);
  }

  /**
   * Being static, this lets a caller that already holds resolved values build a view model without
   * any providers.
   */
  public static HighFiveViewModel newInstance(HighFiveSetRepository repository,
      IContextPersonProvider contextPersonProvider, HighFivePipeline highFivePipeline,
      SavedStateHandle handle) {
    return new HighFiveViewModel(repository, contextPersonProvider, highFivePipeline, handle);
  }
}
