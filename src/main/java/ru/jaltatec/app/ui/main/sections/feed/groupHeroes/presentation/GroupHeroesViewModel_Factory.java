/*
 * Holds no state and builds a new GroupHeroesViewModel for each SavedStateHandle it is given. get
 * and newInstance do the same thing; newInstance serves callers that have no factory object.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.presentation;

import androidx.lifecycle.SavedStateHandle;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GroupHeroesViewModel_Factory {
  public GroupHeroesViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static GroupHeroesViewModel_Factory create() {
    return new GroupHeroesViewModel_Factory();
  }

  public static GroupHeroesViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new GroupHeroesViewModel(savedStateHandle);
  }
}
