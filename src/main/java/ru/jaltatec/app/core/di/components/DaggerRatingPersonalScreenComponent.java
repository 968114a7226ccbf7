/*
 * Wires the personal-rating screen. factory() returns a Factory, create binds a
 * RatingPersonalScreenDependencies to a new component, and inject fills a RatingPersonalFragment.
 * It works like the rating-group component, except that the fragment receives only analytics and a
 * presenter, and the presenter is built from a personal-rating repository.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.RatingPersonalScreenDependencies;
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.presenter.RatingPersonalPresenter;
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view.RatingPersonalFragment;
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view.RatingPersonalFragment_MembersInjector;

public final class DaggerRatingPersonalScreenComponent {
  private DaggerRatingPersonalScreenComponent() {
  }

  public static RatingPersonalScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RatingPersonalScreenComponent.Factory {
    @Override
    public RatingPersonalScreenComponent create(
        RatingPersonalScreenDependencies ratingPersonalScreenDependencies) {
      // Fails fast on a null dependencies object, so inject never dereferences a missing holder.
      Preconditions.checkNotNull(ratingPersonalScreenDependencies);
      // The module is created here, one per component, and held for as long as the component
      // lives.
      return new RatingPersonalScreenComponentImpl(new RatingPersonalScreenModule(), ratingPersonalScreenDependencies);
    }
  }

  private static final class RatingPersonalScreenComponentImpl implements RatingPersonalScreenComponent {
    private final RatingPersonalScreenDependencies ratingPersonalScreenDependencies;

    private final RatingPersonalScreenModule ratingPersonalScreenModule;

    private final RatingPersonalScreenComponentImpl ratingPersonalScreenComponentImpl = this;

    private RatingPersonalScreenComponentImpl(RatingPersonalScreenModule ratingPersonalScreenModuleParam,
        RatingPersonalScreenDependencies ratingPersonalScreenDependenciesParam) {
      this.ratingPersonalScreenDependencies = ratingPersonalScreenDependenciesParam;
      this.ratingPersonalScreenModule = ratingPersonalScreenModuleParam;
    }

    private RatingPersonalPresenter ratingPersonalPresenter() {
      // Creates a fresh presenter per call. The repository, settings, retry manager, subscription
      // state and context person values are each null-checked with checkNotNullFromComponent,
      // which throws rather than pass null into the module's provider method.
      return RatingPersonalScreenModule_ProvideRatingPersonalPresenterFactory.provideRatingPersonalPresenter(ratingPersonalScreenModule, Preconditions.checkNotNullFromComponent(ratingPersonalScreenDependencies.getRatingPersonalRepository()), Preconditions.checkNotNullFromComponent(ratingPersonalScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(ratingPersonalScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(ratingPersonalScreenDependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(ratingPersonalScreenDependencies.getContextPersonProvider()));
    }

    @Override
    public void inject(RatingPersonalFragment fragment) {
      injectRatingPersonalFragment(fragment);
    }

    /**
     * Sets analytics before the presenter. Both values are looked up again on every inject, so a
     * fragment injected twice ends up with a new presenter.
     */
    private RatingPersonalFragment injectRatingPersonalFragment(RatingPersonalFragment instance) {
      RatingPersonalFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(ratingPersonalScreenDependencies.getAnalytics()));
      RatingPersonalFragment_MembersInjector.injectPresenter(instance, ratingPersonalPresenter());
      return instance;
    }
  }
}
