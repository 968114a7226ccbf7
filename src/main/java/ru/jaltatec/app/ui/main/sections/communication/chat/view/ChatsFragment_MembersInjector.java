/*
 * Sets a ChatsFragment's analytics and presenter from two providers, calling get on each provider
 * once per injectMembers call, analytics first. The static injectAnalytics and injectPresenter let
 * code set one field directly without an instance of this class.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.communication.chat.presenter.ChatsPresenter;

/**
 * Fills the analytics and presenter fields of a ChatsFragment; both must stay non-private so the
 * static setters in this package can write them.
 */
public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChatsPresenter> presenterProvider;

  public ChatsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ChatsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds a new injector around the given providers, the same as calling the constructor.
   */
  public static MembersInjector<ChatsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ChatsPresenter> presenterProvider) {
    return new ChatsFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(ChatsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(ChatsFragment instance, ChatsPresenter presenter) {
    instance.presenter = presenter;
  }
}
