/*
 * Supplies a GlideImagePreloader by passing an application Context to
 * ChildPositionScreenModule.provideImagePreloader. The Context is read from its provider each time
 * get() runs, and the static method lets a component supply one directly.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.GlideImagePreloader;

public final class ChildPositionScreenModule_ProvideImagePreloaderFactory implements Factory<GlideImagePreloader> {
  private final ChildPositionScreenModule module;

  private final Provider<Context> applicationContextProvider;

  public ChildPositionScreenModule_ProvideImagePreloaderFactory(ChildPositionScreenModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GlideImagePreloader get() {
    // The Context is fetched and the module called on every get(); no preloader is kept here.
    return provideImagePreloader(module, applicationContextProvider.get());
  }

  public static ChildPositionScreenModule_ProvideImagePreloaderFactory create(
      ChildPositionScreenModule module, Provider<Context> applicationContextProvider) {
    return new ChildPositionScreenModule_ProvideImagePreloaderFactory(module, applicationContextProvider);
  }

  public static GlideImagePreloader provideImagePreloader(ChildPositionScreenModule instance,
      Context applicationContext) {
    // A null preloader from the module causes a NullPointerException here, not later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideImagePreloader(applicationContext));
  }
}
