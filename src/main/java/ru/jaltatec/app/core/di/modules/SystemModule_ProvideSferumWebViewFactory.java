/*
 * Supplies a WebView built by SystemModule.provideSferumWebView. get() draws an application
 * Context, an IUnreadChatsJsHandler and a SettingsRepository from the stored providers. It passes
 * them, with the module, to the static helper, which delegates to the module and refuses a null
 * WebView.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import android.webkit.WebView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.communication.sferum.IUnreadChatsJsHandler;
import ru.jaltatec.core.repository.SettingsRepository;

public final class SystemModule_ProvideSferumWebViewFactory implements Factory<WebView> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<IUnreadChatsJsHandler> unreadChatsJsHandlerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SystemModule_ProvideSferumWebViewFactory(SystemModule module,
      Provider<Context> applicationContextProvider,
      Provider<IUnreadChatsJsHandler> unreadChatsJsHandlerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.unreadChatsJsHandlerProvider = unreadChatsJsHandlerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public WebView get() {
    // Each call fetches fresh values from all three providers before calling the module. Whether
    // the same WebView comes back twice depends on the module and on how the providers are scoped,
    // not on this class.
    return provideSferumWebView(module, applicationContextProvider.get(), unreadChatsJsHandlerProvider.get(), settingsRepositoryProvider.get());
  }

  public static SystemModule_ProvideSferumWebViewFactory create(SystemModule module,
      Provider<Context> applicationContextProvider,
      Provider<IUnreadChatsJsHandler> unreadChatsJsHandlerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SystemModule_ProvideSferumWebViewFactory(module, applicationContextProvider, unreadChatsJsHandlerProvider, settingsRepositoryProvider);
  }

  public static WebView provideSferumWebView(SystemModule instance, Context applicationContext,
      IUnreadChatsJsHandler unreadChatsJsHandler, SettingsRepository settingsRepository) {
    // checkNotNullFromProvides turns a null WebView from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSferumWebView(applicationContext, unreadChatsJsHandler, settingsRepository));
  }
}
