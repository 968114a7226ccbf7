/*
 * Builds the forget-password screen component from a ForgetPasswordScreenDependencies object and
 * uses it to inject the dialog fragment. factory() returns a Factory whose create rejects null
 * dependencies and wraps them in the component implementation. inject then reads Analytics from
 * those dependencies and stores it through the fragment's static injectAnalytics helper.
 */
package ru.jaltatec.app.ui.login.view.dialog.di;

import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.login.view.dialog.ForgetPasswordDialogFragment;
import ru.jaltatec.app.ui.login.view.dialog.ForgetPasswordDialogFragment_MembersInjector;

public final class DaggerForgetPasswordScreenComponent {
  private DaggerForgetPasswordScreenComponent() {
  }

  public static ForgetPasswordScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ForgetPasswordScreenComponent.Factory {
    @Override
    public ForgetPasswordScreenComponent create(
        ForgetPasswordScreenDependencies forgetPasswordScreenDependencies) {
      // Null dependencies fail here with NullPointerException, when the component is created
      // rather than at the first inject call.
      Preconditions.checkNotNull(forgetPasswordScreenDependencies);
      return new ForgetPasswordScreenComponentImpl(forgetPasswordScreenDependencies);
    }
  }

  private static final class ForgetPasswordScreenComponentImpl implements ForgetPasswordScreenComponent {
    private final ForgetPasswordScreenDependencies forgetPasswordScreenDependencies;

    private final ForgetPasswordScreenComponentImpl forgetPasswordScreenComponentImpl = this;

    private ForgetPasswordScreenComponentImpl(
        ForgetPasswordScreenDependencies forgetPasswordScreenDependenciesParam) {
      this.forgetPasswordScreenDependencies = forgetPasswordScreenDependenciesParam;
    }

    @Override
    public void inject(ForgetPasswordDialogFragment fragment) {
      injectForgetPasswordDialogFragment(fragment);
    }

    private ForgetPasswordDialogFragment injectForgetPasswordDialogFragment(
        ForgetPasswordDialogFragment instance) {
      // Analytics is fetched from the dependencies on each inject call, and a null result throws
      // NullPointerException instead of leaving the field null.
      ForgetPasswordDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(forgetPasswordScreenDependencies.getAnalytics()));
      return instance;
    }
  }
}
