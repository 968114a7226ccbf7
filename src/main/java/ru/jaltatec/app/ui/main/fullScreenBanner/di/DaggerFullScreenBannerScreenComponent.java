/*
 * Wires the full-screen banner fragment to its dependencies: the factory checks the supplied
 * FullScreenBannerScreenDependencies and builds the component, whose constructor assembles a
 * provider chain once. Two adapter providers expose the subscription state provider and the
 * settings repository from the dependencies, and FullScreenBannerViewModel_Factory takes both.
 * createFactoryProvider then wraps that into a Provider of FullScreenBannerViewModel.Factory. Each
 * inject call sets the fragment's analytics field straight from the dependencies and its
 * view-model factory from that chain.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.ui.main.fullScreenBanner.presentation.FullScreenBannerViewModel;
import ru.jaltatec.app.ui.main.fullScreenBanner.presentation.FullScreenBannerViewModel_Factory;
import ru.jaltatec.app.ui.main.fullScreenBanner.presentation.FullScreenBannerViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerFragment;
import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerFragment_MembersInjector;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class DaggerFullScreenBannerScreenComponent {
  private DaggerFullScreenBannerScreenComponent() {
  }

  public static FullScreenBannerScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FullScreenBannerScreenComponent.Factory {
    @Override
    public FullScreenBannerScreenComponent create(
        FullScreenBannerScreenDependencies fullScreenBannerScreenDependencies) {
      Preconditions.checkNotNull(fullScreenBannerScreenDependencies);
      return new FullScreenBannerScreenComponentImpl(fullScreenBannerScreenDependencies);
    }
  }

  private static final class FullScreenBannerScreenComponentImpl implements FullScreenBannerScreenComponent {
    private final FullScreenBannerScreenDependencies fullScreenBannerScreenDependencies;

    private final FullScreenBannerScreenComponentImpl fullScreenBannerScreenComponentImpl = this;

    /**
     * These four provider fields are assigned only in initialize and read by
     * injectFullScreenBannerFragment, so they are set before any inject call can reach them.
     */
    private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

    private Provider<SettingsRepository> getSettingsRepositoryProvider;

    private FullScreenBannerViewModel_Factory fullScreenBannerViewModelProvider;

    private Provider<FullScreenBannerViewModel.Factory> factoryProvider;

    private FullScreenBannerScreenComponentImpl(
        FullScreenBannerScreenDependencies fullScreenBannerScreenDependenciesParam) {
      this.fullScreenBannerScreenDependencies = fullScreenBannerScreenDependenciesParam;
      // initialize must run here because inject reads factoryProvider, which would otherwise still
      // be null.
      initialize(fullScreenBannerScreenDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final FullScreenBannerScreenDependencies fullScreenBannerScreenDependenciesParam) {
      this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(fullScreenBannerScreenDependenciesParam);
      this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(fullScreenBannerScreenDependenciesParam);
      // Order matters: the view-model factory captures the two adapter providers, so building it
      // before they are assigned would hand it null providers.
      this.fullScreenBannerViewModelProvider = FullScreenBannerViewModel_Factory.create(getSubscriptionStateProvider, getSettingsRepositoryProvider);
      // Wraps the view-model factory into a Provider of FullScreenBannerViewModel.Factory, the
      // type that injectViewModelFactory receives.
      this.factoryProvider = FullScreenBannerViewModel_Factory_Impl.createFactoryProvider(fullScreenBannerViewModelProvider);
    }

    @Override
    public void inject(FullScreenBannerFragment fragment) {
      injectFullScreenBannerFragment(fragment);
    }

    private FullScreenBannerFragment injectFullScreenBannerFragment(
        FullScreenBannerFragment instance) {
      FullScreenBannerFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(fullScreenBannerScreenDependencies.getAnalytics()));
      // Asks factoryProvider for its value on each inject, so the fragment gets the
      // FullScreenBannerViewModel.Factory built over the adapter providers.
      FullScreenBannerFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Adapts one getter of the dependencies into a Provider; get calls getSettingsRepository on
     * every request without caching, and a null result throws NullPointerException.
     */
    private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final FullScreenBannerScreenDependencies fullScreenBannerScreenDependencies;

      GetSettingsRepositoryProvider(
          FullScreenBannerScreenDependencies fullScreenBannerScreenDependencies) {
        this.fullScreenBannerScreenDependencies = fullScreenBannerScreenDependencies;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(fullScreenBannerScreenDependencies.getSettingsRepository());
      }
    }

    /**
     * Same adapter pattern for the subscription state provider: each get reads the dependencies
     * afresh and rejects a null value.
     */
    private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
      private final FullScreenBannerScreenDependencies fullScreenBannerScreenDependencies;

      GetSubscriptionStateProviderProvider(
          FullScreenBannerScreenDependencies fullScreenBannerScreenDependencies) {
        this.fullScreenBannerScreenDependencies = fullScreenBannerScreenDependencies;
      }

      @Override
      public ISubscriptionStateProvider get() {
        return Preconditions.checkNotNullFromComponent(fullScreenBannerScreenDependencies.getSubscriptionStateProvider());
      }
    }
  }
}
