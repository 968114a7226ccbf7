/*
 * Builds the dependency graph for the grades tabs screen: a GradesTabsFragment receives an
 * analytics object and a presenter, both drawn from a GradesTabsScreenDependencies supplied by the
 * caller. The factory checks that object and pairs it with a fresh GradesTabsScreenModule. The
 * component then wraps three of its getters in small providers and feeds them to the module's
 * presenter factory, whose result is cached. A component must be created through factory() before
 * inject is called, and every fragment injected through one component shares that presenter.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.GradesTabsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.GradesTabsFragment;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.GradesTabsFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.presentation.GradesTabsPresenter;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;

/**
 * Only a holder for the factory; the private constructor means no instance of it is ever made.
 */
public final class DaggerGradesTabsScreenComponent {
    private DaggerGradesTabsScreenComponent() {
    }

    public static GradesTabsScreenComponent.Factory factory() {
        return new Factory();
    }

    /**
     * create rejects a null dependencies object with a NullPointerException before anything is
     * built, and gives each new component its own module instance.
     */
    private static final class Factory implements GradesTabsScreenComponent.Factory {
        @Override
        public GradesTabsScreenComponent create(GradesTabsScreenDependencies gradesTabsScreenDependencies) {
            Preconditions.checkNotNull(gradesTabsScreenDependencies);
            return new GradesTabsScreenComponentImpl(
                new GradesTabsScreenModule(),
                gradesTabsScreenDependencies);
        }
    }

    private static final class GradesTabsScreenComponentImpl implements GradesTabsScreenComponent {
        private final GradesTabsScreenDependencies gradesTabsScreenDependencies;

        private final GradesTabsScreenComponentImpl gradesTabsScreenComponentImpl = this;

        private Provider<IContextPersonProvider> getContextPersonProvider;

        private Provider<SettingsRepository> getSettingsRepositoryProvider;

        private Provider<IStudyYearProvider> getYearProvider;

        private Provider<GradesTabsPresenter> providesGradesTabsPresenterProvider;

        private GradesTabsScreenComponentImpl(GradesTabsScreenModule gradesTabsScreenModuleParam,
                GradesTabsScreenDependencies gradesTabsScreenDependenciesParam) {

            this.gradesTabsScreenDependencies = gradesTabsScreenDependenciesParam;
            initialize(gradesTabsScreenModuleParam, gradesTabsScreenDependenciesParam);
        }

        /**
         * The three delegating providers are assigned first because the presenter factory is
         * handed their current references; built in another order it would capture null fields.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final GradesTabsScreenModule gradesTabsScreenModuleParam,
                final GradesTabsScreenDependencies gradesTabsScreenDependenciesParam) {
            this.getContextPersonProvider = new GetContextPersonProviderProvider(gradesTabsScreenDependenciesParam);
            this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(gradesTabsScreenDependenciesParam);
            this.getYearProvider = new GetYearProviderProvider(gradesTabsScreenDependenciesParam);
            // DoubleCheck makes the first get() run the module factory and store its result, so
            // every later get() on this component returns that same presenter instead of building
            // a new one.
            this.providesGradesTabsPresenterProvider = DoubleCheck.provider(GradesTabsScreenModule_ProvidesGradesTabsPresenterFactory.create(gradesTabsScreenModuleParam, getContextPersonProvider, getSettingsRepositoryProvider, getYearProvider));
        }

        @Override
        public void inject(GradesTabsFragment gradesTabsFragment) {
            injectGradesTabsFragment(gradesTabsFragment);
        }

        /**
         * Analytics is read from the dependencies on each injection and not cached; if
         * getAnalytics returns null a NullPointerException is thrown before the presenter is set.
         */
        private GradesTabsFragment injectGradesTabsFragment(GradesTabsFragment instance) {
            GradesTabsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(gradesTabsScreenDependencies.getAnalytics()));
            GradesTabsFragment_MembersInjector.injectPresenter(instance, providesGradesTabsPresenterProvider.get());
            return instance;
        }

        /**
         * Each of these static provider classes calls its getter anew on every get() and throws a
         * NullPointerException if it returns null; only the presenter's provider caches.
         */
        private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
            private final GradesTabsScreenDependencies gradesTabsScreenDependencies;

            GetContextPersonProviderProvider(GradesTabsScreenDependencies gradesTabsScreenDependenciesParam) {
                this.gradesTabsScreenDependencies = gradesTabsScreenDependenciesParam;
            }

            @Override
            public IContextPersonProvider get() {
                return Preconditions.checkNotNullFromComponent(gradesTabsScreenDependencies.getContextPersonProvider());
            }
        }

        private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
            private final GradesTabsScreenDependencies gradesTabsScreenDependencies;

            GetSettingsRepositoryProvider(GradesTabsScreenDependencies gradesTabsScreenDependenciesParam) {
                this.gradesTabsScreenDependencies = gradesTabsScreenDependenciesParam;
            }

            @Override
            public SettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(gradesTabsScreenDependencies.getSettingsRepository());
            }
        }

        private static final class GetYearProviderProvider implements Provider<IStudyYearProvider> {
            private final GradesTabsScreenDependencies gradesTabsScreenDependencies;

            GetYearProviderProvider(GradesTabsScreenDependencies gradesTabsScreenDependenciesParam) {
                this.gradesTabsScreenDependencies = gradesTabsScreenDependenciesParam;
            }

            @Override
            public IStudyYearProvider get() {
                return Preconditions.checkNotNullFromComponent(gradesTabsScreenDependencies.getYearProvider());
            }
        }
    }
}
