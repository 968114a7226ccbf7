/*
 * Builds the object graph for the pick-upgraded-gift screen from a caller-supplied dependencies
 * object and uses it to fill a PickUpgradedGiftFragment. The factory checks the dependencies and
 * creates the component. The component's constructor wires all providers once. Each later inject
 * call hands the fragment a view model factory, analytics and a navigation API. The repository
 * provider is cached per component, while the small nested providers read the dependencies object
 * again on every get.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.presentation.PickUpgradedGiftViewModel;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.presentation.PickUpgradedGiftViewModel_Factory;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.presentation.PickUpgradedGiftViewModel_Factory_Impl;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepository;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftFragment;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftFragment_MembersInjector;

public final class DaggerPickUpgradedGiftScreenComponent {
  private DaggerPickUpgradedGiftScreenComponent() {
  }

  /**
   * Callers get a fresh Factory here and pass their dependencies to create, because the outer
   * class has a private constructor and cannot be instantiated.
   */
  public static PickUpgradedGiftScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PickUpgradedGiftScreenComponent.Factory {
    @Override
    public PickUpgradedGiftScreenComponent create(PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies) {
      // A null dependencies object fails here with NullPointerException. A new
      // PickUpgradedGiftScreenModule is made on each create, so components built by separate calls
      // never share a module.
      Preconditions.checkNotNull(pickUpgradedGiftScreenDependencies);
      return new PickUpgradedGiftScreenComponentImpl(new PickUpgradedGiftScreenModule(), pickUpgradedGiftScreenDependencies);
    }
  }

  private static final class PickUpgradedGiftScreenComponentImpl implements PickUpgradedGiftScreenComponent {
    private final PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies;

    private final PickUpgradedGiftScreenComponentImpl pickUpgradedGiftScreenComponentImpl = this;

    /**
     * Set only in initialize during construction; inject reads it, so initialize has to stay in
     * the constructor ahead of any inject call.
     */
    private Provider<PickUpgradedGiftViewModel.Factory> factoryProvider;

    private PickUpgradedGiftScreenComponentImpl(PickUpgradedGiftScreenModule pickUpgradedGiftScreenModuleParam,
        PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependenciesParam) {
      this.pickUpgradedGiftScreenDependencies = pickUpgradedGiftScreenDependenciesParam;
      // The dependencies are also kept in a field because inject reads analytics and the
      // navigation API from them directly rather than through providers.
      initialize(pickUpgradedGiftScreenModuleParam, pickUpgradedGiftScreenDependenciesParam);
    }

    private void initialize(final PickUpgradedGiftScreenModule pickUpgradedGiftScreenModuleParam,
        final PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependenciesParam) {
      // DoubleCheck keeps the result of the first get, so the repository is built lazily, once per
      // component, when the first view model is created. Every later view model of this component
      // shares that repository, and GiftsApi is read from the dependencies only at that first
      // moment.
      Provider<PickUpgradedGiftRepository> providePickGiftRepositoryProvider = DoubleCheck.provider(PickUpgradedGiftScreenModule_ProvidePickGiftRepositoryFactory.create(pickUpgradedGiftScreenModuleParam, new GetGiftsApiProvider(pickUpgradedGiftScreenDependenciesParam)));
      // These three providers are not cached: each get calls the matching dependencies getter
      // again, so every view model creation fetches the navigation API, context person provider
      // and retry manager anew.
      Provider<NavigationApi<PickUpgradedGiftNavigationDirections>> getPickUpgradedGiftNavigationApiProvider = new GetPickUpgradedGiftNavigationApiProvider(pickUpgradedGiftScreenDependenciesParam);
      Provider<IContextPersonProvider> getContextPersonProvider = new GetContextPersonProviderProvider(pickUpgradedGiftScreenDependenciesParam);
      Provider<RetryManager> getRetryManagerProvider = new GetRetryManagerProvider(pickUpgradedGiftScreenDependenciesParam);
      // The view model factory combines the four providers with a SavedStateHandle supplied at
      // creation time. It is wrapped as a single instance, so every get returns the same factory
      // object.
      this.factoryProvider = PickUpgradedGiftViewModel_Factory_Impl.createFactoryProvider(PickUpgradedGiftViewModel_Factory.create(providePickGiftRepositoryProvider, getPickUpgradedGiftNavigationApiProvider, getContextPersonProvider, getRetryManagerProvider));
    }

    @Override
    public void inject(PickUpgradedGiftFragment fragment) {
      injectPickUpgradedGiftFragment(fragment);
    }

    private PickUpgradedGiftFragment injectPickUpgradedGiftFragment(PickUpgradedGiftFragment instance) {
      PickUpgradedGiftFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // Analytics has no provider of its own; it is fetched from the dependencies on each
      // injection, and a null result throws NullPointerException.
      PickUpgradedGiftFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pickUpgradedGiftScreenDependencies.getAnalytics()));
      // The fragment takes the navigation API straight from the dependencies, while the view model
      // gets it through the uncached provider above; both read the same getter.
      PickUpgradedGiftFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(pickUpgradedGiftScreenDependencies.getPickUpgradedGiftNavigationApi()));
      return instance;
    }

    /**
     * Adapts the dependencies getter into a Provider so the repository factory can ask for
     * GiftsApi only when the repository is first built.
     */
    private static final class GetGiftsApiProvider implements Provider<GiftsApi> {
      private final PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies;

      GetGiftsApiProvider(PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies) {
        this.pickUpgradedGiftScreenDependencies = pickUpgradedGiftScreenDependencies;
      }

      @Override
      public GiftsApi get() {
        // A null return from the dependencies throws NullPointerException here instead of reaching
        // the repository.
        return Preconditions.checkNotNullFromComponent(pickUpgradedGiftScreenDependencies.getGiftsApi());
      }
    }

    /**
     * Used when each view model is created, with the same null check as the other adapters.
     */
    private static final class GetPickUpgradedGiftNavigationApiProvider implements Provider<NavigationApi<PickUpgradedGiftNavigationDirections>> {
      private final PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies;

      GetPickUpgradedGiftNavigationApiProvider(
          PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies) {
        this.pickUpgradedGiftScreenDependencies = pickUpgradedGiftScreenDependencies;
      }

      @Override
      public NavigationApi<PickUpgradedGiftNavigationDirections> get() {
        return Preconditions.checkNotNullFromComponent(pickUpgradedGiftScreenDependencies.getPickUpgradedGiftNavigationApi());
      }
    }

    /**
     * Same pattern for the context person provider, read afresh on every get.
     */
    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies;

      GetContextPersonProviderProvider(
          PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies) {
        this.pickUpgradedGiftScreenDependencies = pickUpgradedGiftScreenDependencies;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(pickUpgradedGiftScreenDependencies.getContextPersonProvider());
      }
    }

    /**
     * Same pattern for the retry manager, read afresh on every get.
     */
    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies;

      GetRetryManagerProvider(PickUpgradedGiftScreenDependencies pickUpgradedGiftScreenDependencies) {
        this.pickUpgradedGiftScreenDependencies = pickUpgradedGiftScreenDependencies;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(pickUpgradedGiftScreenDependencies.getRetryManager());
      }
    }
  }
}
