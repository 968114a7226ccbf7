/*
 * Builds ProfileViewModel from eight injected dependencies plus a SavedStateHandle given at call
 * time. get reads one value from each stored provider on every call and hands them, with the
 * handle, to newInstance. Whether two view models share a dependency is therefore decided by that
 * dependency's provider. ProfileViewModel_Factory_Impl wraps this class behind the
 * ProfileViewModel.Factory interface that the fragment's factory field uses.
 */
package ru.jaltatec.app.ui.main.sections.profile.views;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.app.core.utils.IAvatarChangeProvider;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepository;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

/**
 * Assisted-injection factory. It does not implement Dagger's Factory because ProfileViewModel also
 * needs a SavedStateHandle, which the caller supplies to get().
 */
public final class ProfileViewModel_Factory {
  /**
   * There is one provider per ProfileViewModel constructor parameter except the SavedStateHandle,
   * in the order in which newInstance takes them.
   */
  private final Provider<ProfileRemoteRepository> remoteRepositoryProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProfileLocalRepository> localRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<IAvatarChangeProvider> avatarChangeProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are only stored here; no dependency is created until get runs.
   */
  public ProfileViewModel_Factory(Provider<ProfileRemoteRepository> remoteRepositoryProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfileLocalRepository> localRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<IAvatarChangeProvider> avatarChangeProvider,
      Provider<Application> applicationProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.avatarChangeProvider = avatarChangeProvider;
    this.applicationProvider = applicationProvider;
  }

  public ProfileViewModel get(SavedStateHandle savedStateHandle) {
    // Each call returns a new ProfileViewModel. The caller's SavedStateHandle goes last, matching
    // the constructor's parameter order.
    return newInstance(remoteRepositoryProvider.get(), contextPersonProvider.get(), subscriptionStateProvider.get(), settingsRepositoryProvider.get(), localRepositoryProvider.get(), retryManagerProvider.get(), avatarChangeProvider.get(), applicationProvider.get(), savedStateHandle);
  }

  /**
   * Static builder equivalent to calling the constructor with the same eight providers.
   */
  public static ProfileViewModel_Factory create(
      Provider<ProfileRemoteRepository> remoteRepositoryProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfileLocalRepository> localRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<IAvatarChangeProvider> avatarChangeProvider,
      Provider<Application> applicationProvider) {
    return new ProfileViewModel_Factory(remoteRepositoryProvider, contextPersonProvider, subscriptionStateProvider, settingsRepositoryProvider, localRepositoryProvider, retryManagerProvider, avatarChangeProvider, applicationProvider);
  }

  /**
   * Builds the model from ready values instead of providers, so a caller can construct it with
   * dependencies of its choice.
   */
  public static ProfileViewModel newInstance(ProfileRemoteRepository remoteRepository,
      IContextPersonProvider contextPersonProvider,
      ISubscriptionStateProvider subscriptionStateProvider, SettingsRepository settingsRepository,
      ProfileLocalRepository localRepository, RetryManager retryManager,
      IAvatarChangeProvider avatarChangeProvider, Application application,
      SavedStateHandle savedStateHandle) {
    return new ProfileViewModel(remoteRepository, contextPersonProvider, subscriptionStateProvider, settingsRepository, localRepository, retryManager, avatarChangeProvider, application, savedStateHandle);
  }
}
