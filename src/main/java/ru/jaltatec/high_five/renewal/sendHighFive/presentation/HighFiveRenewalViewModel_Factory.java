/*
 * Creates the send-renewal view model by combining three injected services, drawn from providers,
 * with a SavedStateHandle supplied by the caller at creation time. get resolves all three
 * providers afresh on each call and passes them with the handle to newInstance. newInstance is the
 * only place the view model's constructor is called.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.high_five.main.HighFivePipeline;
import ru.jaltatec.high_five.renewal.sendHighFive.repository.HighFiveRenewalSetRepository;

public final class HighFiveRenewalViewModel_Factory {
  /**
   * Providers rather than instances, so the services are looked up only when a view model is
   * actually built.
   */
  private final Provider<HighFiveRenewalSetRepository> repositoryProvider;

  private final Provider<HighFivePipeline> highFivePipelineProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public HighFiveRenewalViewModel_Factory(Provider<HighFiveRenewalSetRepository> repositoryProvider,
      Provider<HighFivePipeline> highFivePipelineProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.highFivePipelineProvider = highFivePipelineProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public HighFiveRenewalViewModel get(SavedStateHandle savedStateHandle) {
    // Provider order is repository, pipeline, settings, matching newInstance's parameter order;
    // the handle is passed through unchanged and may differ per call.
    return newInstance(repositoryProvider.get(), highFivePipelineProvider.get(), settingsRepositoryProvider.get(), savedStateHandle);
  }

  public static HighFiveRenewalViewModel_Factory create(
      Provider<HighFiveRenewalSetRepository> repositoryProvider,
      Provider<HighFivePipeline> highFivePipelineProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HighFiveRenewalViewModel_Factory(repositoryProvider, highFivePipelineProvider, settingsRepositoryProvider);
  }

  public static HighFiveRenewalViewModel newInstance(HighFiveRenewalSetRepository repository,
      HighFivePipeline highFivePipeline, SettingsRepository settingsRepository,
      SavedStateHandle savedStateHandle) {
    return new HighFiveRenewalViewModel(repository, highFivePipeline, settingsRepository, savedStateHandle);
  }
}
