/*
 * Supplies the rating repository by calling the module's providesHighFiveRatingRepository on every
 * get. Each call passes an API pulled from the API provider at that moment. Nothing is cached, so
 * two gets make two module calls and two API lookups.
 */
package ru.jaltatec.high_five.renewal.rating.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.high_five.main.HighFiveApi;
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepository;

public final class HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory implements Factory<HighFiveRenewalRatingRepository> {
    private final HighFiveRenewalRatingScreenModule module;

    private final Provider<HighFiveApi> apiProvider;

    public HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory(HighFiveRenewalRatingScreenModule module,
                                                                                     Provider<HighFiveApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public HighFiveRenewalRatingRepository get() {
        // The API is resolved at get time, not at construction, so the factory can be built before
        // the dependencies are asked for anything.
        return providesHighFiveRatingRepository(module, apiProvider.get());
    }

    public static HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory create(
            HighFiveRenewalRatingScreenModule module,
            Provider<HighFiveApi> apiProvider) {
        return new HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryFactory(module, apiProvider);
    }

    /**
     * Static form that works without a factory instance. A null result from the module throws a
     * NullPointerException instead of reaching the view model.
     */
    public static HighFiveRenewalRatingRepository providesHighFiveRatingRepository(
            HighFiveRenewalRatingScreenModule instance, HighFiveApi api) {
        return Preconditions.checkNotNullFromProvides(instance.providesHighFiveRatingRepository(api));
    }
}
