/*
 * Wires the push-check screen. create takes a CheckPushScreenDependencies, and inject fills a
 * CheckPushFragment with analytics and a CheckPushViewModel.Factory built from four objects of
 * those dependencies. Nothing is cached, so each inject call reads the dependencies again and
 * builds a new view model factory.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.CheckPushScreenDependencies;
import ru.jaltatec.app.ui.main.sections.profile.push_check.presentation.CheckPushViewModel;
import ru.jaltatec.app.ui.main.sections.profile.push_check.view.CheckPushFragment;
import ru.jaltatec.app.ui.main.sections.profile.push_check.view.CheckPushFragment_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerCheckPushScreenComponent {
  private DaggerCheckPushScreenComponent() {
  }

  public static CheckPushScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CheckPushScreenComponent.Factory {
    @Override
    public CheckPushScreenComponent create(CheckPushScreenDependencies checkPushScreenDependencies) {
      // Rejects a null dependencies object up front with a NullPointerException.
      Preconditions.checkNotNull(checkPushScreenDependencies);
      return new CheckPushScreenComponentImpl(checkPushScreenDependencies);
    }
  }

  private static final class CheckPushScreenComponentImpl implements CheckPushScreenComponent {
    private final CheckPushScreenComponentImpl checkPushScreenComponentImpl = this;

    private final CheckPushScreenDependencies checkPushScreenDependencies;

    private CheckPushScreenComponentImpl(CheckPushScreenDependencies checkPushScreenDependenciesParam) {
      this.checkPushScreenDependencies = checkPushScreenDependenciesParam;
    }

    /**
     * Builds a new factory on each call from the check-push repository, retry manager, settings
     * repository and application context. Arguments are evaluated left to right, so the first
     * getter that returns null throws a NullPointerException and the getters after it are never
     * called.
     */
    private CheckPushViewModel.Factory checkPushViewModelFactory() {
      return new CheckPushViewModel.Factory(Preconditions.checkNotNullFromComponent(checkPushScreenDependencies.getCheckPushRepository()), Preconditions.checkNotNullFromComponent(checkPushScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(checkPushScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(checkPushScreenDependencies.getApplicationContext()));
    }

    @Override
    public void inject(CheckPushFragment checkPushFragment) {
      injectCheckPushFragment(checkPushFragment);
    }

    private CheckPushFragment injectCheckPushFragment(CheckPushFragment instance) {
      // Analytics is set first, so if it is null the view model factory is never built.
      CheckPushFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(checkPushScreenDependencies.getAnalytics()));
      CheckPushFragment_MembersInjector.injectFactory(instance, checkPushViewModelFactory());
      return instance;
    }
  }
}
