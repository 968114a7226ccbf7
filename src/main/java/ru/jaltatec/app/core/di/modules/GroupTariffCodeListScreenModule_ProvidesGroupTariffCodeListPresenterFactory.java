/*
 * Reads a SettingsRepository from its single provider and hands it to the module's presenter
 * method, returning the result as a GroupTariffCodeListPresenter. The module and that provider are
 * the only state. Neither is used until get runs, and each get repeats the resolution and the
 * module call.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.GroupTariffCodeListPresenter;

/**
 * Supplies GroupTariffCodeListPresenter from GroupTariffCodeListScreenModule.providesGroupTariffCodeListPresenter.
 */
public final class GroupTariffCodeListScreenModule_ProvidesGroupTariffCodeListPresenterFactory implements Factory<GroupTariffCodeListPresenter> {
  private final GroupTariffCodeListScreenModule module;

  /**
   * The presenter's only dependency. A provider that throws on get stops presenter creation before
   * the module runs.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GroupTariffCodeListScreenModule_ProvidesGroupTariffCodeListPresenterFactory(GroupTariffCodeListScreenModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GroupTariffCodeListPresenter get() {
    return providesGroupTariffCodeListPresenter(module, settingsRepositoryProvider.get());
  }

  public static GroupTariffCodeListScreenModule_ProvidesGroupTariffCodeListPresenterFactory create(GroupTariffCodeListScreenModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GroupTariffCodeListScreenModule_ProvidesGroupTariffCodeListPresenterFactory(module, settingsRepositoryProvider);
  }

  /**
   * Static entry used by get. It rejects a null presenter with a NullPointerException, so
   * injection sites never receive null.
   */
  public static GroupTariffCodeListPresenter providesGroupTariffCodeListPresenter(GroupTariffCodeListScreenModule instance, SettingsRepository settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGroupTariffCodeListPresenter(settingsRepository));
  }
}
