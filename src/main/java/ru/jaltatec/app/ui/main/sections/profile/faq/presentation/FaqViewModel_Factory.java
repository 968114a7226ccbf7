/*
 * Creates FaqViewModel objects that need a SavedStateHandle supplied at creation time along with
 * five injected dependencies. get takes the handle as a parameter, so this class does not
 * implement Dagger's no-argument Factory interface. FaqViewModel_Factory_Impl adapts it to
 * FaqViewModel.Factory by forwarding the handle. The providers are resolved again on every get,
 * while the handle comes only from the caller.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.profile.faq.repository.IFaqRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class FaqViewModel_Factory {
  private final Provider<IFaqRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public FaqViewModel_Factory(Provider<IFaqRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<Context> applicationContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Resolves the five providers on each call and appends the caller's handle last, matching the
   * constructor's parameter order.
   */
  public FaqViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), settingsRepositoryProvider.get(), subscriptionStateProvider.get(), applicationContextProvider.get(), savedStateHandle);
  }

  /**
   * Static entry point that pairs with FaqViewModel_Factory_Impl.create, which takes the factory
   * built here.
   */
  public static FaqViewModel_Factory create(Provider<IFaqRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<Context> applicationContextProvider) {
    return new FaqViewModel_Factory(repositoryProvider, retryManagerProvider, settingsRepositoryProvider, subscriptionStateProvider, applicationContextProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, bypassing the providers.
   */
  public static FaqViewModel newInstance(IFaqRepository repository, RetryManager retryManager,
      SettingsRepository settingsRepository, ISubscriptionStateProvider subscriptionStateProvider,
      Context applicationContext, SavedStateHandle savedStateHandle) {
    return new FaqViewModel(repository, retryManager, settingsRepository, subscriptionStateProvider, applicationContext, savedStateHandle);
  }
}
