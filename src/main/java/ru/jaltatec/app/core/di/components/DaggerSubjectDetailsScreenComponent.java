/*
 * Wires the subject-details screen through a view-model factory. The constructor runs initialize,
 * which wraps six getters of SubjectDetailsScreenDependencies in small Provider classes, passes
 * all six to SubjectDetailsViewModel_Factory.create, and turns the result into the provider of
 * SubjectDetailsViewModel.Factory. inject then sets the fragment's analytics and a view-model
 * factory taken from that provider. The Provider wrappers call their getter on every get, so the
 * component itself holds no dependency value.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.app.core.di.dependencies.SubjectDetailsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter.SubjectDetailsViewModel;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter.SubjectDetailsViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter.SubjectDetailsViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsFragment;
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsFragment_MembersInjector;
import ru.jaltatec.core.INewContentIndicatorsProvider;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class DaggerSubjectDetailsScreenComponent {
  private DaggerSubjectDetailsScreenComponent() {
  }

  public static SubjectDetailsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SubjectDetailsScreenComponent.Factory {
    @Override
    public SubjectDetailsScreenComponent create(
        SubjectDetailsScreenDependencies subjectDetailsScreenDependencies) {
      // Null dependencies are rejected before initialize would capture them in six providers.
      Preconditions.checkNotNull(subjectDetailsScreenDependencies);
      return new SubjectDetailsScreenComponentImpl(subjectDetailsScreenDependencies);
    }
  }

  private static final class SubjectDetailsScreenComponentImpl implements SubjectDetailsScreenComponent {
    private final SubjectDetailsScreenDependencies subjectDetailsScreenDependencies;

    private final SubjectDetailsScreenComponentImpl subjectDetailsScreenComponentImpl = this;

    /**
     * Built last in initialize and read by inject, so it must not be used before the constructor
     * finishes.
     */
    private Provider<SubjectDetailsViewModel.Factory> factoryProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<INewContentIndicatorsProvider> getNewContentIndicatorsProvider;

    private Provider<RetryManager> getRetryManagerProvider;

    private Provider<SettingsRepository> getSettingsRepositoryProvider;

    private Provider<SubjectDetailsRepository> getSubjectDetailsRepositoryProvider;

    private Provider<ISubscriptionStateProvider> getSubscriptionStateProvider;

    private SubjectDetailsViewModel_Factory subjectDetailsViewModelProvider;

    private SubjectDetailsScreenComponentImpl(
        SubjectDetailsScreenDependencies subjectDetailsScreenDependenciesParam) {
      this.subjectDetailsScreenDependencies = subjectDetailsScreenDependenciesParam;
      // Runs before the component is returned, so every provider field is set by the time inject
      // can be called.
      initialize(subjectDetailsScreenDependenciesParam);

    }

    private void initialize(
        final SubjectDetailsScreenDependencies subjectDetailsScreenDependenciesParam) {
      // The six wrappers do not depend on one another, but all of them must be built before the
      // view-model factory below, which takes them as arguments.
      this.getSubjectDetailsRepositoryProvider = new GetSubjectDetailsRepositoryProvider(subjectDetailsScreenDependenciesParam);
      this.getRetryManagerProvider = new GetRetryManagerProvider(subjectDetailsScreenDependenciesParam);
      this.getSettingsRepositoryProvider = new GetSettingsRepositoryProvider(subjectDetailsScreenDependenciesParam);
      this.getSubscriptionStateProvider = new GetSubscriptionStateProviderProvider(subjectDetailsScreenDependenciesParam);
      this.getNewContentIndicatorsProvider = new GetNewContentIndicatorsProvider(subjectDetailsScreenDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(subjectDetailsScreenDependenciesParam);
      // Arguments go in create's parameter order: subject-details repository, retry manager,
      // settings repository, subscription state, new-content indicators, application context.
      this.subjectDetailsViewModelProvider = SubjectDetailsViewModel_Factory.create(getSubjectDetailsRepositoryProvider, getRetryManagerProvider, getSettingsRepositoryProvider, getSubscriptionStateProvider, getNewContentIndicatorsProvider, getApplicationContextProvider);
      // Wraps the view-model factory so the fragment receives a SubjectDetailsViewModel.Factory
      // rather than the raw SubjectDetailsViewModel_Factory.
      this.factoryProvider = SubjectDetailsViewModel_Factory_Impl.createFactoryProvider(subjectDetailsViewModelProvider);
    }

    @Override
    public void inject(SubjectDetailsFragment fragment) {
      injectSubjectDetailsFragment(fragment);
    }

    /**
     * Analytics is read straight from the dependencies, while the view-model factory comes from
     * factoryProvider; neither is stored on the component.
     */
    private SubjectDetailsFragment injectSubjectDetailsFragment(SubjectDetailsFragment instance) {
      SubjectDetailsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(subjectDetailsScreenDependencies.getAnalytics()));
      SubjectDetailsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Each of the six nested providers follows one pattern. It keeps the dependencies object, and
     * on each get it calls one getter and passes the result through checkNotNullFromComponent,
     * which throws if the getter returned null. This one supplies the subject-details repository.
     */
    private static final class GetSubjectDetailsRepositoryProvider implements Provider<SubjectDetailsRepository> {
      private final SubjectDetailsScreenDependencies subjectDetailsScreenDependencies;

      GetSubjectDetailsRepositoryProvider(
          SubjectDetailsScreenDependencies subjectDetailsScreenDependencies) {
        this.subjectDetailsScreenDependencies = subjectDetailsScreenDependencies;
      }

      @Override
      public SubjectDetailsRepository get() {
        return Preconditions.checkNotNullFromComponent(subjectDetailsScreenDependencies.getSubjectDetailsRepository());
      }
    }

    /**
     * Supplies the retry manager. A null from getRetryManager throws when get runs, not when this
     * provider is built.
     */
    private static final class GetRetryManagerProvider implements Provider<RetryManager> {
      private final SubjectDetailsScreenDependencies subjectDetailsScreenDependencies;

      GetRetryManagerProvider(SubjectDetailsScreenDependencies subjectDetailsScreenDependencies) {
        this.subjectDetailsScreenDependencies = subjectDetailsScreenDependencies;
      }

      @Override
      public RetryManager get() {
        return Preconditions.checkNotNullFromComponent(subjectDetailsScreenDependencies.getRetryManager());
      }
    }

    /**
     * Supplies the settings repository, with the same null check on each get.
     */
    private static final class GetSettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final SubjectDetailsScreenDependencies subjectDetailsScreenDependencies;

      GetSettingsRepositoryProvider(
          SubjectDetailsScreenDependencies subjectDetailsScreenDependencies) {
        this.subjectDetailsScreenDependencies = subjectDetailsScreenDependencies;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(subjectDetailsScreenDependencies.getSettingsRepository());
      }
    }

    /**
     * Supplies the ISubscriptionStateProvider returned by getSubscriptionStateProvider,
     * null-checked on every get.
     */
    private static final class GetSubscriptionStateProviderProvider implements Provider<ISubscriptionStateProvider> {
      private final SubjectDetailsScreenDependencies subjectDetailsScreenDependencies;

      GetSubscriptionStateProviderProvider(
          SubjectDetailsScreenDependencies subjectDetailsScreenDependencies) {
        this.subjectDetailsScreenDependencies = subjectDetailsScreenDependencies;
      }

      @Override
      public ISubscriptionStateProvider get() {
        return Preconditions.checkNotNullFromComponent(subjectDetailsScreenDependencies.getSubscriptionStateProvider());
      }
    }

    /**
     * Supplies the INewContentIndicatorsProvider returned by getNewContentIndicators, null-checked
     * on every get.
     */
    private static final class GetNewContentIndicatorsProvider implements Provider<INewContentIndicatorsProvider> {
      private final SubjectDetailsScreenDependencies subjectDetailsScreenDependencies;

      GetNewContentIndicatorsProvider(
          SubjectDetailsScreenDependencies subjectDetailsScreenDependencies) {
        this.subjectDetailsScreenDependencies = subjectDetailsScreenDependencies;
      }

      @Override
      public INewContentIndicatorsProvider get() {
        return Preconditions.checkNotNullFromComponent(subjectDetailsScreenDependencies.getNewContentIndicators());
      }
    }

    /**
     * Supplies the application Context from getApplicationContext. The view-model factory receives
     * this provider, not a Context captured when the component was created.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final SubjectDetailsScreenDependencies subjectDetailsScreenDependencies;

      GetApplicationContextProvider(
          SubjectDetailsScreenDependencies subjectDetailsScreenDependencies) {
        this.subjectDetailsScreenDependencies = subjectDetailsScreenDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(subjectDetailsScreenDependencies.getApplicationContext());
      }
    }
  }
}
