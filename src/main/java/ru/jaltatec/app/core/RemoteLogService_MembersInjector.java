/*
 * Sets three dependencies on a RemoteLogService: an analytics client, a settings repository and a
 * subscription-state source. injectMembers takes one value from each stored Provider. It hands
 * each value to a matching static setter, which writes the service's field directly. Code that
 * already holds the values can call the static setters on their own, without an injector instance.
 */
package ru.jaltatec.app.core;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.SettingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteLogService_MembersInjector implements MembersInjector<RemoteLogService> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  // Only stores the three providers; nothing is fetched from them until injectMembers runs.
  public RemoteLogService_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionStateProvider = subscriptionStateProvider;
  }

  public static MembersInjector<RemoteLogService> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ISubscriptionStateProvider> subscriptionStateProvider) {
    return new RemoteLogService_MembersInjector(firebaseAnalyticsProvider, settingsRepositoryProvider, subscriptionStateProvider);
  }

  // Calls get() on each provider once per call, in the order analytics, settings, subscription.
  // Calling it again on the same instance overwrites all three fields with whatever the providers
  // now return.
  @Override
  public void injectMembers(RemoteLogService instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectSubscriptionStateProvider(instance, subscriptionStateProvider.get());
  }

  // Each of these setters is a plain field write, so the target field must be visible from this
  // package. No null check is done, so a null argument leaves the field null.
  public static void injectFirebaseAnalytics(RemoteLogService instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectSettingsRepository(RemoteLogService instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectSubscriptionStateProvider(RemoteLogService instance,
      ISubscriptionStateProvider subscriptionStateProvider) {
    instance.subscriptionStateProvider = subscriptionStateProvider;
  }
}
