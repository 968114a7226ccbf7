/*
 * Supplies the kotlinx.serialization Json from the module's no-argument providesJson.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.serialization.json.Json;

/**
 * Supplies Json from SystemModule.providesJson.
 */
public final class SystemModule_ProvidesJsonFactory implements Factory<Json> {
  private final SystemModule module;

  public SystemModule_ProvidesJsonFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    // Each get() calls the module again; reuse of one Json depends on scoping outside this class.
    return providesJson(module);
  }

  public static SystemModule_ProvidesJsonFactory create(SystemModule module) {
    return new SystemModule_ProvidesJsonFactory(module);
  }

  public static Json providesJson(SystemModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesJson());
  }
}
