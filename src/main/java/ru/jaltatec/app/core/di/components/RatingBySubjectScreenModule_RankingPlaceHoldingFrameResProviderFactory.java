/*
 * Exposes RatingBySubjectScreenModule.rankingPlaceHoldingFrameResProvider as a Provider of
 * IRankingPlaceHoldingFrameResProvider. It needs no other bindings, so the module instance is its
 * only state, and every get simply re-runs the module method.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider;

/**
 * Supplies IRankingPlaceHoldingFrameResProvider from RatingBySubjectScreenModule.rankingPlaceHoldingFrameResProvider.
 */
public final class RatingBySubjectScreenModule_RankingPlaceHoldingFrameResProviderFactory implements Factory<IRankingPlaceHoldingFrameResProvider> {
  private final RatingBySubjectScreenModule module;

  public RatingBySubjectScreenModule_RankingPlaceHoldingFrameResProviderFactory(RatingBySubjectScreenModule module) {
    this.module = module;
  }

  @Override
  public IRankingPlaceHoldingFrameResProvider get() {
    return rankingPlaceHoldingFrameResProvider(module);
  }

  public static RatingBySubjectScreenModule_RankingPlaceHoldingFrameResProviderFactory create(RatingBySubjectScreenModule module) {
    return new RatingBySubjectScreenModule_RankingPlaceHoldingFrameResProviderFactory(module);
  }

  public static IRankingPlaceHoldingFrameResProvider rankingPlaceHoldingFrameResProvider(RatingBySubjectScreenModule instance) {
    // The module method takes no arguments. The only check applied is that it does not return
    // null; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.rankingPlaceHoldingFrameResProvider());
  }
}
