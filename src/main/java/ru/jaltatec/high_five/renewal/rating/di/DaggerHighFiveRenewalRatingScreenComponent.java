/*
 * Builds the object graph for the renewal rating screen and injects its fragment. factory() hands
 * out a Factory whose create checks the dependencies argument and builds one component around a
 * new HighFiveRenewalRatingScreenModule. The component's initialize chains the providers: the
 * retry manager and the API are read from the dependencies, and the API provider feeds the
 * module's repository factory. Those two providers then feed the view model factory, which is
 * wrapped as a HighFiveRenewalRatingViewModel.Factory provider. inject hands the fragment that
 * factory, plus analytics and a navigation API taken straight from the dependencies.
 */
package ru.jaltatec.high_five.renewal.rating.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.high_five.main.HighFiveApi;
import ru.jaltatec.high_five.renewal.rating.presentation.HighFiveRenewalRatingViewModel;
import ru.jaltatec.high_five.renewal.rating.presentation.HighFiveRenewalRatingViewModel_Factory;
import ru.jaltatec.high_five.renewal.rating.presentation.HighFiveRenewalRatingViewModel_Factory_Impl;
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepository;
import ru.jaltatec.high_five.renewal.rating.view.HighFiveRenewalRatingFragment;
import ru.jaltatec.high_five.renewal.rating.view.HighFiveRenewalRatingFragment_MembersInjector;

public final class DaggerHighFiveRenewalRatingScreenComponent {
    /**
     * Private, so the class only serves as a holder for factory() and its nested types.
     */
    private DaggerHighFiveRenewalRatingScreenComponent() {
    }

    public static HighFiveRenewalRatingScreenComponent.Factory factory() {
        // Returns a new stateless Factory on each call, and each create on it yields a separate
        // component with its own module and providers.
        return new Factory();
    }

    private static final class Factory implements HighFiveRenewalRatingScreenComponent.Factory {
        @Override
        public HighFiveRenewalRatingScreenComponent create(
                HighFiveRenewalRatingScreenDependencies highFiveRenewalRatingScreenDependencies) {
            // A null dependencies object fails here with a NullPointerException, rather than later
            // when a provider or inject first reads it.
            Preconditions.checkNotNull(highFiveRenewalRatingScreenDependencies);
            return new HighFiveRenewalRatingScreenComponentImpl(
                    new HighFiveRenewalRatingScreenModule(),
                    highFiveRenewalRatingScreenDependencies);
        }
    }

    private static final class HighFiveRenewalRatingScreenComponentImpl implements HighFiveRenewalRatingScreenComponent {
        private final HighFiveRenewalRatingScreenComponentImpl highFiveRenewalRatingScreenComponentImpl = this;
        private final HighFiveRenewalRatingScreenDependencies highFiveRenewalRatingScreenDependencies;
        private Provider<HighFiveRenewalRatingViewModel.Factory> factoryProvider;
        private HighFiveRenewalRatingViewModel_Factory highFiveRenewalRatingViewModelProvider;
        private Provider<HighFiveRenewalRatingRepository> providesHighFiveRatingRepositoryProvider;
        private Provider<HighFiveApi> getHighFiveApiProvider;
        private Provider<RetryManager> getRetryManagerProvider;

        private HighFiveRenewalRatingScreenComponentImpl(HighFiveRenewalRatingScreenModule highFiveRenewalRatingScreenModuleParam,
                                                         HighFiveRenewalRatingScreenDependencies highFiveRenewalRatingScreenDependenciesParam) {
            // Kept as a field because inject reads analytics and the navigation API from it
            // directly on every injection, not through a provider.
            this.highFiveRenewalRatingScreenDependencies = highFiveRenewalRatingScreenDependenciesParam;
            initialize(highFiveRenewalRatingScreenModuleParam, highFiveRenewalRatingScreenDependenciesParam);
        }

        @Override
        public void inject(HighFiveRenewalRatingFragment fragment) {
            injectHighFiveRenewalRatingFragment(fragment);
        }

        /**
         * The order of assignments is required because each provider is built from fields set
         * above it. Moving a line earlier would capture a still-null field, and the failure would
         * only show when get is later called.
         */
        private void initialize(final HighFiveRenewalRatingScreenModule highFiveRenewalRatingScreenModuleParam,
                                final HighFiveRenewalRatingScreenDependencies highFiveRenewalRatingScreenDependenciesParam) {
            this.getRetryManagerProvider = new GetRetryManagerProvider(highFiveRenewalRatingScreenDependenciesParam);
            this.getHighFiveApiProvider = new GetHighFiveApiProvider(highFiveRenewalRatingScreenDependenciesParam);
            this.providesHighFiveRatingRepositoryProvider = HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory.create(highFiveRenewalRatingScreenModuleParam, getHighFiveApiProvider);
            this.highFiveRenewalRatingViewModelProvider = HighFiveRenewalRatingViewModel_Factory.create(getRetryManagerProvider, providesHighFiveRatingRepositoryProvider);
            this.factoryProvider = HighFiveRenewalRatingViewModel_Factory_Impl.createFactoryProvider(highFiveRenewalRatingViewModelProvider);
        }

        @CanIgnoreReturnValue
        private HighFiveRenewalRatingFragment injectHighFiveRenewalRatingFragment(HighFiveRenewalRatingFragment instance) {
            HighFiveRenewalRatingFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            HighFiveRenewalRatingFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(highFiveRenewalRatingScreenDependencies.getAnalytics()));
            HighFiveRenewalRatingFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(highFiveRenewalRatingScreenDependencies.getRenewalNavigationApi()));
            return instance;
        }

        /**
         * Adapts getRetryManager to a Provider without caching it, so each get asks the
         * dependencies again and a null return throws a NullPointerException.
         */
        private static final class GetRetryManagerProvider implements Provider<RetryManager> {
            private final HighFiveRenewalRatingScreenDependencies highFiveRenewalRatingScreenDependencies;

            GetRetryManagerProvider(HighFiveRenewalRatingScreenDependencies highFiveRenewalRatingScreenDependencies) {
                this.highFiveRenewalRatingScreenDependencies = highFiveRenewalRatingScreenDependencies;
            }

            @Override
            public RetryManager get() {
                return Preconditions.checkNotNullFromComponent(
                        highFiveRenewalRatingScreenDependencies.getRetryManager());
            }
        }

        /**
         * Same adapter shape for getHighFiveApi. Each repository built through the module receives
         * whatever the dependencies return at that moment, and a null return is rejected.
         */
        private static final class GetHighFiveApiProvider implements Provider<HighFiveApi> {
            private final HighFiveRenewalRatingScreenDependencies highFiveRenewalRatingScreenDependencies;

            GetHighFiveApiProvider(HighFiveRenewalRatingScreenDependencies highFiveRenewalRatingScreenDependencies) {
                this.highFiveRenewalRatingScreenDependencies = highFiveRenewalRatingScreenDependencies;
            }

            @Override
            public HighFiveApi get() {
                return Preconditions.checkNotNullFromComponent(
                        highFiveRenewalRatingScreenDependencies.getHighFiveApi());
            }
        }
    }
}
