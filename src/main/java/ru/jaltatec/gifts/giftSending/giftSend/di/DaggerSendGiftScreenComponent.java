/*
 * Builds the object graph for the send-gift screen from an external SendGiftScreenDependencies
 * object and uses it to fill a SendGiftFragment. factory() returns a Factory whose create checks
 * the dependencies and builds the component. The component's constructor wires every provider once
 * in initialize, and inject later reads values from those providers. The repository is the only
 * binding cached per component; the other dependency values are fetched from
 * SendGiftScreenDependencies again on every get.
 */
package ru.jaltatec.gifts.giftSending.giftSend.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.giftSend.presentation.SendGiftViewModel;
import ru.jaltatec.gifts.giftSending.giftSend.presentation.SendGiftViewModel_Factory;
import ru.jaltatec.gifts.giftSending.giftSend.presentation.SendGiftViewModel_Factory_Impl;
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepository;
import ru.jaltatec.gifts.giftSending.giftSend.view.SendGiftFragment;
import ru.jaltatec.gifts.giftSending.giftSend.view.SendGiftFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSendGiftScreenComponent {
  // Private and empty, so the class is only reached through the static factory() method.
  private DaggerSendGiftScreenComponent() {
  }

  public static SendGiftScreenComponent.Factory factory() {
    // Returns a new Factory on each call; the Factory keeps no state, so any instance behaves the
    // same.
    return new Factory();
  }

  private static final class Factory implements SendGiftScreenComponent.Factory {
    @Override
    public SendGiftScreenComponent create(SendGiftScreenDependencies deps) {
      // Rejects a null dependencies object up front with a NullPointerException, before any
      // provider is wired to it.
      Preconditions.checkNotNull(deps);
      // A fresh SendGiftScreenModule is created here, so each component gets its own module
      // instance.
      return new SendGiftScreenComponentImpl(new SendGiftScreenModule(), deps);
    }
  }

  private static final class SendGiftScreenComponentImpl implements SendGiftScreenComponent {
    private final SendGiftScreenDependencies sendGiftScreenDependencies;

    private final SendGiftScreenComponentImpl sendGiftScreenComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first get builds the repository and later gets on the same
     * component return that same instance.
     */
    private Provider<SendGiftRepository> provideSendGiftRepositoryProvider;

    private Provider<SendGiftViewModel.Factory> factoryProvider;

    /**
     * Wiring stores providers only; none of the dependency getters runs until some provider's get
     * is called.
     */
    private SendGiftScreenComponentImpl(SendGiftScreenModule sendGiftScreenModuleParam,
        SendGiftScreenDependencies sendGiftScreenDependenciesParam) {
      this.sendGiftScreenDependencies = sendGiftScreenDependenciesParam;
      initialize(sendGiftScreenModuleParam, sendGiftScreenDependenciesParam);
    }

    private SendGiftViewModel_Factory sendGiftViewModelProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

    private Provider<GiftsApi> getGiftsApiProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SendGiftScreenModule sendGiftScreenModuleParam,
        final SendGiftScreenDependencies sendGiftScreenDependenciesParam) {
      // The GiftsApi provider is created inline, stored in its field and passed to the repository
      // factory in one step. The repository provider must exist before the view-model factory is
      // built below, which takes it as an argument.
      this.provideSendGiftRepositoryProvider = DoubleCheck.provider(SendGiftScreenModule_ProvideSendGiftRepositoryFactory.create(sendGiftScreenModuleParam, getGiftsApiProvider = new GetGiftsApiProvider(sendGiftScreenDependenciesParam)));
      this.getContextPersonProvider = new GetContextPersonProviderProvider(sendGiftScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(sendGiftScreenDependenciesParam);
      this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(sendGiftScreenDependenciesParam);
      // Holds providers rather than values, so each view model built later pulls current values
      // from the dependencies. The exception is the repository, which comes from the
      // DoubleCheck-cached provider.
      this.sendGiftViewModelProvider = SendGiftViewModel_Factory.create(provideSendGiftRepositoryProvider, getContextPersonProvider, getRetryManagerProvider, getSubscriptionStateProvider);
      // Wraps the assisted factory in an InstanceFactory, so factoryProvider.get always returns
      // the same SendGiftViewModel.Factory instance.
      this.factoryProvider = SendGiftViewModel_Factory_Impl.createFactoryProvider(sendGiftViewModelProvider);
    }

    @Override
    public void inject(SendGiftFragment fragment) {
      injectSendGiftFragment(fragment);
    }

    private SendGiftFragment injectSendGiftFragment(SendGiftFragment instance) {
      // Fields are written in the order view-model factory, analytics, navigation. A null from a
      // dependency getter throws NullPointerException at that step and leaves the later fields
      // unset.
      SendGiftFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      SendGiftFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(sendGiftScreenDependencies.getAnalytics()));
      SendGiftFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(sendGiftScreenDependencies.getSendGiftNavigationApi()));
      return instance;
    }

    /**
     * All four Get...Provider classes follow the same pattern. Each keeps a reference to the
     * dependencies and delegates on every get, with no caching. Each throws NullPointerException
     * if the getter returns null.
     */
    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final SendGiftScreenDependencies sendGiftScreenDependencies;

      GetContextPersonProviderProvider(SendGiftScreenDependencies sendGiftScreenDependencies) {
        this.sendGiftScreenDependencies = sendGiftScreenDependencies;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(sendGiftScreenDependencies.getContextPersonProvider());
      }
    }

    private static final class GetGiftsApiProvider implements Provider<GiftsApi> {
      private final SendGiftScreenDependencies sendGiftScreenDependencies;

      GetGiftsApiProvider(SendGiftScreenDependencies sendGiftScreenDependencies) {
        this.sendGiftScreenDependencies = sendGiftScreenDependencies;
      }

      @Override
      public GiftsApi get() {
        return Preconditions.checkNotNullFromComponent(sendGiftScreenDependencies.getGiftsApi());
      }
    }

    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final SendGiftScreenDependencies sendGiftScreenDependencies;

      GetRetryManagerProvider(SendGiftScreenDependencies sendGiftScreenDependencies) {
        this.sendGiftScreenDependencies = sendGiftScreenDependencies;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(sendGiftScreenDependencies.getRetryManager());
      }
    }

    private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
      private final SendGiftScreenDependencies sendGiftScreenDependencies;

      GetSubscriptionStateProviderProvider(SendGiftScreenDependencies sendGiftScreenDependencies) {
        this.sendGiftScreenDependencies = sendGiftScreenDependencies;
      }

      @Override
      public ISubscriptionStateProvider get() {
        return Preconditions.checkNotNullFromComponent(sendGiftScreenDependencies.getSubscriptionStateProvider());
      }
    }
  }
}
