/*
 * Injects a GradesTabsPresenter into a GradesTabsFragment. create or the constructor stores the
 * provider, and each injectMembers call fetches one presenter from it and assigns it to the
 * fragment's presenter field through the static injectPresenter. That method can also be called
 * alone with a presenter already built.
 */
package ru.jaltatec.app.ui.main.sections.grades.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.grades.presentation.GradesTabsPresenter;

public final class GradesTabsFragment_MembersInjector implements MembersInjector<GradesTabsFragment> {
  private final Provider<GradesTabsPresenter> presenterProvider;

  public GradesTabsFragment_MembersInjector(Provider<GradesTabsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GradesTabsFragment> create(
      Provider<GradesTabsPresenter> presenterProvider) {
    return new GradesTabsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GradesTabsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GradesTabsFragment instance,
      GradesTabsPresenter presenter) {
    instance.presenter = presenter;
  }
}
