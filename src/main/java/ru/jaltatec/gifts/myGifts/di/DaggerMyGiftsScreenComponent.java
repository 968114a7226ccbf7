/*
 * Builds the object graph for the my-gifts screen and fills a MyGiftsFragment from it. factory()
 * hands out a Factory whose create checks the dependencies object and builds a
 * MyGiftsScreenComponentImpl, which wires its providers once in initialize. Each Get*Provider
 * adapter reads one object from MyGiftsScreenDependencies on every get() and rejects a null
 * result. The GiftsApi feeds a repository provider wrapped in DoubleCheck. That repository, the
 * retry manager, the context person provider and the pipeline feed MyGiftsViewModel_Factory, which
 * is exposed as a MyGiftsViewModel.Factory provider. inject then sets four fields on the fragment.
 */
package ru.jaltatec.gifts.myGifts.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.GiftsPipeline;
import ru.jaltatec.gifts.myGifts.presentation.MyGiftsViewModel;
import ru.jaltatec.gifts.myGifts.presentation.MyGiftsViewModel_Factory;
import ru.jaltatec.gifts.myGifts.presentation.MyGiftsViewModel_Factory_Impl;
import ru.jaltatec.gifts.myGifts.repository.MyGiftsRepository;
import ru.jaltatec.gifts.myGifts.view.MyGiftsFragment;
import ru.jaltatec.gifts.myGifts.view.MyGiftsFragment_MembersInjector;

/**
 * Holds only static entry points; the private constructor keeps it from being instantiated.
 */
public final class DaggerMyGiftsScreenComponent {
  private DaggerMyGiftsScreenComponent() {
  }

  public static MyGiftsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MyGiftsScreenComponent.Factory {
    @Override
    public MyGiftsScreenComponent create(MyGiftsScreenDependencies myGiftsScreenDependencies) {
      // A null dependencies object fails here at creation, instead of later on the first get() of
      // some provider.
      Preconditions.checkNotNull(myGiftsScreenDependencies);
      // Each create call gets its own MyGiftsScreenModule and so its own graph, including its own
      // cached repository.
      return new MyGiftsScreenComponentImpl(new MyGiftsScreenModule(), myGiftsScreenDependencies);
    }
  }

  /**
   * These adapters cache nothing: every get() asks the dependencies object again, and
   * checkNotNullFromComponent throws if it answers null.
   */
  private static final class GetContextPersonProviderProvider implements Provider<IContextPersonProvider> {
    private final MyGiftsScreenDependencies myGiftsScreenDependencies;

    GetContextPersonProviderProvider(MyGiftsScreenDependencies myGiftsScreenDependencies) {
      this.myGiftsScreenDependencies = myGiftsScreenDependencies;
    }

    @Override
    public IContextPersonProvider get() {
      return Preconditions.checkNotNullFromComponent(myGiftsScreenDependencies.getContextPersonProvider());
    }
  }

  private static final class GetGiftsPipelineProvider implements Provider<GiftsPipeline> {
    private final MyGiftsScreenDependencies myGiftsScreenDependencies;

    GetGiftsPipelineProvider(MyGiftsScreenDependencies myGiftsScreenDependencies) {
      this.myGiftsScreenDependencies = myGiftsScreenDependencies;
    }

    @Override
    public GiftsPipeline get() {
      return Preconditions.checkNotNullFromComponent(myGiftsScreenDependencies.getGiftsPipeline());
    }
  }

  private static final class GetMyGiftsApiProvider implements Provider<GiftsApi> {
    private final MyGiftsScreenDependencies myGiftsScreenDependencies;

    GetMyGiftsApiProvider(MyGiftsScreenDependencies myGiftsScreenDependencies) {
      this.myGiftsScreenDependencies = myGiftsScreenDependencies;
    }

    @Override
    public GiftsApi get() {
      return Preconditions.checkNotNullFromComponent(myGiftsScreenDependencies.getMyGiftsApi());
    }
  }

  private static final class GetRetryManagerProvider implements Provider<RetryManager> {
    private final MyGiftsScreenDependencies myGiftsScreenDependencies;

    GetRetryManagerProvider(MyGiftsScreenDependencies myGiftsScreenDependencies) {
      this.myGiftsScreenDependencies = myGiftsScreenDependencies;
    }

    @Override
    public RetryManager get() {
      return Preconditions.checkNotNullFromComponent(myGiftsScreenDependencies.getRetryManager());
    }
  }

  private static final class MyGiftsScreenComponentImpl implements MyGiftsScreenComponent {
    private final MyGiftsScreenComponentImpl myGiftsScreenComponentImpl = this;

    private Provider<GiftsApi> getMyGiftsApiProvider;

    private Provider<MyGiftsRepository> provideMyGiftsRepositoryProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<IContextPersonProvider> getContextPersonProvider;

    private Provider<GiftsPipeline> getGiftsPipelineProvider;

    /**
     * Kept as the concrete factory type because its get takes a SavedStateHandle, which a plain
     * Provider cannot supply.
     */
    private MyGiftsViewModel_Factory myGiftsViewModelProvider;

    private Provider<MyGiftsViewModel.Factory> factoryProvider;

    private final MyGiftsScreenDependencies myGiftsScreenDependencies;

    private MyGiftsScreenComponentImpl(MyGiftsScreenModule myGiftsScreenModuleParam,
        MyGiftsScreenDependencies myGiftsScreenDependenciesParam) {
      this.myGiftsScreenDependencies = myGiftsScreenDependenciesParam;
      initialize(myGiftsScreenModuleParam, myGiftsScreenDependenciesParam);
    }

    /**
     * The order matters because each provider must be assigned before a later line passes it on.
     * For example, swapping the first two lines would hand a null api provider to the repository
     * factory.
     */
    private void initialize(final MyGiftsScreenModule myGiftsScreenModuleParam,
        final MyGiftsScreenDependencies myGiftsScreenDependenciesParam) {
      this.getMyGiftsApiProvider = new GetMyGiftsApiProvider(myGiftsScreenDependenciesParam);
      // DoubleCheck builds the repository at most once per component, on first request. Every view
      // model made by this component then shares it, and the api is read from the dependencies
      // only at that moment.
      this.provideMyGiftsRepositoryProvider = DoubleCheck.provider(MyGiftsScreenModule_ProvideMyGiftsRepositoryFactory.create(myGiftsScreenModuleParam, getMyGiftsApiProvider));
      this.getRetryManagerProvider = new GetRetryManagerProvider(myGiftsScreenDependenciesParam);
      this.getContextPersonProvider = new GetContextPersonProviderProvider(myGiftsScreenDependenciesParam);
      this.getGiftsPipelineProvider = new GetGiftsPipelineProvider(myGiftsScreenDependenciesParam);
      // Not scoped, so every view model creation pulls fresh values from the four providers; only
      // the repository is shared.
      this.myGiftsViewModelProvider = MyGiftsViewModel_Factory.create(provideMyGiftsRepositoryProvider, getRetryManagerProvider, getContextPersonProvider, getGiftsPipelineProvider);
      // The returned provider wraps a single Impl, so factoryProvider.get() yields the same
      // factory object on every injection.
      this.factoryProvider = MyGiftsViewModel_Factory_Impl.createFactoryProvider(myGiftsViewModelProvider);
    }

    @Override
    public void inject(MyGiftsFragment myGiftsFragment) {
      injectMyGiftsFragment(myGiftsFragment);
    }

    /**
     * Assigns fields in a fixed order, reading each value from the dependencies at injection time.
     * If a later value is null, the exception leaves the earlier fields already set on the
     * fragment.
     */
    private MyGiftsFragment injectMyGiftsFragment(MyGiftsFragment instance) {
      MyGiftsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      MyGiftsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(myGiftsScreenDependencies.getAnalytics()));
      MyGiftsFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(myGiftsScreenDependencies.getMyGiftsNavigationApi()));
      MyGiftsFragment_MembersInjector.injectSferumSelectedChatProvider(instance, Preconditions.checkNotNullFromComponent(myGiftsScreenDependencies.getSferumSelectedChatProvider()));
      return instance;
    }
  }
}
