/*
 * Sets the worker's repository field from a provider. injectMembers asks the provider for a
 * repository on each call and passes it to the static injectRepository, which writes the field.
 * create builds the same injector.
 */
package ru.jaltatec.app.core.workManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.core.repository.LoginRepository;

public final class SendDeviceTokenWorker_MembersInjector implements MembersInjector<SendDeviceTokenWorker> {
  private final Provider<LoginRepository> repositoryProvider;

  public SendDeviceTokenWorker_MembersInjector(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SendDeviceTokenWorker> create(
      Provider<LoginRepository> repositoryProvider) {
    return new SendDeviceTokenWorker_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SendDeviceTokenWorker instance) {
    // The provider is queried on every call; nothing is cached here.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SendDeviceTokenWorker instance,
      LoginRepository repository) {
    instance.repository = repository;
  }
}
