/*
 * Produces a PickGiftReceiverRepository by taking a GiftsApi from a provider and passing it to the
 * module's providePickGiftReceiverRepository method, rejecting a null result.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.gifts.GiftsApi;
import ru.jaltatec.gifts.giftSending.receiverPick.repository.PickGiftReceiverRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PickGiftReceiverScreenModule_ProvidePickGiftReceiverRepositoryFactory implements Factory<PickGiftReceiverRepository> {
  private final PickGiftReceiverScreenModule module;

  private final Provider<GiftsApi> apiProvider;

  public PickGiftReceiverScreenModule_ProvidePickGiftReceiverRepositoryFactory(
      PickGiftReceiverScreenModule module, Provider<GiftsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PickGiftReceiverRepository get() {
    // GiftsApi is pulled on every get, and this class caches nothing. Reuse within a component
    // comes from the DoubleCheck wrapper that the component places around this factory.
    return providePickGiftReceiverRepository(module, apiProvider.get());
  }

  public static PickGiftReceiverScreenModule_ProvidePickGiftReceiverRepositoryFactory create(
      PickGiftReceiverScreenModule module, Provider<GiftsApi> apiProvider) {
    return new PickGiftReceiverScreenModule_ProvidePickGiftReceiverRepositoryFactory(module, apiProvider);
  }

  public static PickGiftReceiverRepository providePickGiftReceiverRepository(
      PickGiftReceiverScreenModule module, GiftsApi api) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a repository is never silently missing.
    return Preconditions.checkNotNullFromProvides(module.providePickGiftReceiverRepository(api));
  }
}
