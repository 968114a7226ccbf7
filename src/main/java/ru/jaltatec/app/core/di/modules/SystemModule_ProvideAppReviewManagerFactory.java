/*
 * Returns the Play Core ReviewManager that SystemModule supplies. With no dependencies, get() just
 * calls the module's provideAppReviewManager through the static helper and throws if the module
 * returns null.
 */
package ru.jaltatec.app.core.di.modules;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemModule_ProvideAppReviewManagerFactory implements Factory<ReviewManager> {
  private final SystemModule module;

  public SystemModule_ProvideAppReviewManagerFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public ReviewManager get() {
    return provideAppReviewManager(module);
  }

  /**
   * create only wraps the module; nothing is called on it until get() runs.
   */
  public static SystemModule_ProvideAppReviewManagerFactory create(SystemModule module) {
    return new SystemModule_ProvideAppReviewManagerFactory(module);
  }

  public static ReviewManager provideAppReviewManager(SystemModule instance) {
    return Preconditions.checkNotNull(instance.provideAppReviewManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
