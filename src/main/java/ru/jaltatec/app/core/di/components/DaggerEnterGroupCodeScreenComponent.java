/*
 * Wires the group-code entry bottom sheet. create checks the EnterGroupCodeScreenDependencies and
 * pairs them with a new EnterGroupCodeScreenModule, and inject gives an EnterGroupCodeBottomSheet
 * its analytics and presenter. The presenter comes from the module, fed with the group-code
 * repository and the retry manager from the dependencies. Nothing is cached, so each inject call
 * reads both objects again and asks the module for a presenter.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.EnterGroupCodeScreenDependencies;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.EnterGroupCodePresenter;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.EnterGroupCodeBottomSheet;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.EnterGroupCodeBottomSheet_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerEnterGroupCodeScreenComponent {
  private DaggerEnterGroupCodeScreenComponent() {
  }

  public static EnterGroupCodeScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements EnterGroupCodeScreenComponent.Factory {
    @Override
    public EnterGroupCodeScreenComponent create(
        EnterGroupCodeScreenDependencies enterGroupCodeScreenDependencies) {
      // A null dependencies object is rejected here with a NullPointerException.
      Preconditions.checkNotNull(enterGroupCodeScreenDependencies);
      return new EnterGroupCodeScreenComponentImpl(new EnterGroupCodeScreenModule(), enterGroupCodeScreenDependencies);
    }
  }

  private static final class EnterGroupCodeScreenComponentImpl implements EnterGroupCodeScreenComponent {
    private final EnterGroupCodeScreenComponentImpl enterGroupCodeScreenComponentImpl = this;

    private final EnterGroupCodeScreenModule enterGroupCodeScreenModule;

    private final EnterGroupCodeScreenDependencies enterGroupCodeScreenDependencies;

    /**
     * Only stores both arguments; no dependency getter runs until inject is called.
     */
    private EnterGroupCodeScreenComponentImpl(
        EnterGroupCodeScreenModule enterGroupCodeScreenModuleParam,
        EnterGroupCodeScreenDependencies enterGroupCodeScreenDependenciesParam) {
      this.enterGroupCodeScreenDependencies = enterGroupCodeScreenDependenciesParam;
      this.enterGroupCodeScreenModule = enterGroupCodeScreenModuleParam;
    }

    /**
     * Called once per injection. If either getter returns null, checkNotNullFromComponent throws a
     * NullPointerException and the module method is never reached.
     */
    private EnterGroupCodePresenter enterGroupCodePresenter() {
      return EnterGroupCodeScreenModule_ProvidesEnterGroupCodePresenterFactory.providesEnterGroupCodePresenter(enterGroupCodeScreenModule, Preconditions.checkNotNullFromComponent(enterGroupCodeScreenDependencies.getEnterGroupCodeRepository()), Preconditions.checkNotNullFromComponent(enterGroupCodeScreenDependencies.getRetryManager()));
    }

    @Override
    public void inject(EnterGroupCodeBottomSheet enterGroupCodeBottomSheet) {
      injectEnterGroupCodeBottomSheet(enterGroupCodeBottomSheet);
    }

    private EnterGroupCodeBottomSheet injectEnterGroupCodeBottomSheet(
        EnterGroupCodeBottomSheet instance) {
      // Analytics is set before the presenter is requested, so a null analytics stops injection
      // before the module is asked for a presenter.
      EnterGroupCodeBottomSheet_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(enterGroupCodeScreenDependencies.getAnalytics()));
      EnterGroupCodeBottomSheet_MembersInjector.injectPresenter(instance, enterGroupCodePresenter());
      return instance;
    }
  }
}
