/*
 * Assigns the five injectable fields of a PeriodResultsFragment: the view model factory,
 * analytics, the navigation API, the date formatter and the frame resource provider. An instance
 * built through create holds one provider per field, and injectMembers reads each provider once
 * and writes its field. The static inject methods each write a single field and need no instance,
 * which is how the component fills the fragment. The fields are assigned directly, so they must
 * stay visible to this package and cannot be private.
 */
package ru.jaltatec.periodresults.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.navigation.NavigationApi;
import ru.jaltatec.core.utils.IDateFormatter;
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider;
import ru.jaltatec.periodresults.navigation.PeriodResultsNavigationDirections;
import ru.jaltatec.periodresults.presentation.PeriodResultsViewModel;

public final class PeriodResultsFragment_MembersInjector implements MembersInjector<PeriodResultsFragment> {
  private final Provider<PeriodResultsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationApi<PeriodResultsNavigationDirections>> navigationApiProvider;

  private final Provider<IDateFormatter> dateFormatterProvider;

  private final Provider<IRankingPlaceHoldingFrameResProvider> frameResProvider;

  public PeriodResultsFragment_MembersInjector(
      Provider<PeriodResultsViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<PeriodResultsNavigationDirections>> navigationApiProvider,
      Provider<IDateFormatter> dateFormatterProvider,
      Provider<IRankingPlaceHoldingFrameResProvider> frameResProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationApiProvider = navigationApiProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.frameResProvider = frameResProvider;
  }

  public static MembersInjector<PeriodResultsFragment> create(
      Provider<PeriodResultsViewModel.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationApi<PeriodResultsNavigationDirections>> navigationApiProvider,
      Provider<IDateFormatter> dateFormatterProvider,
      Provider<IRankingPlaceHoldingFrameResProvider> frameResProvider) {
    return new PeriodResultsFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, navigationApiProvider, dateFormatterProvider, frameResProvider);
  }

  /**
   * Fields are written in a fixed order. If a provider's get throws, the earlier fields are
   * already assigned and the later ones stay unset. Calling this again on the same fragment
   * overwrites every field with newly obtained values.
   */
  @Override
  public void injectMembers(PeriodResultsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationApi(instance, navigationApiProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectFrameResProvider(instance, frameResProvider.get());
  }

  /**
   * Each static setter only assigns the field and does no null check, so a null passed in is
   * stored as is.
   */
  public static void injectViewModelFactory(PeriodResultsFragment instance,
      PeriodResultsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(PeriodResultsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationApi(PeriodResultsFragment instance,
      NavigationApi<PeriodResultsNavigationDirections> navigationApi) {
    instance.navigationApi = navigationApi;
  }

  public static void injectDateFormatter(PeriodResultsFragment instance,
      IDateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectFrameResProvider(PeriodResultsFragment instance,
      IRankingPlaceHoldingFrameResProvider frameResProvider) {
    instance.frameResProvider = frameResProvider;
  }
}
