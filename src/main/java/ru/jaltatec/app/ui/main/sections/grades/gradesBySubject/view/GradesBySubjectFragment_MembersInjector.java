/*
 * Fills a GradesBySubjectFragment's analytics and viewModelFactory fields, implementing Dagger's
 * MembersInjector. The constructor and create only keep the two Providers. injectMembers resolves
 * both providers at call time and hands the values to the static setters, analytics first and then
 * the view-model factory. The static setters write the fragment's fields directly and can be used
 * without a provider.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.presentation.GradesBySubjectViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GradesBySubjectFragment_MembersInjector implements MembersInjector<GradesBySubjectFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GradesBySubjectViewModel.Factory> viewModelFactoryProvider;

  public GradesBySubjectFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<GradesBySubjectViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GradesBySubjectFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<GradesBySubjectViewModel.Factory> viewModelFactoryProvider) {
    return new GradesBySubjectFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GradesBySubjectFragment instance) {
    // Each injection calls get on both providers, so sharing of the Analytics or factory object is
    // decided by the provider bindings.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(GradesBySubjectFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(GradesBySubjectFragment instance,
      GradesBySubjectViewModel.Factory viewModelFactory) {
    // Direct assignment means the fragment's field must be visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
