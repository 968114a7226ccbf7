/*
 * Wires a LessonDetailsFragment with analytics and a LessonDetailsPresenter from a
 * LessonDetailsScreenDependencies given to the factory. Nothing is cached: each inject call builds
 * a new presenter from five dependency getters plus the homework pipeline made by the module's
 * provider method.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.LessonDetailsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.lessonDetails.presenter.LessonDetailsPresenter;
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.LessonDetailsFragment;
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.LessonDetailsFragment_MembersInjector;

public final class DaggerLessonDetailsScreenComponent {
    private DaggerLessonDetailsScreenComponent() {
    }

    public static LessonDetailsScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements LessonDetailsScreenComponent.Factory {
        @Override
        public LessonDetailsScreenComponent create(
                LessonDetailsScreenDependencies lessonDetailsScreenDependencies) {
            // A null dependencies object is rejected here with a NullPointerException; each
            // component gets its own new module.
            Preconditions.checkNotNull(lessonDetailsScreenDependencies);
            return new LessonDetailsScreenComponentImpl(
                new LessonDetailsScreenModule(),
                lessonDetailsScreenDependencies);
        }
    }

    private static final class LessonDetailsScreenComponentImpl implements LessonDetailsScreenComponent {
        private final LessonDetailsScreenDependencies lessonDetailsScreenDependencies;

        private final LessonDetailsScreenModule lessonDetailsScreenModule;

        private final LessonDetailsScreenComponentImpl lessonDetailsScreenComponentImpl = this;

        private LessonDetailsScreenComponentImpl(
                LessonDetailsScreenModule lessonDetailsScreenModuleParam,
                LessonDetailsScreenDependencies lessonDetailsScreenDependenciesParam) {

            this.lessonDetailsScreenDependencies = lessonDetailsScreenDependenciesParam;
            this.lessonDetailsScreenModule = lessonDetailsScreenModuleParam;
        }

        /**
         * Arguments are evaluated left to right, so the getters run in the order written and the
         * first one returning null stops construction with a NullPointerException; the homework
         * pipeline is the only argument that comes from the module rather than the dependencies.
         */
        private LessonDetailsPresenter lessonDetailsPresenter() {
            return new LessonDetailsPresenter(Preconditions.checkNotNullFromComponent(lessonDetailsScreenDependencies.getDayBookRepository()),Preconditions.checkNotNullFromComponent(lessonDetailsScreenDependencies.getRetryManager()),Preconditions.checkNotNullFromComponent(lessonDetailsScreenDependencies.getSettingsRepository()),Preconditions.checkNotNullFromComponent(lessonDetailsScreenDependencies.getApplicationContext()),LessonDetailsScreenModule_ProvideHomeworkPipelineFactory.provideHomeworkPipeline(lessonDetailsScreenModule),Preconditions.checkNotNullFromComponent(lessonDetailsScreenDependencies.getSubscriptionStateProvider()));
        }

        /**
         * Calling inject twice gives the fragment a fresh presenter each time.
         */
        @Override
        public void inject(LessonDetailsFragment lessonDetailsFragment) {
            injectLessonDetailsFragment(lessonDetailsFragment);
        }

        /**
         * Analytics is set before the presenter is built, so if building the presenter fails on a
         * null dependency the fragment is left with analytics injected but no presenter.
         */
        private LessonDetailsFragment injectLessonDetailsFragment(LessonDetailsFragment instance) {
            LessonDetailsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(lessonDetailsScreenDependencies.getAnalytics()));
            LessonDetailsFragment_MembersInjector.injectPresenter(instance, lessonDetailsPresenter());
            return instance;
        }
    }
}
