/*
 * Dagger members injector for QRLinkChildFragment. Each injectMembers call takes a
 * QRLinkChildPresenter from the held provider and assigns it to the fragment's presenter field.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRLinkChildFragment_MembersInjector implements MembersInjector<QRLinkChildFragment> {
  private final Provider<QRLinkChildPresenter> presenterProvider;

  public QRLinkChildFragment_MembersInjector(Provider<QRLinkChildPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QRLinkChildFragment> create(
      Provider<QRLinkChildPresenter> presenterProvider) {
    return new QRLinkChildFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QRLinkChildFragment instance) {
    // The provider is queried on every injection, so sharing of presenters depends on its scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QRLinkChildFragment instance,
      QRLinkChildPresenter presenter) {
    instance.presenter = presenter;
  }
}
