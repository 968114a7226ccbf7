/*
 * Adapts SendGiftScreenModule.provideSendGiftRepository to Dagger's Factory interface, so the
 * repository can be produced lazily from a GiftsApi provider. get pulls an api from the provider
 * and passes it, with the module, to the static provideSendGiftRepository. The component can also
 * call that static method directly.
 */
package ru.jaltatec.gifts.giftSending.giftSend.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendGiftScreenModule_ProvideSendGiftRepositoryFactory implements Factory<SendGiftRepository> {
  private final SendGiftScreenModule module;

  private final Provider<GiftsApi> apiProvider;

  public SendGiftScreenModule_ProvideSendGiftRepositoryFactory(SendGiftScreenModule module,
      Provider<GiftsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  // No caching here; each call asks the module for a new repository, and the component's
  // DoubleCheck wrapper is what keeps one per component.
  @Override
  public SendGiftRepository get() {
    return provideSendGiftRepository(module, apiProvider.get());
  }

  public static SendGiftScreenModule_ProvideSendGiftRepositoryFactory create(
      SendGiftScreenModule module, Provider<GiftsApi> apiProvider) {
    return new SendGiftScreenModule_ProvideSendGiftRepositoryFactory(module, apiProvider);
  }

  public static SendGiftRepository provideSendGiftRepository(SendGiftScreenModule module,
      GiftsApi api) {
    // A null return from the module method throws NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideSendGiftRepository(api));
  }
}
