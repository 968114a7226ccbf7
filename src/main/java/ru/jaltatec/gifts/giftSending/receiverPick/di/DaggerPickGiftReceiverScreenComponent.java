/*
 * Builds the object graph for the gift receiver picking screen from a single dependencies object
 * and uses it to fill a PickGiftReceiverFragment. The flow is factory(), then Factory.create,
 * which builds a fresh PickGiftReceiverScreenModule and the component, whose constructor wires
 * every provider through initialize. inject then hands the fragment a ViewModel factory, analytics
 * and a navigation API. Within one component the repository is created once and reused, while the
 * other services are read from the dependencies object each time they are requested.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections;
import ru.jaltatec.gifts.giftSending.receiverPick.presentation.PickGiftReceiverViewModel;
import ru.jaltatec.gifts.giftSending.receiverPick.presentation.PickGiftReceiverViewModel_Factory;
import ru.jaltatec.gifts.giftSending.receiverPick.presentation.PickGiftReceiverViewModel_Factory_Impl;
import ru.jaltatec.gifts.giftSending.receiverPick.repository.PickGiftReceiverRepository;
import ru.jaltatec.gifts.giftSending.receiverPick.view.PickGiftReceiverFragment;
import ru.jaltatec.gifts.giftSending.receiverPick.view.PickGiftReceiverFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerPickGiftReceiverScreenComponent {
  // Private so that instances come only from factory().
  private DaggerPickGiftReceiverScreenComponent() {
  }

  public static PickGiftReceiverScreenComponent.Factory factory() {
    // Factory holds no state, so a new one per call costs nothing and every create call is
    // independent.
    return new Factory();
  }

  private static final class Factory implements PickGiftReceiverScreenComponent.Factory {
    @Override
    public PickGiftReceiverScreenComponent create(PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependencies) {
      // A null dependencies object fails here with a NullPointerException, before any provider is
      // built around it.
      Preconditions.checkNotNull(pickGiftReceiverScreenDependencies);
      // Each component gets its own module instance, so nothing the module holds is shared between
      // screens.
      return new PickGiftReceiverScreenComponentImpl(new PickGiftReceiverScreenModule(), pickGiftReceiverScreenDependencies);
    }
  }

  private static final class PickGiftReceiverScreenComponentImpl implements PickGiftReceiverScreenComponent {
    private final PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependencies;

    private final PickGiftReceiverScreenComponentImpl pickGiftReceiverScreenComponentImpl = this;

    private Provider<GiftsApi> getGiftsApiProvider;

    private Provider<PickGiftReceiverRepository> providePickGiftReceiverRepositoryProvider;

    private Provider<NavigationApi<ReceiverPickNavigationDirections>> getPickReceiverNavigationApiProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private PickGiftReceiverViewModel_Factory pickGiftReceiverViewModelProvider;

    private Provider<PickGiftReceiverViewModel.Factory> factoryProvider;

    private PickGiftReceiverScreenComponentImpl(PickGiftReceiverScreenModule pickGiftReceiverScreenModuleParam,
        PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependenciesParam) {
      this.pickGiftReceiverScreenDependencies = pickGiftReceiverScreenDependenciesParam;
      // initialize must finish inside the constructor, because inject reads factoryProvider and
      // would get null if wiring were deferred.
      initialize(pickGiftReceiverScreenModuleParam, pickGiftReceiverScreenDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PickGiftReceiverScreenModule pickGiftReceiverScreenModuleParam,
        final PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependenciesParam) {
      // This provider does not cache, so each get calls getGiftsApi() on the dependencies again.
      this.getGiftsApiProvider = new GetGiftsApiProvider(pickGiftReceiverScreenDependenciesParam);
      // DoubleCheck memoises the first result, so one repository exists per component. GiftsApi is
      // fetched only when the repository is first requested, not during wiring.
      this.providePickGiftReceiverRepositoryProvider = DoubleCheck.provider(PickGiftReceiverScreenModule_ProvidePickGiftReceiverRepositoryFactory.create(pickGiftReceiverScreenModuleParam, getGiftsApiProvider));
      this.getPickReceiverNavigationApiProvider = new GetPickReceiverNavigationApiProvider(pickGiftReceiverScreenDependenciesParam);
      this.getContextPersonProvider = new GetContextPersonProviderProvider(pickGiftReceiverScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(pickGiftReceiverScreenDependenciesParam);
      // The providers above must already be assigned, because create stores the provider objects
      // themselves; moving this line earlier would capture nulls.
      this.pickGiftReceiverViewModelProvider = PickGiftReceiverViewModel_Factory.create(providePickGiftReceiverRepositoryProvider, getPickReceiverNavigationApiProvider, getContextPersonProvider, getRetryManagerProvider);
      // InstanceFactory hands back the same PickGiftReceiverViewModel.Factory object on every get.
      // The ViewModel is built only later, when create is called with a SavedStateHandle.
      this.factoryProvider = PickGiftReceiverViewModel_Factory_Impl.createFactoryProvider(pickGiftReceiverViewModelProvider);
    }

    @Override
    public void inject(PickGiftReceiverFragment homeFragment) {
      injectPickGiftReceiverFragment(homeFragment);
    }

    private PickGiftReceiverFragment injectPickGiftReceiverFragment(PickGiftReceiverFragment instance) {
      // Only the factory is injected here, so the repository and other services are not requested
      // at injection time.
      PickGiftReceiverFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // Analytics goes straight from the dependencies object rather than through a provider. A
      // null return throws a NullPointerException from the component check.
      PickGiftReceiverFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(pickGiftReceiverScreenDependencies.getAnalytics()));
      // The fragment and the ViewModel each call getPickReceiverNavigationApi() separately, so
      // they share an instance only if the dependencies getter returns the same one.
      PickGiftReceiverFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(pickGiftReceiverScreenDependencies.getPickReceiverNavigationApi()));
      return instance;
    }

    /**
     * Adapts one dependencies getter to the Provider interface so the module factory can pull
     * GiftsApi lazily.
     */
    private static final class GetGiftsApiProvider implements Provider<GiftsApi> {
      private final PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependencies;

      GetGiftsApiProvider(PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependenciesParam) {
        this.pickGiftReceiverScreenDependencies = pickGiftReceiverScreenDependenciesParam;
      }

      @Override
      public GiftsApi get() {
        // The same null check applies in the three sibling providers below, each of which calls
        // its getter anew on every get.
        return Preconditions.checkNotNullFromComponent(pickGiftReceiverScreenDependencies.getGiftsApi());
      }
    }

    private static final class GetPickReceiverNavigationApiProvider implements Provider<NavigationApi<ReceiverPickNavigationDirections>> {
      private final PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependencies;

      GetPickReceiverNavigationApiProvider(PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependenciesParam) {
        this.pickGiftReceiverScreenDependencies = pickGiftReceiverScreenDependenciesParam;
      }

      @Override
      public NavigationApi<ReceiverPickNavigationDirections> get() {
        return Preconditions.checkNotNullFromComponent(pickGiftReceiverScreenDependencies.getPickReceiverNavigationApi());
      }
    }

    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependencies;

      GetContextPersonProviderProvider(PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependenciesParam) {
        this.pickGiftReceiverScreenDependencies = pickGiftReceiverScreenDependenciesParam;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(pickGiftReceiverScreenDependencies.getContextPersonProvider());
      }
    }

    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependencies;

      GetRetryManagerProvider(PickGiftReceiverScreenDependencies pickGiftReceiverScreenDependenciesParam) {
        this.pickGiftReceiverScreenDependencies = pickGiftReceiverScreenDependenciesParam;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(pickGiftReceiverScreenDependencies.getRetryManager());
      }
    }
  }
}
