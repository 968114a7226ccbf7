/*
 * Supplies the HighFivePipeline from the module's no-argument provideHighFivePipeline, with no
 * dependency to resolve.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.high_five.main.HighFivePipeline;

/**
 * Supplies HighFivePipeline from SystemModule.provideHighFivePipeline.
 */
public final class SystemModule_ProvideHighFivePipelineFactory implements Factory<HighFivePipeline> {
  private final SystemModule module;

  public SystemModule_ProvideHighFivePipelineFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public HighFivePipeline get() {
    // Each request goes back to the module, so sharing one pipeline between callers depends on the
    // module or on outside scoping.
    return provideHighFivePipeline(module);
  }

  public static SystemModule_ProvideHighFivePipelineFactory create(SystemModule module) {
    return new SystemModule_ProvideHighFivePipelineFactory(module);
  }

  public static HighFivePipeline provideHighFivePipeline(SystemModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHighFivePipeline());
  }
}
