/*
 * Builds the object graph for the send-renewal screen from a single dependencies object and
 * injects a fragment with it. factory().create checks the dependencies for null and builds the
 * component. Its initialize wires three pass-through providers into the view-model factory, then
 * wraps that in one shared assisted factory. inject fills the fragment's three fields and reads
 * analytics and navigation straight from the dependencies on each call. Every value pulled from
 * the dependencies goes through a null check that throws if the dependencies return null.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.high_five.main.HighFivePipeline;
import ru.jaltatec.high_five.renewal.sendHighFive.presentation.HighFiveRenewalViewModel;
import ru.jaltatec.high_five.renewal.sendHighFive.presentation.HighFiveRenewalViewModel_Factory;
import ru.jaltatec.high_five.renewal.sendHighFive.presentation.HighFiveRenewalViewModel_Factory_Impl;
import ru.jaltatec.high_five.renewal.sendHighFive.repository.HighFiveRenewalSetRepository;
import ru.jaltatec.high_five.renewal.sendHighFive.view.HighFiveRenewalFragment;
import ru.jaltatec.high_five.renewal.sendHighFive.view.HighFiveRenewalFragment_MembersInjector;

public final class DaggerHighFiveRenewalScreenComponent {
  /**
   * There are no instances; the class only holds the static factory() entry point.
   */
  private DaggerHighFiveRenewalScreenComponent() {
  }

  public static HighFiveRenewalScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements HighFiveRenewalScreenComponent.Factory {
    @Override
    public HighFiveRenewalScreenComponent create(HighFiveRenewalDependencies deps) {
      // Rejects a null dependencies object here, at creation, rather than later when a provider
      // first calls into it.
      Preconditions.checkNotNull(deps);
      return new HighFiveRenewalScreenComponentImpl(deps);
    }
  }

  private static final class HighFiveRenewalScreenComponentImpl implements HighFiveRenewalScreenComponent {
    private final HighFiveRenewalDependencies highFiveRenewalDependencies;

    private final HighFiveRenewalScreenComponentImpl highFiveRenewalScreenComponentImpl = this;

    private Provider<HighFiveRenewalSetRepository> getHighFiveSetRenewalRepositoryProvider;

    private Provider<HighFivePipeline> getHighFivePipelineProvider;

    private Provider<SettingsRepository> getSettingsRepositoryProvider;

    /**
     * Holds the repository, pipeline and settings providers, and is kept so the assisted factory
     * below can delegate to it.
     */
    private HighFiveRenewalViewModel_Factory highFiveRenewalViewModelProvider;

    private Provider<HighFiveRenewalViewModel.Factory> factoryProvider;

    private HighFiveRenewalScreenComponentImpl(HighFiveRenewalDependencies highFiveRenewalDependenciesParam) {
      this.highFiveRenewalDependencies = highFiveRenewalDependenciesParam;
      // initialize must run before inject, since injectHighFiveRenewalFragment reads
      // factoryProvider, which stays null until then.
      initialize(highFiveRenewalDependenciesParam);

    }

    private void initialize(final HighFiveRenewalDependencies highFiveRenewalDependenciesParam) {
      // Each Get...Provider keeps only the dependencies reference and calls its getter on every
      // get, so nothing is fetched from the dependencies while the component is being built.
      this.getHighFiveSetRenewalRepositoryProvider = new GetHighFiveSetRenewalRepositoryProvider(highFiveRenewalDependenciesParam);
      this.getHighFivePipelineProvider = new GetHighFivePipelineProvider(highFiveRenewalDependenciesParam);
      this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(highFiveRenewalDependenciesParam);
      // Order matters: the three providers must exist before the view-model factory is created
      // from them, and that factory must exist before the assisted factory that wraps it.
      this.highFiveRenewalViewModelProvider = HighFiveRenewalViewModel_Factory.create(getHighFiveSetRenewalRepositoryProvider, getHighFivePipelineProvider, getSettingsRepositoryProvider);
      // InstanceFactory returns the same wrapper object on every get, so all fragments injected by
      // this component share one view-model factory.
      this.factoryProvider = HighFiveRenewalViewModel_Factory_Impl.createFactoryProvider(highFiveRenewalViewModelProvider);
    }

    @Override
    public void inject(HighFiveRenewalFragment fragment) {
      injectHighFiveRenewalFragment(fragment);
    }

    private HighFiveRenewalFragment injectHighFiveRenewalFragment(HighFiveRenewalFragment instance) {
      HighFiveRenewalFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // Analytics and navigation are taken from the dependencies anew for each injection instead
      // of being held in providers; checkNotNullFromComponent throws if the dependencies return
      // null.
      HighFiveRenewalFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(highFiveRenewalDependencies.getAnalytics()));
      HighFiveRenewalFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(highFiveRenewalDependencies.getSendHighFiveRenewalNavigationApi()));
      return instance;
    }

    private static final class GetHighFiveSetRenewalRepositoryProvider implements Provider<HighFiveRenewalSetRepository> {
      private final HighFiveRenewalDependencies highFiveRenewalDependencies;

      GetHighFiveSetRenewalRepositoryProvider(HighFiveRenewalDependencies highFiveRenewalDependencies) {
        this.highFiveRenewalDependencies = highFiveRenewalDependencies;
      }

      @Override
      public HighFiveRenewalSetRepository get() {
        // Runs each time a view model is built through the factory, not once per component, so the
        // repository is looked up per view model.
        return Preconditions.checkNotNullFromComponent(highFiveRenewalDependencies.getHighFiveSetRenewalRepository());
      }
    }

    private static final class GetHighFivePipelineProvider implements Provider<HighFivePipeline> {
      private final HighFiveRenewalDependencies highFiveRenewalDependencies;

      GetHighFivePipelineProvider(HighFiveRenewalDependencies highFiveRenewalDependencies) {
        this.highFiveRenewalDependencies = highFiveRenewalDependencies;
      }

      @Override
      public HighFivePipeline get() {
        return Preconditions.checkNotNullFromComponent(highFiveRenewalDependencies.getHighFivePipeline());
      }
    }

    private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final HighFiveRenewalDependencies highFiveRenewalDependencies;

      GetSettingsRepositoryProvider(HighFiveRenewalDependencies highFiveRenewalDependencies) {
        this.highFiveRenewalDependencies = highFiveRenewalDependencies;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(highFiveRenewalDependencies.getSettingsRepository());
      }
    }
  }
}
