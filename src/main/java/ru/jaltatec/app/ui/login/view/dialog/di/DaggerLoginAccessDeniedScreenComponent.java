/*
 * Builds the access-denied screen component from a LoginAccessDeniedScreenDependencies object and
 * uses it to inject the dialog fragment. factory() hands out a Factory whose create checks the
 * dependencies for null and wraps them in the component implementation. Each inject call then
 * reads Analytics from the dependencies and assigns it through the fragment's static
 * injectAnalytics helper.
 */
package ru.jaltatec.app.ui.login.view.dialog.di;

import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.login.view.dialog.LoginAccessDeniedDialogFragment;
import ru.jaltatec.app.ui.login.view.dialog.LoginAccessDeniedDialogFragment_MembersInjector;

public final class DaggerLoginAccessDeniedScreenComponent {
  private DaggerLoginAccessDeniedScreenComponent() {
  }

  public static LoginAccessDeniedScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LoginAccessDeniedScreenComponent.Factory {
    @Override
    public LoginAccessDeniedScreenComponent create(
        LoginAccessDeniedScreenDependencies loginAccessDeniedScreenDependencies) {
      // A null dependencies object throws NullPointerException here, so the component never exists
      // without its source of Analytics.
      Preconditions.checkNotNull(loginAccessDeniedScreenDependencies);
      return new LoginAccessDeniedScreenComponentImpl(loginAccessDeniedScreenDependencies);
    }
  }

  private static final class LoginAccessDeniedScreenComponentImpl implements LoginAccessDeniedScreenComponent {
    private final LoginAccessDeniedScreenDependencies loginAccessDeniedScreenDependencies;

    private final LoginAccessDeniedScreenComponentImpl loginAccessDeniedScreenComponentImpl = this;

    private LoginAccessDeniedScreenComponentImpl(
        LoginAccessDeniedScreenDependencies loginAccessDeniedScreenDependenciesParam) {
      this.loginAccessDeniedScreenDependencies = loginAccessDeniedScreenDependenciesParam;
    }

    @Override
    public void inject(LoginAccessDeniedDialogFragment fragment) {
      injectLoginAccessDeniedDialogFragment(fragment);
    }

    private LoginAccessDeniedDialogFragment injectLoginAccessDeniedDialogFragment(
        LoginAccessDeniedDialogFragment instance) {
      // Reads getAnalytics afresh for every fragment injected, and a null return throws
      // NullPointerException rather than leaving the fragment's field unset.
      LoginAccessDeniedDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(loginAccessDeniedScreenDependencies.getAnalytics()));
      return instance;
    }
  }
}
