/*
 * Supplies the ranking place-holding frame resource provider from a PeriodResultsNewScreenModule,
 * either as a Factory object through create and get or through the static method that the
 * component calls directly.
 */
package ru.jaltatec.periodresults.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider;

public final class PeriodResultsNewScreenModule_ProvideRankingPlaceHoldingFrameResProviderFactory implements Factory<IRankingPlaceHoldingFrameResProvider> {
  private final PeriodResultsNewScreenModule module;

  public PeriodResultsNewScreenModule_ProvideRankingPlaceHoldingFrameResProviderFactory(
      PeriodResultsNewScreenModule module) {
    this.module = module;
  }

  @Override
  public IRankingPlaceHoldingFrameResProvider get() {
    return provideRankingPlaceHoldingFrameResProvider(module);
  }

  public static PeriodResultsNewScreenModule_ProvideRankingPlaceHoldingFrameResProviderFactory create(
      PeriodResultsNewScreenModule module) {
    return new PeriodResultsNewScreenModule_ProvideRankingPlaceHoldingFrameResProviderFactory(module);
  }

  /**
   * Calls the module method on every invocation without caching, and a null result from the module
   * throws a NullPointerException instead of being returned.
   */
  public static IRankingPlaceHoldingFrameResProvider provideRankingPlaceHoldingFrameResProvider(
      PeriodResultsNewScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRankingPlaceHoldingFrameResProvider());
  }
}
