/*
 * Builds a PlacesClient by fetching a Context from its provider when get() runs and passing it to
 * the module's providePlacesClient. The constructor only stores the provider, so no client exists
 * until one is requested.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PlacesClient from SystemModule.providePlacesClient.
 */
public final class SystemModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final SystemModule module;

  /**
   * The provider is held rather than a Context, so the Context is resolved on each get().
   */
  private final Provider<Context> contextProvider;

  public SystemModule_ProvidePlacesClientFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // Each call asks the module again, so separate requests may get separate clients unless
    // something outside scopes it.
    return providePlacesClient(module, contextProvider.get());
  }

  public static SystemModule_ProvidePlacesClientFactory create(SystemModule module, Provider<Context> contextProvider) {
    return new SystemModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  public static PlacesClient providePlacesClient(SystemModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
