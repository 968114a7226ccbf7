/*
 * Builds a component that fills a SelectPersonBottomSheetDialogFragment's fields from a
 * dependencies object supplied by the caller. Callers get a Factory from factory(), pass a
 * non-null SelectPersonScreenDependencies to create, then call inject on each fragment. Every
 * inject call reads the settings repository and analytics from the dependencies object again, and
 * it stores no instances of its own.
 */
package ru.jaltatec.app.ui.main.general.dialogs.di;

import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.main.general.dialogs.SelectPersonBottomSheetDialogFragment;
import ru.jaltatec.app.ui.main.general.dialogs.SelectPersonBottomSheetDialogFragment_MembersInjector;

public final class DaggerSelectPersonScreenComponent {
  /**
   * A private constructor means no instances can be made, so factory() is the only entry point.
   */
  private DaggerSelectPersonScreenComponent() {
  }

  public static SelectPersonScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SelectPersonScreenComponent.Factory {
    @Override
    public SelectPersonScreenComponent create(SelectPersonScreenDependencies selectPersonScreenDependencies) {
      // A null dependencies object is rejected here, when the component is created, not later when
      // a fragment is injected.
      Preconditions.checkNotNull(selectPersonScreenDependencies);
      return new SelectPersonScreenComponentImpl(selectPersonScreenDependencies);
    }
  }

  private static final class SelectPersonScreenComponentImpl implements SelectPersonScreenComponent {
    private final SelectPersonScreenComponentImpl selectPersonScreenComponentImpl = this;

    private final SelectPersonScreenDependencies selectPersonScreenDependencies;

    private SelectPersonScreenComponentImpl(SelectPersonScreenDependencies selectPersonScreenDependenciesParam) {
      this.selectPersonScreenDependencies = selectPersonScreenDependenciesParam;
    }

    @Override
    public void inject(SelectPersonBottomSheetDialogFragment selectPersonBottomSheetDialogFragment) {
      injectSelectPersonBottomSheetDialogFragment(selectPersonBottomSheetDialogFragment);
    }

    /**
     * Both fields are set through the members-injector helpers, and the same fragment instance is
     * returned so the calls can be chained.
     */
    private SelectPersonBottomSheetDialogFragment injectSelectPersonBottomSheetDialogFragment(SelectPersonBottomSheetDialogFragment instance) {
      // checkNotNullFromComponent fails at once if the dependencies provider returns null, so the
      // fragment never receives a null repository or analytics object.
      SelectPersonBottomSheetDialogFragment_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(selectPersonScreenDependencies.getSettingsRepository()));
      SelectPersonBottomSheetDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(selectPersonScreenDependencies.getAnalytics()));
      return instance;
    }
  }
}
