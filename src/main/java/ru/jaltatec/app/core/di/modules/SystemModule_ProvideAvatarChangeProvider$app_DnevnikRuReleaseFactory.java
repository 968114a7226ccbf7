/*
 * Supplies the IAvatarChangeProvider returned by the module's
 * provideAvatarChangeProvider$app_DnevnikRuRelease. The module is the only input, so get() and the
 * static method differ only in whether the module comes from the field or the caller.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.jaltatec.app.core.utils.IAvatarChangeProvider;

/**
 * Supplies IAvatarChangeProvider from SystemModule.provideAvatarChangeProvider$app_DnevnikRuRelease.
 */
public final class SystemModule_ProvideAvatarChangeProvider$app_DnevnikRuReleaseFactory implements Factory<IAvatarChangeProvider> {
  private final SystemModule module;

  public SystemModule_ProvideAvatarChangeProvider$app_DnevnikRuReleaseFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public IAvatarChangeProvider get() {
    // No caching here; each get() asks the module again.
    return provideAvatarChangeProvider$app_DnevnikRuRelease(module);
  }

  public static SystemModule_ProvideAvatarChangeProvider$app_DnevnikRuReleaseFactory create(SystemModule module) {
    return new SystemModule_ProvideAvatarChangeProvider$app_DnevnikRuReleaseFactory(module);
  }

  public static IAvatarChangeProvider provideAvatarChangeProvider$app_DnevnikRuRelease(SystemModule instance) {
    // The module's result is checked for null, and a null throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAvatarChangeProvider$app_DnevnikRuRelease());
  }
}
