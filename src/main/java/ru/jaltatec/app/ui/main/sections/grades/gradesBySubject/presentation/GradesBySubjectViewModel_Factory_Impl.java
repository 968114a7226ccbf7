/*
 * Adapts GradesBySubjectViewModel_Factory to the GradesBySubjectViewModel.Factory interface. Code
 * that holds only a SavedStateHandle can then get a view model, while the delegate supplies every
 * other dependency from its providers. Each static method builds one Impl and wraps it in Dagger's
 * InstanceFactory, whose get returns that same instance on every call.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GradesBySubjectViewModel_Factory_Impl implements GradesBySubjectViewModel.Factory {
  private final GradesBySubjectViewModel_Factory delegateFactory;

  GradesBySubjectViewModel_Factory_Impl(GradesBySubjectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GradesBySubjectViewModel create(SavedStateHandle state) {
    return delegateFactory.get(state);
  }

  public static Provider<GradesBySubjectViewModel.Factory> create(
      GradesBySubjectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GradesBySubjectViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * The same single Impl as create, typed as Dagger's own Provider for the generated components.
   */
  public static dagger.internal.Provider<GradesBySubjectViewModel.Factory> createFactoryProvider(
      GradesBySubjectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GradesBySubjectViewModel_Factory_Impl(delegateFactory));
  }
}
