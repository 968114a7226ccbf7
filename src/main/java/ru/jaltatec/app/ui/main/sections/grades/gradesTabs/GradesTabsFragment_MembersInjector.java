/*
 * Fills a GradesTabsFragment's analytics and presenter fields, implementing Dagger's
 * MembersInjector. The fragment receives a ready presenter rather than a factory. injectMembers
 * resolves both stored Providers at call time and passes the values to the static setters,
 * analytics first and then the presenter.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.presentation.GradesTabsPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GradesTabsFragment_MembersInjector implements MembersInjector<GradesTabsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GradesTabsPresenter> presenterProvider;

  public GradesTabsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<GradesTabsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GradesTabsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<GradesTabsPresenter> presenterProvider) {
    return new GradesTabsFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GradesTabsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    // Whether each fragment gets its own presenter or a shared one depends on how
    // presenterProvider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(GradesTabsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(GradesTabsFragment instance, GradesTabsPresenter presenter) {
    // Direct assignment means the fragment's field cannot be private.
    instance.presenter = presenter;
  }
}
