/*
 * Supplies a SferumSelectedChatProvider by asking SystemModule for one on every get(). The module
 * method takes no dependencies, so the factory holds only the module.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltatec.core.utils.SferumSelectedChatProvider;

public final class SystemModule_ProvideSferumSelectedChatProviderFactory implements Factory<SferumSelectedChatProvider> {
  private final SystemModule module;

  public SystemModule_ProvideSferumSelectedChatProviderFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public SferumSelectedChatProvider get() {
    return provideSferumSelectedChatProvider(module);
  }

  public static SystemModule_ProvideSferumSelectedChatProviderFactory create(SystemModule module) {
    return new SystemModule_ProvideSferumSelectedChatProviderFactory(module);
  }

  public static SferumSelectedChatProvider provideSferumSelectedChatProvider(SystemModule instance) {
    // A null from the module ends in a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSferumSelectedChatProvider());
  }
}
