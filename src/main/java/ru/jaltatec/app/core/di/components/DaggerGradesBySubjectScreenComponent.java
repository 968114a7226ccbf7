/*
 * Wires the grades-by-subject fragment through deferred providers. The Factory rejects a null
 * dependencies object. initialize, called from the constructor, wraps eight dependency getters in
 * Provider objects and passes them to GradesBySubjectViewModel_Factory, which is then wrapped in a
 * provider of GradesBySubjectViewModel.Factory. inject gives the fragment analytics and a
 * view-model factory from that provider. Because the providers only call the getters when asked, a
 * dependency that returns null fails at that later moment, not when the component is created.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.GradesBySubjectScreenDependencies;
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.presentation.GradesBySubjectViewModel;
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.presentation.GradesBySubjectViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.presentation.GradesBySubjectViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.GradesBySubjectFragment;
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.GradesBySubjectFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider;
import ru.jaltatec.core.INewContentIndicatorsProvider;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerGradesBySubjectScreenComponent {
  // The constructor is private; factory() is the only way to get an instance.
  private DaggerGradesBySubjectScreenComponent() {
  }

  public static GradesBySubjectScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements GradesBySubjectScreenComponent.Factory {
    @Override
    public GradesBySubjectScreenComponent create(
        GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies) {
      // Null is rejected here because all eight providers and the inject path keep this object and
      // dereference it later.
      Preconditions.checkNotNull(gradesBySubjectScreenDependencies);
      return new GradesBySubjectScreenComponentImpl(gradesBySubjectScreenDependencies);
    }
  }

  private static final class GradesBySubjectScreenComponentImpl implements GradesBySubjectScreenComponent {
    /**
     * Read directly at inject time for analytics; the view-model dependencies reach it only
     * through the providers.
     */
    private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

    private final GradesBySubjectScreenComponentImpl gradesBySubjectScreenComponentImpl = this;

    /**
     * These provider fields are assigned only in initialize, which the constructor calls, so they
     * are set before inject can run. They are not final because a separate method assigns them.
     */
    private Provider<GradesRepository> getRepositoryProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<SettingsRepository> getSettingsRepositoryProvider;

    private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

    private Provider<INewContentIndicatorsProvider> getNewContentIndicatorsProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    /**
     * Supplies an Android Context, taken from getApplicationContext of the dependencies.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<IStudyYearProvider> getYearProvider;

    /**
     * Holds the eight getter providers and backs factoryProvider.
     */
    private GradesBySubjectViewModel_Factory gradesBySubjectViewModelProvider;

    private Provider<GradesBySubjectViewModel.Factory> factoryProvider;

    private GradesBySubjectScreenComponentImpl(
        GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
      this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      // The dependencies field is assigned before initialize. initialize works from the parameter,
      // so the two do not depend on each other's order, but both must finish before inject.
      initialize(gradesBySubjectScreenDependenciesParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
      this.getRepositoryProvider = new GetRepositoryProvider(gradesBySubjectScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(gradesBySubjectScreenDependenciesParam);
      this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(gradesBySubjectScreenDependenciesParam);
      this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(gradesBySubjectScreenDependenciesParam);
      this.getNewContentIndicatorsProvider = new GetNewContentIndicatorsProvider(gradesBySubjectScreenDependenciesParam);
      this.getContextPersonProvider = new GetContextPersonProviderProvider(gradesBySubjectScreenDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(gradesBySubjectScreenDependenciesParam);
      this.getYearProvider = new GetYearProviderProvider(gradesBySubjectScreenDependenciesParam);
      // Only providers are passed, so no getter is called yet. The eight arguments follow the
      // parameter order of GradesBySubjectViewModel_Factory.create: repository, retry manager,
      // settings, subscription state, new content indicators, context person, application context,
      // then study year.
      this.gradesBySubjectViewModelProvider = GradesBySubjectViewModel_Factory.create(getRepositoryProvider, getRetryManagerProvider, getSettingsRepositoryProvider, getSubscriptionStateProvider, getNewContentIndicatorsProvider, getContextPersonProvider, getApplicationContextProvider, getYearProvider);
      // This step must come after the assignment above, since it wraps that view-model factory.
      this.factoryProvider = GradesBySubjectViewModel_Factory_Impl.createFactoryProvider(gradesBySubjectViewModelProvider);
    }

    @Override
    public void inject(GradesBySubjectFragment gradesBySubjectFragment) {
      injectGradesBySubjectFragment(gradesBySubjectFragment);
    }

    private GradesBySubjectFragment injectGradesBySubjectFragment(GradesBySubjectFragment instance) {
      // Analytics is read on every inject. A null result throws NullPointerException before the
      // view-model factory is set, so the fragment gets neither.
      GradesBySubjectFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getAnalytics()));
      // get is called on each inject, not once per component.
      GradesBySubjectFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Turns getRepository into a Provider. get calls the getter every time with no caching and
     * throws NullPointerException on a null result. For example, three get calls make three
     * getRepository calls. Each provider class below has the same shape for its own getter.
     */
    private static final class GetRepositoryProvider implements Provider<GradesRepository> {
      private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

      GetRepositoryProvider(
          GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
        this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      }

      @Override
      public GradesRepository get() {
        return Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getRepository());
      }
    }

    /**
     * Calls getRetryManager on each get and rejects a null result.
     */
    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

      GetRetryManagerProvider(
          GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
        this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getRetryManager());
      }
    }

    /**
     * Calls getSettingsRepository on each get; this dependency is in the grades-by-subject chain
     * but not in the final grades one.
     */
    private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

      GetSettingsRepositoryProvider(
          GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
        this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getSettingsRepository());
      }
    }

    /**
     * Calls getSubscriptionStateProvider on each get and throws if it returns null.
     */
    private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
      private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

      GetSubscriptionStateProviderProvider(
          GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
        this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      }

      @Override
      public ISubscriptionStateProvider get() {
        return Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getSubscriptionStateProvider());
      }
    }

    /**
     * Reads getNewContentIndicators, whose name differs from the field it feeds in initialize; a
     * null result throws NullPointerException.
     */
    private static final class GetNewContentIndicatorsProvider implements Provider<INewContentIndicatorsProvider> {
      private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

      GetNewContentIndicatorsProvider(
          GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
        this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      }

      @Override
      public INewContentIndicatorsProvider get() {
        return Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getNewContentIndicators());
      }
    }

    /**
     * Calls getContextPersonProvider on each get and rejects a null result.
     */
    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

      GetContextPersonProviderProvider(
          GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
        this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getContextPersonProvider());
      }
    }

    /**
     * Calls getApplicationContext on each get, so whatever Context the dependencies return at that
     * moment is what the view model receives.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

      GetApplicationContextProvider(
          GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
        this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getApplicationContext());
      }
    }

    /**
     * Calls getYearProvider on each get and throws NullPointerException if it returns null.
     */
    private static final class GetYearProviderProvider implements Provider<IStudyYearProvider> {
      private final GradesBySubjectScreenDependencies gradesBySubjectScreenDependencies;

      GetYearProviderProvider(
          GradesBySubjectScreenDependencies gradesBySubjectScreenDependenciesParam) {
        this.gradesBySubjectScreenDependencies = gradesBySubjectScreenDependenciesParam;
      }

      @Override
      public IStudyYearProvider get() {
        return Preconditions.checkNotNullFromComponent(gradesBySubjectScreenDependencies.getYearProvider());
      }
    }
  }
}
