/*
 * Supplies the INewContentIndicatorsProvider returned by the module's
 * provideNewContentIndicatorsProvider$app_DnevnikRuRelease. The module is the only input, so the
 * factory just forwards to it and checks the result for null.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.core.INewContentIndicatorsProvider;

/**
 * Supplies INewContentIndicatorsProvider from SystemModule.provideNewContentIndicatorsProvider$app_DnevnikRuRelease.
 */
public final class SystemModule_ProvideNewContentIndicatorsProvider$app_DnevnikRuReleaseFactory implements Factory<INewContentIndicatorsProvider> {
  private final SystemModule module;

  public SystemModule_ProvideNewContentIndicatorsProvider$app_DnevnikRuReleaseFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public INewContentIndicatorsProvider get() {
    // Each call reaches the module; this class itself keeps no instance, so any sharing is decided
    // by the module or by outside scoping.
    return provideNewContentIndicatorsProvider$app_DnevnikRuRelease(module);
  }

  public static SystemModule_ProvideNewContentIndicatorsProvider$app_DnevnikRuReleaseFactory create(SystemModule module) {
    return new SystemModule_ProvideNewContentIndicatorsProvider$app_DnevnikRuReleaseFactory(module);
  }

  public static INewContentIndicatorsProvider provideNewContentIndicatorsProvider$app_DnevnikRuRelease(SystemModule instance) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNewContentIndicatorsProvider$app_DnevnikRuRelease());
  }
}
