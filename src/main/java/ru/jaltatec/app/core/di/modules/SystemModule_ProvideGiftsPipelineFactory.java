/*
 * Returns the GiftsPipeline given by the module's no-argument provideGiftsPipeline, needing
 * nothing else.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.gifts.GiftsPipeline;

/**
 * Supplies GiftsPipeline from SystemModule.provideGiftsPipeline.
 */
public final class SystemModule_ProvideGiftsPipelineFactory implements Factory<GiftsPipeline> {
  private final SystemModule module;

  public SystemModule_ProvideGiftsPipelineFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public GiftsPipeline get() {
    // The module is called on every get(); any sharing of one pipeline is decided outside this
    // class.
    return provideGiftsPipeline(module);
  }

  public static SystemModule_ProvideGiftsPipelineFactory create(SystemModule module) {
    return new SystemModule_ProvideGiftsPipelineFactory(module);
  }

  public static GiftsPipeline provideGiftsPipeline(SystemModule instance) {
    // A null pipeline throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGiftsPipeline());
  }
}
