/*
 * Builds the object graph for the add-place-address screen from a single
 * AddPlaceAddressScreenDependencies. factory() returns a Factory, and its create checks the
 * dependencies and wraps them in the component implementation. inject then fills an
 * AddPlaceAddressFragment with analytics and a presenter. No module is involved: the presenter is
 * built with its constructor from four values read from the dependencies.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.AddPlaceAddressScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlaceAddressPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceAddressFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceAddressFragment_MembersInjector;

public final class DaggerAddPlaceAddressScreenComponent {
  private DaggerAddPlaceAddressScreenComponent() {
  }

  public static AddPlaceAddressScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AddPlaceAddressScreenComponent.Factory {
    @Override
    public AddPlaceAddressScreenComponent create(AddPlaceAddressScreenDependencies dependencies) {
      // Rejects a null dependencies object at creation time, so later lookups can assume it is
      // present.
      Preconditions.checkNotNull(dependencies);
      return new AddPlaceAddressScreenComponentImpl(dependencies);
    }
  }

  private static final class AddPlaceAddressScreenComponentImpl implements AddPlaceAddressScreenComponent {
    private final AddPlaceAddressScreenDependencies addPlaceAddressScreenDependencies;

    private final AddPlaceAddressScreenComponentImpl addPlaceAddressScreenComponentImpl = this;

    private AddPlaceAddressScreenComponentImpl(
        AddPlaceAddressScreenDependencies addPlaceAddressScreenDependenciesParam) {
      this.addPlaceAddressScreenDependencies = addPlaceAddressScreenDependenciesParam;
    }

    /**
     * A new presenter is built on every call, and each of the four dependency getters is called
     * again. A getter that returns null makes checkNotNullFromComponent throw before the
     * constructor runs.
     */
    private AddPlaceAddressPresenter addPlaceAddressPresenter() {
      return new AddPlaceAddressPresenter(Preconditions.checkNotNullFromComponent(addPlaceAddressScreenDependencies.getPlacesClient()), Preconditions.checkNotNullFromComponent(addPlaceAddressScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(addPlaceAddressScreenDependencies.getGeocoder()), Preconditions.checkNotNullFromComponent(addPlaceAddressScreenDependencies.getDefaultZoneProvider()));
    }

    @Override
    public void inject(AddPlaceAddressFragment fragment) {
      injectAddPlaceAddressFragment(fragment);
    }

    private AddPlaceAddressFragment injectAddPlaceAddressFragment(
        AddPlaceAddressFragment instance) {
      // Analytics is set before the presenter is created. If the analytics getter returns null,
      // the fragment gets no presenter either.
      AddPlaceAddressFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(addPlaceAddressScreenDependencies.getAnalytics()));
      // Every inject call gives the fragment its own new presenter.
      AddPlaceAddressFragment_MembersInjector.injectPresenter(instance, addPlaceAddressPresenter());
      return instance;
    }
  }
}
