/*
 * Builds the year-selector screen component: factory() returns a Factory whose create rejects a
 * null dependencies object and wraps it in a component implementation. Calling inject on that
 * implementation reads Analytics from the dependencies at that moment. It then writes that value
 * into the bottom sheet through the members injector's static setter, so the dependencies object
 * is the only source of injected values here.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di;

import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.YearSelectorBottomSheet;
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.YearSelectorBottomSheet_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerYearSelectorBottomSheetScreenComponent {
  // Private so the class serves only as a holder for the static factory() entry point.
  private DaggerYearSelectorBottomSheetScreenComponent() {
  }

  public static YearSelectorBottomSheetScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements YearSelectorBottomSheetScreenComponent.Factory {
    @Override
    public YearSelectorBottomSheetScreenComponent create(
        YearSelectorScreenDependencies yearSelectorScreenDependencies) {
      Preconditions.checkNotNull(yearSelectorScreenDependencies);
      return new YearSelectorBottomSheetScreenComponentImpl(yearSelectorScreenDependencies);
    }
  }

  private static final class YearSelectorBottomSheetScreenComponentImpl implements YearSelectorBottomSheetScreenComponent {
    private final YearSelectorScreenDependencies yearSelectorScreenDependencies;

    private final YearSelectorBottomSheetScreenComponentImpl yearSelectorBottomSheetScreenComponentImpl = this;

    private YearSelectorBottomSheetScreenComponentImpl(
        YearSelectorScreenDependencies yearSelectorScreenDependenciesParam) {
      this.yearSelectorScreenDependencies = yearSelectorScreenDependenciesParam;
    }

    @Override
    public void inject(YearSelectorBottomSheet fragment) {
      injectYearSelectorBottomSheet(fragment);
    }

    private YearSelectorBottomSheet injectYearSelectorBottomSheet(YearSelectorBottomSheet instance) {
      // checkNotNullFromComponent throws if getAnalytics() returns null, so the fragment never
      // receives a null analytics field from this path.
      YearSelectorBottomSheet_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(yearSelectorScreenDependencies.getAnalytics()));
      return instance;
    }
  }
}
