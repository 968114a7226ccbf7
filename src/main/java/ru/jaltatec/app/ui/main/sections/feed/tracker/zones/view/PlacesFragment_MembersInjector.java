/*
 * Fills PlacesFragment's three @Inject fields, analytics, presenter and address provider, under
 * Dagger's MembersInjector contract. The constructor only stores the three Providers; nothing is
 * fetched until injectMembers runs. It then asks each Provider for a value in field order and
 * assigns it directly. Each static inject method writes one field and can be called alone, and its
 * InjectedFieldSignature names that field.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.core.utils.IAddressProvider;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.PlacesPresenter;

public final class PlacesFragment_MembersInjector implements MembersInjector<PlacesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PlacesPresenter> presenterProvider;

  private final Provider<IAddressProvider> addressProviderProvider;

  public PlacesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PlacesPresenter> presenterProvider,
      Provider<IAddressProvider> addressProviderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.addressProviderProvider = addressProviderProvider;
  }

  public static MembersInjector<PlacesFragment> create(Provider<Analytics> analyticsProvider,
      Provider<PlacesPresenter> presenterProvider,
      Provider<IAddressProvider> addressProviderProvider) {
    return new PlacesFragment_MembersInjector(analyticsProvider, presenterProvider, addressProviderProvider);
  }

  @Override
  public void injectMembers(PlacesFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The address provider is injected like the other fields even though no shown line of the
    // fragment reads it.
    injectAddressProvider(instance, addressProviderProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.PlacesFragment.analytics")
  public static void injectAnalytics(PlacesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.PlacesFragment.presenter")
  public static void injectPresenter(PlacesFragment instance, PlacesPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.PlacesFragment.addressProvider")
  public static void injectAddressProvider(PlacesFragment instance, IAddressProvider addressProvider) {
    instance.addressProvider = addressProvider;
  }
}
