/*
 * Builds the dependency graph for the link-child screen and hands the resulting presenter to a
 * LinkChildFragment. The nested Factory takes an application Context, creates fresh module
 * instances and calls the private constructor, which runs initialize once to wire every provider
 * from the providers it depends on. Shared preferences and JSON setup feed a settings repository,
 * which feeds the interceptors, then the HTTP client, Retrofit, the API, the remote repository and
 * the retry manager, ending at the presenter provider. Nothing is built until inject asks for the
 * presenter, and each binding is then cached for the life of this component instance.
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
import ru.jaltatec.app.core.di.modules.LinkChildScreenModule;
import ru.jaltatec.app.core.di.modules.LinkChildScreenModule_ProvidesLinkChildPresenterFactory;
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
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildFragment_MembersInjector;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.LinkChildRemoteRepository;

/**
 * Holds one provider per binding; after initialize returns, every field is non-null and stays
 * fixed for the component's lifetime.
 */
public final class DaggerLinkChildScreenComponent implements LinkChildScreenComponent {
  /**
   * Assigned inline inside the first statement of initialize rather than on its own line; it hands
   * back the same Context object on every get.
   */
  private Provider<Context> applicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

  private Provider<Json> providesJsonProvider;

  private Provider<JsonConverter> provideJsonConverterProvider;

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

  private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

  private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

  private Provider<LinkChildRemoteRepository> provideBindChildRemoteRepositoryProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

  private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

  private Provider<LinkChildPresenter> providesLinkChildPresenterProvider;

  /**
   * Private, so a component can only be made through factory(); all wiring is delegated to
   * initialize, and providers only record their dependencies here, so construction does no I/O.
   */
  private DaggerLinkChildScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, LinkChildScreenModule linkChildScreenModuleParam,
      Context applicationContextParam) {

    initialize(networkModuleParam, systemModuleParam, linkChildScreenModuleParam, applicationContextParam);
  }

  /**
   * Each call returns a new Factory, and each create call builds a separate graph, so the cached
   * instances are per component, not process-wide.
   */
  public static LinkChildScreenComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Statement order matters: every provider field must be assigned before a later statement passes
   * it on, otherwise a null would be captured. Each result is wrapped in DoubleCheck, so the first
   * get builds the object and later gets return that same object.
   */
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam, final LinkChildScreenModule linkChildScreenModuleParam,
      final Context applicationContextParam) {
    // The context provider is assigned as a side effect inside this argument, which is what makes
    // it available to the context-taking bindings further down.
    this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider = InstanceFactory.create(applicationContextParam)));
    // The Json provider is assigned inline and reused for the Retrofit converter factory, so the
    // JsonConverter and the HTTP converter share one cached Json instance.
    this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam))));
    // The settings repository provider is created inline from preferences and the JSON converter;
    // it is the most shared binding, passed on to the subscription state, payment-state and
    // auth-token interceptors, account helper, retry manager and presenter.
    this.provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider))));
    // Depends on the settings repository above, so it must come after the statement that assigns
    // that field.
    this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
    // Because all inputs are cached providers, this interceptor sees the same settings repository
    // and JSON converter objects as every other consumer in this component.
    this.providePaymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
    this.provideXPlatformInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
    this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideJsonConverterProvider));
    this.provideAuthTokenLifecycleInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory.create(networkModuleParam, provideSettingsRepositoryProvider, provideJsonConverterProvider));
    this.provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
    // All six interceptor providers must already be assigned here; the client receives them as
    // separate arguments, and how they are combined is decided by the module method.
    this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, providePaymentStateInterceptor$app_DnevnikRuReleaseProvider, provideXPlatformInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider, provideAuthTokenLifecycleInterceptorProvider, provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider));
    // Takes the raw Json provider rather than the JsonConverter wrapper.
    this.provideConverterFactory$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesJsonProvider));
    // Retrofit combines the cached client and converter factory, so building it pulls in the whole
    // interceptor chain on first get.
    this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideConverterFactory$app_DnevnikRuReleaseProvider));
    this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
    // The remote repository is built from the API binding and is the screen's only network-facing
    // dependency.
    this.provideBindChildRemoteRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideBindChildRemoteRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
    // The account manager is obtained through the application context held above.
    this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
    this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
    // The retry manager needs the account manager, account helper and settings repository, all of
    // which must be assigned before this line.
    this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, provideSettingsRepositoryProvider));
    // Being cached, the presenter is the same object for every fragment injected by this
    // component; a fresh presenter requires a new component from the factory.
    this.providesLinkChildPresenterProvider = DoubleCheck.provider(LinkChildScreenModule_ProvidesLinkChildPresenterFactory.create(linkChildScreenModuleParam, provideBindChildRemoteRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider));
  }

  @Override
  public void inject(LinkChildFragment linkChildFragment) {
    // The returned fragment reference is discarded; inject only has the side effect of setting the
    // presenter.
    injectLinkChildFragment(linkChildFragment);
  }

  private LinkChildFragment injectLinkChildFragment(LinkChildFragment instance) {
    // On the first call this get resolves the full chain: settings, interceptors, client,
    // Retrofit, API, repository, retry manager, then presenter; later calls return the cached
    // presenter.
    LinkChildFragment_MembersInjector.injectPresenter(instance, providesLinkChildPresenterProvider.get());
    return instance;
  }

  /**
   * Fixes the module instances itself, so callers supply only the application Context.
   */
  private static final class Factory implements LinkChildScreenComponent.Factory {
    @Override
    public LinkChildScreenComponent create(Context applicationContext) {
      // A null context fails here with a NullPointerException before any module or provider is
      // created.
      Preconditions.checkNotNull(applicationContext);
      // New module objects are made on every create, so no module state is shared between
      // components built by separate calls.
      return new DaggerLinkChildScreenComponent (
          new NetworkModule(),
          new SystemModule(),
          new LinkChildScreenModule(),
          applicationContext);
    }
  }
}
