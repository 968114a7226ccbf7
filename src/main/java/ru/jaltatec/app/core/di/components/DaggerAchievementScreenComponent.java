/*
 * Builds the object graph for the achievements screen. factory() returns a Factory whose create
 * checks the context and builds a component, and inject gives an AchievementsFragment its
 * view-model factory. The component holds one short provider chain, from the view-model factory to
 * a Provider of AchievementViewModel.Factory. That chain is set up once, in the constructor,
 * before any injection.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.feed.achievements.presentation.AchievementViewModel;
import ru.jaltatec.app.ui.main.sections.feed.achievements.presentation.AchievementViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.feed.achievements.presentation.AchievementViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.sections.feed.achievements.view.AchievementsFragment;
import ru.jaltatec.app.ui.main.sections.feed.achievements.view.AchievementsFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAchievementScreenComponent {
  private DaggerAchievementScreenComponent() {
  }

  public static AchievementScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AchievementScreenComponent.Factory {
    @Override
    public AchievementScreenComponent create(Context applicationContext) {
      // Preconditions.checkNotNull throws NullPointerException for a null context, so a bad call
      // fails at creation rather than at first use.
      Preconditions.checkNotNull(applicationContext);
      return new AchievementScreenComponentImpl(applicationContext);
    }
  }

  private static final class AchievementScreenComponentImpl implements AchievementScreenComponent {
    private final AchievementScreenComponentImpl achievementScreenComponentImpl = this;

    private AchievementViewModel_Factory achievementViewModelProvider;

    private Provider<AchievementViewModel.Factory> factoryProvider;

    private AchievementScreenComponentImpl(Context applicationContextParam) {

      initialize(applicationContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context applicationContextParam) {
      // Order matters: achievementViewModelProvider must be assigned before it is passed to the
      // wrapper on the next line, or the wrapper would hold null.
      this.achievementViewModelProvider = AchievementViewModel_Factory.create();
      this.factoryProvider = AchievementViewModel_Factory_Impl.create(achievementViewModelProvider);
    }

    @Override
    public void inject(AchievementsFragment fragment) {
      injectAchievementsFragment(fragment);
    }

    /**
     * Each call takes a value from factoryProvider, which is not wrapped in DoubleCheck here, and
     * writes it into the fragment. It returns the same fragment that was passed in.
     */
    private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
      AchievementsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }
  }
}
