/*
 * Injects a ReportDetailsPresenter into a ReportDetailsFragment. injectMembers pulls one presenter
 * from the provider per call and assigns it through injectPresenter.
 */
package ru.jaltatec.app.ui.main.sections.grades.reportDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailsFragment_MembersInjector implements MembersInjector<ReportDetailsFragment> {
  private final Provider<ReportDetailsPresenter> presenterProvider;

  public ReportDetailsFragment_MembersInjector(
      Provider<ReportDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportDetailsFragment> create(
      Provider<ReportDetailsPresenter> presenterProvider) {
    return new ReportDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReportDetailsFragment instance,
      ReportDetailsPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private and reachable from this
    // package. Injecting twice replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
