/*
 * Adapts FaqViewModel_Factory to the FaqViewModel.Factory interface by forwarding each
 * SavedStateHandle to its get method. Two static methods wrap a new adapter in a Dagger
 * InstanceFactory, which hands out that same adapter on every request.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FaqViewModel_Factory_Impl implements FaqViewModel.Factory {
  private final FaqViewModel_Factory delegateFactory;

  FaqViewModel_Factory_Impl(FaqViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FaqViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Returns the adapter as a javax.inject Provider; createFactoryProvider does the same but is
   * typed as Dagger's own Provider.
   */
  public static Provider<FaqViewModel.Factory> create(FaqViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FaqViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FaqViewModel.Factory> createFactoryProvider(
      FaqViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FaqViewModel_Factory_Impl(delegateFactory));
  }
}
