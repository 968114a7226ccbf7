/*
 * Fills three injected fields of DnevnikApp in this order: the settings repository, the dependency
 * map and the navigation activity provider. injectMembers takes one value from each provider per
 * call and passes it to a static setter that writes the field directly. Those setters can also be
 * called on their own with a ready value. DnevnikApp.onCreate asks its new component to fill these
 * fields through inject(this). Until then the map holds the empty default and the lateinit fields
 * are unset.
 */
package ru.jaltatec.app.ui.main.general;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.jaltatec.app.core.navigation.main.NavigationActivityProvider;
import ru.jaltatec.core.di.ComponentDependencies;
import ru.jaltatec.core.repository.SettingsRepository;

public final class DnevnikApp_MembersInjector implements MembersInjector<DnevnikApp> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  private final Provider<NavigationActivityProvider> navigationActivityProviderProvider;

  public DnevnikApp_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<NavigationActivityProvider> navigationActivityProviderProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.navigationActivityProviderProvider = navigationActivityProviderProvider;
  }

  public static MembersInjector<DnevnikApp> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<NavigationActivityProvider> navigationActivityProviderProvider) {
    return new DnevnikApp_MembersInjector(settingsRepositoryProvider, dependenciesProvider, navigationActivityProviderProvider);
  }

  @Override
  public void injectMembers(DnevnikApp instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    // Replaces the empty default map, and getDependencies returns whichever map was written here
    // last.
    injectDependencies(instance, dependenciesProvider.get());
    injectNavigationActivityProvider(instance, navigationActivityProviderProvider.get());
  }

  public static void injectSettingsRepository(DnevnikApp instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectDependencies(DnevnikApp instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    // The property is a @JvmField, so the field is assigned directly with no setter method in
    // between.
    instance.dependencies = dependencies;
  }

  public static void injectNavigationActivityProvider(DnevnikApp instance,
      NavigationActivityProvider navigationActivityProvider) {
    instance.navigationActivityProvider = navigationActivityProvider;
  }
}
