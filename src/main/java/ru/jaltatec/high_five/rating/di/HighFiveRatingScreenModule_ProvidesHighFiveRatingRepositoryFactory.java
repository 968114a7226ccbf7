/*
 * Supplies a HighFiveRatingRepository by calling the module's providesHighFiveRatingRepository
 * with a HighFiveApi taken from the held provider. Each get asks the provider again and calls the
 * module method again, so no repository is cached here.
 */
package ru.jaltatec.high_five.rating.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.high_five.main.HighFiveApi;
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepository;

public final class HighFiveRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory implements Factory<HighFiveRatingRepository> {
  private final HighFiveRatingScreenModule module;

  private final Provider<HighFiveApi> apiProvider;

  public HighFiveRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory(
      HighFiveRatingScreenModule module, Provider<HighFiveApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public HighFiveRatingRepository get() {
    return providesHighFiveRatingRepository(module, apiProvider.get());
  }

  public static HighFiveRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory create(
      HighFiveRatingScreenModule module, Provider<HighFiveApi> apiProvider) {
    return new HighFiveRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory(module, apiProvider);
  }

  public static HighFiveRatingRepository providesHighFiveRatingRepository(
      HighFiveRatingScreenModule instance, HighFiveApi api) {
    // A null return from the module method becomes an exception rather than a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesHighFiveRatingRepository(api));
  }
}
