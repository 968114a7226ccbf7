package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

import ru.jaltatec.app.core.utils.IAddressProvider;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter.ChildPositionFeedPresenter;

/**
 * Assigns the fragment's analytics, presenter and addressProvider fields directly, so those fields
 * must stay accessible from this package.
 */
public final class ChildPositionFeedFragment_MembersInjector implements MembersInjector<ChildPositionFeedFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChildPositionFeedPresenter> presenterProvider;

  private final Provider<IAddressProvider> addressProvider;

  public ChildPositionFeedFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ChildPositionFeedPresenter> presenterProvider,
      Provider<IAddressProvider> addressProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.addressProvider = addressProvider;
  }

  public static MembersInjector<ChildPositionFeedFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ChildPositionFeedPresenter> presenterProvider,
      Provider<IAddressProvider> addressProvider) {
    return new ChildPositionFeedFragment_MembersInjector(analyticsProvider, presenterProvider,
        addressProvider);
  }

  @Override
  public void injectMembers(ChildPositionFeedFragment instance) {
    // Analytics and the presenter are set before the address provider. Each value comes from a
    // fresh get() call, so provider scoping decides whether instances are shared.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAddressProvider(instance, addressProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFeedFragment.presenter")
  public static void injectPresenter(ChildPositionFeedFragment instance,
      ChildPositionFeedPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFeedFragment.addressProvider")
  public static void injectAddressProvider(ChildPositionFeedFragment instance,
      IAddressProvider addressProvider) {
    instance.addressProvider = addressProvider;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFeedFragment.analytics")
  public static void injectAnalytics(ChildPositionFeedFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
