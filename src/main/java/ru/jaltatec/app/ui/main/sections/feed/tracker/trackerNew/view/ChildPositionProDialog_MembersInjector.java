package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

import ru.jaltatec.core.utils.IContextPersonProvider;

/**
 * Injects contextPersonProvider and analytics into the dialog. No other field is set here.
 */
public final class ChildPositionProDialog_MembersInjector implements MembersInjector<ChildPositionProDialog> {
  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<Analytics> analyticsProvider;

  public ChildPositionProDialog_MembersInjector(
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextPersonProvider = contextPersonProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ChildPositionProDialog> create(
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<Analytics> analyticsProvider) {
    return new ChildPositionProDialog_MembersInjector(contextPersonProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ChildPositionProDialog instance) {
    // The providers are queried on every injectMembers call, so injecting the same dialog again may
    // replace the instances it holds.
    injectContextPersonProvider(instance, contextPersonProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionProDialog.contextPersonProvider")
  public static void injectContextPersonProvider(ChildPositionProDialog instance,
      IContextPersonProvider contextPersonProvider) {
    instance.contextPersonProvider = contextPersonProvider;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionProDialog.analytics")
  public static void injectAnalytics(ChildPositionProDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
