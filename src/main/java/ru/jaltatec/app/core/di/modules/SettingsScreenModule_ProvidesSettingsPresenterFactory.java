/*
 * Supplies the settings presenter from two dependencies, a settings repository and a subscription
 * state provider. On every get() it asks each provider for its value and passes both to the
 * module's providesSettingsPresenter. The static helper wraps that call so that a null result
 * throws rather than being returned.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.app.ui.main.sections.profile.settings.SettingsPresenter;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsScreenModule_ProvidesSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsScreenModule module;

  // SettingsRepository and ISubscriptionStateProvider here are the types imported from the
  // ru.jaltatec.core packages, not the ru.jaltatec.app.core ones used by the other factories. The
  // module's method must accept these exact types.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  public SettingsScreenModule_ProvidesSettingsPresenterFactory(SettingsScreenModule module,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The repository is resolved before the subscription state provider, and no result is kept
    // between calls.
    return providesSettingsPresenter(module, settingsRepositoryProvider.get(), subscriptionStateProvider.get());
  }

  public static SettingsScreenModule_ProvidesSettingsPresenterFactory create(
      SettingsScreenModule module, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    return new SettingsScreenModule_ProvidesSettingsPresenterFactory(module, settingsRepositoryProvider, subscriptionStateProvider);
  }

  public static SettingsPresenter providesSettingsPresenter(SettingsScreenModule instance,
      SettingsRepository settingsRepository, ISubscriptionStateProvider subscriptionStateProvider) {
    // A null from the module yields a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(instance.providesSettingsPresenter(settingsRepository, subscriptionStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
