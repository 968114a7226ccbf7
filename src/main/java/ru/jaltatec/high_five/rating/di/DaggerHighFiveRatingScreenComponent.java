/*
 * Wires up the high-five rating screen. factory() returns a Factory that takes the screen's
 * external dependencies and builds a component able to inject HighFiveRatingFragment. The
 * component links providers in a chain: the RetryManager and HighFiveApi from the dependencies
 * feed the module's repository factory, which feeds HighFiveRatingViewModel_Factory, and that in
 * turn feeds the view-model Factory wrapper the fragment receives. Analytics and the navigation
 * API are read from the dependencies at each injection. Every value taken from the dependencies is
 * checked for null.
 */
package ru.jaltatec.high_five.rating.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.high_five.main.HighFiveApi;
import ru.jaltatec.high_five.rating.presentation.HighFiveRatingViewModel;
import ru.jaltatec.high_five.rating.presentation.HighFiveRatingViewModel_Factory;
import ru.jaltatec.high_five.rating.presentation.HighFiveRatingViewModel_Factory_Impl;
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepository;
import ru.jaltatec.high_five.rating.view.HighFiveRatingFragment;
import ru.jaltatec.high_five.rating.view.HighFiveRatingFragment_MembersInjector;

public final class DaggerHighFiveRatingScreenComponent {
  private DaggerHighFiveRatingScreenComponent() {
  }

  public static HighFiveRatingScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements HighFiveRatingScreenComponent.Factory {
    @Override
    public HighFiveRatingScreenComponent create(
        HighFiveRatingScreenDependencies highFiveRatingScreenDependencies) {
      // A null dependencies object fails here with an exception, before any provider is built.
      Preconditions.checkNotNull(highFiveRatingScreenDependencies);
      return new HighFiveRatingScreenComponentImpl(new HighFiveRatingScreenModule(), highFiveRatingScreenDependencies);
    }
  }

  private static final class HighFiveRatingScreenComponentImpl implements HighFiveRatingScreenComponent {
    private final HighFiveRatingScreenDependencies highFiveRatingScreenDependencies;

    private final HighFiveRatingScreenComponentImpl highFiveRatingScreenComponentImpl = this;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<HighFiveApi> getHighFiveApiProvider;

    private Provider<HighFiveRatingRepository> providesHighFiveRatingRepositoryProvider;

    private HighFiveRatingViewModel_Factory highFiveRatingViewModelProvider;

    private Provider<HighFiveRatingViewModel.Factory> factoryProvider;

    private HighFiveRatingScreenComponentImpl(HighFiveRatingScreenModule highFiveRatingScreenModuleParam,
        HighFiveRatingScreenDependencies highFiveRatingScreenDependenciesParam) {
      this.highFiveRatingScreenDependencies = highFiveRatingScreenDependenciesParam;
      initialize(highFiveRatingScreenModuleParam, highFiveRatingScreenDependenciesParam);
    }

    private void initialize(final HighFiveRatingScreenModule highFiveRatingScreenModuleParam,
        final HighFiveRatingScreenDependencies highFiveRatingScreenDependenciesParam) {
      // These providers only hold the dependencies object; they fetch the RetryManager and
      // HighFiveApi from it on each get, not at this point.
      this.getRetryManagerProvider = new GetRetryManagerProvider(highFiveRatingScreenDependenciesParam);
      this.getHighFiveApiProvider = new GetHighFiveApiProvider(highFiveRatingScreenDependenciesParam);
      // Order matters here, because each step takes the provider built just before it. The
      // repository factory needs the API provider, and the view-model factory needs both the retry
      // provider and the repository provider.
      this.providesHighFiveRatingRepositoryProvider = HighFiveRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory.create(highFiveRatingScreenModuleParam, getHighFiveApiProvider);
      this.highFiveRatingViewModelProvider = HighFiveRatingViewModel_Factory.create(getRetryManagerProvider, providesHighFiveRatingRepositoryProvider);
      // Built once per component, after the view-model factory it wraps exists.
      this.factoryProvider = HighFiveRatingViewModel_Factory_Impl.createFactoryProvider(highFiveRatingViewModelProvider);
    }

    @Override
    public void inject(HighFiveRatingFragment fragment) {
      injectHighFiveRatingFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HighFiveRatingFragment injectHighFiveRatingFragment(HighFiveRatingFragment instance) {
      // The view-model factory comes from the provider chain. Analytics and NavigationApi are read
      // directly from the dependencies and throw if they are null.
      HighFiveRatingFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      HighFiveRatingFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(highFiveRatingScreenDependencies.getAnalytics()));
      HighFiveRatingFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(highFiveRatingScreenDependencies.getNavigationApi()));
      return instance;
    }

    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final HighFiveRatingScreenDependencies highFiveRatingScreenDependencies;

      GetRetryManagerProvider(HighFiveRatingScreenDependencies highFiveRatingScreenDependencies) {
        this.highFiveRatingScreenDependencies = highFiveRatingScreenDependencies;
      }

      @Override
      public RetryManager get() {
        // Fetched again on every get, so each request asks the dependencies anew, and a null
        // result throws instead of being passed on.
        return Preconditions.checkNotNullFromComponent(highFiveRatingScreenDependencies.getRetryManager());
      }
    }

    private static final class GetHighFiveApiProvider implements Provider<HighFiveApi> {
      private final HighFiveRatingScreenDependencies highFiveRatingScreenDependencies;

      GetHighFiveApiProvider(HighFiveRatingScreenDependencies highFiveRatingScreenDependencies) {
        this.highFiveRatingScreenDependencies = highFiveRatingScreenDependencies;
      }

      @Override
      public HighFiveApi get() {
        // Follows the same pattern as GetRetryManagerProvider, for the HighFiveApi that the
        // repository factory consumes.
        return Preconditions.checkNotNullFromComponent(highFiveRatingScreenDependencies.getHighFiveApi());
      }
    }
  }
}
