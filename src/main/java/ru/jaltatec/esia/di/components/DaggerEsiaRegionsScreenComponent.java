/*
 * Builds the ESIA regions screen's graph. create(...) null-checks the dependencies object and
 * keeps it. initialize then adapts its remote regions repository and settings repository getters
 * into providers and hands both to the view-model factory. inject(...) fills the fragment's
 * analytics and view-model factory fields. Each repository getter is called only when its
 * provider's get() runs, and again on every such call.
 */
package ru.jaltatec.esia.di.components;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.esia.di.dependencies.EsiaRegionsDependencies;
import ru.jaltatec.esia.esiaRegions.presentation.EsiaRegionsScreenViewModel;
import ru.jaltatec.esia.esiaRegions.presentation.EsiaRegionsScreenViewModel_Factory;
import ru.jaltatec.esia.esiaRegions.presentation.EsiaRegionsScreenViewModel_Factory_Impl;
import ru.jaltatec.esia.esiaRegions.repository.EsiaRegionsRemoteRepository;
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsFragment;
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsFragment_MembersInjector;

public final class DaggerEsiaRegionsScreenComponent {
    private DaggerEsiaRegionsScreenComponent() {
    }

    /**
     * Returns a new stateless Factory per call, and each create gives an independent component.
     */
    public static EsiaRegionsScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements EsiaRegionsScreenComponent.Factory {
        @Override
        public EsiaRegionsScreenComponent create(EsiaRegionsDependencies esiaRegionsDependencies) {
            // A null dependencies object is refused here with a NullPointerException, before any
            // provider is built.
            dagger.internal.Preconditions.checkNotNull(esiaRegionsDependencies);
            return new EsiaRegionsScreenComponentImpl(esiaRegionsDependencies);
        }
    }

    private static final class EsiaRegionsScreenComponentImpl implements EsiaRegionsScreenComponent {
        private final EsiaRegionsScreenComponentImpl esiaRegionsScreenComponentImpl = this;

        /**
         * Set once in initialize and left unchanged afterwards; the view-model factory holds these
         * same provider objects.
         */
        private Provider<EsiaRegionsRemoteRepository> getRegionsRemoteRepositoryProvider;

        private Provider<SettingsRepository> getSettingsRepositoryProvider;

        private EsiaRegionsScreenViewModel_Factory esiaRegionsScreenViewModelProvider;

        private Provider<EsiaRegionsScreenViewModel.Factory> factoryProvider;

        private final EsiaRegionsDependencies esiaRegionsDependencies;

        private EsiaRegionsScreenComponentImpl(EsiaRegionsDependencies esiaRegionsDependenciesParam) {


            // Assigned ahead of initialize; inject reads analytics through this field, while
            // initialize uses the parameter.
            this.esiaRegionsDependencies = esiaRegionsDependenciesParam;
            initialize(esiaRegionsDependenciesParam);

        }

        private void initialize(final EsiaRegionsDependencies esiaRegionsDependenciesParam) {

            // Both providers must be in place before the view-model factory is created, because
            // create receives whatever the fields hold at that moment and would otherwise get
            // null.
            this.getRegionsRemoteRepositoryProvider = new GetRegionsRemoteRepositoryProvider(esiaRegionsDependenciesParam);
            this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(esiaRegionsDependenciesParam);
            this.esiaRegionsScreenViewModelProvider = EsiaRegionsScreenViewModel_Factory.create(getRegionsRemoteRepositoryProvider, getSettingsRepositoryProvider);
            // The fragment is given this provider's value, typed as the view model's Factory.
            this.factoryProvider = EsiaRegionsScreenViewModel_Factory_Impl.createFactoryProvider(esiaRegionsScreenViewModelProvider);
        }


        @Override
        public void inject(EsiaRegionsFragment esiaRegionsFragment) {
            injectEsiaRegionsFragment(esiaRegionsFragment);
        }

        /**
         * Analytics is fetched from the dependencies on each injection, and a null result throws a
         * NullPointerException naming the component method. Returns the instance unchanged apart
         * from the two fields.
         */
        private EsiaRegionsFragment injectEsiaRegionsFragment(EsiaRegionsFragment instance) {
            EsiaRegionsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(esiaRegionsDependencies.getAnalytics()));
            EsiaRegionsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            return instance;
        }

        /**
         * Defers getRegionsRemoteRepository to each get() call without caching, so a null return
         * fails at that point rather than at component creation.
         */
        private static final class GetRegionsRemoteRepositoryProvider implements Provider<EsiaRegionsRemoteRepository> {
            private final EsiaRegionsDependencies esiaRegionsDependencies;

            GetRegionsRemoteRepositoryProvider(EsiaRegionsDependencies esiaRegionsDependenciesParam) {
                this.esiaRegionsDependencies = esiaRegionsDependenciesParam;
            }

            @Override
            public EsiaRegionsRemoteRepository get() {
                return Preconditions.checkNotNullFromComponent(esiaRegionsDependencies.getRegionsRemoteRepository());
            }
        }

        /**
         * Follows the same deferred, uncached pattern for getSettingsRepository, with the same
         * null check.
         */
        private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
            private final EsiaRegionsDependencies esiaRegionsDependencies;

            GetSettingsRepositoryProvider(EsiaRegionsDependencies esiaRegionsDependenciesParam) {
                this.esiaRegionsDependencies = esiaRegionsDependenciesParam;
            }

            @Override
            public SettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(esiaRegionsDependencies.getSettingsRepository());
            }
        }
    }
}
