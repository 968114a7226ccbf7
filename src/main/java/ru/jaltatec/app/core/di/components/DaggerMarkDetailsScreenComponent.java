/*
 * Builds the component that injects MarkDetailsFragment. factory() hands out a Factory whose
 * create checks the dependencies and pairs them with a new MarkDetailsScreenModule. On inject, the
 * component sets the fragment's analytics and a presenter that the module assembles from six
 * objects read off the dependencies. Nothing is cached, so each inject builds a fresh presenter
 * and reads again every dependency getter it uses.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;
import ru.jaltatec.app.core.di.dependencies.MarkDetailsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.presenter.MarkDetailsPresenter;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsFragment;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsFragment_MembersInjector;

public final class DaggerMarkDetailsScreenComponent {
  private DaggerMarkDetailsScreenComponent() {
  }

  public static MarkDetailsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MarkDetailsScreenComponent.Factory {
    @Override
    public MarkDetailsScreenComponent create(MarkDetailsScreenDependencies dependencies) {
      // A null dependencies argument throws NullPointerException here, before any component
      // exists.
      Preconditions.checkNotNull(dependencies);
      return new MarkDetailsScreenComponentImpl(new MarkDetailsScreenModule(), dependencies);
    }
  }

  private static final class MarkDetailsScreenComponentImpl implements MarkDetailsScreenComponent {
    private final MarkDetailsScreenModule markDetailsScreenModule;

    private final MarkDetailsScreenDependencies dependencies;

    private final MarkDetailsScreenComponentImpl markDetailsScreenComponentImpl = this;

    private MarkDetailsScreenComponentImpl(MarkDetailsScreenModule markDetailsScreenModuleParam,
        MarkDetailsScreenDependencies dependenciesParam) {
      this.markDetailsScreenModule = markDetailsScreenModuleParam;
      this.dependencies = dependenciesParam;
    }

    private MarkDetailsPresenter markDetailsPresenter() {
      // Each getter result is null-checked as it is read, in argument order. The first null throws
      // NullPointerException, and the module method is then never reached.
      return MarkDetailsScreenModule_ProvideMarkDetailsPresenterFactory.provideMarkDetailsPresenter(markDetailsScreenModule, Preconditions.checkNotNullFromComponent(dependencies.getMarkDetailsRepository()), Preconditions.checkNotNullFromComponent(dependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(dependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(dependencies.getContextPersonProvider()), Preconditions.checkNotNullFromComponent(dependencies.getSferumSelectedChatProvider()));
    }

    @Override
    public void inject(MarkDetailsFragment fragment) {
      injectMarkDetailsFragment(fragment);
    }

    /**
     * Analytics is set before the presenter. If building the presenter throws, the fragment keeps
     * its analytics but gets no presenter.
     */
    private MarkDetailsFragment injectMarkDetailsFragment(MarkDetailsFragment instance) {
      MarkDetailsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      MarkDetailsFragment_MembersInjector.injectPresenter(instance, markDetailsPresenter());
      return instance;
    }
  }
}
