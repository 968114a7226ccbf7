/*
 * Creates the IUnreadChatsJsHandler by resolving an INewContentIndicatorsProvider and passing it
 * to the module's provideNewChatsJsHandler. The handler is thus built on top of the indicators
 * provider, so any get() also pulls that dependency. create() only stores the provider, and every
 * get() resolves it and calls the module again.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.ui.main.sections.communication.sferum.IUnreadChatsJsHandler;
import ru.jaltatec.core.INewContentIndicatorsProvider;

/**
 * Supplies IUnreadChatsJsHandler from SystemModule.provideNewChatsJsHandler.
 */
public final class SystemModule_ProvideNewChatsJsHandlerFactory implements Factory<IUnreadChatsJsHandler> {
  private final SystemModule module;

  /**
   * Kept as a provider, so the indicators provider is looked up only when a handler is requested.
   */
  private final Provider<INewContentIndicatorsProvider> newContentIndicatorsProviderProvider;

  public SystemModule_ProvideNewChatsJsHandlerFactory(SystemModule module, Provider<INewContentIndicatorsProvider> newContentIndicatorsProviderProvider) {
    this.module = module;
    this.newContentIndicatorsProviderProvider = newContentIndicatorsProviderProvider;
  }

  @Override
  public IUnreadChatsJsHandler get() {
    // If resolving the indicators provider throws, no handler is built and the error reaches the
    // caller.
    return provideNewChatsJsHandler(module, newContentIndicatorsProviderProvider.get());
  }

  public static SystemModule_ProvideNewChatsJsHandlerFactory create(SystemModule module, Provider<INewContentIndicatorsProvider> newContentIndicatorsProviderProvider) {
    return new SystemModule_ProvideNewChatsJsHandlerFactory(module, newContentIndicatorsProviderProvider);
  }

  public static IUnreadChatsJsHandler provideNewChatsJsHandler(SystemModule instance, INewContentIndicatorsProvider newContentIndicatorsProvider) {
    // Only the returned handler is checked; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewChatsJsHandler(newContentIndicatorsProvider));
  }
}
