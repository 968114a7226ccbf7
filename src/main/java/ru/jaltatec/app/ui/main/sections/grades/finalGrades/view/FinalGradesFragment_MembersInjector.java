/*
 * Fills a FinalGradesFragment's analytics and viewModelFactory fields, implementing Dagger's
 * MembersInjector. The constructor and the static create method only store the two Providers.
 * injectMembers asks each provider for a value when it runs and passes it to the matching static
 * setter, analytics first and then the view-model factory. The static setters can also be called
 * on their own with values that are already resolved.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.presentation.FinalGradesViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FinalGradesFragment_MembersInjector implements MembersInjector<FinalGradesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FinalGradesViewModel.Factory> viewModelFactoryProvider;

  public FinalGradesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FinalGradesViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FinalGradesFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<FinalGradesViewModel.Factory> viewModelFactoryProvider) {
    return new FinalGradesFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FinalGradesFragment instance) {
    // The providers are queried on each injection, so whether fragments share one Analytics or
    // factory object depends on how the providers are bound.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FinalGradesFragment instance, Analytics analytics) {
    // Assigns the field directly, so the fragment's field cannot be private.
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(FinalGradesFragment instance,
      FinalGradesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
