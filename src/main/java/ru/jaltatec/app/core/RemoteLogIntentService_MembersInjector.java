/*
 * Sets the FirebaseAnalytics and SettingsRepository fields of a RemoteLogIntentService.
 * injectMembers takes a value from each stored Provider on every call. The static inject methods
 * let other code assign one field directly without building this injector.
 */
package ru.jaltatec.app.core;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.storage.SettingsRepository;

public final class RemoteLogIntentService_MembersInjector implements MembersInjector<RemoteLogIntentService> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public RemoteLogIntentService_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<RemoteLogIntentService> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new RemoteLogIntentService_MembersInjector(firebaseAnalyticsProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(RemoteLogIntentService instance) {
    // get() runs on each injection, so whether two services share an instance depends on the
    // Provider passed in, not on this class.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectFirebaseAnalytics(RemoteLogIntentService instance,
      FirebaseAnalytics firebaseAnalytics) {
    // The field is written directly from another class, so it must not be private in
    // RemoteLogIntentService.
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectSettingsRepository(RemoteLogIntentService instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
