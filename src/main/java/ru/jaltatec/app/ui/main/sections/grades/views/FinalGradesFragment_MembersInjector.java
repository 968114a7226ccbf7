/*
 * Supplies a FinalGradesFragment with its FinalGradesPresenter. injectMembers asks the stored
 * provider for a presenter on every call and assigns it through the static injectPresenter, so
 * injecting the same fragment twice replaces the earlier presenter with whatever the provider
 * returns next.
 */
package ru.jaltatec.app.ui.main.sections.grades.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.grades.presentation.FinalGradesPresenter;

public final class FinalGradesFragment_MembersInjector implements MembersInjector<FinalGradesFragment> {
  private final Provider<FinalGradesPresenter> presenterProvider;

  public FinalGradesFragment_MembersInjector(Provider<FinalGradesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinalGradesFragment> create(
      Provider<FinalGradesPresenter> presenterProvider) {
    return new FinalGradesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinalGradesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FinalGradesFragment instance,
      FinalGradesPresenter presenter) {
    instance.presenter = presenter;
  }
}
