/*
 * Assigns a presenter, a mood-resource factory and an analytics object to a FeedFragment's fields,
 * taking each from its own Provider. injectMembers asks each provider once per call and sets the
 * fields in a fixed order. The static inject methods make the same assignments with values
 * obtained elsewhere. Because the providers are held rather than the values, each injectMembers
 * call gets whatever its provider returns at that moment.
 */
package ru.jaltatec.app.ui.main.sections.feed.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory;
import ru.jaltatec.app.ui.main.sections.feed.presentation.FeedPresenter;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  /**
   * Held for the injector's lifetime; get is called on each injectMembers call, not at
   * construction.
   */
  private final Provider<FeedPresenter> presenterProvider;

  private final Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public FeedFragment_MembersInjector(Provider<FeedPresenter> presenterProvider,
      Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.markMoodResourceFactoryProvider = markMoodResourceFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<FeedPresenter> presenterProvider,
      Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new FeedFragment_MembersInjector(presenterProvider, markMoodResourceFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Each provider is queried at call time, so a provider that returns new objects gives each
    // fragment its own instance.
    injectPresenter(instance, presenterProvider.get());
    injectMarkMoodResourceFactory(instance, markMoodResourceFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because the field is accessible from this
   * package.
   */
  public static void injectPresenter(FeedFragment instance, FeedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMarkMoodResourceFactory(FeedFragment instance,
      IMarkMoodResourceFactory markMoodResourceFactory) {
    instance.markMoodResourceFactory = markMoodResourceFactory;
  }

  public static void injectAnalytics(FeedFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
