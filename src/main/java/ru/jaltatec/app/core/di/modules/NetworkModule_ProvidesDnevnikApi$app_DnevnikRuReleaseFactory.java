/*
 * Turns a Retrofit into a DnevnikApi through
 * NetworkModule.providesDnevnikApi$app_DnevnikRuRelease. Its input type is what
 * NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory returns. DnevnikApi is the input of
 * repository factories such as NetworkModule_ProvideMainRepositoryFactory.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.jaltatec.app.core.networking.DnevnikApi;

/**
 * Supplies DnevnikApi from NetworkModule.providesDnevnikApi$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory implements Factory<DnevnikApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DnevnikApi get() {
    // The Retrofit is requested each time a DnevnikApi is requested, and the module is called
    // again each time.
    return providesDnevnikApi$app_DnevnikRuRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory(module, retrofitProvider);
  }

  public static DnevnikApi providesDnevnikApi$app_DnevnikRuRelease(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDnevnikApi$app_DnevnikRuRelease(retrofit));
  }
}
