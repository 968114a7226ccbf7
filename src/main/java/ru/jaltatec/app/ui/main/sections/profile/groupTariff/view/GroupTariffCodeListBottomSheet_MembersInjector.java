/*
 * Injects a GroupTariffCodeListPresenter into a GroupTariffCodeListBottomSheet under Dagger's
 * MembersInjector contract. create or the constructor stores a Provider, and each injectMembers
 * call takes a value from Provider.get() and passes it to the static injectPresenter.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.GroupTariffCodeListPresenter;

public final class GroupTariffCodeListBottomSheet_MembersInjector implements MembersInjector<GroupTariffCodeListBottomSheet> {
  private final Provider<GroupTariffCodeListPresenter> presenterProvider;

  public GroupTariffCodeListBottomSheet_MembersInjector(
      Provider<GroupTariffCodeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupTariffCodeListBottomSheet> create(
      Provider<GroupTariffCodeListPresenter> presenterProvider) {
    return new GroupTariffCodeListBottomSheet_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupTariffCodeListBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GroupTariffCodeListBottomSheet instance,
      GroupTariffCodeListPresenter presenter) {
    // This is a plain field write, so presenter must stay non-private and reachable from this
    // package, and any earlier value, including a null, is replaced.
    instance.presenter = presenter;
  }
}
