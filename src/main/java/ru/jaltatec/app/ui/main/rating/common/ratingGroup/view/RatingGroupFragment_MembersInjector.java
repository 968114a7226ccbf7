/*
 * Fills the three injectable fields of a RatingGroupFragment from providers given at construction.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which writes the field directly. The static setters can also be called alone to set one field.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingGroup.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.presenter.RatingGroupPresenter;
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingGroupFragment_MembersInjector implements MembersInjector<RatingGroupFragment> {
  // Each provider's get is called on every injectMembers call, so whether fragments share an
  // instance depends on how that provider is scoped.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RatingGroupPresenter> presenterProvider;

  private final Provider<IRankingPlaceHoldingFrameResProvider> rankingPlaceHoldingFrameResProvider;

  public RatingGroupFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<RatingGroupPresenter> presenterProvider,
      Provider<IRankingPlaceHoldingFrameResProvider> rankingPlaceHoldingFrameResProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.rankingPlaceHoldingFrameResProvider = rankingPlaceHoldingFrameResProvider;
  }

  public static MembersInjector<RatingGroupFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<RatingGroupPresenter> presenterProvider,
      Provider<IRankingPlaceHoldingFrameResProvider> rankingPlaceHoldingFrameResProvider) {
    // Does the same as the constructor, but returns the object typed as the MembersInjector
    // interface.
    return new RatingGroupFragment_MembersInjector(analyticsProvider, presenterProvider, rankingPlaceHoldingFrameResProvider);
  }

  @Override
  public void injectMembers(RatingGroupFragment instance) {
    // Fields are set in the order analytics, presenter, frame-resource provider. If one get
    // throws, the earlier fields are already assigned and the later ones stay unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRankingPlaceHoldingFrameResProvider(instance, rankingPlaceHoldingFrameResProvider.get());
  }

  public static void injectAnalytics(RatingGroupFragment instance, Analytics analytics) {
    // The direct assignment needs the fragment's fields to be visible from this package, so making
    // them private stops this class from compiling.
    instance.analytics = analytics;
  }

  public static void injectPresenter(RatingGroupFragment instance, RatingGroupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRankingPlaceHoldingFrameResProvider(RatingGroupFragment instance,
      IRankingPlaceHoldingFrameResProvider rankingPlaceHoldingFrameResProvider) {
    instance.rankingPlaceHoldingFrameResProvider = rankingPlaceHoldingFrameResProvider;
  }
}
