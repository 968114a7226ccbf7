/*
 * Adapts GroupHeroesViewModel_Factory to the GroupHeroesViewModel.Factory interface.
 * create(handle) forwards to the delegate's get(handle), so each call returns a fresh view model.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GroupHeroesViewModel_Factory_Impl implements GroupHeroesViewModel.Factory {
  private final GroupHeroesViewModel_Factory delegateFactory;

  GroupHeroesViewModel_Factory_Impl(GroupHeroesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GroupHeroesViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  // Both static methods wrap one new adapter in an InstanceFactory, whose get returns that same
  // adapter every time. They differ only in the Provider type they return: javax.inject or
  // dagger.internal.
  public static Provider<GroupHeroesViewModel.Factory> create(
      GroupHeroesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GroupHeroesViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GroupHeroesViewModel.Factory> createFactoryProvider(
      GroupHeroesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GroupHeroesViewModel_Factory_Impl(delegateFactory));
  }
}
