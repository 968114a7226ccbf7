/*
 * Wires the final grades fragment through deferred providers. The Factory rejects a null
 * dependencies object. The constructor's initialize step wraps five dependency getters in Provider
 * objects, passes them to FinalGradesViewModel_Factory, and wraps that in a provider of
 * FinalGradesViewModel.Factory. inject gives the fragment its analytics and a view-model factory
 * taken from that provider. No getter runs while the component is built; each runs only when its
 * provider's get is called.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.FinalGradesScreenDependencies;
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.presentation.FinalGradesViewModel;
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.presentation.FinalGradesViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.presentation.FinalGradesViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.view.FinalGradesFragment;
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.view.FinalGradesFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFinalGradesScreenComponent {
  // The constructor is private; instances come only from factory().
  private DaggerFinalGradesScreenComponent() {
  }

  public static FinalGradesScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FinalGradesScreenComponent.Factory {
    @Override
    public FinalGradesScreenComponent create(
        FinalGradesScreenDependencies finalGradesScreenDependencies) {
      // Rejects null early, because every provider built in initialize keeps this object and calls
      // its getters later.
      Preconditions.checkNotNull(finalGradesScreenDependencies);
      return new FinalGradesScreenComponentImpl(finalGradesScreenDependencies);
    }
  }

  private static final class FinalGradesScreenComponentImpl implements FinalGradesScreenComponent {
    /**
     * Kept so that injectFinalGradesFragment can read getAnalytics on each inject; initialize uses
     * the constructor parameter instead.
     */
    private final FinalGradesScreenDependencies finalGradesScreenDependencies;

    private final FinalGradesScreenComponentImpl finalGradesScreenComponentImpl = this;

    /**
     * This and the provider fields below are assigned once, in initialize, which runs from the
     * constructor, so they are set by the time inject can be called.
     */
    private Provider<GradesRepository> getRepositoryProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<IStudyYearProvider> getYearProvider;

    /**
     * Holds the five getter providers and is the source behind factoryProvider.
     */
    private FinalGradesViewModel_Factory finalGradesViewModelProvider;

    private Provider<FinalGradesViewModel.Factory> factoryProvider;

    private FinalGradesScreenComponentImpl(
        FinalGradesScreenDependencies finalGradesScreenDependenciesParam) {
      this.finalGradesScreenDependencies = finalGradesScreenDependenciesParam;
      initialize(finalGradesScreenDependenciesParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FinalGradesScreenDependencies finalGradesScreenDependenciesParam) {
      this.getRepositoryProvider = new GetRepositoryProvider(finalGradesScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(finalGradesScreenDependenciesParam);
      this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(finalGradesScreenDependenciesParam);
      this.getContextPersonProvider = new GetContextPersonProviderProvider(finalGradesScreenDependenciesParam);
      this.getYearProvider = new GetYearProviderProvider(finalGradesScreenDependenciesParam);
      // The providers themselves are passed, not their values, so no dependency getter is called
      // here. The argument order matches the parameter order of
      // FinalGradesViewModel_Factory.create.
      this.finalGradesViewModelProvider = FinalGradesViewModel_Factory.create(getRepositoryProvider, getRetryManagerProvider, getSubscriptionStateProvider, getContextPersonProvider, getYearProvider);
      // This step must follow the previous one, because it wraps the view-model factory assigned
      // there.
      this.factoryProvider = FinalGradesViewModel_Factory_Impl.createFactoryProvider(finalGradesViewModelProvider);
    }

    @Override
    public void inject(FinalGradesFragment finalGradesFragment) {
      injectFinalGradesFragment(finalGradesFragment);
    }

    private FinalGradesFragment injectFinalGradesFragment(FinalGradesFragment instance) {
      // Analytics is fetched on every inject call, and a null result throws NullPointerException
      // before the view-model factory is set.
      FinalGradesFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(finalGradesScreenDependencies.getAnalytics()));
      // factoryProvider.get() runs on each inject call, so two fragments injected by one component
      // each receive a value from a separate get.
      FinalGradesFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Adapts getRepository into a Provider. Each get calls the getter again with no caching, so
     * two get calls mean two getRepository calls, and a null result throws NullPointerException.
     * The four provider classes below follow the same pattern, each for its own getter.
     */
    private static final class GetRepositoryProvider implements Provider<GradesRepository> {
      private final FinalGradesScreenDependencies finalGradesScreenDependencies;

      GetRepositoryProvider(FinalGradesScreenDependencies finalGradesScreenDependenciesParam) {
        this.finalGradesScreenDependencies = finalGradesScreenDependenciesParam;
      }

      @Override
      public GradesRepository get() {
        return Preconditions.checkNotNullFromComponent(finalGradesScreenDependencies.getRepository());
      }
    }

    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final FinalGradesScreenDependencies finalGradesScreenDependencies;

      GetRetryManagerProvider(FinalGradesScreenDependencies finalGradesScreenDependenciesParam) {
        this.finalGradesScreenDependencies = finalGradesScreenDependenciesParam;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(finalGradesScreenDependencies.getRetryManager());
      }
    }

    /**
     * Wraps getSubscriptionStateProvider the same way, calling it on every get.
     */
    private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
      private final FinalGradesScreenDependencies finalGradesScreenDependencies;

      GetSubscriptionStateProviderProvider(
          FinalGradesScreenDependencies finalGradesScreenDependenciesParam) {
        this.finalGradesScreenDependencies = finalGradesScreenDependenciesParam;
      }

      @Override
      public ISubscriptionStateProvider get() {
        return Preconditions.checkNotNullFromComponent(finalGradesScreenDependencies.getSubscriptionStateProvider());
      }
    }

    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final FinalGradesScreenDependencies finalGradesScreenDependencies;

      GetContextPersonProviderProvider(
          FinalGradesScreenDependencies finalGradesScreenDependenciesParam) {
        this.finalGradesScreenDependencies = finalGradesScreenDependenciesParam;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(finalGradesScreenDependencies.getContextPersonProvider());
      }
    }

    /**
     * Supplies the study year source by calling getYearProvider on each get.
     */
    private static final class GetYearProviderProvider implements Provider<IStudyYearProvider> {
      private final FinalGradesScreenDependencies finalGradesScreenDependencies;

      GetYearProviderProvider(FinalGradesScreenDependencies finalGradesScreenDependenciesParam) {
        this.finalGradesScreenDependencies = finalGradesScreenDependenciesParam;
      }

      @Override
      public IStudyYearProvider get() {
        return Preconditions.checkNotNullFromComponent(finalGradesScreenDependencies.getYearProvider());
      }
    }
  }
}
