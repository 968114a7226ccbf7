package ru.jaltatec.app.ui.main.sections.grades.finalGrades.presentation;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implements FinalGradesViewModel.Factory by delegating, so create(state) is how a caller hands
 * its own SavedStateHandle to the view model.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FinalGradesViewModel_Factory_Impl implements FinalGradesViewModel.Factory {
  private final FinalGradesViewModel_Factory delegateFactory;

  FinalGradesViewModel_Factory_Impl(FinalGradesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FinalGradesViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps a single Impl, so every get() on the returned provider yields that same factory object.
   */
  public static Provider<FinalGradesViewModel.Factory> createFactoryProvider(
      FinalGradesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FinalGradesViewModel_Factory_Impl(delegateFactory));
  }
}
