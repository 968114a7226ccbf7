/*
 * Fills AddZonePopupFragment's two @Inject fields, the context person provider and the settings
 * repository, under Dagger's MembersInjector contract. injectMembers takes a value from each
 * Provider at call time, in that order, and assigns it to the fragment's field. The static methods
 * each set one field and can be used alone. The annotations name the field each method writes.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;

public final class AddZonePopupFragment_MembersInjector implements MembersInjector<AddZonePopupFragment> {
  private final Provider<IContextPersonProvider> contextPersonProviderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddZonePopupFragment_MembersInjector(Provider<IContextPersonProvider> contextPersonProviderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextPersonProviderProvider = contextPersonProviderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<AddZonePopupFragment> create(Provider<IContextPersonProvider> contextPersonProviderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AddZonePopupFragment_MembersInjector(contextPersonProviderProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(AddZonePopupFragment instance) {
    // Both fields are read only when the add button is tapped, and the person provider is asked
    // for the current person at that moment, not here.
    injectContextPersonProvider(instance, contextPersonProviderProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddZonePopupFragment.contextPersonProvider")
  public static void injectContextPersonProvider(AddZonePopupFragment instance, IContextPersonProvider contextPersonProvider) {
    instance.contextPersonProvider = contextPersonProvider;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddZonePopupFragment.settingsRepository")
  public static void injectSettingsRepository(AddZonePopupFragment instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
