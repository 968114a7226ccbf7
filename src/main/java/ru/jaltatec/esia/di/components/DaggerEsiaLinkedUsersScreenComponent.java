/*
 * Wires the ESIA linked-users screen. factory().create(...) null-checks the dependencies object
 * and builds a component that, on inject(...), sets the fragment's analytics and view-model
 * factory. Unlike the screens backed by repositories, the view-model factory here is built from no
 * providers, so the dependencies object supplies only the analytics.
 */
package ru.jaltatec.esia.di.components;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.esia.di.dependencies.EsiaLinkedUsersDependencies;
import ru.jaltatec.esia.esiaLinkedUsers.presentation.EsiaLinkedUsersViewModel;
import ru.jaltatec.esia.esiaLinkedUsers.presentation.EsiaLinkedUsersViewModel_Factory;
import ru.jaltatec.esia.esiaLinkedUsers.presentation.EsiaLinkedUsersViewModel_Factory_Impl;
import ru.jaltatec.esia.esiaLinkedUsers.view.EsiaLinkedUsersFragment;
import ru.jaltatec.esia.esiaLinkedUsers.view.EsiaLinkedUsersFragment_MembersInjector;

public final class DaggerEsiaLinkedUsersScreenComponent {
    private DaggerEsiaLinkedUsersScreenComponent() {
    }

    /**
     * Each call returns a fresh Factory with no state of its own.
     */
    public static EsiaLinkedUsersScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements EsiaLinkedUsersScreenComponent.Factory {
        @Override
        public EsiaLinkedUsersScreenComponent create(EsiaLinkedUsersDependencies esiaLinkedUsersDependencies) {
            // Rejects a null dependencies object immediately with a NullPointerException.
            dagger.internal.Preconditions.checkNotNull(esiaLinkedUsersDependencies);
            return new EsiaLinkedUsersScreenComponentImpl(esiaLinkedUsersDependencies);
        }
    }

    private static final class EsiaLinkedUsersScreenComponentImpl implements EsiaLinkedUsersScreenComponent {
        private final EsiaLinkedUsersScreenComponentImpl esiaLinkedUsersScreenComponentImpl = this;

        private EsiaLinkedUsersViewModel_Factory esiaLinkedUsersViewModelProvider;

        private Provider<EsiaLinkedUsersViewModel.Factory> factoryProvider;

        private final EsiaLinkedUsersDependencies esiaLinkedUsersDependencies;

        private EsiaLinkedUsersScreenComponentImpl(EsiaLinkedUsersDependencies esiaLinkedUsersDependenciesParam) {


            // Kept in a field because inject reads analytics from it on every call.
            this.esiaLinkedUsersDependencies = esiaLinkedUsersDependenciesParam;
            initialize(esiaLinkedUsersDependenciesParam);

        }

        private void initialize(final EsiaLinkedUsersDependencies esiaLinkedUsersDependenciesParam) {

            // create() takes no providers, so nothing from the dependencies reaches the view
            // model. The only ordering rule is that this runs before the next line wraps its
            // result.
            this.esiaLinkedUsersViewModelProvider = EsiaLinkedUsersViewModel_Factory.create();
            this.factoryProvider = EsiaLinkedUsersViewModel_Factory_Impl.createFactoryProvider(esiaLinkedUsersViewModelProvider);
        }


        @Override
        public void inject(EsiaLinkedUsersFragment esiaLinkedUsersFragment) {
            injectEsiaLinkedUsersFragment(esiaLinkedUsersFragment);
        }

        /**
         * Analytics is fetched fresh on each injection, and a null from getAnalytics throws a
         * NullPointerException that names the component method. The same fragment instance is
         * returned.
         */
        private EsiaLinkedUsersFragment injectEsiaLinkedUsersFragment(EsiaLinkedUsersFragment instance) {
            EsiaLinkedUsersFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(esiaLinkedUsersDependencies.getAnalytics()));
            EsiaLinkedUsersFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            return instance;
        }
    }
}
