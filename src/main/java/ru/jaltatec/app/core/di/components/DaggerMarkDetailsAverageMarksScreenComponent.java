/*
 * Injects only an analytics object into a MarkDetailsAverageMarksBottomSheet, taken from the
 * MarkDetailsAverageMarksScreenDependencies passed to the factory. There is no module and no
 * presenter, so the component keeps nothing beyond that dependencies object.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.MarkDetailsAverageMarksScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsAverageMarksBottomSheet;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsAverageMarksBottomSheet_MembersInjector;

public final class DaggerMarkDetailsAverageMarksScreenComponent {
    private DaggerMarkDetailsAverageMarksScreenComponent() {
    }

    public static MarkDetailsAverageMarksScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements MarkDetailsAverageMarksScreenComponent.Factory {
        @Override
        public MarkDetailsAverageMarksScreenComponent create(
                MarkDetailsAverageMarksScreenDependencies markDetailsAverageMarksScreenDependencies) {
            // Rejects a null dependencies object with a NullPointerException; unlike the other
            // screens, no module instance is created.
            Preconditions.checkNotNull(markDetailsAverageMarksScreenDependencies);
            return new MarkDetailsAverageMarksScreenComponentImpl(markDetailsAverageMarksScreenDependencies);
        }
    }

    private static final class MarkDetailsAverageMarksScreenComponentImpl implements MarkDetailsAverageMarksScreenComponent {
        private final MarkDetailsAverageMarksScreenComponentImpl markDetailsAverageMarksScreenComponentImpl = this;

        /**
         * Read at every injection rather than once, so whatever getAnalytics returns at that
         * moment is what the bottom sheet gets.
         */
        private final MarkDetailsAverageMarksScreenDependencies markDetailsAverageMarksScreenDependencies;

        private MarkDetailsAverageMarksScreenComponentImpl(
                MarkDetailsAverageMarksScreenDependencies markDetailsAverageMarksScreenDependenciesParam) {

            this.markDetailsAverageMarksScreenDependencies = markDetailsAverageMarksScreenDependenciesParam;
        }

        /**
         * Can be called for several bottom sheets with one component; each gets its own
         * getAnalytics result.
         */
        @Override
        public void inject(MarkDetailsAverageMarksBottomSheet markDetailsAverageMarksBottomSheet) {
            injectMarkDetailsAverageMarksBottomSheet(markDetailsAverageMarksBottomSheet);
        }

        /**
         * If getAnalytics returns null a NullPointerException is thrown and the bottom sheet is
         * left unchanged; otherwise the sheet is returned as given.
         */
        private MarkDetailsAverageMarksBottomSheet injectMarkDetailsAverageMarksBottomSheet(
                MarkDetailsAverageMarksBottomSheet instance) {
            MarkDetailsAverageMarksBottomSheet_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(markDetailsAverageMarksScreenDependencies.getAnalytics()));
            return instance;
        }
    }
}
