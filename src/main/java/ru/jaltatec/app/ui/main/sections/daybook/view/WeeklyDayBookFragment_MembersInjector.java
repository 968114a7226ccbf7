/*
 * Writes a WeeklyDayBookFragment's presenter, review manager and analytics fields. The three
 * providers are stored when the injector is built, either directly or through create.
 * injectMembers asks each provider for a value, in that order, and hands it to the matching static
 * setter. Each setter assigns the field directly, so those fields cannot be private. The setters
 * can also be called on their own with a ready value, which skips the providers.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import com.google.android.play.core.review.ReviewManager;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.daybook.presenter.WeeklyDayBookPresenter;

@DaggerGenerated
public final class WeeklyDayBookFragment_MembersInjector implements MembersInjector<WeeklyDayBookFragment> {
  /**
   * Providers are held rather than values, so nothing is obtained until injectMembers runs for a
   * given fragment.
   */
  private final Provider<WeeklyDayBookPresenter> presenterProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public WeeklyDayBookFragment_MembersInjector(Provider<WeeklyDayBookPresenter> presenterProvider, Provider<ReviewManager> reviewManagerProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WeeklyDayBookFragment> create(Provider<WeeklyDayBookPresenter> presenterProvider, Provider<ReviewManager> reviewManagerProvider, Provider<Analytics> analyticsProvider) {
    return new WeeklyDayBookFragment_MembersInjector(presenterProvider, reviewManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(WeeklyDayBookFragment instance) {
    // Each get() runs right before its own assignment, so a provider that throws leaves the fields
    // after it unset.
    injectPresenter(instance, presenterProvider.get());
    injectReviewManager(instance, reviewManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment.presenter")
  public static void injectPresenter(WeeklyDayBookFragment instance, WeeklyDayBookPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment.reviewManager")
  public static void injectReviewManager(WeeklyDayBookFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment.analytics")
  public static void injectAnalytics(WeeklyDayBookFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
