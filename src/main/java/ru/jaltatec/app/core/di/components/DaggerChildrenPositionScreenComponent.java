/*
 * Wires the dependencies that ChildrenPositionFragment needs: a presenter and a mark-mood resource
 * factory. The Factory validates the application context and builds the component from new
 * network, system and screen modules. initialize then links the providers, each fed by providers
 * assigned before it. The presenter sits where two branches meet. In the network branch, six
 * interceptors go into an OkHttpClient, which with a converter factory yields Retrofit, then
 * DnevnikApi, then the remote repository. In the account branch, the account manager and account
 * helper go into a retry manager. Every provider except the context wrapper is DoubleCheck-cached,
 * so each object is built at most once per component and shared by all its dependents.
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
import ru.jaltatec.app.core.di.modules.ChildrenPositionScreenModule;
import ru.jaltatec.app.core.di.modules.ChildrenPositionScreenModule_ProvideChildrenPositionPresenterFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideChildrenPositionRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideErrorInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountManagerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideJsonConverterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideMarkMoodResourceFactoryFactory;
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
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.presenter.ChildrenPositionPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.repository.ChildrenPositionRemoteRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.ChildrenPositionFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.ChildrenPositionFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChildrenPositionScreenComponent implements ChildrenPositionScreenComponent {
  // Holds the caller's context unchanged; it feeds the preferences, the mood resource factory, the
  // payment-state and error interceptors, the account manager and the account helper.
  private Provider<Context> applicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

  private Provider<Json> providesJsonProvider;

  private Provider<JsonConverter> provideJsonConverterProvider;

  private Provider<IMarkMoodResourceFactory> provideMarkMoodResourceFactoryProvider;

  // One settings repository per component is shared by the subscription-state provider, three
  // interceptors, the account helper, the retry manager and the presenter, so they all see the
  // same instance.
  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  // Consumed both by the payment-state interceptor and by the presenter, which therefore receive
  // the same cached instance.
  private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

  // The six interceptor providers declared from here on feed only the OkHttpClient factory.
  private Provider<Interceptor> provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> providePaymentStateInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> provideXPlatformInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> provideErrorInterceptorProvider;

  private Provider<Interceptor> provideAuthTokenLifecycleInterceptorProvider;

  private Provider<Interceptor> provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

  private Provider<Converter.Factory> provideConverterFactory$app_DnevnikRuReleaseProvider;

  private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

  private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

  private Provider<ChildrenPositionRemoteRepository> provideChildrenPositionRemoteRepositoryProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

  private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

  private Provider<ChildrenPositionPresenter> provideChildrenPositionPresenterProvider;

  // Reached only through Factory.create, which rejects a null context before the modules are
  // created.
  private DaggerChildrenPositionScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, ChildrenPositionScreenModule childrenPositionScreenModuleParam,
      Context applicationContextParam) {

    initialize(networkModuleParam, systemModuleParam, childrenPositionScreenModuleParam, applicationContextParam);

  }

  // Each call returns a new Factory, and each component it creates builds and caches its own
  // graph, so two components do not share a settings repository or HTTP client.
  public static ChildrenPositionScreenComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam,
      final ChildrenPositionScreenModule childrenPositionScreenModuleParam,
      final Context applicationContextParam) {
    // Wraps the given context as a Provider so module factories can depend on it like any other
    // binding.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Lines run in dependency order: each factory captures the current values of the provider
    // fields passed in, so assigning a field after a line that reads it would wire a null provider
    // into the graph.
    this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
    this.providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam));
    this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider));
    // Used only at injection time; no other provider in this graph depends on it.
    this.provideMarkMoodResourceFactoryProvider = DoubleCheck.provider(SystemModule_ProvideMarkMoodResourceFactoryFactory.create(systemModuleParam, applicationContextProvider));
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
    // Needs the settings repository, so it must follow that assignment.
    this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
    this.provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
    // Takes four inputs, all assigned above: settings, context, subscription state and the JSON
    // converter.
    this.providePaymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
    // This interceptor, like the app-details one below, takes nothing but the module.
    this.provideXPlatformInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
    this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideJsonConverterProvider));
    this.provideAuthTokenLifecycleInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory.create(networkModuleParam, provideSettingsRepositoryProvider, provideJsonConverterProvider));
    this.provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
    // Receives all six interceptor providers; DoubleCheck makes the client a single instance per
    // component, so the Retrofit instance built on it, and the API built on that, are each created
    // once.
    this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, providePaymentStateInterceptor$app_DnevnikRuReleaseProvider, provideXPlatformInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider, provideAuthTokenLifecycleInterceptorProvider, provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider));
    // Uses the same cached Json instance that the JSON converter wraps.
    this.provideConverterFactory$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesJsonProvider));
    this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideConverterFactory$app_DnevnikRuReleaseProvider));
    this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
    // End of the network branch: Retrofit, then DnevnikApi, then the remote repository, each
    // created on its first request.
    this.provideChildrenPositionRemoteRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideChildrenPositionRemoteRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
    // Start of the account branch, which depends only on the context and settings and uses none of
    // the network providers.
    this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
    this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
    this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, provideSettingsRepositoryProvider));
    // The presenter joins both branches plus the settings repository and the subscription-state
    // provider; its first get() creates every upstream object not yet cached.
    this.provideChildrenPositionPresenterProvider = DoubleCheck.provider(ChildrenPositionScreenModule_ProvideChildrenPositionPresenterFactory.create(childrenPositionScreenModuleParam, provideChildrenPositionRemoteRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider));
  }

  @Override
  public void inject(ChildrenPositionFragment fragment) {
    injectChildrenPositionFragment(fragment);
  }

  private ChildrenPositionFragment injectChildrenPositionFragment(
      ChildrenPositionFragment instance) {
    // The presenter is requested first, so the network and account objects are built before the
    // mood resource factory; with a cached presenter, repeat injections reuse it.
    ChildrenPositionFragment_MembersInjector.injectPresenter(instance, provideChildrenPositionPresenterProvider.get());
    // The mood resource factory comes straight from its own cached provider and does not depend on
    // the presenter.
    ChildrenPositionFragment_MembersInjector.injectMarkMoodResourceFactory(instance, provideMarkMoodResourceFactoryProvider.get());
    return instance;
  }

  private static final class Factory implements ChildrenPositionScreenComponent.Factory {
    @Override
    public ChildrenPositionScreenComponent create(Context applicationContext) {
      // Rejects a null context with a NullPointerException before anything is allocated.
      Preconditions.checkNotNull(applicationContext);
      return new DaggerChildrenPositionScreenComponent(new NetworkModule(), new SystemModule(), new ChildrenPositionScreenModule(), applicationContext);
    }
  }
}
