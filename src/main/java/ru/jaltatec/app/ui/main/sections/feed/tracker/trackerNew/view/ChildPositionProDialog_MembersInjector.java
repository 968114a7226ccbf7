/*
 * Supplies the pro dialog with a context person provider drawn from a Dagger provider, using a
 * single provider field that injectMembers reads. The analytics field has its own static setter,
 * which is separate from injectMembers.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

import ru.jaltatec.core.utils.IContextPersonProvider;

public final class ChildPositionProDialog_MembersInjector implements MembersInjector<ChildPositionProDialog> {
  /**
   * Kept unresolved until injection, so nothing is created while the injector is built.
   */
  private final Provider<IContextPersonProvider> contextPersonProvider;

  public ChildPositionProDialog_MembersInjector(
      Provider<IContextPersonProvider> contextPersonProvider) {
    this.contextPersonProvider = contextPersonProvider;
  }

  public static MembersInjector<ChildPositionProDialog> create(
      Provider<IContextPersonProvider> contextPersonProvider) {
    return new ChildPositionProDialog_MembersInjector(contextPersonProvider);
  }

  @Override
  public void injectMembers(ChildPositionProDialog instance) {
    // Reads the provider at injection time, so the dialog gets whatever instance the provider's
    // scope yields at that moment.
    injectContextPersonProvider(instance, contextPersonProvider.get());
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionProDialog.contextPersonProvider")
  public static void injectContextPersonProvider(ChildPositionProDialog instance,
      IContextPersonProvider contextPersonProvider) {
    instance.contextPersonProvider = contextPersonProvider;
  }

  /**
   * Assigns the field directly and is not called from injectMembers, so it takes effect only when
   * invoked on its own.
   */
  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionProDialog.analytics")
  public static void injectAnalytics(ChildPositionProDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
