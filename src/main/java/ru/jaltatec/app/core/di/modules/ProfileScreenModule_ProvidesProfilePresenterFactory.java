/*
 * Builds the profile screen presenter for Dagger: the constructor or create stores the module and
 * eight providers, and each get() pulls one value from every provider and hands them to the static
 * providesProfilePresenter. That static method calls the module's own providesProfilePresenter and
 * turns a null result into a NullPointerException with a fixed message. The class keeps no
 * presenter between calls, so each get() resolves all eight dependencies again and asks the module
 * anew.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.core.utils.IAvatarChangeProvider;
import ru.jaltatec.app.core.utils.IContextPersonProvider;
import ru.jaltatec.app.ui.main.sections.profile.presenters.ProfilePresenter;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepository;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileScreenModule_ProvidesProfilePresenterFactory implements Factory<ProfilePresenter> {
  // Module whose providesProfilePresenter does the actual construction; get() calls it on every
  // request.
  private final ProfileScreenModule module;

  // There is one provider per presenter argument, stored in the same order as the module method's
  // parameters, and get() reads them in that order.
  private final Provider<ProfileRemoteRepository> repositoryProvider;

  private final Provider<ProfileLocalRepository> localRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<IAvatarChangeProvider> avatarChangeProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<Context> applicationContextProvider;

  // Only stores references and asks no provider for a value, so building the factory resolves
  // nothing; a provider that fails shows up only when get() runs.
  public ProfileScreenModule_ProvidesProfilePresenterFactory(ProfileScreenModule module,
      Provider<ProfileRemoteRepository> repositoryProvider,
      Provider<ProfileLocalRepository> localRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IAvatarChangeProvider> avatarChangeProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.avatarChangeProvider = avatarChangeProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // the remote repository first to the application context last. If one throws, the ones after
    // it are not queried and no presenter is built.
    return providesProfilePresenter(module, repositoryProvider.get(), localRepositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProvider.get(), avatarChangeProvider.get(), contextPersonProvider.get(), applicationContextProvider.get());
  }

  // Static equivalent of the constructor that adds no checks, so a null provider is stored as is
  // and only fails when get() dereferences it.
  public static ProfileScreenModule_ProvidesProfilePresenterFactory create(ProfileScreenModule module,
      Provider<ProfileRemoteRepository> repositoryProvider,
      Provider<ProfileLocalRepository> localRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<IAvatarChangeProvider> avatarChangeProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<Context> applicationContextProvider) {
    return new ProfileScreenModule_ProvidesProfilePresenterFactory(module, repositoryProvider, localRepositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProvider, avatarChangeProvider, contextPersonProvider, applicationContextProvider);
  }

  // Lets a caller that already holds the dependencies build the presenter without a factory. The
  // module instance must be non-null, since its method is called directly.
  public static ProfilePresenter providesProfilePresenter(ProfileScreenModule instance,
      ProfileRemoteRepository repository, ProfileLocalRepository localRepository,
      SettingsRepository settingsRepository, RetryManager retryManager,
      ISubscriptionStateProvider subscriptionStateProvider,
      IAvatarChangeProvider avatarChangeProvider, IContextPersonProvider contextPersonProvider,
      Context applicationContext) {
    // checkNotNull returns the presenter unchanged when it is present. A null from the module
    // becomes a NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.providesProfilePresenter(repository, localRepository, settingsRepository, retryManager, subscriptionStateProvider, avatarChangeProvider, contextPersonProvider, applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
