/*
 * Gives a GradesBySubjectComposeFragment a GradesBySubjectViewModel.Factory, the factory rather
 * than a view model itself. The provider is kept from construction. Each injectMembers call takes
 * a get() result and writes it into the fragment's viewModelFactory field through the static
 * injectViewModelFactory.
 */
package ru.jaltatec.app.ui.main.sections.grades.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.grades.presentation.GradesBySubjectViewModel;

public final class GradesBySubjectComposeFragment_MembersInjector implements MembersInjector<GradesBySubjectComposeFragment> {
  private final Provider<GradesBySubjectViewModel.Factory> viewModelFactoryProvider;

  public GradesBySubjectComposeFragment_MembersInjector(
      Provider<GradesBySubjectViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GradesBySubjectComposeFragment> create(
      Provider<GradesBySubjectViewModel.Factory> viewModelFactoryProvider) {
    return new GradesBySubjectComposeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GradesBySubjectComposeFragment instance) {
    // get() runs here, at injection time and not when the injector is created, so the provider is
    // asked once per injected fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GradesBySubjectComposeFragment instance,
      GradesBySubjectViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
