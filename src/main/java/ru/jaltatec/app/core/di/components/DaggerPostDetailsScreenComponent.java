/*
 * Supplies a PostDetailsFragment with analytics and a PostDetailsPresenter whose repository comes
 * from a PostDetailsScreenModule rather than straight from the dependencies. create pairs a new
 * module with the dependencies. The constructor stores the dependencies and then runs initialize,
 * which chains the API getter into the module's repository factory and wraps the result with
 * DoubleCheck. That wrapping makes the repository a single, lazily built instance per component.
 * The presenter and its other collaborators are fetched again on each inject.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.PostDetailsScreenDependencies;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.post.presenters.PostDetailsPresenter;
import ru.jaltatec.app.ui.main.sections.post.repositories.PostDetailsRepository;
import ru.jaltatec.app.ui.main.sections.post.views.PostDetailsFragment;
import ru.jaltatec.app.ui.main.sections.post.views.PostDetailsFragment_MembersInjector;

@SuppressWarnings("unused")
public final class DaggerPostDetailsScreenComponent {
    private DaggerPostDetailsScreenComponent() {
    }

    public static PostDetailsScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements PostDetailsScreenComponent.Factory {
        @Override
        public PostDetailsScreenComponent create(PostDetailsScreenDependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            // Each component gets its own module instance, created here alongside the null-checked
            // dependencies.
            return new PostDetailsScreenComponentImpl(new PostDetailsScreenModule(), dependencies);
        }
    }

    private static final class PostDetailsScreenComponentImpl implements PostDetailsScreenComponent {
        /**
         * Assigned only in initialize; the repository provider below reads the API through it.
         */
        private Provider<DnevnikApi> getApiProvider;

        /**
         * Memoized by DoubleCheck: the first get builds the repository through the module, and
         * later calls on this component return that same object.
         */
        private Provider<PostDetailsRepository> providePostDetailsRepositoryProvider;

        private final PostDetailsScreenDependencies postDetailsScreenDependencies;

        private final PostDetailsScreenComponentImpl postDetailsScreenComponentImpl = this;

        private PostDetailsScreenComponentImpl(PostDetailsScreenModule postDetailsScreenModuleParam, PostDetailsScreenDependencies postDetailsScreenDependenciesParam) {
            this.postDetailsScreenDependencies = postDetailsScreenDependenciesParam;
            // The providers are set up here during construction, but no value is fetched yet;
            // getApi is first called when the repository is first needed.
            initialize(postDetailsScreenModuleParam, postDetailsScreenDependenciesParam);
        }

        private PostDetailsPresenter postDetailsPresenter() {
            // The repository comes from the memoized provider, so repeated inject calls share it.
            // The presenter itself and its other four arguments are looked up again on each call.
            return new PostDetailsPresenter(providePostDetailsRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(postDetailsScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(postDetailsScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(postDetailsScreenDependencies.getPostPipeline()), Preconditions.checkNotNullFromComponent(postDetailsScreenDependencies.getApplication()));
        }

        private void initialize(final PostDetailsScreenModule postDetailsScreenModuleParam, final PostDetailsScreenDependencies postDetailsScreenDependenciesParam) {
            // Wraps the dependencies' getApi in a Provider so the module factory can put off the
            // call until the repository is built.
            this.getApiProvider = new GetApiProvider(postDetailsScreenDependenciesParam);
            this.providePostDetailsRepositoryProvider = DoubleCheck.provider(PostDetailsScreenModule_ProvidePostDetailsRepositoryFactory.create(postDetailsScreenModuleParam, getApiProvider));
        }

        @Override
        public void inject(PostDetailsFragment fragment) {
            injectPostDetailsFragment(fragment);
        }

        private PostDetailsFragment injectPostDetailsFragment(PostDetailsFragment instance) {
            PostDetailsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(postDetailsScreenDependencies.getAnalytics()));
            PostDetailsFragment_MembersInjector.injectPresenter(instance, postDetailsPresenter());
            return instance;
        }

        /**
         * Adapts the getApi getter to the Provider interface and null-checks on every get. It
         * keeps a reference to the dependencies, not to the API object.
         */
        private static final class GetApiProvider implements Provider<DnevnikApi> {
            private final PostDetailsScreenDependencies postDetailsScreenDependencies;

            GetApiProvider(PostDetailsScreenDependencies postDetailsScreenDependenciesParam) {
                this.postDetailsScreenDependencies = postDetailsScreenDependenciesParam;
            }

            @Override
            public DnevnikApi get() {
                return Preconditions.checkNotNullFromComponent(postDetailsScreenDependencies.getApi());
            }
        }
    }
}
