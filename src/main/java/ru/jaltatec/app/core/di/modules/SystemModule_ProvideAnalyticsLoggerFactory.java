/*
 * Produces the Analytics logger by passing four collaborators to the module's
 * provideAnalyticsLogger: FirebaseAnalytics, AppConfigProvider, SettingsRepository and the
 * Application. create() only wires the providers and does no work. Each get() then resolves all
 * four and calls the module again. The static provideAnalyticsLogger is the one place where the
 * module is invoked and its result checked.
 */
package ru.jaltatec.app.core.di.modules;

import android.app.Application;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.AppConfigProvider;

/**
 * Supplies Analytics from SystemModule.provideAnalyticsLogger.
 */
public final class SystemModule_ProvideAnalyticsLoggerFactory implements Factory<Analytics> {
  private final SystemModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppConfigProvider> appConfigProviderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are kept as they are, not resolved, so a dependency that is costly to build is
   * only created when an Analytics is actually requested.
   */
  public SystemModule_ProvideAnalyticsLoggerFactory(SystemModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppConfigProvider> appConfigProviderProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appConfigProviderProvider = appConfigProviderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Analytics get() {
    // The four providers run in parameter order on every call: Firebase first, then config, then
    // settings, then the Application. A failure in any of them aborts before the module runs.
    return provideAnalyticsLogger(module, firebaseAnalyticsProvider.get(), appConfigProviderProvider.get(), settingsRepositoryProvider.get(), applicationProvider.get());
  }

  public static SystemModule_ProvideAnalyticsLoggerFactory create(SystemModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppConfigProvider> appConfigProviderProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Application> applicationProvider) {
    return new SystemModule_ProvideAnalyticsLoggerFactory(module, firebaseAnalyticsProvider, appConfigProviderProvider, settingsRepositoryProvider, applicationProvider);
  }

  public static Analytics provideAnalyticsLogger(SystemModule instance, FirebaseAnalytics firebaseAnalytics, AppConfigProvider appConfigProvider, SettingsRepository settingsRepository, Application application) {
    // Only the returned Analytics is checked; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsLogger(firebaseAnalytics, appConfigProvider, settingsRepository, application));
  }
}
