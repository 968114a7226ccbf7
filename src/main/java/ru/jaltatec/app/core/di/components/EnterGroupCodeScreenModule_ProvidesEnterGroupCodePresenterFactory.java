/*
 * Supplies an EnterGroupCodePresenter from an EnterGroupCodeScreenModule. get reads a repository
 * and a retry manager from the two stored providers and hands them to the static
 * providesEnterGroupCodePresenter, which calls the module's method and rejects a null result.
 * Callers can use the static method directly with ready values, or create an instance to put off
 * the lookups until get.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.EnterGroupCodePresenter;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository.EnterGroupCodeRepository;
import ru.jaltatec.core.networking.RetryManager;

public final class EnterGroupCodeScreenModule_ProvidesEnterGroupCodePresenterFactory implements Factory<EnterGroupCodePresenter> {
  private final EnterGroupCodeScreenModule module;

  private final Provider<EnterGroupCodeRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public EnterGroupCodeScreenModule_ProvidesEnterGroupCodePresenterFactory(
      EnterGroupCodeScreenModule module, Provider<EnterGroupCodeRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public EnterGroupCodePresenter get() {
    // Both providers are read on every get, so each call may yield a new presenter built from
    // fresh dependency values.
    return providesEnterGroupCodePresenter(module, repositoryProvider.get(), retryManagerProvider.get());
  }

  public static EnterGroupCodeScreenModule_ProvidesEnterGroupCodePresenterFactory create(
      EnterGroupCodeScreenModule module, Provider<EnterGroupCodeRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new EnterGroupCodeScreenModule_ProvidesEnterGroupCodePresenterFactory(module, repositoryProvider, retryManagerProvider);
  }

  public static EnterGroupCodePresenter providesEnterGroupCodePresenter(
      EnterGroupCodeScreenModule instance, EnterGroupCodeRepository repository,
      RetryManager retryManager) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesEnterGroupCodePresenter(repository, retryManager));
  }
}
