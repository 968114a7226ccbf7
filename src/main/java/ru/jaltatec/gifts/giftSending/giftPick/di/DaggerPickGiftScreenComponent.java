/*
 * Builds the dependency graph for the gift-picking screen from a PickGiftScreenDependencies object
 * the caller supplies, then fills in a PickGiftFragment's fields. Callers get a factory from
 * factory(), call create() once per component, and call inject() on each fragment. Inside,
 * initialize() wires several providers: those that read the gift API, navigation API, person
 * context and retry manager from the dependencies; a memoized repository built from the gift API;
 * and a view-model factory that combines them. Injection hands the fragment that factory, plus
 * analytics and a navigation API read straight from the dependencies.
 */
package ru.jaltatec.gifts.giftSending.giftPick.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections;
import ru.jaltatec.gifts.giftSending.giftPick.presentation.PickGiftViewModel;
import ru.jaltatec.gifts.giftSending.giftPick.presentation.PickGiftViewModel_Factory;
import ru.jaltatec.gifts.giftSending.giftPick.presentation.PickGiftViewModel_Factory_Impl;
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepository;
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftFragment;
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftFragment_MembersInjector;

/**
 * Only a holder: the private constructor blocks instances, and factory() is the single entry
 * point.
 */
public final class DaggerPickGiftScreenComponent {
  private DaggerPickGiftScreenComponent() {
  }

  /**
   * Each call returns a new stateless Factory, so components created through different factories
   * share nothing.
   */
  public static PickGiftScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PickGiftScreenComponent.Factory {
    @Override
    public PickGiftScreenComponent create(PickGiftScreenDependencies pickGiftScreenDependencies) {
      // A null dependencies object fails here with NullPointerException, rather than later inside
      // some provider's get().
      Preconditions.checkNotNull(pickGiftScreenDependencies);
      // Each component gets its own module instance and its own memoized repository, so two
      // components never share a repository.
      return new PickGiftScreenComponentImpl(new PickGiftScreenModule(), pickGiftScreenDependencies);
    }
  }

  private static final class PickGiftScreenComponentImpl implements PickGiftScreenComponent {
    /**
     * Kept so inject can read analytics and the navigation API at injection time without going
     * through a provider.
     */
    private final PickGiftScreenDependencies pickGiftScreenDependencies;

    private final PickGiftScreenComponentImpl pickGiftScreenComponentImpl = this;

    private Provider<GiftsApi> getGiftsApiProvider;

    private Provider<PickGiftRepository> providePickGiftRepositoryProvider;

    private Provider<NavigationApi<PickGiftNavigationDirections>> getPickGiftNavigationApiProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private PickGiftViewModel_Factory pickGiftViewModelProvider;

    private Provider<PickGiftViewModel.Factory> factoryProvider;

    private PickGiftScreenComponentImpl(PickGiftScreenModule pickGiftScreenModuleParam,
        PickGiftScreenDependencies pickGiftScreenDependenciesParam) {
      this.pickGiftScreenDependencies = pickGiftScreenDependenciesParam;
      initialize(pickGiftScreenModuleParam, pickGiftScreenDependenciesParam);

    }

    private void initialize(final PickGiftScreenModule pickGiftScreenModuleParam,
        final PickGiftScreenDependencies pickGiftScreenDependenciesParam) {
      this.getGiftsApiProvider = new GetGiftsApiProvider(pickGiftScreenDependenciesParam);
      // DoubleCheck makes the repository get built on the first get() and then reused for this
      // component, so every view model it creates shares one repository.
      this.providePickGiftRepositoryProvider = DoubleCheck.provider(PickGiftScreenModule_ProvidePickGiftRepositoryFactory.create(pickGiftScreenModuleParam, getGiftsApiProvider));
      // Unlike the repository, this provider and the two below are not cached: each get() calls
      // the dependencies getter again.
      this.getPickGiftNavigationApiProvider = new GetPickGiftNavigationApiProvider(pickGiftScreenDependenciesParam);
      this.getContextPersonProvider = new GetContextPersonProviderProvider(pickGiftScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(pickGiftScreenDependenciesParam);
      this.pickGiftViewModelProvider = PickGiftViewModel_Factory.create(providePickGiftRepositoryProvider, getPickGiftNavigationApiProvider, getContextPersonProvider, getRetryManagerProvider);
      this.factoryProvider = PickGiftViewModel_Factory_Impl.createFactoryProvider(pickGiftViewModelProvider);
    }

    @Override
    public void inject(PickGiftFragment fragment) {
      injectPickGiftFragment(fragment);
    }

    private PickGiftFragment injectPickGiftFragment(PickGiftFragment instance) {
      // factoryProvider returns the same PickGiftViewModel_Factory_Impl every time, so all
      // fragments injected by this component share one view-model factory.
      PickGiftFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // A null from getAnalytics() or getPickGiftNavigationApi() throws NullPointerException
      // through checkNotNullFromComponent, so injection fails instead of leaving a field null.
      PickGiftFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pickGiftScreenDependencies.getAnalytics()));
      PickGiftFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(pickGiftScreenDependencies.getPickGiftNavigationApi()));
      return instance;
    }

    private static final class GetGiftsApiProvider implements Provider<GiftsApi> {
      private final PickGiftScreenDependencies pickGiftScreenDependenciesParam;

      GetGiftsApiProvider(PickGiftScreenDependencies pickGiftScreenDependenciesParam) {
        this.pickGiftScreenDependenciesParam = pickGiftScreenDependenciesParam;
      }

      @Override
      public GiftsApi get() {
        // Runs on every get(). Because the repository asks for the GiftsApi only when it is first
        // built, a null from getGiftsApi() surfaces at that point rather than at component
        // creation.
        return Preconditions.checkNotNullFromComponent(pickGiftScreenDependenciesParam.getGiftsApi());
      }
    }

    private static final class GetPickGiftNavigationApiProvider implements Provider<NavigationApi<PickGiftNavigationDirections>> {
      private final PickGiftScreenDependencies pickGiftScreenDependenciesParam;

      GetPickGiftNavigationApiProvider(PickGiftScreenDependencies pickGiftScreenDependenciesParam) {
        this.pickGiftScreenDependenciesParam = pickGiftScreenDependenciesParam;
      }

      @Override
      public NavigationApi<PickGiftNavigationDirections> get() {
        return Preconditions.checkNotNullFromComponent(pickGiftScreenDependenciesParam.getPickGiftNavigationApi());
      }
    }

    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final PickGiftScreenDependencies pickGiftScreenDependenciesParam;

      GetContextPersonProviderProvider(PickGiftScreenDependencies pickGiftScreenDependenciesParam) {
        this.pickGiftScreenDependenciesParam = pickGiftScreenDependenciesParam;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(pickGiftScreenDependenciesParam.getContextPersonProvider());
      }
    }

    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final PickGiftScreenDependencies pickGiftScreenDependenciesParam;

      GetRetryManagerProvider(PickGiftScreenDependencies pickGiftScreenDependenciesParam) {
        this.pickGiftScreenDependenciesParam = pickGiftScreenDependenciesParam;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(pickGiftScreenDependenciesParam.getRetryManager());
      }
    }
  }
}
