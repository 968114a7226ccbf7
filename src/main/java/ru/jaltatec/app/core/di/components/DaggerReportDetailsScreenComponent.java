/*
 * Wires the report-details screen. factory() gives a Factory whose create wraps a
 * ReportDetailsScreenDependencies in a component, and inject fills a ReportDetailsFragment. Unlike
 * the rating components it has no module; the presenter is built directly with its constructor.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.ReportDetailsScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails.ReportDetailsFragment;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails.ReportDetailsFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails.ReportDetailsPresenter;

public final class DaggerReportDetailsScreenComponent {
  private DaggerReportDetailsScreenComponent() {
  }

  public static ReportDetailsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ReportDetailsScreenComponent.Factory {
    @Override
    public ReportDetailsScreenComponent create(
        ReportDetailsScreenDependencies reportDetailsScreenDependencies) {
      // A null dependencies object is rejected here, before any component exists.
      Preconditions.checkNotNull(reportDetailsScreenDependencies);
      return new ReportDetailsScreenComponentImpl(reportDetailsScreenDependencies);
    }
  }

  private static final class ReportDetailsScreenComponentImpl implements ReportDetailsScreenComponent {
    /**
     * This is the only state the component holds; every value it injects is read through this
     * object.
     */
    private final ReportDetailsScreenDependencies reportDetailsScreenDependencies;

    private final ReportDetailsScreenComponentImpl reportDetailsScreenComponentImpl = this;

    private ReportDetailsScreenComponentImpl(
        ReportDetailsScreenDependencies reportDetailsScreenDependenciesParam) {
      this.reportDetailsScreenDependencies = reportDetailsScreenDependenciesParam;

    }

    private ReportDetailsPresenter reportDetailsPresenter() {
      // Each call makes a new presenter from the subscription state provider and the application.
      // Both are null-checked, so a dependency that returns null throws during inject.
      return new ReportDetailsPresenter(Preconditions.checkNotNullFromComponent(reportDetailsScreenDependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(reportDetailsScreenDependencies.getApplication()));
    }

    @Override
    public void inject(ReportDetailsFragment fragment) {
      injectReportDetailsFragment(fragment);
    }

    /**
     * Analytics is injected first, then a presenter built for this call; the component keeps no
     * presenter.
     */
    private ReportDetailsFragment injectReportDetailsFragment(ReportDetailsFragment instance) {
      ReportDetailsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(reportDetailsScreenDependencies.getAnalytics()));
      ReportDetailsFragment_MembersInjector.injectPresenter(instance, reportDetailsPresenter());
      return instance;
    }
  }
}
