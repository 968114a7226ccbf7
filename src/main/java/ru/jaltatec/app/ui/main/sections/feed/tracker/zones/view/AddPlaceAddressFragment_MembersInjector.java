/*
 * Fills the two @Inject fields of AddPlaceAddressFragment under Dagger's MembersInjector contract.
 * injectMembers asks each Provider for a value at call time, analytics first and then presenter,
 * and writes it straight into the fragment's field. The static inject methods each set one field
 * and can also be called on their own. The InjectedFieldSignature annotations tie each method to
 * the field it sets.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlaceAddressPresenter;

public final class AddPlaceAddressFragment_MembersInjector implements MembersInjector<AddPlaceAddressFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AddPlaceAddressPresenter> presenterProvider;

  public AddPlaceAddressFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AddPlaceAddressPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPlaceAddressFragment> create(Provider<Analytics> analyticsProvider,
      Provider<AddPlaceAddressPresenter> presenterProvider) {
    return new AddPlaceAddressFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddPlaceAddressFragment instance) {
    // Each call takes fresh values from the providers; whether they are new instances depends on
    // how the providers are scoped.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceAddressFragment.analytics")
  public static void injectAnalytics(AddPlaceAddressFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceAddressFragment.presenter")
  public static void injectPresenter(AddPlaceAddressFragment instance, AddPlaceAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
