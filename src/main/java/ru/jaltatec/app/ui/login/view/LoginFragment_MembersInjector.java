/*
 * Gives a LoginFragment its presenter. injectMembers asks the provider for a presenter on each
 * call and passes it to the static injectPresenter, which assigns the field directly.
 * injectPresenter can also be called on its own when a presenter is already at hand.
 */
package ru.jaltatec.app.ui.login.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.login.presentation.LoginPresenter;

/**
 * Sets the presenter field of the login screen.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The provider is queried again on every call, so a repeated injection may hand the fragment a
    // different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the {@link ru.jaltatec.app.ui.login.view.LoginFragment#presenter} field.
   */
  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
