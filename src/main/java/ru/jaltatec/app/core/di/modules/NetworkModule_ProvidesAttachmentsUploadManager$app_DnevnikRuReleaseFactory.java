/*
 * Builds an UploadAttachmentsManager from a Context, an AttachmentRepository and a
 * SettingsRepository through NetworkModule.providesAttachmentsUploadManager$app_DnevnikRuRelease.
 * The AttachmentRepository is the type that NetworkModule_ProvidesAttachmentRepositoryFactory
 * produces, and SettingsRepository is a parameter both here and in that repository's factory.
 * Inputs are resolved only in get(), and the module result is null-checked.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.UploadAttachmentsManager;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.AttachmentRepository;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies UploadAttachmentsManager from NetworkModule.providesAttachmentsUploadManager$app_DnevnikRuRelease.
 */
public final class NetworkModule_ProvidesAttachmentsUploadManager$app_DnevnikRuReleaseFactory implements Factory<UploadAttachmentsManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stores the three providers unresolved. Their types differ, so a misordered argument is a
   * compile error.
   */
  public NetworkModule_ProvidesAttachmentsUploadManager$app_DnevnikRuReleaseFactory(NetworkModule module, Provider<Context> contextProvider, Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UploadAttachmentsManager get() {
    // Providers are asked in the order context, attachment repository, settings. If any provider
    // throws, the later ones are not asked and no manager is built.
    return providesAttachmentsUploadManager$app_DnevnikRuRelease(module, contextProvider.get(), attachmentRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvidesAttachmentsUploadManager$app_DnevnikRuReleaseFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvidesAttachmentsUploadManager$app_DnevnikRuReleaseFactory(module, contextProvider, attachmentRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never receive a null
   * manager.
   */
  public static UploadAttachmentsManager providesAttachmentsUploadManager$app_DnevnikRuRelease(NetworkModule instance, Context context, AttachmentRepository attachmentRepository, SettingsRepository settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesAttachmentsUploadManager$app_DnevnikRuRelease(context, attachmentRepository, settingsRepository));
  }
}
