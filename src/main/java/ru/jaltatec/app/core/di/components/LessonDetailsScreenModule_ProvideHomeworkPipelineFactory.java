/*
 * Adapts LessonDetailsScreenModule's provideHomeworkPipeline as a Dagger Factory. Because that
 * method takes no arguments, the factory holds only the module, and each get() calls it directly
 * with no other lookups.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.app.ui.main.sections.daybook.presenter.HomeWorkPipeline;

/**
 * Supplies HomeWorkPipeline from LessonDetailsScreenModule.provideHomeworkPipeline.
 */
public final class LessonDetailsScreenModule_ProvideHomeworkPipelineFactory implements Factory<HomeWorkPipeline> {
  private final LessonDetailsScreenModule module;

  public LessonDetailsScreenModule_ProvideHomeworkPipelineFactory(LessonDetailsScreenModule module) {
    this.module = module;
  }

  @Override
  public HomeWorkPipeline get() {
    // Nothing is cached: every get() invokes the module method again.
    return provideHomeworkPipeline(module);
  }

  public static LessonDetailsScreenModule_ProvideHomeworkPipelineFactory create(LessonDetailsScreenModule module) {
    return new LessonDetailsScreenModule_ProvideHomeworkPipelineFactory(module);
  }

  public static HomeWorkPipeline provideHomeworkPipeline(LessonDetailsScreenModule instance) {
    // A null pipeline from the module raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeworkPipeline());
  }
}
