/*
 * Returns the PostPipeline from the module's no-argument providePostPipeline, with no other
 * dependency.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline;

/**
 * Supplies PostPipeline from SystemModule.providePostPipeline.
 */
public final class SystemModule_ProvidePostPipelineFactory implements Factory<PostPipeline> {
  private final SystemModule module;

  public SystemModule_ProvidePostPipelineFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public PostPipeline get() {
    // Every get() calls the module; any sharing of one pipeline is decided outside this class.
    return providePostPipeline(module);
  }

  public static SystemModule_ProvidePostPipelineFactory create(SystemModule module) {
    return new SystemModule_ProvidePostPipelineFactory(module);
  }

  public static PostPipeline providePostPipeline(SystemModule instance) {
    // A null pipeline throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePostPipeline());
  }
}
