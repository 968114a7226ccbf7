/*
 * Fills two dependency fields of a DayBookFragment: a DayBookRepository and a Play Core
 * ReviewManager, both taken from providers held since construction. injectMembers pulls one value
 * from each provider and assigns it through the matching static setter. Other code can also call
 * either setter on its own to set just that field.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views;

import com.google.android.play.core.review.ReviewManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository;

public final class DayBookFragment_MembersInjector implements MembersInjector<DayBookFragment> {
  private final Provider<DayBookRepository> remoteRepositoryProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  /**
   * Neither provider is checked for null here; a null provider fails with a NullPointerException
   * only when injectMembers calls it.
   */
  public DayBookFragment_MembersInjector(Provider<DayBookRepository> remoteRepositoryProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  public static MembersInjector<DayBookFragment> create(
      Provider<DayBookRepository> remoteRepositoryProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    return new DayBookFragment_MembersInjector(remoteRepositoryProvider, reviewManagerProvider);
  }

  @Override
  public void injectMembers(DayBookFragment instance) {
    // The repository is set before the review manager, and each provider is queried exactly once
    // per call.
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectReviewManager(instance, reviewManagerProvider.get());
  }

  public static void injectRemoteRepository(DayBookFragment instance,
      DayBookRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectReviewManager(DayBookFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }
}
