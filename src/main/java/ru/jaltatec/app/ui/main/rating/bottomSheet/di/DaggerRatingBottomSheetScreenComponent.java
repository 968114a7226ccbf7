/*
 * Wires the rating bottom sheet's injection: factory() hands out a Factory whose create checks the
 * dependencies object for null and wraps it in a component. Each inject call reads analytics from
 * those dependencies and writes it into the dialog fragment through its members injector. The
 * dependencies object is the component's only state and must be supplied before any fragment can
 * be injected.
 */
package ru.jaltatec.app.ui.main.rating.bottomSheet.di;

import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment;
import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment_MembersInjector;

public final class DaggerRatingBottomSheetScreenComponent {
  /**
   * The private constructor leaves factory() as the only way to obtain a component.
   */
  private DaggerRatingBottomSheetScreenComponent() {
  }

  public static RatingBottomSheetScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RatingBottomSheetScreenComponent.Factory {
    @Override
    public RatingBottomSheetScreenComponent create(
        RatingBottomSheetScreenDependencies ratingBottomSheetScreenDependencies) {
      // A null dependencies object fails here, at creation, instead of later on the first inject
      // call.
      Preconditions.checkNotNull(ratingBottomSheetScreenDependencies);
      return new RatingBottomSheetScreenComponentImpl(ratingBottomSheetScreenDependencies);
    }
  }

  private static final class RatingBottomSheetScreenComponentImpl implements RatingBottomSheetScreenComponent {
    private final RatingBottomSheetScreenDependencies ratingBottomSheetScreenDependencies;

    private final RatingBottomSheetScreenComponentImpl ratingBottomSheetScreenComponentImpl = this;

    private RatingBottomSheetScreenComponentImpl(
        RatingBottomSheetScreenDependencies ratingBottomSheetScreenDependenciesParam) {
      this.ratingBottomSheetScreenDependencies = ratingBottomSheetScreenDependenciesParam;
    }

    @Override
    public void inject(RatingBottomSheetDialogFragment ratingBottomSheetDialogFragment) {
      injectRatingBottomSheetDialogFragment(ratingBottomSheetDialogFragment);
    }

    private RatingBottomSheetDialogFragment injectRatingBottomSheetDialogFragment(
        RatingBottomSheetDialogFragment instance) {
      // getAnalytics is called again on every injection rather than cached, and
      // checkNotNullFromComponent fails if it returns null, so the fragment never receives a null
      // analytics value.
      RatingBottomSheetDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(ratingBottomSheetScreenDependencies.getAnalytics()));
      return instance;
    }
  }
}
