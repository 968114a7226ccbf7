/*
 * Sets RatingPersonalFragment's analytics and presenter from two providers. injectMembers asks
 * each provider for a value at call time, analytics first, then the presenter. The static inject
 * methods each set one field from a value the caller already has.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.presenter.RatingPersonalPresenter;

/**
 * Fills the fragment's analytics and presenter fields. Each field is assigned directly, so both
 * must stay visible to this package.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingPersonalFragment_MembersInjector implements MembersInjector<RatingPersonalFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RatingPersonalPresenter> presenterProvider;

  public RatingPersonalFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<RatingPersonalPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RatingPersonalFragment> create(
      Provider<Analytics> analyticsProvider, Provider<RatingPersonalPresenter> presenterProvider) {
    return new RatingPersonalFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RatingPersonalFragment instance) {
    // Each get happens at this point, so a provider that creates new instances gives this fragment
    // its own.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Static, so one field can be set without an injector instance.
  public static void injectAnalytics(RatingPersonalFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(RatingPersonalFragment instance, RatingPersonalPresenter presenter) {
    instance.presenter = presenter;
  }
}
