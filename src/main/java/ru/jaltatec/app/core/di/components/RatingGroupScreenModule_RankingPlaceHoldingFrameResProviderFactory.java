/*
 * A no-argument Provider of IRankingPlaceHoldingFrameResProvider backed by
 * RatingGroupScreenModule. Because the module method takes nothing, the stored module is the
 * factory's whole state, and get just invokes it again each time.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider;

/**
 * Supplies IRankingPlaceHoldingFrameResProvider from RatingGroupScreenModule.rankingPlaceHoldingFrameResProvider.
 */
public final class RatingGroupScreenModule_RankingPlaceHoldingFrameResProviderFactory implements Factory<IRankingPlaceHoldingFrameResProvider> {
  private final RatingGroupScreenModule module;

  public RatingGroupScreenModule_RankingPlaceHoldingFrameResProviderFactory(RatingGroupScreenModule module) {
    this.module = module;
  }

  @Override
  public IRankingPlaceHoldingFrameResProvider get() {
    return rankingPlaceHoldingFrameResProvider(module);
  }

  public static RatingGroupScreenModule_RankingPlaceHoldingFrameResProviderFactory create(RatingGroupScreenModule module) {
    return new RatingGroupScreenModule_RankingPlaceHoldingFrameResProviderFactory(module);
  }

  public static IRankingPlaceHoldingFrameResProvider rankingPlaceHoldingFrameResProvider(RatingGroupScreenModule instance) {
    // Only a null return is checked: a null becomes a NullPointerException rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.rankingPlaceHoldingFrameResProvider());
  }
}
