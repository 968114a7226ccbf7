/*
 * Builds the object graph for a post details screen, one component per create call. It wires a
 * shared HTTP stack into a post repository: settings, JSON, six interceptors, OkHttpClient,
 * Retrofit and the API. That repository then feeds a PostDetailsPresenter, which inject hands to a
 * PostDetailsFragment. initialize chains the providers so each one receives the providers it
 * depends on. Every provider except the context is wrapped in DoubleCheck, so each object is built
 * once per component, on first use. Beyond the providers themselves, nothing exists until inject
 * first asks for the presenter.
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
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideAdsRemoteRepositoryFactory;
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
import ru.jaltatec.app.core.di.modules.PostDetailsScreenModule;
import ru.jaltatec.app.core.di.modules.PostDetailsScreenModule_ProvidePostDetailsPresenterFactory;
import ru.jaltatec.app.core.di.modules.PostDetailsScreenModule_ProvidePostPipelineFactory;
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
import ru.jaltatec.app.ui.main.sections.post.presenters.PostDetailsPresenter;
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline;
import ru.jaltatec.app.ui.main.sections.post.repositories.PostRepository;
import ru.jaltatec.app.ui.main.sections.post.views.PostDetailsFragment;
import ru.jaltatec.app.ui.main.sections.post.views.PostDetailsFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAdsDetailsScreenComponent {
  private DaggerAdsDetailsScreenComponent() {
  }

  public static AdsDetailsScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AdsDetailsScreenComponent.Factory {
    @Override
    public AdsDetailsScreenComponent create(Context applicationContext) {
      Preconditions.checkNotNull(applicationContext);
      // Fresh module instances are made for each component, so two components from this factory
      // share no module state and no DoubleCheck-cached object.
      return new AdsDetailsScreenComponentImpl(new NetworkModule(), new SystemModule(), new PostDetailsScreenModule(), applicationContext);
    }
  }

  private static final class AdsDetailsScreenComponentImpl implements AdsDetailsScreenComponent {
    private final AdsDetailsScreenComponentImpl adsDetailsScreenComponentImpl = this;

    private Provider<Context> applicationContextProvider;

    private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

    private Provider<Json> providesJsonProvider;

    private Provider<JsonConverter> provideJsonConverterProvider;

    /**
     * Shared by the crash-errors, payment-state and auth-token interceptors, the
     * subscription-state source, the account helper, the retry manager and the presenter. Because
     * of DoubleCheck, they all see one repository within a component.
     */
    private Provider<SettingsRepository> provideSettingsRepositoryProvider;

    private Provider<Interceptor> provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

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

    private Provider<PostRepository> provideAdsRemoteRepositoryProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

    private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

    private Provider<PostPipeline> providePostPipelineProvider;

    private Provider<PostDetailsPresenter> providePostDetailsPresenterProvider;

    /**
     * The constructor only passes the modules and the context through; all wiring happens in
     * initialize.
     */
    private AdsDetailsScreenComponentImpl(NetworkModule networkModuleParam,
        SystemModule systemModuleParam, PostDetailsScreenModule postDetailsScreenModuleParam,
        Context applicationContextParam) {

      initialize(networkModuleParam, systemModuleParam, postDetailsScreenModuleParam, applicationContextParam);

    }

    /**
     * Assignment order is a rule here. Every provider field must be assigned before the line that
     * passes it to another factory, because the field's current value is read at that call. Moving
     * a line below its first use would pass null and fail on the first get(). For example, the
     * first presenter get() builds settings, the interceptors, the client, Retrofit, the API and
     * the repository once, and later calls reuse them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final SystemModule systemModuleParam, final PostDetailsScreenModule postDetailsScreenModuleParam,
        final Context applicationContextParam) {
      // The context is wrapped as a provider without DoubleCheck, since it is already a single
      // given instance.
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
      this.providesJsonProvider = DoubleCheck.provider(SystemModule_ProvidesJsonFactory.create(systemModuleParam));
      this.provideJsonConverterProvider = DoubleCheck.provider(SystemModule_ProvideJsonConverterFactory.create(systemModuleParam, providesJsonProvider));
      // Settings need both shared preferences and the JSON converter, and the converter in turn
      // needs the Json instance assigned two lines above.
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
      this.provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
      this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
      // The payment-state interceptor takes four inputs: settings, context, subscription state and
      // the JSON converter. All four must be assigned before this line.
      this.providePaymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideJsonConverterProvider));
      this.provideXPlatformInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideXPlatformInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
      this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideJsonConverterProvider));
      this.provideAuthTokenLifecycleInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthTokenLifecycleInterceptorFactory.create(networkModuleParam, provideSettingsRepositoryProvider, provideJsonConverterProvider));
      this.provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideAppDetailsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam));
      // The client receives six interceptor providers in this argument order. How and in which
      // order they are added to the client is decided by the module's method, not here.
      this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideCrashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, providePaymentStateInterceptor$app_DnevnikRuReleaseProvider, provideXPlatformInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider, provideAuthTokenLifecycleInterceptorProvider, provideAppDetailsInterceptor$app_DnevnikRuReleaseProvider));
      this.provideConverterFactory$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactory$app_DnevnikRuReleaseFactory.create(networkModuleParam, providesJsonProvider));
      // Retrofit joins the shared client with a converter factory built from the same Json
      // instance that the JSON converter uses.
      this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideConverterFactory$app_DnevnikRuReleaseProvider));
      this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
      // This ads repository, built on the API interface, is the PostRepository later handed to the
      // presenter.
      this.provideAdsRemoteRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideAdsRemoteRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
      this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
      this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
      // The retry manager combines the account manager, the account helper and settings. The
      // account manager and helper providers are used only by this step.
      this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, provideSettingsRepositoryProvider));
      // The pipeline is built from the module alone, with no other providers.
      this.providePostPipelineProvider = DoubleCheck.provider(PostDetailsScreenModule_ProvidePostPipelineFactory.create(postDetailsScreenModuleParam));
      // The presenter is cached too, so repeated inject calls on the same component give every
      // fragment the same presenter instance.
      this.providePostDetailsPresenterProvider = DoubleCheck.provider(PostDetailsScreenModule_ProvidePostDetailsPresenterFactory.create(postDetailsScreenModuleParam, provideAdsRemoteRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider, providePostPipelineProvider));
    }

    @Override
    public void inject(PostDetailsFragment fragment) {
      injectPostDetailsFragment(fragment);
    }

    private PostDetailsFragment injectPostDetailsFragment(PostDetailsFragment instance) {
      // The first get() here triggers building the whole chain. The presenter is then written
      // straight into the fragment's field.
      PostDetailsFragment_MembersInjector.injectPresenter(instance, providePostDetailsPresenterProvider.get());
      return instance;
    }
  }
}
