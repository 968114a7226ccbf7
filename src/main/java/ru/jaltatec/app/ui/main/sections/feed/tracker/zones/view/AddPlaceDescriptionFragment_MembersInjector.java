/*
 * Fills the two @Inject fields of AddPlaceDescriptionFragment under Dagger's MembersInjector
 * contract. injectMembers takes a value from each Provider when it is called, analytics first and
 * then presenter, and assigns it directly to the fragment's field. The static inject methods set
 * one field each and can be called separately. Each InjectedFieldSignature annotation names the
 * field its method writes.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlaceDescriptionPresenter;

public final class AddPlaceDescriptionFragment_MembersInjector implements MembersInjector<AddPlaceDescriptionFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AddPlaceDescriptionPresenter> presenterProvider;

  public AddPlaceDescriptionFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AddPlaceDescriptionPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPlaceDescriptionFragment> create(Provider<Analytics> analyticsProvider,
      Provider<AddPlaceDescriptionPresenter> presenterProvider) {
    return new AddPlaceDescriptionFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddPlaceDescriptionFragment instance) {
    // The fragment calls this before super.onCreate, so the presenter is present when its zone
    // types are read right after.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceDescriptionFragment.analytics")
  public static void injectAnalytics(AddPlaceDescriptionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceDescriptionFragment.presenter")
  public static void injectPresenter(AddPlaceDescriptionFragment instance, AddPlaceDescriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
