/*
 * Wires the rating-group screen. factory() hands out a Factory, whose create takes a
 * RatingGroupScreenDependencies and returns a component, and that component's inject fills a
 * RatingGroupFragment. The component keeps the dependencies object and one RatingGroupScreenModule
 * for its lifetime. It reads from them again on each inject and caches no built objects.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.RatingGroupScreenDependencies;
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.presenter.RatingGroupPresenter;
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.view.RatingGroupFragment;
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.view.RatingGroupFragment_MembersInjector;

public final class DaggerRatingGroupScreenComponent {
  private DaggerRatingGroupScreenComponent() {
  }

  public static RatingGroupScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RatingGroupScreenComponent.Factory {
    @Override
    public RatingGroupScreenComponent create(RatingGroupScreenDependencies ratingGroupScreenDependencies) {
      // A null dependencies object fails here, at creation, instead of at the first inject.
      Preconditions.checkNotNull(ratingGroupScreenDependencies);
      // Each component gets its own module instance, so two components never share one.
      return new RatingGroupScreenComponentImpl(new RatingGroupScreenModule(), ratingGroupScreenDependencies);
    }
  }

  private static final class RatingGroupScreenComponentImpl implements RatingGroupScreenComponent {
    private final RatingGroupScreenDependencies ratingGroupScreenDependencies;

    private final RatingGroupScreenModule ratingGroupScreenModule;

    private final RatingGroupScreenComponentImpl ratingGroupScreenComponentImpl = this;

    private RatingGroupScreenComponentImpl(RatingGroupScreenModule ratingGroupScreenModuleParam,
        RatingGroupScreenDependencies ratingGroupScreenDependenciesParam) {
      this.ratingGroupScreenDependencies = ratingGroupScreenDependenciesParam;
      this.ratingGroupScreenModule = ratingGroupScreenModuleParam;
    }

    /**
     * Builds a new presenter on every call from the module and five values read from the
     * dependencies. checkNotNullFromComponent throws if any getter returns null, so a missing
     * dependency shows up during inject.
     */
    private RatingGroupPresenter ratingGroupPresenter() {
      return RatingGroupScreenModule_ProvideRatingGroupPresenterFactory.provideRatingGroupPresenter(ratingGroupScreenModule, Preconditions.checkNotNullFromComponent(ratingGroupScreenDependencies.getRatingGroupRepository()), Preconditions.checkNotNullFromComponent(ratingGroupScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(ratingGroupScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(ratingGroupScreenDependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(ratingGroupScreenDependencies.getContextPersonProvider()));
    }

    @Override
    public void inject(RatingGroupFragment fragment) {
      injectRatingGroupFragment(fragment);
    }

    /**
     * Analytics, presenter and frame resource provider are set in that order. Because
     * ratingGroupPresenter makes a new presenter each time, injecting the same fragment twice
     * gives it a second presenter.
     */
    private RatingGroupFragment injectRatingGroupFragment(RatingGroupFragment instance) {
      RatingGroupFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(ratingGroupScreenDependencies.getAnalytics()));
      RatingGroupFragment_MembersInjector.injectPresenter(instance, ratingGroupPresenter());
      RatingGroupFragment_MembersInjector.injectRankingPlaceHoldingFrameResProvider(instance, RatingGroupScreenModule_RankingPlaceHoldingFrameResProviderFactory.rankingPlaceHoldingFrameResProvider(ratingGroupScreenModule));
      return instance;
    }
  }
}
