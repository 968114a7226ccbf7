/*
 * Builds the object graph that supplies the QR child-linking screen's presenter and injects that
 * presenter into its fragment. A static factory takes the application Context, creates fresh
 * network, system and screen modules, and the constructor wires every provider once in initialize.
 * The providers form a chain: settings storage and JSON conversion feed the HTTP interceptors; the
 * interceptors and the converter feed the Retrofit-based API; and the API, the settings and a
 * retry manager feed the presenter. Only provider wrappers exist after construction, and the real
 * objects are built on the first get, which inject triggers.
 */
package ru.jaltatec.app.core.di.components;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.app.core.di.modules.NetworkModule;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideBindChildRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideErrorInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.QRLinkChildScreenModule;
import ru.jaltatec.app.core.di.modules.QRLinkChildScreenModule_ProvidesQrLinkChildPresenterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountManagerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideJsonConverterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSettingsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidesJsonFactory;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.networking.JsonConverter;
import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildRemoteRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.QRLinkChildFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.QRLinkChildFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.QRLinkChildPresenter;

@SuppressWarnings("unchecked")
public final class DaggerQRLinkChildScreenComponent implements QRLinkChildScreenComponent {
  /**
   * Each provider field is assigned once in initialize and wrapped in DoubleCheck, so it builds
   * its object on first use and returns that same instance for the life of this component.
   */
  private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<Json> providesJsonProvider;

  private Provider<JsonConverter> provideJsonConverterProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  /**
   * Depends only on the settings repository, and is also consumed by the payment state
   * interceptor, so both see one shared subscription state object.
   */
  private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> providePaymentStateInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> provideXPlatformInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> provideErrorInterceptorProvider;

  private Provider<Interceptor> provideAuthTokenLifecycleInterceptorProvider;

  private Provider<Interceptor> provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider;

  /**
   * One client per component, built from the six interceptor providers declared above it.
   */
  private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

  private Provider<Converter.Factory> provideConverterFactory$app_DnevnikRuReleaseProvider;

  private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

  private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

  /**
   * Backed by the API provider, so the repository and everything beneath it share the single
   * Retrofit and OkHttpClient of this component.
   */
  private Provider<LinkChildRemoteRepository> provideBindChildRemoteRepositoryProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

  private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

  /**
   * Cached like the rest, so injecting two fragments through the same component hands both the
   * same presenter object.
   */
  private Provider<QRLinkChildPresenter> providesQrLinkChildPresenterProvider;

  /**
   * Private, so instances come only from the nested Factory, which guarantees a non-null Context.
   */
  private DaggerQRLinkChildScreenComponent(
      NetworkModule networkModuleParam,
      SystemModule systemModuleParam,
      QRLinkChildScreenModule qRLinkChildScreenModuleParam,
      Context applicationContextParam) {

    initialize(networkModuleParam, systemModuleParam, qRLinkChildScreenModuleParam, applicationContextParam);
  }

  /**
   * Entry point for callers; each call returns a new Factory, but the factory holds no state.
   */
  public static QRLinkChildScreenComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each factory captures the provider references passed to it at creation time, so a provider
   * must be assigned before any line that passes it on; moving a line above its dependencies would
   * hand a null provider to a factory and fail on first get.
   */
  private void initialize(NetworkModule networkModuleParam, SystemModule systemModuleParam, QRLinkChildScreenModule qRLinkChildScreenModuleParam, Context applicationContextParam) {

    // InstanceFactory wraps the given Context itself, so every consumer receives that exact object
    // rather than a new one.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
    // Created before the converter because both the JSON converter here and the Retrofit converter
    // factory further down reuse this one cached Json.
    this.providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam));
    this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider));
    // Needs the preferences and JSON converter from the lines above; most later bindings in turn
    // take this settings repository, so it must sit this early.
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
    this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
    this.provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
    // Takes five inputs, including the subscription state provider, which is why that provider is
    // wired just before it.
    this.providePaymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
    this.provideXPlatformInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
    this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideJsonConverterProvider));
    // Reads settings and converts JSON, so both of those providers must already be set here.
    this.provideAuthTokenLifecycleInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory.create(networkModuleParam, provideSettingsRepositoryProvider, provideJsonConverterProvider));
    this.provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
    // Receives the six interceptor providers in this argument order; how they are installed into
    // the client is decided by the module method, not here.
    this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, providePaymentStateInterceptor$app_DnevnikRuReleaseProvider, provideXPlatformInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider, provideAuthTokenLifecycleInterceptorProvider, provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider));
    this.provideConverterFactory$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesJsonProvider));
    // Combines the cached client and converter factory; because both are memoized, every API built
    // from this Retrofit shares one connection setup.
    this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideConverterFactory$app_DnevnikRuReleaseProvider));
    this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
    // Layered on the API provider, which in turn needs Retrofit, so this line must follow the
    // whole network chain above it.
    this.provideBindChildRemoteRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideBindChildRemoteRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
    this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
    // Needs the account manager and account helper wired in the two lines before it, plus the
    // settings repository.
    this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, provideSettingsRepositoryProvider));
    // Wired last because it consumes four earlier providers: context, child-linking repository,
    // settings and retry manager.
    this.providesQrLinkChildPresenterProvider = DoubleCheck.provider(QRLinkChildScreenModule_ProvidesQrLinkChildPresenterFactory.create(qRLinkChildScreenModuleParam, applicationContextProvider, provideBindChildRemoteRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider));
  }

  @Override
  public void inject(QRLinkChildFragment qrLinkChildFragment) {
    // Delegates to the private helper and ignores the fragment it returns.
    injectQRLinkChildFragment(qrLinkChildFragment);
  }

  private QRLinkChildFragment injectQRLinkChildFragment(QRLinkChildFragment instance) {
    // On the first call, get builds the whole dependency chain down to the interceptors and
    // preferences; any exception thrown by a module method surfaces here during injection.
    QRLinkChildFragment_MembersInjector.injectPresenter(instance, providesQrLinkChildPresenterProvider.get());
    return instance;
  }

  /**
   * Holds no state, so one instance can create any number of independent components.
   */
  private static final class Factory implements QRLinkChildScreenComponent.Factory {
    @Override
    public QRLinkChildScreenComponent create(Context applicationContext) {
      // A null Context fails here with a NullPointerException instead of later, at the first
      // provider get.
      Preconditions.checkNotNull(applicationContext);
      // New module objects on every call mean each component has its own cached client, repository
      // and presenter; two components never share these instances.
      return new DaggerQRLinkChildScreenComponent(new NetworkModule(), new SystemModule(), new QRLinkChildScreenModule(), applicationContext);
    }
  }
}
