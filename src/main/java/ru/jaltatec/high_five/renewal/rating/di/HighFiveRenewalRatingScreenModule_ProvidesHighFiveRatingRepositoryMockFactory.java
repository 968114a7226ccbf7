/*
 * Supplies a rating repository from the module's providesHighFiveRatingRepositoryMock, which takes
 * no API or other input, and calls the module again on each get. The component above builds its
 * repository from the API-based factory instead.
 */
package ru.jaltatec.high_five.renewal.rating.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepository;

public final class HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryMockFactory implements Factory<HighFiveRenewalRatingRepository> {
    private final HighFiveRenewalRatingScreenModule module;

    public HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryMockFactory(
            HighFiveRenewalRatingScreenModule module) {
        this.module = module;
    }

    @Override
    public HighFiveRenewalRatingRepository get() {
        return providesHighFiveRatingRepositoryMock(module);
    }

    public static HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryMockFactory create(
            HighFiveRenewalRatingScreenModule module) {
        return new HighFiveRenewalRatingScreenModule_ProvidesHighFiveRatingRepositoryMockFactory(module);
    }

    /**
     * Rejects a null repository from the module with a NullPointerException.
     */
    public static HighFiveRenewalRatingRepository providesHighFiveRatingRepositoryMock(
            HighFiveRenewalRatingScreenModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesHighFiveRatingRepositoryMock());
    }
}
