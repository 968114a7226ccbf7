/*
 * Creates ReceivedHighFiveViewModel instances by pairing a repository from a provider with a
 * SavedStateHandle supplied on each call. get asks the provider for a repository every time and
 * passes both values to newInstance, which calls the view model's constructor.
 */
package ru.jaltatec.high_five.receivedHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.high_five.sendHighFive.repository.HighFiveRepository;

@SuppressWarnings("all")
public final class ReceivedHighFiveViewModel_Factory {
  private final Provider<HighFiveRepository> repositoryProvider;

  public ReceivedHighFiveViewModel_Factory(Provider<HighFiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is requested per call, so its lifetime is whatever the provider gives back.
   */
  public ReceivedHighFiveViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), savedStateHandle);
  }

  public static ReceivedHighFiveViewModel_Factory create(
      Provider<HighFiveRepository> repositoryProvider) {
    return new ReceivedHighFiveViewModel_Factory(repositoryProvider);
  }

  public static ReceivedHighFiveViewModel newInstance(HighFiveRepository repository,
      SavedStateHandle savedStateHandle) {
    return new ReceivedHighFiveViewModel(repository, savedStateHandle);
  }
}
