/*
 * Builds the object graph for the assistant screen. A caller gets a factory, passes a Context, and
 * receives a component whose one job is to give an AssistantFragment its view-model factory.
 * Construction wires providers in dependency order: shared preferences and JSON first, then
 * settings, interceptors, the OkHttp client, Retrofit and the API, and finally the repository and
 * retry manager the view model needs. All providers except the context and the two view-model
 * factories are wrapped with DoubleCheck, so each component instance lazily creates one shared
 * object per type on the first get.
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
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideErrorInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesAssistantRepositoryRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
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
import ru.jaltatec.app.ui.main.sections.feed.assistant.presentation.AssistantViewModel;
import ru.jaltatec.app.ui.main.sections.feed.assistant.presentation.AssistantViewModel_Factory;
import ru.jaltatec.app.ui.main.sections.feed.assistant.presentation.AssistantViewModel_Factory_Impl;
import ru.jaltatec.app.ui.main.sections.feed.assistant.repository.AssistantRemoteRepository;
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.AssistantFragment;
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.AssistantFragment_MembersInjector;

public final class DaggerAssistantScreenComponent {
  /**
   * The private constructor leaves factory() as the only way to get a component.
   */
  private DaggerAssistantScreenComponent() {
  }

  /**
   * Each call returns a new, stateless Factory. Every create call builds an independent graph, so
   * the single instances are per component, not per process.
   */
  public static AssistantScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AssistantScreenComponent.Factory {
    @Override
    public AssistantScreenComponent create(Context context) {
      // A null context is rejected here, before any provider captures it.
      Preconditions.checkNotNull(context);
      // Fresh modules are built for every component, so no module state is shared between two
      // components made by the same factory.
      return new AssistantScreenComponentImpl(new SystemModule(), new NetworkModule(), context);
    }
  }

  private static final class AssistantScreenComponentImpl implements AssistantScreenComponent {
    private final AssistantScreenComponentImpl assistantScreenComponentImpl = this;

    /**
     * This plain instance wrapper needs no caching because it always returns the context passed to
     * create.
     */
    private Provider<Context> applicationContextProvider;

    private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

    private Provider<JsonConverter> provideJsonConverterProvider;

    private Provider<Json> providesJsonProvider;

    private Provider<Interceptor> provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> providePaymentStateInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> provideXPlatformInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> provideErrorInterceptorProvider;

    private Provider<Interceptor> provideAuthTokenLifecycleInterceptorProvider;

    private Provider<Interceptor> provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

    private Provider<Converter.Factory> provideConverterFactory$app_DnevnikRuReleaseProvider;

    private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

    private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

    private Provider<AssistantRemoteRepository> providesAssistantRepositoryRepositoryProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

    private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

    /**
     * Kept as the concrete type because factoryProvider is built from it. Unlike the providers
     * above, it is not wrapped in DoubleCheck.
     */
    private AssistantViewModel_Factory assistantViewModelProvider;

    /**
     * This is the assisted view-model factory the fragment receives; it is what fragment code
     * calls to obtain AssistantViewModel instances.
     */
    private Provider<AssistantViewModel.Factory> factoryProvider;

    private AssistantScreenComponentImpl(SystemModule systemModuleParam,
        NetworkModule networkModuleParam, Context applicationContextParam) {

      initialize(systemModuleParam, networkModuleParam, applicationContextParam);

    }

    private void initialize(final SystemModule systemModuleParam,
        final NetworkModule networkModuleParam, final Context applicationContextParam) {
      // The order of these assignments matters. Each factory's create receives the values of
      // fields assigned earlier, so moving a line above one of its dependencies would pass a null
      // provider into the graph.
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      // Shared preferences depend only on the context. They come first because the settings
      // repository needs them.
      this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
      // One Json instance feeds both the JsonConverter and the Retrofit converter factory, so both
      // parse with the same configuration.
      this.providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam));
      this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider));
      // This single SettingsRepository is shared by the crashlytics, payment-state and auth-token
      // interceptors, the subscription state provider, the account helper and the retry manager.
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
      this.provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
      this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
      // The payment interceptor takes four providers: settings, context, subscription state and
      // the JSON converter. The subscription provider must therefore be set on the line above.
      this.providePaymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
      // This one and the app-details interceptor take only the module, so they have no
      // dependencies inside this graph.
      this.provideXPlatformInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
      this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideJsonConverterProvider));
      this.provideAuthTokenLifecycleInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory.create(networkModuleParam, provideSettingsRepositoryProvider, provideJsonConverterProvider));
      this.provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
      // The client gets all six interceptor providers at once, so every one of them must be
      // assigned above this line.
      this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, providePaymentStateInterceptor$app_DnevnikRuReleaseProvider, provideXPlatformInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider, provideAuthTokenLifecycleInterceptorProvider, provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider));
      this.provideConverterFactory$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesJsonProvider));
      // Retrofit combines the memoized client with the converter factory. The Json, OkHttpClient
      // and Retrofit chain is therefore built once per component, when something first requests
      // the API.
      this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideConverterFactory$app_DnevnikRuReleaseProvider));
      this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
      // The assistant repository is reached only through the API, which sits on top of Retrofit.
      // Asking for it forces that whole chain to be built.
      this.providesAssistantRepositoryRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvidesAssistantRepositoryRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
      this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
      this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
      // The retry manager needs the account manager, the account helper and settings. The two
      // account providers are assigned just above for that reason.
      this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, provideSettingsRepositoryProvider));
      // The view-model factory takes the repository and retry-manager providers themselves, not
      // their values. Nothing in the network chain is built until a view model is actually
      // requested.
      this.assistantViewModelProvider = AssistantViewModel_Factory.create(providesAssistantRepositoryRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider);
      this.factoryProvider = AssistantViewModel_Factory_Impl.create(assistantViewModelProvider);
    }

    @Override
    public void inject(AssistantFragment assistantFragment) {
      injectAssistantFragment(assistantFragment);
    }

    private AssistantFragment injectAssistantFragment(AssistantFragment instance) {
      // factoryProvider.get() runs on every injection. Every fragment injected by one component is
      // still backed by that component's single repository, client and retry manager.
      AssistantFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }
  }
}
