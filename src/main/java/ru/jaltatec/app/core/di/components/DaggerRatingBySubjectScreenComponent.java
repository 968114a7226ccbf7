/*
 * Injects a RatingBySubjectFragment with analytics, a presenter and a ranking placeholder frame
 * resource provider, using both RatingBySubjectScreenDependencies and a
 * RatingBySubjectScreenModule. create makes a new module and stores it beside the dependencies.
 * The presenter and the resource provider are produced by static module factory methods that take
 * that module, while the presenter's four inputs come from dependency getters. Nothing is
 * memoized, so every inject call runs both module methods again.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.RatingBySubjectScreenDependencies;
import ru.jaltatec.app.ui.main.rating.bySubject.presenter.RatingBySubjectPresenter;
import ru.jaltatec.app.ui.main.rating.bySubject.view.RatingBySubjectFragment;
import ru.jaltatec.app.ui.main.rating.bySubject.view.RatingBySubjectFragment_MembersInjector;

@SuppressWarnings("unused")
public final class DaggerRatingBySubjectScreenComponent {
    private DaggerRatingBySubjectScreenComponent() {
    }

    public static RatingBySubjectScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements RatingBySubjectScreenComponent.Factory {
        @Override
        public RatingBySubjectScreenComponent create(RatingBySubjectScreenDependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            // Each component owns its module instance, which is passed into every module method
            // call below.
            return new RatingBySubjectScreenComponentImpl(new RatingBySubjectScreenModule(), dependencies);
        }
    }

    private static final class RatingBySubjectScreenComponentImpl implements RatingBySubjectScreenComponent {
        private final RatingBySubjectScreenDependencies ratingBySubjectScreenDependencies;

        /**
         * Needed at injection time because the presenter and the frame resource provider are both
         * built through module methods rather than from the dependencies.
         */
        private final RatingBySubjectScreenModule ratingBySubjectScreenModule;

        private final RatingBySubjectScreenComponentImpl ratingBySubjectScreenComponentImpl = this;

        private RatingBySubjectScreenComponentImpl(RatingBySubjectScreenModule ratingBySubjectScreenModuleParam, RatingBySubjectScreenDependencies ratingBySubjectScreenDependenciesParam) {
            this.ratingBySubjectScreenDependencies = ratingBySubjectScreenDependenciesParam;

            this.ratingBySubjectScreenModule = ratingBySubjectScreenModuleParam;
        }

        private RatingBySubjectPresenter ratingBySubjectPresenter() {
            // Delegates to the module's presenter method with four null-checked inputs. Analytics
            // is not among them; it goes only to the fragment.
            return RatingBySubjectScreenModule_ProvideRatingBySubjectPresenterFactory.provideRatingBySubjectPresenter(ratingBySubjectScreenModule, Preconditions.checkNotNullFromComponent(ratingBySubjectScreenDependencies.getRatingBySubjectRemoteRepository()), Preconditions.checkNotNullFromComponent(ratingBySubjectScreenDependencies.getContextPersonProvider()), Preconditions.checkNotNullFromComponent(ratingBySubjectScreenDependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(ratingBySubjectScreenDependencies.getRetryManager()));
        }

        @Override
        public void inject(RatingBySubjectFragment fragment) {
            injectRatingBySubjectFragment(fragment);
        }

        /**
         * Injects analytics, then the presenter, then the resource provider from the module. A
         * null from a dependencies getter throws before the later fields are set. Returns the same
         * fragment it was given.
         */
        private RatingBySubjectFragment injectRatingBySubjectFragment(RatingBySubjectFragment instance) {
            RatingBySubjectFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(ratingBySubjectScreenDependencies.getAnalytics()));
            RatingBySubjectFragment_MembersInjector.injectPresenter(instance, ratingBySubjectPresenter());
            // Uses only the module and takes no value from the dependencies.
            RatingBySubjectFragment_MembersInjector.injectRankingPlaceHoldingFrameResProvider(instance, RatingBySubjectScreenModule_RankingPlaceHoldingFrameResProviderFactory.rankingPlaceHoldingFrameResProvider(ratingBySubjectScreenModule));
            return instance;
        }
    }
}
