/*
 * Injects the two dependencies of a ChatDetailsFragment. injectMembers takes one instance from
 * each provider per call and writes analytics before the presenter through the static setters.
 * Other code can also call those setters directly with ready instances. create builds the same
 * injector as the constructor.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.presenter.ChatDetailsPresenter;

/**
 * Fills the analytics and presenter fields of a ChatDetailsFragment; both must stay non-private
 * so the static setters in this package can write them.
 */
public final class ChatDetailsFragment_MembersInjector implements MembersInjector<ChatDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChatDetailsPresenter> presenterProvider;

  public ChatDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ChatDetailsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatDetailsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ChatDetailsPresenter> presenterProvider) {
    return new ChatDetailsFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatDetailsFragment instance) {
    // A fresh get() runs on every injection, so an unscoped presenter binding gives each fragment
    // its own presenter.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalytics(ChatDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(ChatDetailsFragment instance, ChatDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
