/*
 * Supplies the IContextPersonProvider from the module's
 * providePersonChangeProvider$app_DnevnikRuRelease. It resolves no dependencies, and get() and the
 * static method differ only in where the module comes from.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.core.utils.IContextPersonProvider;

/**
 * Supplies IContextPersonProvider from SystemModule.providePersonChangeProvider$app_DnevnikRuRelease.
 */
public final class SystemModule_ProvidePersonChangeProvider$app_DnevnikRuReleaseFactory implements Factory<IContextPersonProvider> {
  private final SystemModule module;

  public SystemModule_ProvidePersonChangeProvider$app_DnevnikRuReleaseFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public IContextPersonProvider get() {
    // No caching here; every get() asks the module again.
    return providePersonChangeProvider$app_DnevnikRuRelease(module);
  }

  public static SystemModule_ProvidePersonChangeProvider$app_DnevnikRuReleaseFactory create(SystemModule module) {
    return new SystemModule_ProvidePersonChangeProvider$app_DnevnikRuReleaseFactory(module);
  }

  public static IContextPersonProvider providePersonChangeProvider$app_DnevnikRuRelease(SystemModule instance) {
    // A null from the module throws NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePersonChangeProvider$app_DnevnikRuRelease());
  }
}
