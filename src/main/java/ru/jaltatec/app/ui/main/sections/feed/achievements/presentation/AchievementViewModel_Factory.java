/*
 * Builds AchievementViewModel instances from a caller-supplied SavedStateHandle; the factory holds
 * no dependencies, so get just forwards the handle to newInstance, which calls the constructor.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.presentation;

import androidx.lifecycle.SavedStateHandle;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AchievementViewModel_Factory {
  public AchievementViewModel get(SavedStateHandle handle) {
    return newInstance(handle);
  }

  public static AchievementViewModel_Factory create() {
    return new AchievementViewModel_Factory();
  }

  public static AchievementViewModel newInstance(SavedStateHandle handle) {
    return new AchievementViewModel(handle);
  }
}
