/*
 * Creates the IMarkMoodResourceFactory by resolving a Context from its provider and passing it to
 * the module's provideMarkMoodResourceFactory. Nothing is built in the constructor; all work
 * happens in get() or the static method.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory;

/**
 * Supplies IMarkMoodResourceFactory from SystemModule.provideMarkMoodResourceFactory.
 */
public final class SystemModule_ProvideMarkMoodResourceFactoryFactory implements Factory<IMarkMoodResourceFactory> {
  private final SystemModule module;

  /**
   * Only the provider is held, so the Context is looked up fresh on each request.
   */
  private final Provider<Context> contextProvider;

  public SystemModule_ProvideMarkMoodResourceFactoryFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMarkMoodResourceFactory get() {
    // The module gets the Context current at call time, and a new call to the module is made each
    // time.
    return provideMarkMoodResourceFactory(module, contextProvider.get());
  }

  public static SystemModule_ProvideMarkMoodResourceFactoryFactory create(SystemModule module, Provider<Context> contextProvider) {
    return new SystemModule_ProvideMarkMoodResourceFactoryFactory(module, contextProvider);
  }

  public static IMarkMoodResourceFactory provideMarkMoodResourceFactory(SystemModule instance, Context context) {
    // A null from the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkMoodResourceFactory(context));
  }
}
