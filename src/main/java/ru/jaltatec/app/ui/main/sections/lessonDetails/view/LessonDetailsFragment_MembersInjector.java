/*
 * Dagger members injector for LessonDetailsFragment. It holds providers for analytics and the
 * presenter and writes one instance of each into the fragment's fields when injectMembers runs.
 * The static inject methods do the actual field writes, so they can also be called one at a time.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.lessonDetails.presenter.LessonDetailsPresenter;

@DaggerGenerated
public final class LessonDetailsFragment_MembersInjector implements MembersInjector<LessonDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LessonDetailsPresenter> presenterProvider;

  public LessonDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<LessonDetailsPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonDetailsFragment> create(Provider<Analytics> analyticsProvider, Provider<LessonDetailsPresenter> presenterProvider) {
    return new LessonDetailsFragment_MembersInjector(analyticsProvider, presenterProvider);
  }

  /**
   * Calls get on each provider every time it runs, so whether two fragments share one presenter
   * depends on the provider's binding. Analytics is written before the presenter.
   */
  @Override
  public void injectMembers(LessonDetailsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the field this method writes; the method assigns the value directly, so
   * the field must be reachable from this package.
   */
  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.lessonDetails.view.LessonDetailsFragment.analytics")
  public static void injectAnalytics(LessonDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.lessonDetails.view.LessonDetailsFragment.presenter")
  public static void injectPresenter(LessonDetailsFragment instance, LessonDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
