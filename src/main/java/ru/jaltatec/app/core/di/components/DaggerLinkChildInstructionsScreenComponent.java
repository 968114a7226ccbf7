/*
 * Supplies a LinkChildInstructionsSecondFragment with analytics and a
 * LinkChildInstructionsSecondPresenter. The factory checks the caller's
 * LinkChildInstructionsScreenDependencies and pairs it with a new
 * LinkChildInstructionsScreenModule. During construction four providers are made, each forwarding
 * to one getter of that object: application context, link-child remote repository, settings
 * repository and retry manager. The module's presenter factory receives all four, and its result
 * is cached for the life of the component. Analytics, by contrast, is read on every injection.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.LinkChildInstructionsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsSecondFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsSecondFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsSecondPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildRemoteRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Holds only the static factory; its private constructor keeps it from being instantiated.
 */
public final class DaggerLinkChildInstructionsScreenComponent {
    private DaggerLinkChildInstructionsScreenComponent() {
    }

    public static LinkChildInstructionsScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements LinkChildInstructionsScreenComponent.Factory {
        @Override
        public LinkChildInstructionsScreenComponent create(
                LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependencies) {
            // Passing null here throws a NullPointerException at once, so the component never
            // holds a null dependencies object.
            Preconditions.checkNotNull(linkChildInstructionsScreenDependencies);
            return new LinkChildInstructionsScreenComponentImpl(
                new LinkChildInstructionsScreenModule(),
                linkChildInstructionsScreenDependencies);
        }
    }

    private static final class LinkChildInstructionsScreenComponentImpl implements LinkChildInstructionsScreenComponent {
        /**
         * Kept for the analytics getter, which is called directly at injection time instead of
         * through a provider.
         */
        private final LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependencies;

        private final LinkChildInstructionsScreenComponentImpl linkChildInstructionsScreenComponentImpl = this;

        /**
         * These four provider fields are null until initialize runs in the constructor and are not
         * reassigned afterwards.
         */
        private Provider<Context> getApplicationContextProvider;

        private Provider<LinkChildRemoteRepository> getLinkChildRemoteRepositoryProvider;

        private Provider<SettingsRepository> getSettingsRepositoryProvider;

        private Provider<RetryManager> getRetryManagerProvider;

        private Provider<LinkChildInstructionsSecondPresenter> providesLinkChildInstructionsPresenterProvider;

        private LinkChildInstructionsScreenComponentImpl(LinkChildInstructionsScreenModule linkChildInstructionsScreenModuleParam,
                LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependenciesParam) {

            this.linkChildInstructionsScreenDependencies = linkChildInstructionsScreenDependenciesParam;
            initialize(linkChildInstructionsScreenModuleParam, linkChildInstructionsScreenDependenciesParam);
        }

        /**
         * The four delegating providers are assigned before the presenter provider because the
         * factory create call takes their current values; reversing the order would hand it null
         * references.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final LinkChildInstructionsScreenModule linkChildInstructionsScreenModuleParam,
                final LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependenciesParam) {
            this.getApplicationContextProvider = new GetApplicationContextProvider(linkChildInstructionsScreenDependenciesParam);
            this.getLinkChildRemoteRepositoryProvider = new GetLinkChildRemoteRepositoryProvider(linkChildInstructionsScreenDependenciesParam);
            this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(linkChildInstructionsScreenDependenciesParam);
            this.getRetryManagerProvider = new GetRetryManagerProvider(linkChildInstructionsScreenDependenciesParam);
            // Wrapped in DoubleCheck so the presenter is built on the first get() and that
            // instance is returned for every later call; two fragments injected by the same
            // component therefore share one presenter.
            this.providesLinkChildInstructionsPresenterProvider = DoubleCheck.provider(LinkChildInstructionsScreenModule_ProvidesLinkChildInstructionsPresenterFactory.create(linkChildInstructionsScreenModuleParam, getApplicationContextProvider, getLinkChildRemoteRepositoryProvider, getSettingsRepositoryProvider, getRetryManagerProvider));
        }

        @Override
        public void inject(LinkChildInstructionsSecondFragment linkChildInstructionsSecondFragment) {
            injectLinkChildInstructionsSecondFragment(linkChildInstructionsSecondFragment);
        }

        /**
         * Analytics is set first, then the presenter; a null from getAnalytics throws before the
         * presenter provider is touched.
         */
        private LinkChildInstructionsSecondFragment injectLinkChildInstructionsSecondFragment(
                LinkChildInstructionsSecondFragment instance) {
            LinkChildInstructionsSecondFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(linkChildInstructionsScreenDependencies.getAnalytics()));
            LinkChildInstructionsSecondFragment_MembersInjector.injectPresenter(instance, providesLinkChildInstructionsPresenterProvider.get());
            return instance;
        }

        /**
         * Each provider class is static and keeps its own reference to the dependencies object,
         * not to the component; get() calls the matching getter on every use, with no caching, and
         * throws a NullPointerException if the getter returns null.
         */
        private static final class GetApplicationContextProvider implements Provider<Context> {
            private final LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependencies;

            GetApplicationContextProvider(LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependenciesParam) {
                this.linkChildInstructionsScreenDependencies = linkChildInstructionsScreenDependenciesParam;
            }

            @Override
            public Context get() {
                // The presenter receives whatever context getApplicationContext of the
                // dependencies returns at the time of the call.
                return Preconditions.checkNotNullFromComponent(linkChildInstructionsScreenDependencies.getApplicationContext());
            }
        }

        private static final class GetLinkChildRemoteRepositoryProvider implements Provider<LinkChildRemoteRepository> {
            private final LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependencies;

            GetLinkChildRemoteRepositoryProvider(LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependenciesParam) {
                this.linkChildInstructionsScreenDependencies = linkChildInstructionsScreenDependenciesParam;
            }

            @Override
            public LinkChildRemoteRepository get() {
                return Preconditions.checkNotNullFromComponent(linkChildInstructionsScreenDependencies.getLinkChildRemoteRepository());
            }
        }

        private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
            private final LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependencies;

            GetSettingsRepositoryProvider(LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependenciesParam) {
                this.linkChildInstructionsScreenDependencies = linkChildInstructionsScreenDependenciesParam;
            }

            @Override
            public SettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(linkChildInstructionsScreenDependencies.getSettingsRepository());
            }
        }

        private static final class GetRetryManagerProvider implements Provider<RetryManager> {
            private final LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependencies;

            GetRetryManagerProvider(LinkChildInstructionsScreenDependencies linkChildInstructionsScreenDependenciesParam) {
                this.linkChildInstructionsScreenDependencies = linkChildInstructionsScreenDependenciesParam;
            }

            /**
             * This provider and the other three reach the factory unwrapped, so if the factory
             * calls get() more than once, each call goes back to the dependencies.
             */
            @Override
            public RetryManager get() {
                return Preconditions.checkNotNullFromComponent(linkChildInstructionsScreenDependencies.getRetryManager());
            }
        }
    }
}
