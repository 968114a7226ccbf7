package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

import ru.jaltatec.app.core.utils.IAddressProvider;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter.ChildPositionPresenter;

/**
 * Assigns the position fragment's analytics, presenter and addressProvider fields directly, so
 * those fields must stay accessible from this package.
 */
public final class ChildPositionFragment_MembersInjector implements MembersInjector<ChildPositionFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChildPositionPresenter> presenterProvider;

  private final Provider<IAddressProvider> addressProvider;

  public ChildPositionFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ChildPositionPresenter> presenterProvider,
      Provider<IAddressProvider> addressProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.addressProvider = addressProvider;
  }

  public static MembersInjector<ChildPositionFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ChildPositionPresenter> presenterProvider,
      Provider<IAddressProvider> addressProvider) {
    return new ChildPositionFragment_MembersInjector(analyticsProvider, presenterProvider,
        addressProvider);
  }

  @Override
  public void injectMembers(ChildPositionFragment instance) {
    // Analytics and the presenter are set before the address provider. Each value comes from get()
    // at injection time, so provider scoping decides whether instances are shared.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAddressProvider(instance, addressProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment.presenter")
  public static void injectPresenter(ChildPositionFragment instance,
      ChildPositionPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment.addressProvider")
  public static void injectAddressProvider(ChildPositionFragment instance,
      IAddressProvider addressProvider) {
    instance.addressProvider = addressProvider;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment.analytics")
  public static void injectAnalytics(ChildPositionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
