/*
 * Wires the child-position screen, giving a ChildPositionFragment analytics, a presenter and an
 * address provider. The presenter and an image preloader come from a ChildPositionScreenModule,
 * which create makes fresh for each component and the component keeps. The preloader is built from
 * the application context and handed to the presenter together with five objects read from the
 * dependencies. No results are cached, so each inject call reads the dependencies again and asks
 * the module for a presenter again.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.ChildPositionScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding.GlideImagePreloader;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter.ChildPositionPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFragment_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerChildPositionScreenComponent {
  private DaggerChildPositionScreenComponent() {
  }

  public static ChildPositionScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChildPositionScreenComponent.Factory {
    @Override
    public ChildPositionScreenComponent create(
        ChildPositionScreenDependencies childPositionScreenDependencies) {
      Preconditions.checkNotNull(childPositionScreenDependencies);
      // Each component gets its own module instance, which it reuses for all later presenter and
      // preloader requests.
      return new ChildPositionScreenComponentImpl(new ChildPositionScreenModule(), childPositionScreenDependencies);
    }
  }

  private static final class ChildPositionScreenComponentImpl implements ChildPositionScreenComponent {
    private final ChildPositionScreenModule childPositionScreenModule;

    private final ChildPositionScreenComponentImpl childPositionScreenComponentImpl = this;

    private final ChildPositionScreenDependencies childPositionScreenDependencies;

    private ChildPositionScreenComponentImpl(ChildPositionScreenModule childPositionScreenModuleParam,
        ChildPositionScreenDependencies childPositionScreenDependenciesParam) {
      this.childPositionScreenDependencies = childPositionScreenDependenciesParam;
      this.childPositionScreenModule = childPositionScreenModuleParam;
    }

    /**
     * Calls the module's preloader method with the application context on every call. The
     * component keeps no copy, so each presenter built below receives the result of a separate
     * call.
     */
    private GlideImagePreloader glideImagePreloader() {
      return ChildPositionScreenModule_ProvideImagePreloaderFactory.provideImagePreloader(childPositionScreenModule, Preconditions.checkNotNullFromComponent(childPositionScreenDependencies.getApplicationContext()));
    }

    /**
     * Arguments are evaluated left to right with the preloader last. A null repository, settings
     * repository, retry manager, subscription state provider or person provider therefore throws a
     * NullPointerException before the preloader is requested.
     */
    private ChildPositionPresenter childPositionPresenter() {
      return ChildPositionScreenModule_ProvideChildPositionPresenterFactory.provideChildPositionPresenter(childPositionScreenModule, Preconditions.checkNotNullFromComponent(childPositionScreenDependencies.getChildPositionRepository()), Preconditions.checkNotNullFromComponent(childPositionScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(childPositionScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(childPositionScreenDependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(childPositionScreenDependencies.getContextPersonProvider()), glideImagePreloader());
    }

    @Override
    public void inject(ChildPositionFragment childPositionFragment) {
      injectChildPositionFragment(childPositionFragment);
    }

    private ChildPositionFragment injectChildPositionFragment(ChildPositionFragment instance) {
      ChildPositionFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(childPositionScreenDependencies.getAnalytics()));
      ChildPositionFragment_MembersInjector.injectPresenter(instance, childPositionPresenter());
      ChildPositionFragment_MembersInjector.injectAddressProvider(instance, Preconditions.checkNotNullFromComponent(childPositionScreenDependencies.getAddressProvider()));
      return instance;
    }
  }
}
