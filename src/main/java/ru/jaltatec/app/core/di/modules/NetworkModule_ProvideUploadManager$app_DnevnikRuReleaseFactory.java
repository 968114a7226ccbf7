/*
 * Builds an UploadManager from a Context, an UploadRemoteRepository and a SettingsRepository
 * through NetworkModule.provideUploadManager$app_DnevnikRuRelease. The UploadRemoteRepository is
 * the type that NetworkModule_ProvideUploadAvatarRemoteRepositoryFactory produces from a
 * DnevnikApi. Inputs are resolved only when get() runs, and the module's result is checked for
 * null.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.UploadRemoteRepository;
import ru.jaltatec.app.core.networking.UploadManager;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies UploadManager from NetworkModule.provideUploadManager$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvideUploadManager$app_DnevnikRuReleaseFactory implements Factory<UploadManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UploadRemoteRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Only stores its arguments. Because the three providers have different types, passing them in
   * the wrong order will not compile.
   */
  public NetworkModule_ProvideUploadManager$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<Context> contextProvider, Provider<UploadRemoteRepository> remoteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UploadManager get() {
    // Providers are asked in the order context, remote repository, settings. An exception from any
    // of them propagates and skips the module call.
    return provideUploadManager$app_DnevnikRuRelease(module, contextProvider.get(), remoteRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvideUploadManager$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<UploadRemoteRepository> remoteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvideUploadManager$app_DnevnikRuReleaseFactory(module, contextProvider, remoteRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so an UploadManager from here is never
   * null.
   */
  public static UploadManager provideUploadManager$app_DnevnikRuRelease(NetworkModule instance, Context context, UploadRemoteRepository remoteRepository, SettingsRepository settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadManager$app_DnevnikRuRelease(context, remoteRepository, settingsRepository));
  }
}
