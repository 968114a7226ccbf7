package ru.jaltatec.app.ui.main.sections.profile.push_check;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPushFragment_MembersInjector implements MembersInjector<CheckPushFragment> {
  private final Provider<CheckPushPresenter> presenterProvider;

  public CheckPushFragment_MembersInjector(Provider<CheckPushPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckPushFragment> create(
      Provider<CheckPushPresenter> presenterProvider) {
    return new CheckPushFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckPushFragment instance) {
    // get() is called again on every injection, and a presenter already on the fragment is
    // replaced without a check.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write, so CheckPushFragment.presenter cannot become private.
   */
  public static void injectPresenter(CheckPushFragment instance, CheckPushPresenter presenter) {
    instance.presenter = presenter;
  }
}
