/*
 * Supplies ShareViewUtils by passing the application from a Provider to the module's
 * providesShareHelper. get() asks the application provider and the module again on every call, so
 * any caching is left to the caller, such as the DoubleCheck wrapper in the component. The static
 * providesShareHelper lets code call the module directly without a factory instance.
 */
package ru.jaltatec.high_five.shareRatingHighFive.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.high_five.main.ShareViewUtils;

public final class ShareHighFiveRatingScreenModule_ProvidesShareHelperFactory implements Factory<ShareViewUtils> {
  private final ShareHighFiveRatingScreenModule module;

  private final Provider<Application> applicationProvider;

  public ShareHighFiveRatingScreenModule_ProvidesShareHelperFactory(
      ShareHighFiveRatingScreenModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShareViewUtils get() {
    return providesShareHelper(module, applicationProvider.get());
  }

  public static ShareHighFiveRatingScreenModule_ProvidesShareHelperFactory create(
      ShareHighFiveRatingScreenModule module, Provider<Application> applicationProvider) {
    return new ShareHighFiveRatingScreenModule_ProvidesShareHelperFactory(module, applicationProvider);
  }

  public static ShareViewUtils providesShareHelper(ShareHighFiveRatingScreenModule instance,
      Application application) {
    // A null from the module method throws NullPointerException here instead of reaching the
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.providesShareHelper(application));
  }
}
