/*
 * Fills the fragment's analytics field from a Provider: injectMembers fetches one value on each
 * call and passes it to the static injectAnalytics, which assigns the field.
 */
package ru.jaltatec.app.ui.main.rating.bottomSheet;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class RatingBottomSheetDialogFragment_MembersInjector implements MembersInjector<RatingBottomSheetDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RatingBottomSheetDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RatingBottomSheetDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new RatingBottomSheetDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RatingBottomSheetDialogFragment instance) {
    // Provider.get runs on each injection, so whether fragments share one Analytics instance
    // depends on how the provider is bound.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(RatingBottomSheetDialogFragment instance, Analytics analytics) {
    // Writes the field directly, so the field cannot be private in the fragment.
    instance.analytics = analytics;
  }
}
