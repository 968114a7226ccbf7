/*
 * Builds the object graph for the add-place-description screen. Factory.create checks the
 * AddPlaceDescriptionDependencies and pairs them with a new AddPlaceDescriptionScreenModule. When
 * inject runs, the API is read from the dependencies and passed through the module's static
 * factory method to get a RemotePlacesRepository. That repository is passed to the
 * AddPlaceDescriptionPresenter constructor with three more dependency values, and the fragment
 * then receives analytics and that presenter.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.AddPlaceDescriptionDependencies;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlaceDescriptionPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceDescriptionFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceDescriptionFragment_MembersInjector;

public final class DaggerAddPlaceDescriptionScreenComponent {
  private DaggerAddPlaceDescriptionScreenComponent() {
  }

  public static AddPlaceDescriptionScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AddPlaceDescriptionScreenComponent.Factory {
    @Override
    public AddPlaceDescriptionScreenComponent create(
        AddPlaceDescriptionDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // Each component gets its own module instance. Nothing else holds that module, so it lives
      // exactly as long as this component.
      return new AddPlaceDescriptionScreenComponentImpl(new AddPlaceDescriptionScreenModule(), dependencies);
    }
  }

  private static final class AddPlaceDescriptionScreenComponentImpl implements AddPlaceDescriptionScreenComponent {
    private final AddPlaceDescriptionDependencies addPlaceDescriptionDependencies;

    /**
     * Used only to produce the RemotePlacesRepository; the presenter itself is built by
     * constructor, not by the module.
     */
    private final AddPlaceDescriptionScreenModule addPlaceDescriptionScreenModule;

    private final AddPlaceDescriptionScreenComponentImpl addPlaceDescriptionScreenComponentImpl = this;

    private AddPlaceDescriptionScreenComponentImpl(
        AddPlaceDescriptionScreenModule addPlaceDescriptionScreenModuleParam,
        AddPlaceDescriptionDependencies addPlaceDescriptionDependenciesParam) {
      this.addPlaceDescriptionDependencies = addPlaceDescriptionDependenciesParam;
      this.addPlaceDescriptionScreenModule = addPlaceDescriptionScreenModuleParam;
    }

    /**
     * Calls the static factory method directly instead of keeping a Provider. A null API from the
     * dependencies fails in checkNotNullFromComponent, and a null repository from the module fails
     * in checkNotNullFromProvides.
     */
    private RemotePlacesRepository remotePlacesRepository() {
      return AddPlaceDescriptionScreenModule_ProvidePlacesRepositoryFactory.providePlacesRepository(addPlaceDescriptionScreenModule, Preconditions.checkNotNullFromComponent(addPlaceDescriptionDependencies.getApi()));
    }

    /**
     * Builds a new repository and a new presenter on each call. The repository is created first
     * because it is the constructor's first argument.
     */
    private AddPlaceDescriptionPresenter addPlaceDescriptionPresenter() {
      return new AddPlaceDescriptionPresenter(remotePlacesRepository(), Preconditions.checkNotNullFromComponent(addPlaceDescriptionDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(addPlaceDescriptionDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(addPlaceDescriptionDependencies.getContextPersonProvider()));
    }

    @Override
    public void inject(AddPlaceDescriptionFragment fragment) {
      injectAddPlaceDescriptionFragment(fragment);
    }

    private AddPlaceDescriptionFragment injectAddPlaceDescriptionFragment(
        AddPlaceDescriptionFragment instance) {
      // Analytics is injected first. A null here stops injection before any repository or
      // presenter is built.
      AddPlaceDescriptionFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(addPlaceDescriptionDependencies.getAnalytics()));
      // Each inject hands the fragment a newly built presenter with its own repository.
      AddPlaceDescriptionFragment_MembersInjector.injectPresenter(instance, addPlaceDescriptionPresenter());
      return instance;
    }
  }
}
