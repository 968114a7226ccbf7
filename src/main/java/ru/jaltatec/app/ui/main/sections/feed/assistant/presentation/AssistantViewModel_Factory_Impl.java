/*
 * Exposes AssistantViewModel_Factory through the AssistantViewModel.Factory interface, so callers
 * supply only the SavedStateHandle and the delegate fills in the repository and the retry manager.
 * The static create wraps one new adapter in a Dagger InstanceFactory Provider that returns that
 * same adapter each time.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistantViewModel_Factory_Impl implements AssistantViewModel.Factory {
  private final AssistantViewModel_Factory delegateFactory;

  AssistantViewModel_Factory_Impl(AssistantViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AssistantViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<AssistantViewModel.Factory> create(
      AssistantViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AssistantViewModel_Factory_Impl(delegateFactory));
  }
}
