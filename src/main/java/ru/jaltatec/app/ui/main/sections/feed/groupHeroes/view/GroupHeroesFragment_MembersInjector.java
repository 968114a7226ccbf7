/*
 * Writes three dependencies into a GroupHeroesFragment's fields: the view-model factory, analytics
 * and the JSON converter. An injector is built through create with one Provider per dependency,
 * and it asks each provider for a value on every injectMembers call. The public static inject
 * methods let other code, such as the screen component, set a single field with a value it already
 * holds.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.presentation.GroupHeroesViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GroupHeroesFragment_MembersInjector implements MembersInjector<GroupHeroesFragment> {
  private final Provider<GroupHeroesViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public GroupHeroesFragment_MembersInjector(
      Provider<GroupHeroesViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<JsonConverter> jsonConverterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  public static MembersInjector<GroupHeroesFragment> create(
      Provider<GroupHeroesViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<JsonConverter> jsonConverterProvider) {
    return new GroupHeroesFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, jsonConverterProvider);
  }

  @Override
  public void injectMembers(GroupHeroesFragment instance) {
    // Each get runs once per injection, so whether fragments share an object depends on the
    // provider passed in, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectJsonConverter(instance, jsonConverterProvider.get());
  }

  public static void injectViewModelFactory(GroupHeroesFragment instance,
      GroupHeroesViewModel.Factory viewModelFactory) {
    // Assigns the field directly, so the fragment's field must be reachable from this package. No
    // null check is made here.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(GroupHeroesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectJsonConverter(GroupHeroesFragment instance,
      JsonConverter jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }
}
