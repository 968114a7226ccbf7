/*
 * Creates the ReviewManager by resolving a Context from its provider and passing it to the
 * module's provideReviewManager$app_DnevnikRuRelease. Nothing is built at construction; get() does
 * the work on each call.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import com.google.android.play.core.review.ReviewManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ReviewManager from SystemModule.provideReviewManager$app_DnevnikRuRelease.
 */
public final class SystemModule_ProvideReviewManager$app_DnevnikRuReleaseFactory implements Factory<ReviewManager> {
  private final SystemModule module;

  /**
   * Only the provider is kept, so the Context is looked up each time a ReviewManager is requested.
   */
  private final Provider<Context> contextProvider;

  public SystemModule_ProvideReviewManager$app_DnevnikRuReleaseFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    // Each call reaches the module again, so separate calls may yield separate ReviewManager
    // objects unless scoping elsewhere prevents it.
    return provideReviewManager$app_DnevnikRuRelease(module, contextProvider.get());
  }

  public static SystemModule_ProvideReviewManager$app_DnevnikRuReleaseFactory create(SystemModule module, Provider<Context> contextProvider) {
    return new SystemModule_ProvideReviewManager$app_DnevnikRuReleaseFactory(module, contextProvider);
  }

  public static ReviewManager provideReviewManager$app_DnevnikRuRelease(SystemModule instance, Context context) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager$app_DnevnikRuRelease(context));
  }
}
