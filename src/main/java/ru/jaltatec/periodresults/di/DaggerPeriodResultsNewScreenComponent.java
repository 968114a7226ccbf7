/*
 * Builds the object graph for the period results screen and fills the fields of a
 * PeriodResultsFragment from it. A caller gets a Factory from factory(), passes a
 * PeriodResultsScreenDependencies to create, then calls inject on the returned component for each
 * fragment. The dependencies object is the only source of outside objects. Three small Provider
 * classes read the repository, retry manager and context person from it on demand, while
 * analytics, navigation and the date formatter are read from it directly during injection. Each
 * value taken from it is checked for null, so a getter that returns null fails with an exception
 * where the value is used.
 */
package ru.jaltatec.periodresults.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.periodresults.presentation.PeriodResultsViewModel;
import ru.jaltatec.periodresults.presentation.PeriodResultsViewModel_Factory;
import ru.jaltatec.periodresults.presentation.PeriodResultsViewModel_Factory_Impl;
import ru.jaltatec.periodresults.repository.PeriodResultsRepository;
import ru.jaltatec.periodresults.view.PeriodResultsFragment;
import ru.jaltatec.periodresults.view.PeriodResultsFragment_MembersInjector;

public final class DaggerPeriodResultsNewScreenComponent {
  /**
   * Not instantiable; components are obtained through factory().
   */
  private DaggerPeriodResultsNewScreenComponent() {
  }

  /**
   * Returns a new stateless Factory on each call, and each create on it yields an independent
   * component with its own module instance.
   */
  public static PeriodResultsNewScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PeriodResultsNewScreenComponent.Factory {
    @Override
    public PeriodResultsNewScreenComponent create(
        PeriodResultsScreenDependencies periodResultsScreenDependencies) {
      // A null dependencies object fails here with a NullPointerException rather than later inside
      // a provider or an inject call.
      Preconditions.checkNotNull(periodResultsScreenDependencies);
      return new PeriodResultsNewScreenComponentImpl(new PeriodResultsNewScreenModule(), periodResultsScreenDependencies);
    }
  }

  /**
   * Reads the retry manager from the dependencies on every get instead of caching it, so each call
   * reflects what the dependencies return at that moment; a null result throws.
   */
  private static final class GetRetryManagerProvider implements Provider<RetryManager> {
    private final PeriodResultsScreenDependencies periodResultsScreenDependencies;

    GetRetryManagerProvider(PeriodResultsScreenDependencies periodResultsScreenDependencies) {
      this.periodResultsScreenDependencies = periodResultsScreenDependencies;
    }

    @Override
    public RetryManager get() {
      return Preconditions.checkNotNullFromComponent(periodResultsScreenDependencies.getRetryManager());
    }
  }

  /**
   * Same pattern as GetRetryManagerProvider, applied to the context person provider.
   */
  private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
    private final PeriodResultsScreenDependencies periodResultsScreenDependencies;

    GetContextPersonProviderProvider(PeriodResultsScreenDependencies periodResultsScreenDependencies) {
      this.periodResultsScreenDependencies = periodResultsScreenDependencies;
    }

    @Override
    public IContextPersonProvider get() {
      return Preconditions.checkNotNullFromComponent(periodResultsScreenDependencies.getContextPersonProvider());
    }
  }

  /**
   * Same pattern again, applied to the repository; a lookup happens each time a view model is
   * created.
   */
  private static final class GetPeriodResultsRepositoryProvider implements Provider<PeriodResultsRepository> {
    private final PeriodResultsScreenDependencies periodResultsScreenDependencies;

    GetPeriodResultsRepositoryProvider(PeriodResultsScreenDependencies periodResultsScreenDependencies) {
      this.periodResultsScreenDependencies = periodResultsScreenDependencies;
    }

    @Override
    public PeriodResultsRepository get() {
      return Preconditions.checkNotNullFromComponent(periodResultsScreenDependencies.getPeriodResultsRepository());
    }
  }

  private static final class PeriodResultsNewScreenComponentImpl implements PeriodResultsNewScreenComponent {
    private final PeriodResultsNewScreenComponentImpl periodResultsNewScreenComponentImpl = this;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<PeriodResultsRepository> getPeriodResultsRepositoryProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private PeriodResultsViewModel_Factory periodResultsViewModelProvider;

    /**
     * Wraps a single PeriodResultsViewModel.Factory instance, so get returns that same instance to
     * every fragment this component injects.
     */
    private Provider<PeriodResultsViewModel.Factory> factoryProvider;

    private final PeriodResultsScreenDependencies periodResultsScreenDependencies;

    private final PeriodResultsNewScreenModule periodResultsNewScreenModule;

    private PeriodResultsNewScreenComponentImpl(PeriodResultsNewScreenModule periodResultsNewScreenModuleParam,
        PeriodResultsScreenDependencies periodResultsScreenDependenciesParam) {
      this.periodResultsScreenDependencies = periodResultsScreenDependenciesParam;
      this.periodResultsNewScreenModule = periodResultsNewScreenModuleParam;
      initialize(periodResultsNewScreenModuleParam, periodResultsScreenDependenciesParam);

    }

    private void initialize(final PeriodResultsNewScreenModule periodResultsNewScreenModuleParam,
        final PeriodResultsScreenDependencies periodResultsScreenDependenciesParam) {
      // The three dependency providers must be assigned before the view model factory is created,
      // because create captures the provider fields as they are at that moment; reordering these
      // lines would hand it nulls.
      this.getContextPersonProvider = new GetContextPersonProviderProvider(periodResultsScreenDependenciesParam);
      this.getPeriodResultsRepositoryProvider = new GetPeriodResultsRepositoryProvider(periodResultsScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(periodResultsScreenDependenciesParam);
      // No view model is built here. The context person, repository and retry manager are fetched
      // only when the fragment calls the factory's create with a SavedStateHandle.
      this.periodResultsViewModelProvider = PeriodResultsViewModel_Factory.create(getContextPersonProvider, getPeriodResultsRepositoryProvider, getRetryManagerProvider);
      this.factoryProvider = PeriodResultsViewModel_Factory_Impl.createFactoryProvider(periodResultsViewModelProvider);
    }

    @Override
    public void inject(PeriodResultsFragment periodResultsFragment) {
      injectPeriodResultsFragment(periodResultsFragment);
    }

    /**
     * Sets the five fragment fields in order. Analytics, the navigation API and the date formatter
     * are read from the dependencies on each injection, so injecting two fragments calls each
     * getter twice. A null from any getter throws after the earlier fields are already set.
     */
    private PeriodResultsFragment injectPeriodResultsFragment(
        PeriodResultsFragment instance) {
      PeriodResultsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      PeriodResultsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(periodResultsScreenDependencies.getAnalytics()));
      PeriodResultsFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(periodResultsScreenDependencies.getNavigationApiPeriodResults()));
      PeriodResultsFragment_MembersInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(periodResultsScreenDependencies.getDateFormatter()));
      // Calls the module's provide method on each injection, so every fragment gets whatever that
      // method returns for this component's single module instance.
      PeriodResultsFragment_MembersInjector.injectFrameResProvider(instance, PeriodResultsNewScreenModule_ProvideRankingPlaceHoldingFrameResProviderFactory.provideRankingPlaceHoldingFrameResProvider(periodResultsNewScreenModule));
      return instance;
    }
  }
}
