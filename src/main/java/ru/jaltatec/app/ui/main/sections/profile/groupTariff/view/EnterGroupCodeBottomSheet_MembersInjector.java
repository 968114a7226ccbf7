/*
 * A Dagger MembersInjector that sets EnterGroupCodeBottomSheet's analytics and presenter fields
 * from two providers. injectMembers calls get on each provider once per call, analytics first. The
 * static inject methods assign a single field directly, which works because the Kotlin lateinit
 * properties expose non-private backing fields.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.EnterGroupCodePresenter;

public final class EnterGroupCodeBottomSheet_MembersInjector implements MembersInjector<EnterGroupCodeBottomSheet> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EnterGroupCodePresenter> presenterProvider;

  public EnterGroupCodeBottomSheet_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<EnterGroupCodePresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterGroupCodeBottomSheet> create(
      Provider<Analytics> analyticsProvider, Provider<EnterGroupCodePresenter> presenterProvider) {
    return new EnterGroupCodeBottomSheet_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterGroupCodeBottomSheet instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(EnterGroupCodeBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(EnterGroupCodeBottomSheet instance,
      EnterGroupCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
