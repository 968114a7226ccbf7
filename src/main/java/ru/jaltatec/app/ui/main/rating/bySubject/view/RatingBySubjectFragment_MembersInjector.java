/*
 * Fills the three injected fields of RatingBySubjectFragment, namely analytics, presenter and the
 * ranking frame resource provider, from providers passed in at construction. injectMembers calls
 * get on each provider once per call, in that order, so whether a fragment gets a new or a shared
 * instance depends on how each provider is scoped. The static inject methods each assign one field
 * directly and can also be called on their own, which needs those fields to be visible from this
 * package.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.rating.bySubject.presenter.RatingBySubjectPresenter;
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider;

public final class RatingBySubjectFragment_MembersInjector implements MembersInjector<RatingBySubjectFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RatingBySubjectPresenter> presenterProvider;

  private final Provider<IRankingPlaceHoldingFrameResProvider> rankingPlaceHoldingFrameResProvider;

  public RatingBySubjectFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<RatingBySubjectPresenter> presenterProvider,
      Provider<IRankingPlaceHoldingFrameResProvider> rankingPlaceHoldingFrameResProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.rankingPlaceHoldingFrameResProvider = rankingPlaceHoldingFrameResProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector typed as MembersInjector.
   */
  public static MembersInjector<RatingBySubjectFragment> create(
      Provider<Analytics> analyticsProvider, Provider<RatingBySubjectPresenter> presenterProvider,
      Provider<IRankingPlaceHoldingFrameResProvider> rankingPlaceHoldingFrameResProvider) {
    return new RatingBySubjectFragment_MembersInjector(analyticsProvider, presenterProvider, rankingPlaceHoldingFrameResProvider);
  }

  @Override
  public void injectMembers(RatingBySubjectFragment instance) {
    // The providers are asked again on every call, so injecting the same fragment twice may
    // replace its values with different instances.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRankingPlaceHoldingFrameResProvider(instance, rankingPlaceHoldingFrameResProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.rating.bySubject.view.RatingBySubjectFragment.analytics")
  public static void injectAnalytics(RatingBySubjectFragment instance, Analytics analytics) {
    // Plain field assignment with no null check; a null from the provider is stored as is.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.rating.bySubject.view.RatingBySubjectFragment.presenter")
  public static void injectPresenter(RatingBySubjectFragment instance,
      RatingBySubjectPresenter presenter) {
    // The presenter is assigned like the other fields, without any further setup here.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.rating.bySubject.view.RatingBySubjectFragment.rankingPlaceHoldingFrameResProvider")
  public static void injectRankingPlaceHoldingFrameResProvider(RatingBySubjectFragment instance,
      IRankingPlaceHoldingFrameResProvider rankingPlaceHoldingFrameResProvider) {
    // Stores the provider object itself; it is not queried here.
    instance.rankingPlaceHoldingFrameResProvider = rankingPlaceHoldingFrameResProvider;
  }
}
