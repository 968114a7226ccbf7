/*
 * Wires a PlacesFragment with its analytics, its presenter and its address provider, all taken
 * from a PlacesScreenDependencies object given once at creation. factory() returns a factory whose
 * create checks the dependencies for null and wraps them in the component. inject then pulls each
 * collaborator through a getter. No provider or cache sits between the getters and the fragment,
 * so each injection builds a new PlacesPresenter.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.PlacesScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.PlacesPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.PlacesFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.PlacesFragment_MembersInjector;

@SuppressWarnings("unused")
public final class DaggerPlacesScreenComponent {
    private DaggerPlacesScreenComponent() {
    }

    public static PlacesScreenComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements PlacesScreenComponent.Factory {
        @Override
        public PlacesScreenComponent create(PlacesScreenDependencies dependencies) {
            // A null dependencies object is rejected here with NullPointerException instead of
            // failing later during inject.
            Preconditions.checkNotNull(dependencies);
            return new PlacesScreenComponentImpl(dependencies);
        }
    }

    private static final class PlacesScreenComponentImpl implements PlacesScreenComponent {
        private final PlacesScreenDependencies placesScreenDependencies;

        private final PlacesScreenComponentImpl placesScreenComponentImpl = this;

        private PlacesScreenComponentImpl(PlacesScreenDependencies placesScreenDependenciesParam) {
            this.placesScreenDependencies = placesScreenDependenciesParam;
        }

        /**
         * The presenter takes five collaborators, each null-checked by checkNotNullFromComponent,
         * which throws NullPointerException when the dependencies return null. Analytics and the
         * address provider are not presenter inputs; they go straight to the fragment.
         */
        private PlacesPresenter placesPresenter() {
            return new PlacesPresenter(Preconditions.checkNotNullFromComponent(placesScreenDependencies.getPlacesRepository()), Preconditions.checkNotNullFromComponent(placesScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(placesScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(placesScreenDependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(placesScreenDependencies.getDefaultZoneProvider()));
        }

        @Override
        public void inject(PlacesFragment fragment) {
            injectPlacesFragment(fragment);
        }

        /**
         * Injects in three steps: analytics, then a newly built presenter, then the address
         * provider. A null from any getter stops injection partway, and the fields set in earlier
         * steps stay set.
         */
        private PlacesFragment injectPlacesFragment(PlacesFragment instance) {
            PlacesFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(placesScreenDependencies.getAnalytics()));
            PlacesFragment_MembersInjector.injectPresenter(instance, placesPresenter());
            PlacesFragment_MembersInjector.injectAddressProvider(instance, Preconditions.checkNotNullFromComponent(placesScreenDependencies.getAddressProvider()));
            return instance;
        }
    }
}
