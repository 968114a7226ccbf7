/*
 * Builds the object graph for the extended mark-details screen and fills a
 * MarkDetailsExtendedFragment from it. The factory turns an application Context into a component,
 * and initialize chains provider objects so each one receives the providers of its dependencies.
 * Nothing is built until inject asks for a value. At that point the request for the presenter
 * pulls in the repository, API, Retrofit, OkHttp client, interceptors, settings and shared
 * preferences in dependency order. Each memoized provider then keeps its first instance for the
 * rest of this component's life.
 */
package ru.jaltatec.app.core.di.components;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.app.core.di.modules.MarkDetailsExtendedScreenModule;
import ru.jaltatec.app.core.di.modules.MarkDetailsExtendedScreenModule_ProvideMarkDetailsPresenterFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule;
import ru.jaltatec.app.core.di.modules.NetworkModule_CrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_PaymentStateInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideErrorInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideFeedElementFactoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideGsonBuilder$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesMarkDetailsExtendedRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountManagerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAnimatedButtonTouchListenerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideLanguageRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideLocaleManagerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideMarkMoodResourceFactoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSettingsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.fragments.CoreFragment_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.networking.RuntimeTypeAdapterFactory;
import ru.jaltatec.app.core.networking.responses.FeedElement;
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider;
import ru.jaltatec.app.core.storage.LanguageRepository;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory;
import ru.jaltatec.app.core.utils.LocaleManager;
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.presenter.MarkDetailsExtendedPresenter;
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.repository.MarkDetailsExtendedRepository;
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.view.MarkDetailsExtendedFragment;
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.view.MarkDetailsExtendedFragment_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerMarkDetailsExtendedScreenComponent implements MarkDetailsExtendedScreenComponent {
  /**
   * Kept only so injection can call the touch-listener provision method directly; every other
   * SystemModule binding is reached through a provider built in initialize.
   */
  private final SystemModule systemModule;

  /**
   * Wraps the Context passed to the factory, so every provider that needs a Context gets this same
   * object.
   */
  private Provider<Context> applicationContextProvider;

  private Provider<LocaleManager> provideLocaleManagerProvider;

  private Provider<LanguageRepository> provideLanguageRepositoryProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

  private Provider<RuntimeTypeAdapterFactory<FeedElement>> provideFeedElementFactoryProvider;

  private Provider<Gson> provideGsonBuilder$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> paymentStateInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> provideErrorInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

  private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

  private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

  private Provider<MarkDetailsExtendedRepository> providesMarkDetailsExtendedRepositoryProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

  private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

  private Provider<MarkDetailsExtendedPresenter> provideMarkDetailsPresenterProvider;

  private Provider<IMarkMoodResourceFactory> provideMarkMoodResourceFactoryProvider;

  /**
   * Private, so instances come only from factory(); the module objects are used once, by
   * initialize, to build the provider chain.
   */
  private DaggerMarkDetailsExtendedScreenComponent(
      NetworkModule networkModuleParam,
      SystemModule systemModuleParam,
      MarkDetailsExtendedScreenModule markDetailsExtendedScreenModuleParam,
      Context applicationContextParam) {
    this.systemModule = systemModuleParam;
    initialize(networkModuleParam, systemModuleParam, markDetailsExtendedScreenModuleParam, applicationContextParam);

  }

  /**
   * Each call returns a new Factory, and each create call on it yields an independent component
   * with its own cached instances.
   */
  public static MarkDetailsExtendedScreenComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Provider order matters: each factory call reads provider fields assigned on earlier lines.
   * Moving a line above the assignment it reads would pass null into that factory. Every binding
   * here is wrapped in DoubleCheck.provider, so the first get() creates the object and later calls
   * on this component return that same object.
   */
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam,
      final MarkDetailsExtendedScreenModule markDetailsExtendedScreenModuleParam,
      final Context applicationContextParam) {
    // Unlike the DoubleCheck providers, InstanceFactory does no construction; get() simply returns
    // the given Context.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Shared preferences come first because the language and settings repositories below both take
    // this provider.
    this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
    this.provideLanguageRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideLanguageRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider));
    this.provideLocaleManagerProvider = DoubleCheck.provider(SystemModule_ProvideLocaleManagerFactory.create(systemModuleParam, provideLanguageRepositoryProvider));
    // The settings provider feeds seven later bindings as well as the fragment itself, so all of
    // them share one SettingsRepository per component.
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider));
    this.crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_CrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
    this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
    this.provideFeedElementFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideFeedElementFactoryFactory.create(networkModuleParam));
    // The Gson provider takes the FeedElement adapter factory built on the line above. The payment
    // interceptor, error interceptor and Retrofit then all receive this one Gson.
    this.provideGsonBuilder$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideFeedElementFactoryProvider));
    // This interceptor needs four providers, so settings, context, subscription state and Gson
    // must all be assigned before this line.
    this.paymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_PaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    // The client is assembled from three interceptor providers. The order they are passed in is
    // the order the module factory receives them; how they are attached is decided inside
    // NetworkModule.
    this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, paymentStateInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider));
    this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
    // Chain example: the first presenter get() calls repository get(), then API, Retrofit and
    // OkHttp client get(). That in turn builds the three interceptors, and each object is cached
    // for later callers.
    this.providesMarkDetailsExtendedRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvidesMarkDetailsExtendedRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
    this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
    // The retry manager depends on the account manager and account helper built on the two lines
    // above, plus the shared context and settings.
    this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, applicationContextProvider, provideSettingsRepositoryProvider));
    // The presenter joins the network side (repository) and the system side (settings, retry
    // manager, subscription state). Because it is memoized, injecting a second fragment with the
    // same component hands it the same presenter.
    this.provideMarkDetailsPresenterProvider = DoubleCheck.provider(MarkDetailsExtendedScreenModule_ProvideMarkDetailsPresenterFactory.create(markDetailsExtendedScreenModuleParam, providesMarkDetailsExtendedRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider));
    // The mood resource factory depends only on the Context, so it is independent of the network
    // chain and is built only when the fragment asks for it.
    this.provideMarkMoodResourceFactoryProvider = DoubleCheck.provider(SystemModule_ProvideMarkMoodResourceFactoryFactory.create(systemModuleParam, applicationContextProvider));
  }

  @Override
  public void inject(MarkDetailsExtendedFragment fragment) {
    // The returned fragment is not needed by callers, so it is dropped here.
    injectMarkDetailsExtendedFragment(fragment);
  }

  /**
   * Fields declared on CoreFragment are set first, then the fragment's own fields. Each get() here
   * may trigger the lazy construction of its whole dependency chain on first use.
   */
  private MarkDetailsExtendedFragment injectMarkDetailsExtendedFragment(
      MarkDetailsExtendedFragment instance) {
    // Locale manager get() builds the language repository, which in turn builds shared
    // preferences, if they do not exist yet.
    CoreFragment_MembersInjector.injectLocaleManager(instance, provideLocaleManagerProvider.get());
    CoreFragment_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
    MarkDetailsExtendedFragment_MembersInjector.injectPresenter(instance, provideMarkDetailsPresenterProvider.get());
    MarkDetailsExtendedFragment_MembersInjector.injectMarkMoodResourceFactory(instance, provideMarkMoodResourceFactoryProvider.get());
    // The touch listener is not cached. The module method runs again on every injection, so
    // whether fragments share a listener depends only on what SystemModule returns.
    MarkDetailsExtendedFragment_MembersInjector.injectShareButtonTouchListener(instance, SystemModule_ProvideAnimatedButtonTouchListenerFactory.provideAnimatedButtonTouchListener(systemModule));
    // Returning the same instance allows chaining, although inject ignores the value.
    return instance;
  }

  /**
   * The only way to obtain the component. It creates fresh module objects itself, so callers
   * supply just the Context.
   */
  private static final class Factory implements MarkDetailsExtendedScreenComponent.Factory {
    @Override
    public MarkDetailsExtendedScreenComponent create(Context applicationContext) {
      // A null Context fails here with an exception, instead of later inside whichever provider
      // first reads it.
      Preconditions.checkNotNull(applicationContext);
      // New modules per call mean no binding is shared across components; two screens created
      // through separate create calls each get their own repositories, client and presenter.
      return new DaggerMarkDetailsExtendedScreenComponent(new NetworkModule(), new SystemModule(), new MarkDetailsExtendedScreenModule(), applicationContext);
    }
  }
}
