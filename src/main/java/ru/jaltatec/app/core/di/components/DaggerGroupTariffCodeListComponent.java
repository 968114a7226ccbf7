/*
 * Provides GroupTariffCodeListBottomSheet with its presenter through a small provider chain built
 * once per component. Factory checks the application context and passes fresh system and screen
 * modules to the constructor, which wires the providers in dependency order. The settings
 * repository here comes from the core repository package and also takes a PublishSubject of Object
 * alongside the preferences and JSON converter. Injecting the sheet pulls the presenter, which
 * lazily builds that repository and its inputs, and all of them stay cached in the component.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import ru.jaltatec.app.core.di.modules.GroupTariffCodeListScreenModule;
import ru.jaltatec.app.core.di.modules.GroupTariffCodeListScreenModule_ProvidesGroupTariffCodeListPresenterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAppSettingsChangeProviderFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideJsonConverterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSettingsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidesJsonFactory;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter.GroupTariffCodeListPresenter;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.GroupTariffCodeListBottomSheet;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.GroupTariffCodeListBottomSheet_MembersInjector;
import ru.jaltatec.core.repository.SettingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGroupTariffCodeListComponent implements GroupTariffCodeListComponent {
  private Provider<Context> applicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

  private Provider<Json> providesJsonProvider;

  private Provider<JsonConverter> provideJsonConverterProvider;

  // Cached subject, so this component's repository always receives the same one; another component
  // would create its own.
  private Provider<PublishSubject<Object>> provideAppSettingsChangeProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<GroupTariffCodeListPresenter> providesGroupTariffCodeListPresenterProvider;

  // Only reachable via Factory.create, which checks the context first.
  private DaggerGroupTariffCodeListComponent(SystemModule systemModuleParam,
      GroupTariffCodeListScreenModule groupTariffCodeListScreenModuleParam,
      Context applicationContextParam) {

    initialize(systemModuleParam, groupTariffCodeListScreenModuleParam, applicationContextParam);

  }

  // Returns a new Factory per call; the components it makes share no cached objects with each
  // other.
  public static GroupTariffCodeListComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SystemModule systemModuleParam,
      final GroupTariffCodeListScreenModule groupTariffCodeListScreenModuleParam,
      final Context applicationContextParam) {
    // Wraps the existing context as a Provider so the preferences factory can consume it.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Each assignment reads only fields set above it; the factories capture the providers passed
    // at this point, so reordering would pass a null provider.
    this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
    this.providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam));
    this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider));
    // Takes nothing but the module; DoubleCheck turns it into one subject per component.
    this.provideAppSettingsChangeProvider = DoubleCheck.provider(SystemModule_ProvideAppSettingsChangeProviderFactory.create(systemModuleParam));
    // Unlike the settings factories in the two components above, this one also receives the
    // settings-change subject as a fourth input.
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider, provideAppSettingsChangeProvider));
    // Cached presenter: injecting two sheets through one component gives them the same presenter.
    this.providesGroupTariffCodeListPresenterProvider = DoubleCheck.provider(GroupTariffCodeListScreenModule_ProvidesGroupTariffCodeListPresenterFactory.create(groupTariffCodeListScreenModuleParam, provideSettingsRepositoryProvider));
  }

  @Override
  public void inject(GroupTariffCodeListBottomSheet fragment) {
    injectGroupTariffCodeListBottomSheet(fragment);
  }

  private GroupTariffCodeListBottomSheet injectGroupTariffCodeListBottomSheet(
      GroupTariffCodeListBottomSheet instance) {
    // The first get() builds the repository, preferences, Json, converter and subject; later calls
    // reuse the cached presenter.
    GroupTariffCodeListBottomSheet_MembersInjector.injectPresenter(instance, providesGroupTariffCodeListPresenterProvider.get());
    return instance;
  }

  private static final class Factory implements GroupTariffCodeListComponent.Factory {
    @Override
    public GroupTariffCodeListComponent create(Context applicationContext) {
      // A null context fails here with a NullPointerException, before any module or provider
      // exists.
      Preconditions.checkNotNull(applicationContext);
      return new DaggerGroupTariffCodeListComponent(new SystemModule(), new GroupTariffCodeListScreenModule(), applicationContext);
    }
  }
}
