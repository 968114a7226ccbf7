/*
 * Provides the ESIA selected-region screen's objects. create(...) null-checks the dependencies
 * object and builds a component around it. Only the settings repository is adapted into a
 * provider, which alone feeds the view-model factory. inject(...) then sets the fragment's
 * analytics and view-model factory.
 */
package ru.jaltatec.esia.di.components;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.esia.di.dependencies.EsiaSelectedRegionDependencies;
import ru.jaltatec.esia.esiaSelectedRegion.presentation.EsiaSelectedRegionViewModel;
import ru.jaltatec.esia.esiaSelectedRegion.presentation.EsiaSelectedRegionViewModel_Factory;
import ru.jaltatec.esia.esiaSelectedRegion.presentation.EsiaSelectedRegionViewModel_Factory_Impl;
import ru.jaltatec.esia.esiaSelectedRegion.view.EsiaSelectedRegionFragment;
import ru.jaltatec.esia.esiaSelectedRegion.view.EsiaSelectedRegionFragment_MembersInjector;

public final class DaggerEsiaSelectedRegionComponent {
    private DaggerEsiaSelectedRegionComponent() {
    }

    /**
     * Returns a fresh, stateless Factory each time it is called.
     */
    public static EsiaSelectedRegionComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements EsiaSelectedRegionComponent.Factory {
        @Override
        public EsiaSelectedRegionComponent create(EsiaSelectedRegionDependencies esiaSelectedRegionDependencies) {
            // Throws a NullPointerException at once for a null argument, so no half-built
            // component exists.
            dagger.internal.Preconditions.checkNotNull(esiaSelectedRegionDependencies);
            return new EsiaSelectedRegionComponentImpl(esiaSelectedRegionDependencies);
        }
    }

    private static final class EsiaSelectedRegionComponentImpl implements EsiaSelectedRegionComponent {
        private final EsiaSelectedRegionComponentImpl esiaSelectedRegionComponentImpl = this;

        /**
         * Assigned only in initialize; the view-model factory keeps this same provider.
         */
        private Provider<SettingsRepository> getSettingsRepositoryProvider;

        private EsiaSelectedRegionViewModel_Factory esiaSelectedRegionViewModelProvider;

        private Provider<EsiaSelectedRegionViewModel.Factory> factoryProvider;

        private final EsiaSelectedRegionDependencies esiaSelectedRegionDependencies;

        private EsiaSelectedRegionComponentImpl(EsiaSelectedRegionDependencies esiaSelectedRegionDependenciesParam) {


            // Stored before initialize because inject later reads analytics through this field.
            this.esiaSelectedRegionDependencies = esiaSelectedRegionDependenciesParam;
            initialize(esiaSelectedRegionDependenciesParam);

        }

        private void initialize(final EsiaSelectedRegionDependencies esiaSelectedRegionDependenciesParam) {

            // Must run before the next line, since EsiaSelectedRegionViewModel_Factory.create
            // takes the provider's current value and would otherwise receive null.
            this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(esiaSelectedRegionDependenciesParam);
            this.esiaSelectedRegionViewModelProvider = EsiaSelectedRegionViewModel_Factory.create(getSettingsRepositoryProvider);
            this.factoryProvider = EsiaSelectedRegionViewModel_Factory_Impl.createFactoryProvider(esiaSelectedRegionViewModelProvider);
        }


        @Override
        public void inject(EsiaSelectedRegionFragment esiaSelectedRegionFragment) {
            injectEsiaSelectedRegionFragment(esiaSelectedRegionFragment);
        }

        /**
         * Analytics comes straight from the dependencies on each injection and is checked for
         * null. The view-model factory comes from factoryProvider, and the same instance is
         * returned.
         */
        private EsiaSelectedRegionFragment injectEsiaSelectedRegionFragment(EsiaSelectedRegionFragment instance) {
            EsiaSelectedRegionFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(esiaSelectedRegionDependencies.getAnalytics()));
            EsiaSelectedRegionFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            return instance;
        }

        /**
         * Calls getSettingsRepository anew on every get(), with no caching, and throws a
         * NullPointerException with a component-method message if it returns null.
         */
        private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
            private final EsiaSelectedRegionDependencies esiaSelectedRegionDependencies;

            GetSettingsRepositoryProvider(EsiaSelectedRegionDependencies esiaSelectedRegionDependenciesParam) {
                this.esiaSelectedRegionDependencies = esiaSelectedRegionDependenciesParam;
            }

            @Override
            public SettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(esiaSelectedRegionDependencies.getSettingsRepository());
            }
        }
    }
}
