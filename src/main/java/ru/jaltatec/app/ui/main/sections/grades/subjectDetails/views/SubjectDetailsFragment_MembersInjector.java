/*
 * Assigns the analytics object and the view-model factory to a SubjectDetailsFragment.
 * injectMembers takes one value from each provider, analytics first, and writes them straight into
 * the fragment's fields. Those fields must therefore be accessible from this package. The static
 * helpers set one field each from a ready value, without providers.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter.SubjectDetailsViewModel;

public final class SubjectDetailsFragment_MembersInjector implements MembersInjector<SubjectDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SubjectDetailsViewModel.Factory> viewModelFactoryProvider;

  public SubjectDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SubjectDetailsViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubjectDetailsFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<SubjectDetailsViewModel.Factory> viewModelFactoryProvider) {
    return new SubjectDetailsFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubjectDetailsFragment instance) {
    // Each call asks the provider again, so whether fragments share one instance depends on that
    // provider's scope.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(SubjectDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(SubjectDetailsFragment instance,
      SubjectDetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
