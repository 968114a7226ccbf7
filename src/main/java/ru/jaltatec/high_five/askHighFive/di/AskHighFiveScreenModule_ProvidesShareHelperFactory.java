/*
 * Supplies a ShareViewUtils by asking the screen module for one with the current Application;
 * get() resolves the application from its provider on every call, and the static create and
 * providesShareHelper methods let callers build this factory or invoke the module directly.
 */
package ru.jaltatec.high_five.askHighFive.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.high_five.main.ShareViewUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskHighFiveScreenModule_ProvidesShareHelperFactory implements Factory<ShareViewUtils> {
  private final AskHighFiveScreenModule module;

  private final Provider<Application> applicationProvider;

  public AskHighFiveScreenModule_ProvidesShareHelperFactory(AskHighFiveScreenModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShareViewUtils get() {
    return providesShareHelper(module, applicationProvider.get());
  }

  public static AskHighFiveScreenModule_ProvidesShareHelperFactory create(
      AskHighFiveScreenModule module, Provider<Application> applicationProvider) {
    return new AskHighFiveScreenModule_ProvidesShareHelperFactory(module, applicationProvider);
  }

  public static ShareViewUtils providesShareHelper(AskHighFiveScreenModule instance,
      Application application) {
    // A null from the module's providesShareHelper becomes a NullPointerException here instead of
    // reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesShareHelper(application));
  }
}
