/*
 * Builds the send-high-five screen's object graph from one HighFiveDependencies object and uses it
 * to fill a HighFiveFragment's fields. factory().create(...) null-checks the dependencies and
 * builds the component, whose constructor wires every provider once, before any injection. inject
 * then reads from those providers each time it runs. The repository, context person provider and
 * pipeline come through small provider classes that ask the dependencies on every get(), so each
 * view model built later queries them again. Analytics and the navigation API are read from the
 * dependencies directly during injection.
 */
package ru.jaltatec.high_five.sendHighFive.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.high_five.main.HighFivePipeline;
import ru.jaltatec.high_five.sendHighFive.presentation.HighFiveViewModel;
import ru.jaltatec.high_five.sendHighFive.presentation.HighFiveViewModel_Factory;
import ru.jaltatec.high_five.sendHighFive.presentation.HighFiveViewModel_Factory_Impl;
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveSetRepository;
import ru.jaltatec.high_five.sendHighFive.view.HighFiveFragment;
import ru.jaltatec.high_five.sendHighFive.view.HighFiveFragment_MembersInjector;

public final class DaggerHighFiveScreenComponent {
  /**
   * The constructor is private so the class is only reached through the static factory() entry
   * point.
   */
  private DaggerHighFiveScreenComponent() {
  }

  /**
   * Returns a new stateless Factory on each call, so components created through it share nothing
   * with each other.
   */
  public static HighFiveScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements HighFiveScreenComponent.Factory {
    @Override
    public HighFiveScreenComponent create(HighFiveDependencies highFiveDependencies) {
      // A null dependencies object fails here, at creation, rather than later at the first
      // injection or view model build.
      Preconditions.checkNotNull(highFiveDependencies);
      return new HighFiveScreenComponentImpl(highFiveDependencies);
    }
  }

  private static final class HighFiveScreenComponentImpl implements HighFiveScreenComponent {
    private final HighFiveDependencies highFiveDependencies;

    private final HighFiveScreenComponentImpl highFiveScreenComponentImpl = this;

    private Provider<HighFiveSetRepository> getHighFiveSetRepositoryProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<HighFivePipeline> getHighFivePipelineProvider;

    private HighFiveViewModel_Factory highFiveViewModelProvider;

    private Provider<HighFiveViewModel.Factory> factoryProvider;

    private HighFiveScreenComponentImpl(HighFiveDependencies highFiveDependenciesParam) {
      this.highFiveDependencies = highFiveDependenciesParam;
      initialize(highFiveDependenciesParam);

    }

    /**
     * Order matters: the view model factory on the next-but-one line stores the provider
     * references it is given, so the three providers must be assigned first. Likewise, the factory
     * provider needs that view model factory already built.
     */
    private void initialize(final HighFiveDependencies highFiveDependenciesParam) {
      this.getHighFiveSetRepositoryProvider = new GetHighFiveSetRepositoryProvider(highFiveDependenciesParam);
      this.getContextPersonProvider = new GetContextPersonProviderProvider(highFiveDependenciesParam);
      this.getHighFivePipelineProvider = new GetHighFivePipelineProvider(highFiveDependenciesParam);
      this.highFiveViewModelProvider = HighFiveViewModel_Factory.create(getHighFiveSetRepositoryProvider, getContextPersonProvider, getHighFivePipelineProvider);
      // Wraps a single HighFiveViewModel_Factory_Impl in an InstanceFactory, so every injection
      // hands out that same factory object.
      this.factoryProvider = HighFiveViewModel_Factory_Impl.createFactoryProvider(highFiveViewModelProvider);
    }

    @Override
    public void inject(HighFiveFragment fragment) {
      injectHighFiveFragment(fragment);
    }

    private HighFiveFragment injectHighFiveFragment(HighFiveFragment instance) {
      // The fragment gets a view model factory rather than a view model, because building the view
      // model needs a SavedStateHandle that only exists later.
      HighFiveFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // checkNotNullFromComponent throws if the dependencies return null for analytics or, on the
      // next line, for the navigation API, so a fragment never receives a null for either.
      HighFiveFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(highFiveDependencies.getAnalytics()));
      HighFiveFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(highFiveDependencies.getSendHighFiveNavigationApi()));
      return instance;
    }

    private static final class GetHighFiveSetRepositoryProvider implements Provider<HighFiveSetRepository> {
      private final HighFiveDependencies highFiveDependencies;

      GetHighFiveSetRepositoryProvider(HighFiveDependencies highFiveDependencies) {
        this.highFiveDependencies = highFiveDependencies;
      }

      @Override
      public HighFiveSetRepository get() {
        // Nothing is cached: each get() calls the dependencies again, and a null result throws
        // instead of reaching the view model.
        return Preconditions.checkNotNullFromComponent(highFiveDependencies.getHighFiveSetRepository());
      }
    }

    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final HighFiveDependencies highFiveDependencies;

      GetContextPersonProviderProvider(HighFiveDependencies highFiveDependencies) {
        this.highFiveDependencies = highFiveDependencies;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(highFiveDependencies.getContextPersonProvider());
      }
    }

    private static final class GetHighFivePipelineProvider implements Provider<HighFivePipeline> {
      private final HighFiveDependencies highFiveDependencies;

      GetHighFivePipelineProvider(HighFiveDependencies highFiveDependencies) {
        this.highFiveDependencies = highFiveDependencies;
      }

      @Override
      public HighFivePipeline get() {
        return Preconditions.checkNotNullFromComponent(highFiveDependencies.getHighFivePipeline());
      }
    }
  }
}
