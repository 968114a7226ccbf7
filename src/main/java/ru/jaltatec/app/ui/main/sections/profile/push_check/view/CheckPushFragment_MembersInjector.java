/*
 * Supplies a CheckPushFragment with an Analytics instance and a CheckPushViewModel.Factory under
 * Dagger's MembersInjector contract. create or the constructor keeps one Provider per field.
 * injectMembers draws a value from each Provider and hands it to a static setter that assigns the
 * fragment field, analytics first and then factory, so both are set only once the call returns.
 */
package ru.jaltatec.app.ui.main.sections.profile.push_check.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.profile.push_check.presentation.CheckPushViewModel;

public final class CheckPushFragment_MembersInjector implements MembersInjector<CheckPushFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CheckPushViewModel.Factory> factoryProvider;

  public CheckPushFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<CheckPushViewModel.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CheckPushFragment> create(Provider<Analytics> analyticsProvider,
      Provider<CheckPushViewModel.Factory> factoryProvider) {
    return new CheckPushFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CheckPushFragment instance) {
    // get() is called again on every injection, and values already on the fragment are
    // replaced without a check.
    injectAnalytics(instance, analyticsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectAnalytics(CheckPushFragment instance, Analytics analytics) {
    // This write has the same visibility rule as injectFactory, so analytics must not become
    // private. Being static, it also lets one field be set without building an injector.
    instance.analytics = analytics;
  }

  /**
   * A direct field write, so CheckPushFragment.factory cannot become private.
   */
  public static void injectFactory(CheckPushFragment instance,
      CheckPushViewModel.Factory factory) {
    instance.factory = factory;
  }
}
