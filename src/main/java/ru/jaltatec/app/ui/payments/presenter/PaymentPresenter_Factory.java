/*
 * Creates PaymentPresenter instances for Dagger from seven providers: payment repository, retry
 * manager, settings repository, application context, JSON converter, context person provider and
 * analytics. The constructor and create only store these providers. get() resolves all seven in
 * that order and hands them to newInstance, which passes them to the PaymentPresenter constructor
 * in the same order.
 */
package ru.jaltatec.app.ui.payments.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.ui.payments.repository.PaymentRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<PaymentRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  /**
   * Despite its name, this field is a Provider wrapping an IContextPersonProvider. get() unwraps
   * one level, so the presenter receives the IContextPersonProvider itself, not this Provider.
   */
  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<Analytics> analyticsProvider;

  public PaymentPresenter_Factory(Provider<PaymentRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> applicationContextProvider, Provider<JsonConverter> jsonConverterProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Nothing is cached, so each get() asks all seven providers again and builds a new
    // PaymentPresenter. How long a presenter lives is left to whoever calls this factory.
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), settingsRepositoryProvider.get(), applicationContextProvider.get(), jsonConverterProvider.get(), contextPersonProvider.get(), analyticsProvider.get());
  }

  public static PaymentPresenter_Factory create(Provider<PaymentRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> applicationContextProvider, Provider<JsonConverter> jsonConverterProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<Analytics> analyticsProvider) {
    return new PaymentPresenter_Factory(repositoryProvider, retryManagerProvider, settingsRepositoryProvider, applicationContextProvider, jsonConverterProvider, contextPersonProvider, analyticsProvider);
  }

  /**
   * This is the direct construction path for callers that already hold all seven dependencies. The
   * order in which get() reads its providers mirrors this parameter list exactly.
   */
  public static PaymentPresenter newInstance(PaymentRepository repository,
      RetryManager retryManager, SettingsRepository settingsRepository, Context applicationContext,
      JsonConverter jsonConverter, IContextPersonProvider contextPersonProvider,
      Analytics analytics) {
    return new PaymentPresenter(repository, retryManager, settingsRepository, applicationContext, jsonConverter, contextPersonProvider, analytics);
  }
}
