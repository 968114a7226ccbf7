/*
 * Fills the viewModelFactory field of an AchievementsFragment from a Dagger Provider.
 * injectMembers asks the provider for a factory on each call and passes it to the static
 * injectViewModelFactory, which assigns the field directly. That static method can also be called
 * with a factory obtained elsewhere. Because the field is written from this class, it must be
 * visible within the package.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.feed.achievements.presentation.AchievementViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AchievementsFragment_MembersInjector implements MembersInjector<AchievementsFragment> {
  private final Provider<AchievementViewModel.Factory> viewModelFactoryProvider;

  public AchievementsFragment_MembersInjector(
      Provider<AchievementViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchievementsFragment> create(
      Provider<AchievementViewModel.Factory> viewModelFactoryProvider) {
    return new AchievementsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AchievementsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AchievementsFragment instance,
      AchievementViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
