/*
 * Adapts the FullScreenBannerViewModel.Factory interface to FullScreenBannerViewModel_Factory:
 * create(SavedStateHandle) just forwards the handle to the delegate's get, which supplies the
 * injected services.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FullScreenBannerViewModel_Factory_Impl implements FullScreenBannerViewModel.Factory {
  private final FullScreenBannerViewModel_Factory delegateFactory;

  FullScreenBannerViewModel_Factory_Impl(FullScreenBannerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FullScreenBannerViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<FullScreenBannerViewModel.Factory> create(
      FullScreenBannerViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this one Impl object on every get, so all consumers share a
    // single factory; the method below does the same but is typed as Dagger's internal Provider.
    return InstanceFactory.create(new FullScreenBannerViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FullScreenBannerViewModel.Factory> createFactoryProvider(
      FullScreenBannerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FullScreenBannerViewModel_Factory_Impl(delegateFactory));
  }
}
