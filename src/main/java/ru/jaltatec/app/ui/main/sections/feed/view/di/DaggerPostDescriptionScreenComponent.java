/*
 * Builds the Dagger component for the post description dialog. factory() returns a Factory, and
 * its create method wraps the screen's dependencies in a component instance. Calling inject on
 * that instance fills the fragment's analytics field from those dependencies, so create must run
 * before inject.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.di;

import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.main.sections.feed.view.PostDescriptionDialogFragment;
import ru.jaltatec.app.ui.main.sections.feed.view.PostDescriptionDialogFragment_MembersInjector;

public final class DaggerPostDescriptionScreenComponent {
    private DaggerPostDescriptionScreenComponent() {
    }

    public static PostDescriptionScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements PostDescriptionScreenComponent.Factory {
        @Override
        public PostDescriptionScreenComponent create(PostDescriptionScreenDependencies postDescriptionScreenDependencies) {
            // Rejects null dependencies here, so a missing argument fails at creation instead of
            // later during injection.
            Preconditions.checkNotNull(postDescriptionScreenDependencies);
            return new PostDescriptionScreenComponentImpl(postDescriptionScreenDependencies);
        }
    }

    private static final class PostDescriptionScreenComponentImpl implements PostDescriptionScreenComponent {
        private final PostDescriptionScreenDependencies postDescriptionScreenDependencies;

        private final PostDescriptionScreenComponentImpl postDescriptionScreenComponentImpl = this;

        private PostDescriptionScreenComponentImpl(PostDescriptionScreenDependencies postDescriptionScreenDependencies) {

            this.postDescriptionScreenDependencies = postDescriptionScreenDependencies;
        }

        @Override
        public void inject(PostDescriptionDialogFragment fragment) {

            injectPostDescriptionDialogFragment(fragment);
        }

        private PostDescriptionDialogFragment injectPostDescriptionDialogFragment(PostDescriptionDialogFragment instance) {
            // checkNotNullFromComponent fails if getAnalytics returns null, so the fragment never
            // gets a null analytics object. The instance is returned only for chaining, and inject
            // ignores it.
            PostDescriptionDialogFragment_MembersInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            postDescriptionScreenDependencies.getAnalytics()));
            return instance;
        }
    }
}
