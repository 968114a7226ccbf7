/*
 * Fills the two injected fields of LinkChildInstructionsSecondFragment, analytics and presenter,
 * from providers fixed at construction. injectMembers asks each provider for a value on every call
 * and passes it to a static setter, analytics first and presenter second. The static setters can
 * also be called on their own with ready values.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;

public final class LinkChildInstructionsSecondFragment_MembersInjector implements MembersInjector<LinkChildInstructionsSecondFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LinkChildInstructionsSecondPresenter> presenterProvider;

  public LinkChildInstructionsSecondFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<LinkChildInstructionsSecondPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkChildInstructionsSecondFragment> create(Provider<Analytics> analyticsProvider,
      Provider<LinkChildInstructionsSecondPresenter> presenterProvider) {
    return new LinkChildInstructionsSecondFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  /**
   * Fresh values are taken from the providers on each call, so whether fragments share an instance
   * depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(LinkChildInstructionsSecondFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight into the field rather than through a setter, so the field must stay reachable
   * from this package.
   */
  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsSecondFragment.analytics")
  public static void injectAnalytics(LinkChildInstructionsSecondFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildInstructionsSecondFragment.presenter")
  public static void injectPresenter(LinkChildInstructionsSecondFragment instance, LinkChildInstructionsSecondPresenter presenter) {
    instance.presenter = presenter;
  }
}
