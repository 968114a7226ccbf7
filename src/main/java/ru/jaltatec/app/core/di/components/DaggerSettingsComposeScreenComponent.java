/*
 * Dagger component implementation for the Compose settings screen. The factory rejects a null
 * application context or application and builds fresh SystemModule and SettingsComposeScreenModule
 * instances. initialize chains providers from shared preferences and JSON through
 * SettingsRepository to SettingsComposeViewModel. Every provider is double-checked, so within one
 * component each object is created once, on the first inject, and later injections reuse the same
 * view model.
 */
package ru.jaltatec.app.core.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import ru.jaltatec.app.core.di.modules.SettingsComposeScreenModule;
import ru.jaltatec.app.core.di.modules.SettingsComposeScreenModule_ProvidesSettingsComposeViewModelFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideJsonConverterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSettingsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidesJsonFactory;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsComposeFragment;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsComposeFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.SettingsComposeViewModel;

public final class DaggerSettingsComposeScreenComponent {
  private DaggerSettingsComposeScreenComponent() {
  }

  /**
   * Each call returns a new factory, and each create yields a separate component with its own
   * cached objects.
   */
  public static SettingsComposeScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SettingsComposeScreenComponent.Factory {
    @Override
    public SettingsComposeScreenComponent create(Context applicationContext,
        Application application) {
      // Both arguments must be non-null. A null fails here with NullPointerException rather than
      // during injection.
      Preconditions.checkNotNull(applicationContext);
      Preconditions.checkNotNull(application);
      return new SettingsComposeScreenComponentImpl(new SystemModule(), new SettingsComposeScreenModule(), applicationContext, application);
    }
  }

  private static final class SettingsComposeScreenComponentImpl implements SettingsComposeScreenComponent {
    private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

    private Provider<JsonConverter> provideJsonConverterProvider;

    private Provider<Json> providesJsonProvider;

    private Provider<Context> applicationContextProvider;

    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    private Provider<SettingsComposeViewModel> providesSettingsComposeViewModelProvider;

    private final SettingsComposeScreenComponentImpl settingsComposeScreenComponentImpl = this;

    private SettingsComposeScreenComponentImpl(SystemModule systemModuleParam,
        SettingsComposeScreenModule settingsComposeScreenModuleParam, Context applicationContextParam,
        Application applicationParam) {

      initialize(systemModuleParam, settingsComposeScreenModuleParam, applicationContextParam, applicationParam);
    }

    /**
     * Same ordering rule as other components: a provider must be assigned before a later line
     * passes it to a factory. The context and Json providers are assigned inline inside their
     * first use.
     */
    private void initialize(final SystemModule systemModuleParam,
        final SettingsComposeScreenModule settingsComposeScreenModuleParam,
        final Context applicationContextParam, final Application applicationParam) {
      this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider = InstanceFactory.create(applicationContextParam)));
      this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam))));
      // The repository reads from shared preferences through the JSON converter and is the view
      // model's only dependency.
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
      this.providesSettingsComposeViewModelProvider = DoubleCheck.provider(SettingsComposeScreenModule_ProvidesSettingsComposeViewModelFactory.create(settingsComposeScreenModuleParam, provideSettingsRepositoryProvider));
    }

    @Override
    public void inject(SettingsComposeFragment fragment) {
      injectSettingsComposeFragment(fragment);
    }

    private SettingsComposeFragment injectSettingsComposeFragment(SettingsComposeFragment instance) {
      // Only the view model is injected. Its first get() builds the preferences, Json, converter
      // and repository in that dependency order.
      SettingsComposeFragment_MembersInjector.injectViewModel(instance, providesSettingsComposeViewModelProvider.get());
      return instance;
    }
  }
}
