/*
 * Builds a component from a dependencies object and uses it to fill in the analytics field of a
 * RatingTabsFragment. The factory checks the dependencies and wraps them in a private
 * implementation. Each inject call then reads the analytics value from those dependencies and
 * hands it to the fragment's members injector.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingTabs.di;

import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsFragment;
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRatingTabsScreenComponent {
  private DaggerRatingTabsScreenComponent() {
  }

  // Each call returns a new stateless Factory, so callers may call factory() as often as they
  // like.
  public static RatingTabsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RatingTabsScreenComponent.Factory {
    @Override
    public RatingTabsScreenComponent create(RatingTabsScreenDependencies ratingTabsScreenDependencies) {
      // A null dependencies object throws NullPointerException here, at creation, and not later
      // when a fragment is injected.
      Preconditions.checkNotNull(ratingTabsScreenDependencies);
      return new RatingTabsScreenComponentImpl(ratingTabsScreenDependencies);
    }
  }

  private static final class RatingTabsScreenComponentImpl implements RatingTabsScreenComponent {
    private final RatingTabsScreenComponentImpl ratingTabsScreenComponentImpl = this;

    private final RatingTabsScreenDependencies ratingTabsScreenDependencies;

    private RatingTabsScreenComponentImpl(RatingTabsScreenDependencies ratingTabsScreenDependenciesParam) {
      this.ratingTabsScreenDependencies = ratingTabsScreenDependenciesParam;
    }

    @Override
    public void inject(RatingTabsFragment ratingTabsFragment) {
      injectRatingTabsFragment(ratingTabsFragment);
    }

    /**
     * getAnalytics() is called again on every injection, not cached; a null result makes
     * checkNotNullFromComponent throw before the fragment is touched.
     */
    private RatingTabsFragment injectRatingTabsFragment(RatingTabsFragment instance) {
      RatingTabsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(ratingTabsScreenDependencies.getAnalytics()));
      return instance;
    }
  }
}
