/*
 * Builds the object graph for the share-rating screen: factory() returns a Factory whose create
 * takes the screen's external dependencies and builds the component. The component's inject then
 * fills a fragment's four fields. Providers are wired once in the constructor. The application and
 * share helper come through a lazily cached chain, while analytics and the navigation API are read
 * from the dependencies on every inject call.
 */
package ru.jaltatec.high_five.shareRatingHighFive.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.high_five.main.ShareViewUtils;
import ru.jaltatec.high_five.shareRatingHighFive.presentation.ShareHighFiveRatingViewModel;
import ru.jaltatec.high_five.shareRatingHighFive.presentation.ShareHighFiveRatingViewModel_Factory;
import ru.jaltatec.high_five.shareRatingHighFive.presentation.ShareHighFiveRatingViewModel_Factory_Impl;
import ru.jaltatec.high_five.shareRatingHighFive.view.ShareHighFiveRatingFragment;
import ru.jaltatec.high_five.shareRatingHighFive.view.ShareHighFiveRatingFragment_MembersInjector;

public final class DaggerShareHighFiveRatingScreenComponent {
  /**
   * No instances are made; factory() is the only way in.
   */
  private DaggerShareHighFiveRatingScreenComponent() {
  }

  public static ShareHighFiveRatingScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ShareHighFiveRatingScreenComponent.Factory {
    @Override
    public ShareHighFiveRatingScreenComponent create(
        ShareHighFiveRatingScreenDependencies shareHighFiveRatingScreenDependencies) {
      // A null dependencies object throws NullPointerException here, before any provider is wired
      // to it.
      Preconditions.checkNotNull(shareHighFiveRatingScreenDependencies);
      // Each create call makes a new module, so every component gets its own module and its own
      // cached share helper.
      return new ShareHighFiveRatingScreenComponentImpl(new ShareHighFiveRatingScreenModule(), shareHighFiveRatingScreenDependencies);
    }
  }

  private static final class ShareHighFiveRatingScreenComponentImpl implements ShareHighFiveRatingScreenComponent {
    private final ShareHighFiveRatingScreenDependencies shareHighFiveRatingScreenDependencies;

    private final ShareHighFiveRatingScreenComponentImpl shareHighFiveRatingScreenComponentImpl = this;

    private Provider<Application> getApplicationProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so the first get builds the share helper and later
     * gets return that same instance for the life of this component.
     */
    private Provider<ShareViewUtils> providesShareHelperProvider;

    private ShareHighFiveRatingViewModel_Factory shareHighFiveRatingViewModelProvider;

    private Provider<ShareHighFiveRatingViewModel.Factory> factoryProvider;

    private ShareHighFiveRatingScreenComponentImpl(
        ShareHighFiveRatingScreenModule shareHighFiveRatingScreenModuleParam, ShareHighFiveRatingScreenDependencies shareHighFiveRatingScreenDependenciesParam) {
      // This must be assigned before initialize runs, because initialize passes this field, not
      // the parameter, to GetApplicationProvider; swapping the two lines would hand it null.
      this.shareHighFiveRatingScreenDependencies = shareHighFiveRatingScreenDependenciesParam;

      initialize(shareHighFiveRatingScreenModuleParam, shareHighFiveRatingScreenDependenciesParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShareHighFiveRatingScreenModule shareHighFiveRatingScreenModuleParam,
        final ShareHighFiveRatingScreenDependencies shareHighFiveRatingScreenDependenciesParam) {
      // Created first because factoryProvider wraps it; it needs no inputs.
      this.shareHighFiveRatingViewModelProvider = ShareHighFiveRatingViewModel_Factory.create(); 
      this.factoryProvider = ShareHighFiveRatingViewModel_Factory_Impl.createFactoryProvider(shareHighFiveRatingViewModelProvider);
      // Must precede the share-helper provider, which takes it as its input.
      this.getApplicationProvider = new GetApplicationProvider(shareHighFiveRatingScreenDependencies);
      this.providesShareHelperProvider = DoubleCheck.provider(ShareHighFiveRatingScreenModule_ProvidesShareHelperFactory.create(shareHighFiveRatingScreenModuleParam, getApplicationProvider));
    }

    @Override
    public void inject(ShareHighFiveRatingFragment fragment) {
      injectShareHighFiveRatingFragment(fragment);
    }

    /**
     * Fields are set in turn. Analytics and the navigation API are fetched from the dependencies
     * on each call and checked for null. A null from either throws NullPointerException, leaving
     * the fields set before it already assigned.
     */
    private ShareHighFiveRatingFragment injectShareHighFiveRatingFragment(
        ShareHighFiveRatingFragment instance) {
      ShareHighFiveRatingFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      ShareHighFiveRatingFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(shareHighFiveRatingScreenDependencies.getAnalytics()));
      ShareHighFiveRatingFragment_MembersInjector.injectShareHelper(instance, providesShareHelperProvider.get());
      ShareHighFiveRatingFragment_MembersInjector.injectNavigationApi(instance, Preconditions.checkNotNullFromComponent(shareHighFiveRatingScreenDependencies.getShareHighFiveNavigationApi()));
      return instance;
    }

    /**
     * Adapts the dependencies' getApplication to a Provider, calling through on every get and
     * throwing NullPointerException on a null result. Its only user here is the DoubleCheck-cached
     * share helper, so it is asked at most once per component unless that first build fails.
     */
    private static final class GetApplicationProvider implements Provider<Application> {
      private final ShareHighFiveRatingScreenDependencies shareHighFiveRatingScreenDependencies;

      GetApplicationProvider(
          ShareHighFiveRatingScreenDependencies shareHighFiveRatingScreenDependencies) {
        this.shareHighFiveRatingScreenDependencies = shareHighFiveRatingScreenDependencies;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(shareHighFiveRatingScreenDependencies.getApplication());
      }
    }
  }
}
