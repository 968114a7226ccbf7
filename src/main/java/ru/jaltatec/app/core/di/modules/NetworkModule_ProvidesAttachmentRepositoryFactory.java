/*
 * Builds an AttachmentRepository from a DnevnikAttachmentApi and a SettingsRepository through
 * NetworkModule.providesAttachmentRepository. Unlike NetworkModule_ProvideMainRepositoryFactory
 * and similar factories, its API input is DnevnikAttachmentApi rather than DnevnikApi. The
 * resulting type is an input of
 * NetworkModule_ProvidesAttachmentsUploadManager$app_DnevnikRuReleaseFactory.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikAttachmentApi;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.AttachmentRepository;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies AttachmentRepository from NetworkModule.providesAttachmentRepository.
 */
public final class NetworkModule_ProvidesAttachmentRepositoryFactory implements Factory<AttachmentRepository> {
  private final NetworkModule module;

  /**
   * Typed Provider<DnevnikAttachmentApi>, not Provider<DnevnikApi>, so a DnevnikApi provider
   * cannot be passed in its place.
   */
  private final Provider<DnevnikAttachmentApi> apiProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NetworkModule_ProvidesAttachmentRepositoryFactory(NetworkModule module, Provider<DnevnikAttachmentApi> apiProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AttachmentRepository get() {
    // The API is resolved before the settings repository, and both are requested from their
    // providers on each get().
    return providesAttachmentRepository(module, apiProvider.get(), settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvidesAttachmentRepositoryFactory create(NetworkModule module, Provider<DnevnikAttachmentApi> apiProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvidesAttachmentRepositoryFactory(module, apiProvider, settingsRepositoryProvider);
  }

  public static AttachmentRepository providesAttachmentRepository(NetworkModule instance, DnevnikAttachmentApi api, SettingsRepository settingsRepository) {
    // Throws NullPointerException if the module returns null, rather than returning a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.providesAttachmentRepository(api, settingsRepository));
  }
}
