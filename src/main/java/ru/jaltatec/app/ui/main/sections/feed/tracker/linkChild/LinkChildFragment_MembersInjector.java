/*
 * Dagger members injector for LinkChildFragment. It holds a provider of LinkChildPresenter, and on
 * each injectMembers call it takes a presenter from the provider and writes it into the fragment's
 * presenter field.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkChildFragment_MembersInjector implements MembersInjector<LinkChildFragment> {
  private final Provider<LinkChildPresenter> presenterProvider;

  public LinkChildFragment_MembersInjector(Provider<LinkChildPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkChildFragment> create(
      Provider<LinkChildPresenter> presenterProvider) {
    return new LinkChildFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinkChildFragment instance) {
    // get is called once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LinkChildFragment instance, LinkChildPresenter presenter) {
    instance.presenter = presenter;
  }
}
