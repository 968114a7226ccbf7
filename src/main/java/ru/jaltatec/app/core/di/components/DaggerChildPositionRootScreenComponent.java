/*
 * Builds the object graph behind ChildPositionRootFragment and hands it a presenter. The nested
 * Factory checks the application context and constructs the component with fresh modules. The
 * constructor wires a chain of providers once, and inject pulls the presenter from the end of that
 * chain. Nothing is built at wiring time: the first presenter request creates the settings
 * repository, which in turn creates the shared preferences and the JSON converter with its Json
 * instance. Every DoubleCheck-wrapped result is then cached for the life of this component.
 */
package ru.jaltatec.app.core.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import ru.jaltatec.app.core.di.modules.ChildPositionRootScreenModule;
import ru.jaltatec.app.core.di.modules.ChildPositionRootScreenModule_ProvideChildPositionRootPresenterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideJsonConverterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSettingsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidesJsonFactory;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot.ChildPositionRootFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot.ChildPositionRootFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot.ChildPositionRootPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChildPositionRootScreenComponent implements ChildPositionRootScreenComponent {
  private Provider<Context> applicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

  private Provider<Json> providesJsonProvider;

  private Provider<JsonConverter> provideJsonConverterProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<ChildPositionRootPresenter> provideChildPositionRootPresenterProvider;

  // Private so that instances come only from factory(), whose create checks the context for null
  // before anything is built.
  private DaggerChildPositionRootScreenComponent(SystemModule systemModuleParam,
      ChildPositionRootScreenModule childPositionRootScreenModuleParam,
      Context applicationContextParam) {

    initialize(systemModuleParam, childPositionRootScreenModuleParam, applicationContextParam);

  }

  // Returns a new stateless Factory on each call; every component it creates owns its own
  // providers, so cached objects are never shared between two components.
  public static ChildPositionRootScreenComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SystemModule systemModuleParam,
      final ChildPositionRootScreenModule childPositionRootScreenModuleParam,
      final Context applicationContextParam) {
    // Wraps the already-built context so the module factories can consume it as a Provider like
    // any other binding.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Assignment order is required: each factory captures the provider fields passed to it at this
    // moment, so moving a line above the one that assigns its input would hand it a null provider.
    this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
    this.providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam));
    this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider));
    // The repository depends on both the preferences and the converter, so the single cached
    // repository carries the same instances of each.
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
    // Because the presenter provider is cached too, injecting two fragments through the same
    // component gives both the same presenter.
    this.provideChildPositionRootPresenterProvider = DoubleCheck.provider(ChildPositionRootScreenModule_ProvideChildPositionRootPresenterFactory.create(childPositionRootScreenModuleParam, provideSettingsRepositoryProvider));
  }

  @Override
  public void inject(ChildPositionRootFragment fragment) {
    injectChildPositionRootFragment(fragment);
  }

  private ChildPositionRootFragment injectChildPositionRootFragment(
      ChildPositionRootFragment instance) {
    // The first get() here triggers the whole chain: presenter, then settings repository, then
    // preferences, Json and converter. Later calls return the cached presenter.
    ChildPositionRootFragment_MembersInjector.injectPresenter(instance, provideChildPositionRootPresenterProvider.get());
    return instance;
  }

  private static final class Factory implements ChildPositionRootScreenComponent.Factory {
    @Override
    public ChildPositionRootScreenComponent create(Context applicationContext) {
      // A null context fails here with a NullPointerException before any module or provider is
      // created.
      Preconditions.checkNotNull(applicationContext);
      return new DaggerChildPositionRootScreenComponent(new SystemModule(), new ChildPositionRootScreenModule(), applicationContext);
    }
  }
}
