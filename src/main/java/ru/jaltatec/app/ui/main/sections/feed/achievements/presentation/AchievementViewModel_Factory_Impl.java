/*
 * Adapts AchievementViewModel_Factory to the AchievementViewModel.Factory interface, where
 * create(handle) forwards to the delegate's get. The static create wraps one new adapter in a
 * Dagger InstanceFactory, so the returned Provider hands out that same adapter on every get.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AchievementViewModel_Factory_Impl implements AchievementViewModel.Factory {
  private final AchievementViewModel_Factory delegateFactory;

  AchievementViewModel_Factory_Impl(AchievementViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AchievementViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<AchievementViewModel.Factory> create(
      AchievementViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AchievementViewModel_Factory_Impl(delegateFactory));
  }
}
