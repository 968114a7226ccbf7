/*
 * Assembles the ESIA manual account-link screen. factory() returns a Factory whose create(...)
 * null-checks the dependencies and builds the component. Inside it, two adapters turn the
 * dependencies' login repository and app-config getters into providers, which feed the view-model
 * factory. inject(...) then sets the fragment's analytics and view-model factory. The component
 * holds the dependencies for its lifetime, and each adapter reads them again on every get() call.
 */
package ru.jaltatec.esia.di.components;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.repository.LoginRepository;
import ru.jaltatec.core.utils.AppConfigProvider;
import ru.jaltatec.esia.di.dependencies.EsiaManualAccountLinkDependencies;
import ru.jaltatec.esia.esiaManualAccountLink.presenntation.EsiaManualAccountLinkViewModel;
import ru.jaltatec.esia.esiaManualAccountLink.presenntation.EsiaManualAccountLinkViewModel_Factory;
import ru.jaltatec.esia.esiaManualAccountLink.presenntation.EsiaManualAccountLinkViewModel_Factory_Impl;
import ru.jaltatec.esia.esiaManualAccountLink.view.EsiaManualAccountLinkFragment;
import ru.jaltatec.esia.esiaManualAccountLink.view.EsiaManualAccountLinkFragment_MembersInjector;

public final class DaggerEsiaManualAccountLinkScreenComponent {
    private DaggerEsiaManualAccountLinkScreenComponent() {
    }

    /**
     * Returns a new Factory on each call. Each component it creates is independent and shares only
     * what the caller's dependencies object shares.
     */
    public static EsiaManualAccountLinkScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements EsiaManualAccountLinkScreenComponent.Factory {
        @Override
        public EsiaManualAccountLinkScreenComponent create(EsiaManualAccountLinkDependencies esiaManualAccountLinkDependencies) {
            // Throws a NullPointerException here for a null argument, so the failure points at the
            // caller and not at a later provider call.
            dagger.internal.Preconditions.checkNotNull(esiaManualAccountLinkDependencies);
            return new EsiaManualAccountLinkScreenComponentImpl(esiaManualAccountLinkDependencies);
        }
    }

    private static final class EsiaManualAccountLinkScreenComponentImpl implements EsiaManualAccountLinkScreenComponent {
        private final EsiaManualAccountLinkScreenComponentImpl esiaManualAccountLinkScreenComponentImpl = this;

        /**
         * Assigned only in initialize, so these fields stay null until the constructor has run it.
         */
        private Provider<LoginRepository> getLoginRepositoryProvider;

        private Provider<AppConfigProvider> getAppConfigProvider;

        private EsiaManualAccountLinkViewModel_Factory esiaManualAccountLinkViewModelProvider;

        private Provider<EsiaManualAccountLinkViewModel.Factory> factoryProvider;

        private final EsiaManualAccountLinkDependencies esiaManualAccountLinkDependencies;

        private EsiaManualAccountLinkScreenComponentImpl(EsiaManualAccountLinkDependencies esiaManualAccountLinkDependenciesParam) {


            // Stored before initialize runs; inject reads analytics through this field on each
            // call.
            this.esiaManualAccountLinkDependencies = esiaManualAccountLinkDependenciesParam;
            initialize(esiaManualAccountLinkDependenciesParam);

        }

        private void initialize(final EsiaManualAccountLinkDependencies esiaManualAccountLinkDependenciesParam) {

            // Order matters here: both adapters must exist before
            // EsiaManualAccountLinkViewModel_Factory.create reads the two fields. Moving that call
            // above these lines would pass null providers.
            this.getLoginRepositoryProvider = new GetLoginRepositoryProvider(esiaManualAccountLinkDependenciesParam);
            this.getAppConfigProvider = new GetAppConfigProviderProvider(esiaManualAccountLinkDependenciesParam);
            this.esiaManualAccountLinkViewModelProvider = EsiaManualAccountLinkViewModel_Factory.create(getLoginRepositoryProvider, getAppConfigProvider);
            // The fragment receives this provider's result, typed as the view model's own Factory,
            // rather than the raw view-model factory.
            this.factoryProvider = EsiaManualAccountLinkViewModel_Factory_Impl.createFactoryProvider(esiaManualAccountLinkViewModelProvider);
        }


        @Override
        public void inject(EsiaManualAccountLinkFragment esiaManualAccountLinkFragment) {
            injectEsiaManualAccountLinkFragment(esiaManualAccountLinkFragment);
        }

        /**
         * Sets analytics first, then the view-model factory. Analytics is read anew on each call
         * and checked for null, which throws a NullPointerException naming the component method.
         */
        private EsiaManualAccountLinkFragment injectEsiaManualAccountLinkFragment(EsiaManualAccountLinkFragment instance) {
            EsiaManualAccountLinkFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(esiaManualAccountLinkDependencies.getAnalytics()));
            EsiaManualAccountLinkFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            return instance;
        }

        /**
         * Calls getLoginRepository on every get() with no caching, so a null surfaces only when
         * the view-model side asks for the repository.
         */
        private static final class GetLoginRepositoryProvider implements Provider<LoginRepository> {
            private final EsiaManualAccountLinkDependencies esiaManualAccountLinkDependencies;

            GetLoginRepositoryProvider(EsiaManualAccountLinkDependencies esiaManualAccountLinkDependenciesParam) {
                this.esiaManualAccountLinkDependencies = esiaManualAccountLinkDependenciesParam;
            }

            @Override
            public LoginRepository get() {
                return Preconditions.checkNotNullFromComponent(esiaManualAccountLinkDependencies.getLoginRepository());
            }
        }

        /**
         * Calls getAppConfigProvider on each get() with no caching, and throws a
         * NullPointerException with a component-method message if it returns null.
         */
        private static final class GetAppConfigProviderProvider implements Provider<AppConfigProvider> {
            private final EsiaManualAccountLinkDependencies esiaManualAccountLinkDependencies;

            GetAppConfigProviderProvider(EsiaManualAccountLinkDependencies esiaManualAccountLinkDependenciesParam) {
                this.esiaManualAccountLinkDependencies = esiaManualAccountLinkDependenciesParam;
            }

            @Override
            public AppConfigProvider get() {
                return Preconditions.checkNotNullFromComponent(esiaManualAccountLinkDependencies.getAppConfigProvider());
            }
        }
    }
}
