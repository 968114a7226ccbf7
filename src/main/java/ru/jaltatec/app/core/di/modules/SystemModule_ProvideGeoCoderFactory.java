/*
 * Builds a Geocoder by resolving a Context from its provider at get() time and passing it to the
 * module's provideGeoCoder.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import android.location.Geocoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Geocoder from SystemModule.provideGeoCoder.
 */
public final class SystemModule_ProvideGeoCoderFactory implements Factory<Geocoder> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  public SystemModule_ProvideGeoCoderFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // Every call asks both the provider and the module again, so separate calls may get separate
    // Geocoder objects unless scoping elsewhere prevents it.
    return provideGeoCoder(module, contextProvider.get());
  }

  public static SystemModule_ProvideGeoCoderFactory create(SystemModule module, Provider<Context> contextProvider) {
    return new SystemModule_ProvideGeoCoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeoCoder(SystemModule instance, Context context) {
    // A null Geocoder throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoCoder(context));
  }
}
