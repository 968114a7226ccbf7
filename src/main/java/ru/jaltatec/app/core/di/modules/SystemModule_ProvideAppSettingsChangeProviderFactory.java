/*
 * Hands out the PublishSubject<Object> returned by the module's provideAppSettingsChangeProvider,
 * needing nothing but the module.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

/**
 * Supplies PublishSubject<Object> from SystemModule.provideAppSettingsChangeProvider.
 */
public final class SystemModule_ProvideAppSettingsChangeProviderFactory implements Factory<PublishSubject<Object>> {
  private final SystemModule module;

  public SystemModule_ProvideAppSettingsChangeProviderFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Object> get() {
    // This calls the module on every request. Whether all callers share one subject, and so see
    // each other's emissions, rests on the module or on outside scoping.
    return provideAppSettingsChangeProvider(module);
  }

  public static SystemModule_ProvideAppSettingsChangeProviderFactory create(SystemModule module) {
    return new SystemModule_ProvideAppSettingsChangeProviderFactory(module);
  }

  public static PublishSubject<Object> provideAppSettingsChangeProvider(SystemModule instance) {
    // A null subject from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsChangeProvider());
  }
}
