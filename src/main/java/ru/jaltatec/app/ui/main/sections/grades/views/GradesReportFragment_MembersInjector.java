/*
 * Sets the remoteRepository field of an existing GradesReportFragment to a ReportsRepository:
 * injectMembers gets one value from the stored Provider on each call and hands it to the static
 * setter, which writes the field directly.
 */
package ru.jaltatec.app.ui.main.sections.grades.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.grades.repositories.ReportsRepository;

public final class GradesReportFragment_MembersInjector implements MembersInjector<GradesReportFragment> {
  private final Provider<ReportsRepository> remoteRepositoryProvider;

  public GradesReportFragment_MembersInjector(
      Provider<ReportsRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static MembersInjector<GradesReportFragment> create(
      Provider<ReportsRepository> remoteRepositoryProvider) {
    return new GradesReportFragment_MembersInjector(remoteRepositoryProvider);
  }

  @Override
  public void injectMembers(GradesReportFragment instance) {
    // Only one field is filled, so this call is all the injection the fragment receives here.
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
  }

  /**
   * Static so a caller holding its own ReportsRepository can set the field without a Provider; the
   * field must be reachable from this package for the assignment to compile.
   */
  public static void injectRemoteRepository(GradesReportFragment instance,
      ReportsRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }
}
