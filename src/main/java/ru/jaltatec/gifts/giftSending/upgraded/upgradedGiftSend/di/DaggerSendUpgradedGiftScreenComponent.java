/*
 * Builds the object graph for the send-upgraded-gift screen and uses it to fill a
 * SendUpgradedGiftFragment. factory() hands out a Factory whose create checks the dependencies
 * object and builds the component, and the constructor wires every provider once through
 * initialize. Outside objects (gifts API, context person provider, retry manager, subscription
 * state provider, application) are read from the dependencies object through small Provider
 * classes that reject null. The module builds the repository from the gifts API, and a DoubleCheck
 * wrapper keeps that repository for the component's lifetime. inject then gives the fragment a
 * view model factory built on these providers, plus analytics and a navigation API read straight
 * from the dependencies.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation.SendUpgradedGiftViewModel;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation.SendUpgradedGiftViewModel_Factory;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation.SendUpgradedGiftViewModel_Factory_Impl;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepository;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftFragment;
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftFragment_MembersInjector;

/**
 * The private constructor means the only way in is factory(), which yields the builder for
 * component instances.
 */
public final class DaggerSendUpgradedGiftScreenComponent {
  private DaggerSendUpgradedGiftScreenComponent() {
  }

  /**
   * Each call returns a fresh Factory with no state, so components it creates share no objects
   * with each other.
   */
  public static SendUpgradedGiftScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SendUpgradedGiftScreenComponent.Factory {
    @Override
    public SendUpgradedGiftScreenComponent create(
        SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies) {
      // A null dependencies object fails here with a NullPointerException, before any wiring, so
      // every provider below can rely on a non-null dependencies reference.
      Preconditions.checkNotNull(sendUpgradedGiftScreenDependencies);
      // Each component gets its own new module instance, and the repository provide method is
      // called on that instance.
      return new SendUpgradedGiftScreenComponentImpl(new SendUpgradedGiftScreenModule(), sendUpgradedGiftScreenDependencies);
    }
  }

  private static final class SendUpgradedGiftScreenComponentImpl implements SendUpgradedGiftScreenComponent {
    private final SendUpgradedGiftScreenComponentImpl sendUpgradedGiftScreenComponentImpl = this;

    private Provider<GiftsApi> getGiftsApiProvider;

    private Provider<SendUpgradedGiftRepository> provideSendUpgradedGiftRepositoryProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

    private Provider<Application> getApplicationProvider;

    /**
     * Holds the view model factory without a SavedStateHandle, because the handle is supplied
     * later, each time a view model is created.
     */
    private SendUpgradedGiftViewModel_Factory sendUpgradedGiftViewModelProvider;

    private Provider<SendUpgradedGiftViewModel.Factory> factoryProvider;

    /**
     * Kept so inject can read analytics and the navigation API directly at injection time instead
     * of through providers.
     */
    private final SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies;

    private SendUpgradedGiftScreenComponentImpl(SendUpgradedGiftScreenModule sendUpgradedGiftScreenModule,
        SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependenciesParam) {
      this.sendUpgradedGiftScreenDependencies = sendUpgradedGiftScreenDependenciesParam;
      // initialize must finish inside the constructor because every provider field stays null
      // until it runs, and inject depends on them.
      initialize(sendUpgradedGiftScreenModule, sendUpgradedGiftScreenDependenciesParam);
    }

    private void initialize(final SendUpgradedGiftScreenModule sendUpgradedGiftScreenModule,
        final SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependenciesParam) {
      this.getGiftsApiProvider = new GetGiftsApiProvider(sendUpgradedGiftScreenDependenciesParam);
      // The gifts API provider must already be assigned, since create captures that reference.
      // DoubleCheck makes the first get build the repository through the module, and later gets
      // return that same object, so all view models from one component share one repository.
      this.provideSendUpgradedGiftRepositoryProvider = DoubleCheck.provider(SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryFactory.create(sendUpgradedGiftScreenModule, getGiftsApiProvider));
      this.getContextPersonProvider = new GetContextPersonProviderProvider(sendUpgradedGiftScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(sendUpgradedGiftScreenDependenciesParam);
      this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(sendUpgradedGiftScreenDependenciesParam);
      this.getApplicationProvider = new GetApplicationProvider(sendUpgradedGiftScreenDependenciesParam);
      // All five providers must be assigned before this line because the factory captures them.
      // Their values are fetched only when a view model is created, not here.
      this.sendUpgradedGiftViewModelProvider = SendUpgradedGiftViewModel_Factory.create(provideSendUpgradedGiftRepositoryProvider, getContextPersonProvider, getRetryManagerProvider, getSubscriptionStateProvider, getApplicationProvider);
      // The resulting provider returns the same factory wrapper object on every get.
      this.factoryProvider = SendUpgradedGiftViewModel_Factory_Impl.createFactoryProvider(sendUpgradedGiftViewModelProvider);
    }

    @Override
    public void inject(SendUpgradedGiftFragment fragment) {
      injectSendUpgradedGiftFragment(fragment);
    }

    private SendUpgradedGiftFragment injectSendUpgradedGiftFragment(
        SendUpgradedGiftFragment instance) {
      // The fragment receives a factory rather than a view model, so it can create the view model
      // with its own SavedStateHandle.
      SendUpgradedGiftFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      // checkNotNullFromComponent throws if the dependencies object returns null, so a missing
      // analytics instance fails at injection rather than later inside the fragment.
      SendUpgradedGiftFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(sendUpgradedGiftScreenDependencies.getAnalytics()));
      SendUpgradedGiftFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(sendUpgradedGiftScreenDependencies.getSendUpgradedGiftNavigationApi()));
      return instance;
    }

    /**
     * This provider and the four below it do no caching: every get asks the dependencies object
     * again and returns whatever it gives at that moment, failing on null.
     */
    private static final class GetGiftsApiProvider implements Provider<GiftsApi> {
      private final SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies;

      GetGiftsApiProvider(SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies) {
        this.sendUpgradedGiftScreenDependencies = sendUpgradedGiftScreenDependencies;
      }

      @Override
      public GiftsApi get() {
        return Preconditions.checkNotNullFromComponent(sendUpgradedGiftScreenDependencies.getGiftsApi());
      }
    }

    private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
      private final SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies;

      GetContextPersonProviderProvider(
          SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies) {
        this.sendUpgradedGiftScreenDependencies = sendUpgradedGiftScreenDependencies;
      }

      @Override
      public IContextPersonProvider get() {
        return Preconditions.checkNotNullFromComponent(sendUpgradedGiftScreenDependencies.getContextPersonProvider());
      }
    }

    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies;

      GetRetryManagerProvider(SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies) {
        this.sendUpgradedGiftScreenDependencies = sendUpgradedGiftScreenDependencies;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(sendUpgradedGiftScreenDependencies.getRetryManager());
      }
    }

    private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
      private final SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies;

      GetSubscriptionStateProviderProvider(
          SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies) {
        this.sendUpgradedGiftScreenDependencies = sendUpgradedGiftScreenDependencies;
      }

      @Override
      public ISubscriptionStateProvider get() {
        return Preconditions.checkNotNullFromComponent(sendUpgradedGiftScreenDependencies.getSubscriptionStateProvider());
      }
    }

    private static final class GetApplicationProvider implements Provider<Application> {
      private final SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies;

      GetApplicationProvider(SendUpgradedGiftScreenDependencies sendUpgradedGiftScreenDependencies) {
        this.sendUpgradedGiftScreenDependencies = sendUpgradedGiftScreenDependencies;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(sendUpgradedGiftScreenDependencies.getApplication());
      }
    }
  }
}
