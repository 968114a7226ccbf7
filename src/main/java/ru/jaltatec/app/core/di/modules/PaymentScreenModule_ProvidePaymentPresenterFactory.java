/*
 * Builds a PaymentPresenter from six dependencies by calling
 * PaymentScreenModule.providePaymentPresenter. Those are the payment repository, settings, retry
 * manager, an Android Context, a JsonConverter and a context-person provider. The constructor and
 * create only keep the providers. Each get resolves all six in that order, then goes through the
 * static providePaymentPresenter, which throws a NullPointerException if the module returns null.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.core.utils.IContextPersonProvider;
import ru.jaltatec.app.ui.payments.presenter.PaymentPresenter;
import ru.jaltatec.app.ui.payments.repository.PaymentRepository;

public final class PaymentScreenModule_ProvidePaymentPresenterFactory implements Factory<PaymentPresenter> {
  private final PaymentScreenModule module;

  private final Provider<PaymentRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  /**
   * Context given to the module as its applicationContext argument; which Context it is depends on
   * the binding.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  /**
   * Assignments only, with no null checks; a missing provider surfaces as a NullPointerException
   * on the first get.
   */
  public PaymentScreenModule_ProvidePaymentPresenterFactory(PaymentScreenModule module,
      Provider<PaymentRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<IContextPersonProvider> contextPersonProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.contextPersonProvider = contextPersonProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Providers are invoked left to right, so the retry manager is resolved before the Context and
    // the JSON converter. An exception from any one of them stops the remaining providers and the
    // module call.
    return providePaymentPresenter(module, remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), applicationContextProvider.get(), jsonConverterProvider.get(), contextPersonProvider.get());
  }

  public static PaymentScreenModule_ProvidePaymentPresenterFactory create(PaymentScreenModule module,
      Provider<PaymentRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<IContextPersonProvider> contextPersonProvider) {
    return new PaymentScreenModule_ProvidePaymentPresenterFactory(module, remoteRepositoryProvider, settingsRepositoryProvider, retryManagerProvider, applicationContextProvider, jsonConverterProvider, contextPersonProvider);
  }

  /**
   * Takes already resolved values in the module's parameter order, with the retry manager before
   * the Context, which differs from the main screen factory's order.
   */
  public static PaymentPresenter providePaymentPresenter(PaymentScreenModule instance,
      PaymentRepository remoteRepository, SettingsRepository settingsRepository,
      RetryManager retryManager, Context applicationContext, JsonConverter jsonConverter,
      IContextPersonProvider contextPersonProvider) {
    // A null presenter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentPresenter(remoteRepository, settingsRepository, retryManager, applicationContext, jsonConverter, contextPersonProvider));
  }
}
