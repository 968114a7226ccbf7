/*
 * Builds the object graph for the ESIA authorization screen with Dagger. factory() hands out a
 * Factory whose create(...) null-checks the dependencies object and wraps it in a component. The
 * component turns the dependencies' login and settings repository getters into providers and
 * passes them to the view-model factory. On inject(...) it fills the fragment's analytics and
 * view-model factory fields. The repositories and the analytics object are all read from the one
 * dependencies instance given to create, which the component keeps for its lifetime.
 */
package ru.jaltatec.esia.di.components;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.repository.LoginRepository;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.esia.di.dependencies.EsiaAuthorizationDependencies;
import ru.jaltatec.esia.esiaAuthorization.presentation.EsiaAuthorizationViewModel;
import ru.jaltatec.esia.esiaAuthorization.presentation.EsiaAuthorizationViewModel_Factory;
import ru.jaltatec.esia.esiaAuthorization.presentation.EsiaAuthorizationViewModel_Factory_Impl;
import ru.jaltatec.esia.esiaAuthorization.view.EsiaAuthorizationFragment;
import ru.jaltatec.esia.esiaAuthorization.view.EsiaAuthorizationFragment_MembersInjector;

/**
 * Holds no state and cannot be instantiated, so factory() is the only way in.
 */
public final class DaggerEsiaAuthorizationComponent {
    private DaggerEsiaAuthorizationComponent() {
    }

    /**
     * Returns a new stateless Factory on each call, and each create on it yields a separate
     * component with its own providers.
     */
    public static EsiaAuthorizationComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements EsiaAuthorizationComponent.Factory {
        @Override
        public EsiaAuthorizationComponent create(EsiaAuthorizationDependencies esiaAuthorizationDependencies) {
            // Fails fast with a NullPointerException here rather than later, when inject or a
            // provider would first use the missing dependencies.
            dagger.internal.Preconditions.checkNotNull(esiaAuthorizationDependencies);
            return new EsiaAuthorizationComponentImpl(esiaAuthorizationDependencies);
        }
    }

    private static final class EsiaAuthorizationComponentImpl implements EsiaAuthorizationComponent {
        private final EsiaAuthorizationComponentImpl esiaAuthorizationComponentImpl = this;

        /**
         * These adapters over the dependencies object are assigned once in initialize and not
         * reassigned afterwards.
         */
        private Provider<LoginRepository> getLoginRepositoryProvider;

        private EsiaAuthorizationViewModel_Factory esiaAuthorizationViewModelProvider;

        private Provider<EsiaAuthorizationViewModel.Factory> factoryProvider;

        private Provider<SettingsRepository> getSettingsRepositoryProvider;

        private final EsiaAuthorizationDependencies esiaAuthorizationDependencies;

        private EsiaAuthorizationComponentImpl(EsiaAuthorizationDependencies esiaAuthorizationDependenciesParam) {


            // The field is set before initialize and is what inject reads analytics from, while
            // initialize itself works from the parameter.
            this.esiaAuthorizationDependencies = esiaAuthorizationDependenciesParam;
            initialize(esiaAuthorizationDependenciesParam);

        }

        private void initialize(final EsiaAuthorizationDependencies esiaAuthorizationDependenciesParam) {

            // Both repository providers must be assigned before the view-model factory is created
            // two lines down, because create receives the current field values and would otherwise
            // get null.
            this.getLoginRepositoryProvider = new GetLoginRepositoryProvider(esiaAuthorizationDependenciesParam);
            this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(esiaAuthorizationDependenciesParam);
            this.esiaAuthorizationViewModelProvider = EsiaAuthorizationViewModel_Factory.create(getLoginRepositoryProvider, getSettingsRepositoryProvider);
            // Wraps the view-model factory in a provider of the view model's own Factory type,
            // which is the type the fragment is given.
            this.factoryProvider = EsiaAuthorizationViewModel_Factory_Impl.createFactoryProvider(esiaAuthorizationViewModelProvider);
        }


        @Override
        public void inject(EsiaAuthorizationFragment esiaAuthorizationFragment) {
            injectEsiaAuthorizationFragment(esiaAuthorizationFragment);
        }

        /**
         * Analytics is read from the dependencies on every injection rather than held in a
         * provider, and a null result throws a NullPointerException that names a component
         * provision method. Returns the same instance it was given.
         */
        private EsiaAuthorizationFragment injectEsiaAuthorizationFragment(EsiaAuthorizationFragment instance) {
            EsiaAuthorizationFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(esiaAuthorizationDependencies.getAnalytics()));
            EsiaAuthorizationFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            return instance;
        }

        /**
         * Defers the call to getLoginRepository until get() runs, so a null repository surfaces
         * then and not when the component is built. Each get() asks the dependencies again instead
         * of caching.
         */
        private static final class GetLoginRepositoryProvider implements Provider<LoginRepository> {
            private final EsiaAuthorizationDependencies esiaAuthorizationDependencies;

            GetLoginRepositoryProvider(EsiaAuthorizationDependencies esiaAuthorizationDependenciesParam) {
                this.esiaAuthorizationDependencies = esiaAuthorizationDependenciesParam;
            }

            @Override
            public LoginRepository get() {
                return Preconditions.checkNotNullFromComponent(esiaAuthorizationDependencies.getLoginRepository());
            }
        }

        /**
         * Works like the login adapter, but for the settings repository: one fresh getter call per
         * get(), with a null check.
         */
        private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
            private final EsiaAuthorizationDependencies esiaAuthorizationDependencies;

            GetSettingsRepositoryProvider(EsiaAuthorizationDependencies esiaAuthorizationDependenciesParam) {
                this.esiaAuthorizationDependencies = esiaAuthorizationDependenciesParam;
            }

            @Override
            public SettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(esiaAuthorizationDependencies.getSettingsRepository());
            }
        }
    }
}
