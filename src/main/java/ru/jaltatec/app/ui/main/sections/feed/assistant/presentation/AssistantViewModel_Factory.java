/*
 * Creates AssistantViewModel instances by combining two injected dependencies with a
 * SavedStateHandle supplied at creation time. The constructor keeps Providers for the remote
 * repository and the retry manager. get reads each provider again on every call and passes the
 * repository, the retry manager and the handle to newInstance in that order. newInstance serves
 * callers that already hold all three values.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.ui.main.sections.feed.assistant.repository.AssistantRemoteRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistantViewModel_Factory {
  private final Provider<AssistantRemoteRepository> remoteRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public AssistantViewModel_Factory(Provider<AssistantRemoteRepository> remoteRepositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  public AssistantViewModel get(SavedStateHandle handle) {
    return newInstance(remoteRepositoryProvider.get(), retryManagerProvider.get(), handle);
  }

  public static AssistantViewModel_Factory create(
      Provider<AssistantRemoteRepository> remoteRepositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new AssistantViewModel_Factory(remoteRepositoryProvider, retryManagerProvider);
  }

  public static AssistantViewModel newInstance(AssistantRemoteRepository remoteRepository,
      RetryManager retryManager, SavedStateHandle handle) {
    return new AssistantViewModel(remoteRepository, retryManager, handle);
  }
}
