/*
 * Supplies an IStudyYearProvider straight from SystemModule's
 * provideYearProvider$app_DnevnikRuRelease. That method takes no arguments, so the factory keeps
 * only the module reference.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider;

public final class SystemModule_ProvideYearProvider$app_DnevnikRuReleaseFactory implements Factory<IStudyYearProvider> {
  private final SystemModule module;

  public SystemModule_ProvideYearProvider$app_DnevnikRuReleaseFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public IStudyYearProvider get() {
    return provideYearProvider$app_DnevnikRuRelease(module);
  }

  public static SystemModule_ProvideYearProvider$app_DnevnikRuReleaseFactory create(
      SystemModule module) {
    return new SystemModule_ProvideYearProvider$app_DnevnikRuReleaseFactory(module);
  }

  public static IStudyYearProvider provideYearProvider$app_DnevnikRuRelease(SystemModule instance) {
    // A null result from the module is turned into a NullPointerException; otherwise the module's
    // value is returned unchanged on every get().
    return Preconditions.checkNotNullFromProvides(instance.provideYearProvider$app_DnevnikRuRelease());
  }
}
