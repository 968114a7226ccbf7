package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implements SubjectDetailsViewModel.Factory by delegating, so create(state) is how a caller hands
 * its own SavedStateHandle to the view model.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubjectDetailsViewModel_Factory_Impl implements SubjectDetailsViewModel.Factory {
  private final SubjectDetailsViewModel_Factory delegateFactory;

  SubjectDetailsViewModel_Factory_Impl(SubjectDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubjectDetailsViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps a single Impl, so every get() on the returned provider yields that same factory object.
   */
  public static Provider<SubjectDetailsViewModel.Factory> createFactoryProvider(
      SubjectDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubjectDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
