/*
 * Builds and wires the object graph for the rating details screen and injects it into a
 * RatingDetailsFragment. The private constructor calls initialize, which only chains providers
 * together: shared preferences feed the language and settings repositories, the settings
 * repository and a Gson instance feed three interceptors, and those feed the HTTP client,
 * Retrofit, the API, and the rating remote repository. Nothing is built until inject first calls
 * get, which pulls the whole chain for the presenter. Every provider except the share button
 * listener is wrapped in DoubleCheck, so each dependency is created at most once per component
 * instance and shared by all its consumers.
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
import ru.jaltatec.app.core.di.modules.NetworkModule;
import ru.jaltatec.app.core.di.modules.NetworkModule_CrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_PaymentStateInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideErrorInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideFeedElementFactoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideGsonBuilder$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRatingRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.RatingDetailsScreenModule;
import ru.jaltatec.app.core.di.modules.RatingDetailsScreenModule_ProvideRatingDetailsPresenterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountManagerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAnimatedButtonTouchListenerFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideLanguageRepositoryFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideLocaleManagerFactory;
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
import ru.jaltatec.app.core.utils.LocaleManager;
import ru.jaltatec.app.ui.main.rating.presenter.RatingDetailsPresenter;
import ru.jaltatec.app.ui.main.rating.repository.RatingRemoteRepository;
import ru.jaltatec.app.ui.main.rating.view.RatingDetailsFragment;
import ru.jaltatec.app.ui.main.rating.view.RatingDetailsFragment_MembersInjector;

public final class DaggerRatingDetailsScreenComponent implements RatingDetailsScreenComponent {
  /**
   * Wraps the context handed to the factory; the shared preferences, interceptors, account
   * manager, account helper and retry manager all read it through this provider.
   */
  private Provider<Context> applicationContextProvider;

  private Provider<LocaleManager> provideLocaleManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

  private Provider<LanguageRepository> provideLanguageRepositoryProvider;

  private Provider<Interceptor> crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<RuntimeTypeAdapterFactory<FeedElement>> provideFeedElementFactoryProvider;

  private Provider<Gson> provideGsonBuilder$app_DnevnikRuReleaseProvider;

  private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> paymentStateInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> provideErrorInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

  private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

  private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

  private Provider<RatingRemoteRepository> provideRatingRemoteRepositoryProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

  private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

  /**
   * Cached like the others, so repeated inject calls on one component, even for different fragment
   * instances, receive the same presenter object.
   */
  private Provider<RatingDetailsPresenter> provideRatingDetailsPresenterProvider;

  /**
   * Kept as a field because the share button touch listener is obtained from this module directly
   * on every injection rather than through a provider built in initialize.
   */
  private final SystemModule systemModule;

  private DaggerRatingDetailsScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, RatingDetailsScreenModule ratingDetailsScreenModuleParam,
      Context applicationContextParam) {
    this.systemModule = systemModuleParam;
    // The module is stored before initialize runs. The providers assigned there are what every
    // later get call relies on.
    initialize(networkModuleParam, systemModuleParam, ratingDetailsScreenModuleParam, applicationContextParam);
  }

  /**
   * Entry point for callers. The only input is the application context, and the modules are
   * created by the factory itself.
   */
  public static RatingDetailsScreenComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Assignment order matters. Each provider is passed by reference into the factories created
   * after it, so moving a line above the assignment of a provider it reads would hand a null
   * provider to that factory. For example, SharedPreferences must precede the language and
   * settings repositories, which precede the locale manager and the interceptors.
   */
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam,
      final RatingDetailsScreenModule ratingDetailsScreenModuleParam,
      final Context applicationContextParam) {
    // Not wrapped in DoubleCheck, because it already returns the single instance it was given.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // DoubleCheck builds the value lazily on the first get, then returns the cached instance on
    // every later call, so all consumers share one SharedPreferences object.
    this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
    this.provideLanguageRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideLanguageRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider));
    this.provideLocaleManagerProvider = DoubleCheck.provider(SystemModule_ProvideLocaleManagerFactory.create(systemModuleParam, provideLanguageRepositoryProvider));
    // The settings repository is the most widely shared node. It feeds two interceptors, the
    // subscription state provider, the account helper, the retry manager, the presenter, and the
    // fragment itself, and all of them see the same instance.
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider));
    this.crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_CrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
    this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
    // The FeedElement type adapter factory has no inputs and must exist before Gson, which is
    // built from it.
    this.provideFeedElementFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideFeedElementFactoryFactory.create(networkModuleParam));
    this.provideGsonBuilder$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideFeedElementFactoryProvider));
    // This interceptor needs four inputs, so settings, context, subscription state and Gson must
    // all be assigned above this line.
    this.paymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_PaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    // The HTTP client takes all three interceptors. Retrofit then reuses this client together with
    // the same Gson instance used by the interceptors.
    this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, paymentStateInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider));
    this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
    this.provideRatingRemoteRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideRatingRemoteRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
    this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
    // The retry manager combines the account manager and account helper, both built from the
    // application context, with the settings repository.
    this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, applicationContextProvider, provideSettingsRepositoryProvider));
    // The presenter is the end of both chains: the rating repository via the API and Retrofit, and
    // the retry manager via the account objects, plus settings and subscription state.
    this.provideRatingDetailsPresenterProvider = DoubleCheck.provider(RatingDetailsScreenModule_ProvideRatingDetailsPresenterFactory.create(ratingDetailsScreenModuleParam, provideRatingRemoteRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider));
  }

  @Override
  public void inject(RatingDetailsFragment fragment) {
    injectRatingDetailsFragment(fragment);
  }

  /**
   * Fills base fragment fields first (locale manager and settings), then the fragment's own
   * presenter and touch listener. The returned instance is the same object that was passed in, and
   * inject ignores it.
   */
  private RatingDetailsFragment injectRatingDetailsFragment(RatingDetailsFragment instance) {
    // The first get on a fresh component constructs SharedPreferences, the language repository and
    // the locale manager. Later calls return the cached objects.
    CoreFragment_MembersInjector.injectLocaleManager(instance, provideLocaleManagerProvider.get());
    CoreFragment_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
    // On first use this get triggers construction of the whole network stack and the retry manager
    // behind the presenter.
    RatingDetailsFragment_MembersInjector.injectPresenter(instance, provideRatingDetailsPresenterProvider.get());
    // Called on every injection with no caching in this component, unlike the other fields, which
    // come from DoubleCheck providers.
    RatingDetailsFragment_MembersInjector.injectShareButtonTouchListener(instance, SystemModule_ProvideAnimatedButtonTouchListenerFactory.provideAnimatedButtonTouchListener(systemModule));
    return instance;
  }

  /**
   * Each create call makes fresh NetworkModule, SystemModule and RatingDetailsScreenModule
   * instances, so two components never share cached objects such as the HTTP client or the
   * presenter.
   */
  private static final class Factory implements RatingDetailsScreenComponent.Factory {
    @Override
    public RatingDetailsScreenComponent create(Context applicationContext) {
      // A null context fails here with a NullPointerException, before any module or provider is
      // created.
      Preconditions.checkNotNull(applicationContext);
      return new DaggerRatingDetailsScreenComponent(new NetworkModule(), new SystemModule(), new RatingDetailsScreenModule(), applicationContext);
    }
  }
}
