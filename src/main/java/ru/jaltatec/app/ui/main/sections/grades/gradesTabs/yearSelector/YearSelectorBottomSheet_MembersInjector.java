/*
 * Sets the Analytics field of a YearSelectorBottomSheet from a Provider. injectMembers asks the
 * provider for an instance on every call and hands it to the static injectAnalytics. The screen
 * component also calls injectAnalytics directly, with a value it has already fetched.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class YearSelectorBottomSheet_MembersInjector implements MembersInjector<YearSelectorBottomSheet> {
  // Queried on every injectMembers call rather than once at construction.
  private final Provider<Analytics> analyticsProvider;

  public YearSelectorBottomSheet_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<YearSelectorBottomSheet> create(
      Provider<Analytics> analyticsProvider) {
    return new YearSelectorBottomSheet_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(YearSelectorBottomSheet instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(YearSelectorBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
