/*
 * Gives a ProfileFragment its analytics and a ProfileViewModel.Factory. Instead of building the
 * view model directly, initialize wraps eight getters of ProfileScreenDependencies in small
 * Provider adapters and passes them to ProfileViewModel_Factory. ProfileViewModel_Factory_Impl
 * then turns that into a Provider of ProfileViewModel.Factory. The fragment therefore receives a
 * factory rather than a view model. Every adapter holds the same dependencies object and
 * null-checks the value on each get.
 */
package ru.jaltatec.app.core.di.components;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.ProfileScreenDependencies;
import ru.jaltatec.app.core.utils.IAvatarChangeProvider;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepository;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository;
import ru.jaltatec.app.ui.main.sections.profile.views.ProfileFragment;
import ru.jaltatec.app.ui.main.sections.profile.views.ProfileFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.profile.views.ProfileViewModel;
import ru.jaltatec.app.ui.main.sections.profile.views.ProfileViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.profile.views.ProfileViewModel_Factory_Impl;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

@SuppressWarnings("unused")
public final class DaggerProfileScreenComponent {
    private DaggerProfileScreenComponent() {
    }

    public static ProfileScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ProfileScreenComponent.Factory {
        @Override
        public ProfileScreenComponent create(ProfileScreenDependencies dependencies) {
            // A null dependencies object is rejected up front. Every adapter below stores this
            // object and would otherwise fail only on its first get.
            Preconditions.checkNotNull(dependencies);
            return new ProfileScreenComponentImpl(dependencies);
        }
    }

    private static final class ProfileScreenComponentImpl implements ProfileScreenComponent {
        /**
         * The eight Provider fields below are each set once in initialize and are only read after
         * that. Their order matches the argument order of ProfileViewModel_Factory.create.
         */
        private Provider<ProfileRemoteRepository> getProfileRemoteRepositoryProvider;

        private Provider<IContextPersonProvider> getContextPersonProvider;

        private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

        private Provider<SettingsRepository> getSettingsRepositoryProvider;

        private Provider<ProfileLocalRepository> getLocalRepositoryProvider;

        private Provider<RetryManager> getRetryManagerProvider;

        private Provider<IAvatarChangeProvider> getAvatarChangeProvider;

        private Provider<Application> getApplicationProvider;

        /**
         * Builds on the eight providers; it is read only when factoryProvider is created.
         */
        private ProfileViewModel_Factory profileViewModelProvider;

        /**
         * Supplies the ProfileViewModel.Factory handed to the fragment, read once per inject call.
         */
        private Provider<ProfileViewModel.Factory> factoryProvider;

        private final ProfileScreenDependencies profileScreenDependencies;

        private final ProfileScreenComponentImpl profileScreenComponentImpl = this;

        private ProfileScreenComponentImpl(ProfileScreenDependencies profileScreenDependenciesParam) {
            this.profileScreenDependencies = profileScreenDependenciesParam;
            // initialize runs inside the constructor, so all providers are set before any inject
            // call can reach them.
            initialize(profileScreenDependenciesParam);
        }

        /**
         * Order matters: every adapter must exist before ProfileViewModel_Factory.create receives
         * them, and profileViewModelProvider must be set before createFactoryProvider wraps it.
         * The adapters' constructors only store the dependencies object, so building them calls no
         * getter.
         */
        private void initialize(final ProfileScreenDependencies profileScreenDependenciesParam) {
            this.getProfileRemoteRepositoryProvider = new GetProfileRemoteRepositoryProvider(profileScreenDependenciesParam);
            this.getContextPersonProvider = new GetContextPersonProviderProvider(profileScreenDependenciesParam);
            this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(profileScreenDependenciesParam);
            this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(profileScreenDependenciesParam);
            this.getLocalRepositoryProvider = new GetLocalRepositoryProvider(profileScreenDependenciesParam);
            this.getRetryManagerProvider = new GetRetryManagerProvider(profileScreenDependenciesParam);
            this.getAvatarChangeProvider = new GetAvatarChangeProviderProvider(profileScreenDependenciesParam);
            this.getApplicationProvider = new GetApplicationProvider(profileScreenDependenciesParam);
            // Passes the Provider objects rather than values; a getter on the dependencies runs
            // only when something calls get on the matching adapter.
            this.profileViewModelProvider = ProfileViewModel_Factory.create(getProfileRemoteRepositoryProvider, getContextPersonProvider, getSubscriptionStateProvider, getSettingsRepositoryProvider, getLocalRepositoryProvider, getRetryManagerProvider, getAvatarChangeProvider, getApplicationProvider);
            this.factoryProvider = ProfileViewModel_Factory_Impl.createFactoryProvider(profileViewModelProvider);
        }

        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        /**
         * Analytics is looked up directly and null-checked. The view model reaches the fragment
         * only indirectly, through the factory taken from factoryProvider. Returns the same
         * instance it was given.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment instance) {
            ProfileFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(profileScreenDependencies.getAnalytics()));
            ProfileFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
            return instance;
        }

        /**
         * Adapts getProfileRemoteRepository to Provider. get returns whatever the dependencies
         * return on that call and throws NullPointerException on null.
         */
        private static final class GetProfileRemoteRepositoryProvider implements Provider<ProfileRemoteRepository> {
            private final ProfileScreenDependencies profileScreenDependencies;

            GetProfileRemoteRepositoryProvider(ProfileScreenDependencies profileScreenDependenciesParam) {
                this.profileScreenDependencies = profileScreenDependenciesParam;
            }

            @Override
            public ProfileRemoteRepository get() {
                return Preconditions.checkNotNullFromComponent(profileScreenDependencies.getProfileRemoteRepository());
            }
        }

        /**
         * Same pattern for the context person provider. There is no caching, so repeated get calls
         * reflect whatever the dependencies hand out at that moment.
         */
        private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
            private final ProfileScreenDependencies profileScreenDependencies;

            GetContextPersonProviderProvider(ProfileScreenDependencies profileScreenDependenciesParam) {
                this.profileScreenDependencies = profileScreenDependenciesParam;
            }

            @Override
            public IContextPersonProvider get() {
                return Preconditions.checkNotNullFromComponent(profileScreenDependencies.getContextPersonProvider());
            }
        }

        /**
         * Adapter for the subscription state provider. Nothing is captured at construction except
         * the dependencies reference.
         */
        private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
            private final ProfileScreenDependencies profileScreenDependencies;

            GetSubscriptionStateProviderProvider(ProfileScreenDependencies profileScreenDependenciesParam) {
                this.profileScreenDependencies = profileScreenDependenciesParam;
            }

            @Override
            public ISubscriptionStateProvider get() {
                return Preconditions.checkNotNullFromComponent(profileScreenDependencies.getSubscriptionStateProvider());
            }
        }

        /**
         * Adapter for the settings repository. A null from the getter becomes a
         * NullPointerException at get time, not at component creation.
         */
        private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
            private final ProfileScreenDependencies profileScreenDependencies;

            GetSettingsRepositoryProvider(ProfileScreenDependencies profileScreenDependenciesParam) {
                this.profileScreenDependencies = profileScreenDependenciesParam;
            }

            @Override
            public SettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(profileScreenDependencies.getSettingsRepository());
            }
        }

        /**
         * Wraps getLocalRepository, which returns a ProfileLocalRepository. Like the other
         * adapters, it holds no state beyond the dependencies reference.
         */
        private static final class GetLocalRepositoryProvider implements Provider<ProfileLocalRepository> {
            private final ProfileScreenDependencies profileScreenDependencies;

            GetLocalRepositoryProvider(ProfileScreenDependencies profileScreenDependenciesParam) {
                this.profileScreenDependencies = profileScreenDependenciesParam;
            }

            @Override
            public ProfileLocalRepository get() {
                return Preconditions.checkNotNullFromComponent(profileScreenDependencies.getLocalRepository());
            }
        }

        /**
         * Adapter for the retry manager; the value is read from the dependencies on each get.
         */
        private static final class GetRetryManagerProvider implements Provider<RetryManager> {
            private final ProfileScreenDependencies profileScreenDependencies;

            GetRetryManagerProvider(ProfileScreenDependencies profileScreenDependenciesParam) {
                this.profileScreenDependencies = profileScreenDependenciesParam;
            }

            @Override
            public RetryManager get() {
                return Preconditions.checkNotNullFromComponent(profileScreenDependencies.getRetryManager());
            }
        }

        /**
         * Adapter for the avatar change provider, null-checked on each get like the rest.
         */
        private static final class GetAvatarChangeProviderProvider implements Provider<IAvatarChangeProvider> {
            private final ProfileScreenDependencies profileScreenDependencies;

            GetAvatarChangeProviderProvider(ProfileScreenDependencies profileScreenDependenciesParam) {
                this.profileScreenDependencies = profileScreenDependenciesParam;
            }

            @Override
            public IAvatarChangeProvider get() {
                return Preconditions.checkNotNullFromComponent(profileScreenDependencies.getAvatarChangeProvider());
            }
        }

        /**
         * Adapter for the Application. Only the view model factory receives it; the fragment does
         * not.
         */
        private static final class GetApplicationProvider implements Provider<Application> {
            private final ProfileScreenDependencies profileScreenDependencies;

            GetApplicationProvider(ProfileScreenDependencies profileScreenDependenciesParam) {
                this.profileScreenDependencies = profileScreenDependenciesParam;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(profileScreenDependencies.getApplication());
            }
        }
    }
}
