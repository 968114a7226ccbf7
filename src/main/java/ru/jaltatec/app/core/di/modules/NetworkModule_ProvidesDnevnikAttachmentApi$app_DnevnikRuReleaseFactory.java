/*
 * Builds DnevnikAttachmentApi for Dagger by asking the Retrofit provider for an instance and
 * passing it to NetworkModule's provides method. The factory caches nothing. Every get() resolves
 * Retrofit and calls the module again, and create() only wraps the constructor.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.jaltatec.app.core.networking.DnevnikAttachmentApi;

/**
 * Supplies DnevnikAttachmentApi from NetworkModule.providesDnevnikAttachmentApi$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvidesDnevnikAttachmentApi$app_DnevnikRuReleaseFactory implements Factory<DnevnikAttachmentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesDnevnikAttachmentApi$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DnevnikAttachmentApi get() {
    return providesDnevnikAttachmentApi$app_DnevnikRuRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesDnevnikAttachmentApi$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesDnevnikAttachmentApi$app_DnevnikRuReleaseFactory(module, retrofitProvider);
  }

  public static DnevnikAttachmentApi providesDnevnikAttachmentApi$app_DnevnikRuRelease(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so a null API fails here
    // rather than at its first use by an injected class.
    return Preconditions.checkNotNullFromProvides(instance.providesDnevnikAttachmentApi$app_DnevnikRuRelease(retrofit));
  }
}
