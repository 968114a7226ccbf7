/*
 * Dagger component implementation that wires the period-results screen. The factory rejects a null
 * application context and builds one component with fresh NetworkModule, SystemModule and
 * PeriodResultsScreenModule instances. initialize links providers from shared preferences and
 * JSON, through the interceptors, OkHttpClient, Retrofit, the API and the repository, up to the
 * presenter. Every link is wrapped so its object is created once per component. No object is
 * constructed until inject asks the three top-level providers for values, which pulls the chain on
 * demand. Fragments injected from the same component receive the same presenter and resource
 * objects.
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
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesPeriodResultsRepositoryFactory;
import ru.jaltatec.app.core.di.modules.PeriodResultsScreenModule;
import ru.jaltatec.app.core.di.modules.PeriodResultsScreenModule_ProvideSubjectDetailsPresenterFactory;
import ru.jaltatec.app.core.di.modules.PeriodResultsScreenModule_RankingPlaceHoldingFrameResProviderFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountManagerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideJsonConverterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideMarkMoodResourceFactoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvidePersonChangeProvider$app_DnevnikRuReleaseFactory;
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
import ru.jaltatec.app.core.utils.IContextPersonProvider;
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory;
import ru.jaltatec.app.ui.main.rating.bySubject.view.IRankingPlaceHoldingFrameResProvider;
import ru.jaltatec.app.ui.main.sections.feed.periodResults.presentation.PeriodResultsPresenter;
import ru.jaltatec.app.ui.main.sections.feed.periodResults.repository.PeriodResultsRepository;
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.PeriodResultsFragment;
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.PeriodResultsFragment_MembersInjector;

public final class DaggerPeriodResultsScreenComponent {
  private DaggerPeriodResultsScreenComponent() {
  }

  /**
   * Each call returns a new stateless factory. Each create on it yields an independent component
   * with its own cached objects, so two components never share a presenter or client.
   */
  public static PeriodResultsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PeriodResultsScreenComponent.Factory {
    @Override
    public PeriodResultsScreenComponent create(Context applicationContext) {
      // Rejects a null context with NullPointerException here, before any provider captures it.
      // Otherwise the failure would only surface later, when shared preferences or the account
      // manager are first built.
      Preconditions.checkNotNull(applicationContext);
      // Modules are created fresh for every component, so any state they hold stays local to that
      // component.
      return new PeriodResultsScreenComponentImpl(new NetworkModule(), new SystemModule(), new PeriodResultsScreenModule(), applicationContext);
    }
  }

  /**
   * Holds one provider per binding. The fields are filled only by initialize and are read
   * afterwards only through the three providers used in injectPeriodResultsFragment.
   */
  private static final class PeriodResultsScreenComponentImpl implements PeriodResultsScreenComponent {
    private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

    private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

    private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

    private Provider<JsonConverter> provideJsonConverterProvider;

    private Provider<Json> providesJsonProvider;

    /**
     * Wraps the context passed to create without caching anything; every get() returns that same
     * instance.
     */
    private Provider<Context> applicationContextProvider;

    /**
     * Shared by the interceptors, subscription state, account helper, retry manager and presenter.
     * Because it is double-checked, they all receive one SettingsRepository instance.
     */
    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> providePaymentStateInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> provideXPlatformInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<Interceptor> provideErrorInterceptorProvider;

    private Provider<Interceptor> provideAuthTokenLifecycleInterceptorProvider;

    private Provider<Interceptor> provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider;

    private Provider<Converter.Factory> provideConverterFactory$app_DnevnikRuReleaseProvider;

    private Provider<PeriodResultsRepository> providesPeriodResultsRepositoryProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

    private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

    private Provider<IContextPersonProvider> providePersonChangeProvider$app_DnevnikRuReleaseProvider;

    /**
     * Supplies the PeriodResultsPresenter, built from the repository, settings, retry manager and
     * person-change provider.
     */
    private Provider<PeriodResultsPresenter> provideSubjectDetailsPresenterProvider;

    private Provider<IRankingPlaceHoldingFrameResProvider> rankingPlaceHoldingFrameResProvider;

    private Provider<IMarkMoodResourceFactory> provideMarkMoodResourceFactoryProvider;

    private final PeriodResultsScreenComponentImpl periodResultsScreenComponentImpl = this;

    private PeriodResultsScreenComponentImpl(NetworkModule networkModuleParam,
        SystemModule systemModuleParam, PeriodResultsScreenModule periodResultsScreenModuleParam,
        Context applicationContextParam) {

      // All providers are linked here, but none creates its object yet; construction waits for the
      // first get().
      initialize(networkModuleParam, systemModuleParam, periodResultsScreenModuleParam, applicationContextParam);
    }

    /**
     * Order matters: each factory captures the Provider held in a field at the moment it is
     * created. A provider must therefore be assigned before any later line passes it on. Moving a
     * line above its dependency would hand the factory null instead of a provider. The application
     * context, Json and settings repository providers are assigned inside the argument list of
     * their first user for the same reason.
     */
    private void initialize(final NetworkModule networkModuleParam,
        final SystemModule systemModuleParam,
        final PeriodResultsScreenModule periodResultsScreenModuleParam,
        final Context applicationContextParam) {
      // The context wrapper is created inside the shared-preferences call, so every later line can
      // reuse applicationContextProvider.
      this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider = InstanceFactory.create(applicationContextParam)));
      // Json is cached on its own because the Retrofit converter factory below also consumes it
      // directly, not only through JsonConverter.
      this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam))));
      // The settings repository is created inline from shared preferences and the JSON converter,
      // then reused by the interceptor, subscription and account lines that follow.
      this.provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider))));
      this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
      this.providePaymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
      this.provideXPlatformInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
      this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideJsonConverterProvider));
      this.provideAuthTokenLifecycleInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory.create(networkModuleParam, provideSettingsRepositoryProvider, provideJsonConverterProvider));
      this.provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
      // The client depends on all six interceptor providers, so the first request for the client
      // builds each interceptor once.
      this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, providePaymentStateInterceptor$app_DnevnikRuReleaseProvider, provideXPlatformInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider, provideAuthTokenLifecycleInterceptorProvider, provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider));
      this.provideConverterFactory$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesJsonProvider));
      // Retrofit combines the cached client with a converter factory built from the same Json
      // instance that backs JsonConverter.
      this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideConverterFactory$app_DnevnikRuReleaseProvider));
      this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
      // The repository needs only the API, yet its first get() builds the API, Retrofit, the
      // client and every interceptor behind them.
      this.providesPeriodResultsRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvidesPeriodResultsRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
      this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
      this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
      // The retry manager needs the account manager, account helper and settings repository, which
      // is why those three are linked just above.
      this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, provideSettingsRepositoryProvider));
      this.providePersonChangeProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvidePersonChangeProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam));
      // This provider has the most dependencies and is the root that the fragment's presenter
      // field pulls through the network chain and the account and settings objects.
      this.provideSubjectDetailsPresenterProvider = DoubleCheck.provider(PeriodResultsScreenModule_ProvideSubjectDetailsPresenterFactory.create(periodResultsScreenModuleParam, providesPeriodResultsRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider, providePersonChangeProvider$app_DnevnikRuReleaseProvider));
      this.rankingPlaceHoldingFrameResProvider = DoubleCheck.provider(PeriodResultsScreenModule_RankingPlaceHoldingFrameResProviderFactory.create(periodResultsScreenModuleParam));
      this.provideMarkMoodResourceFactoryProvider = DoubleCheck.provider(SystemModule_ProvideMarkMoodResourceFactoryFactory.create(systemModuleParam, applicationContextProvider));
    }

    @Override
    public void inject(PeriodResultsFragment fragment) {
      injectPeriodResultsFragment(fragment);
    }

    private PeriodResultsFragment injectPeriodResultsFragment(PeriodResultsFragment instance) {
      // The first get() here triggers construction of the whole network chain and the settings
      // storage. Later injections on this component reuse the same presenter instance.
      PeriodResultsFragment_MembersInjector.injectPresenter(instance, provideSubjectDetailsPresenterProvider.get());
      PeriodResultsFragment_MembersInjector.injectRankingPlaceHoldingFrameResProvider(instance, rankingPlaceHoldingFrameResProvider.get());
      // The mark-mood resource factory only needs the application context, so it builds nothing
      // from the network side.
      PeriodResultsFragment_MembersInjector.injectMarkMoodResourceFactory(instance, provideMarkMoodResourceFactoryProvider.get());
      return instance;
    }
  }
}
