/*
 * Supplies a SendUpgradedGiftRepository from the module's mock provide method, which takes no
 * gifts API. Each get calls the module again with no caching. A null result from the module
 * triggers an exception.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepository;

public final class SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryMockFactory implements Factory<SendUpgradedGiftRepository> {
  private final SendUpgradedGiftScreenModule module;

  public SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryMockFactory(
      SendUpgradedGiftScreenModule module) {
    this.module = module;
  }

  @Override
  public SendUpgradedGiftRepository get() {
    // With no inputs to resolve, the result depends only on the module instance passed in.
    return provideSendUpgradedGiftRepositoryMock(module);
  }

  public static SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryMockFactory create(
      SendUpgradedGiftScreenModule module) {
    return new SendUpgradedGiftScreenModule_ProvideSendUpgradedGiftRepositoryMockFactory(module);
  }

  public static SendUpgradedGiftRepository provideSendUpgradedGiftRepositoryMock(
      SendUpgradedGiftScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendUpgradedGiftRepositoryMock());
  }
}
