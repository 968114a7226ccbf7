/*
 * Builds the object graph for the participants screen and injects a ParticipantsFragment with a
 * locale manager, a settings repository and a chat participants presenter. Callers get an instance
 * through factory().create(context), which pairs the application context with fresh NetworkModule,
 * SystemModule and ParticipantsScreenModule instances; the constructor then wires every provider
 * once in initialize. Every provider except the context is wrapped by DoubleCheck, so within one
 * component each dependency is built lazily on its first get() and then reused. Data flows from
 * shared preferences through the settings repository, interceptors, Gson, OkHttp and Retrofit to
 * the API and the chat remote repository that feeds the presenter.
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
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideChatRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideErrorInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideFeedElementFactoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideGsonBuilder$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.ParticipantsScreenModule;
import ru.jaltatec.app.core.di.modules.ParticipantsScreenModule_ProvideChatParticipantsPresenterFactory;
import ru.jaltatec.app.core.di.modules.SystemModule;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.SystemModule_ProvideAccountManagerFactory;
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
import ru.jaltatec.app.ui.main.sections.communication.participants.ParticipantsFragment;
import ru.jaltatec.app.ui.main.sections.communication.participants.ParticipantsFragment_MembersInjector;
import ru.jaltatec.chat.ui.chats.repository.ChatsRemoteRepository;
import ru.jaltatec.chat.ui.participants.presenter.ChatParticipantsPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerParticipantsScreenComponent implements ParticipantsScreenComponent {
  // Wraps the context passed to create; InstanceFactory returns that same object on every get(),
  // with no DoubleCheck around it.
  private Provider<Context> applicationContextProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<LanguageRepository> provideLanguageRepositoryProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

  private Provider<Gson> provideGsonBuilder$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> paymentStateInterceptor$app_DnevnikRuReleaseProvider;

  private Provider<Interceptor> provideErrorInterceptorProvider;

  private Provider<ChatsRemoteRepository> provideChatRemoteRepositoryProvider;

  private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<RuntimeTypeAdapterFactory<FeedElement>> provideFeedElementFactoryProvider;

  private Provider<ChatParticipantsPresenter> provideChatParticipantsPresenterProvider;

  private Provider<LocaleManager> provideLocaleManagerProvider;

  private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

  private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

  private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

  // Private, so instances come only from the nested Factory, which checks the context for null and
  // supplies new modules.
  private DaggerParticipantsScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, ParticipantsScreenModule participantsScreenModuleParam,
      Context applicationContextParam) {

    initialize(networkModuleParam, systemModuleParam, participantsScreenModuleParam, applicationContextParam);

  }

  // Each call returns a new stateless Factory; each create call on it yields an independent
  // component with its own set of cached dependencies.
  public static ParticipantsScreenComponent.Factory factory() {
    return new Factory();
  }

  // Assignment order matters: every create call receives the current value of the provider fields
  // it depends on, so a line moved above its dependencies would pass a null provider. For example,
  // shared preferences must be assigned before the language and settings repositories that take
  // it.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam,
      final ParticipantsScreenModule participantsScreenModuleParam,
      final Context applicationContextParam) {
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Shared preferences feed both the language and the settings repository; DoubleCheck makes
    // them read the same instance.
    this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
    this.provideLanguageRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideLanguageRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider));
    this.provideLocaleManagerProvider = DoubleCheck.provider(SystemModule_ProvideLocaleManagerFactory.create(systemModuleParam, provideLanguageRepositoryProvider));
    // This one settings repository instance reaches the crashlytics and payment interceptors,
    // subscription state, account helper, retry manager, presenter and the fragment itself.
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider));
    this.crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_CrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
    this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
    this.provideFeedElementFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideFeedElementFactoryFactory.create(networkModuleParam));
    // Gson is built with the feed element adapter factory and then shared by the payment
    // interceptor, the error interceptor and Retrofit.
    this.provideGsonBuilder$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideFeedElementFactoryProvider));
    this.paymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_PaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    // The client takes the three interceptors created just above, so all three must already be
    // assigned.
    this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, paymentStateInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider));
    this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
    this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
    // The chat repository needs the API, which needs Retrofit, which needs the client, so its
    // first get() builds the whole network chain.
    this.provideChatRemoteRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideChatRemoteRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
    this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
    // The retry manager draws on the account manager, account helper, context and settings
    // repository, all assigned above.
    this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, applicationContextProvider, provideSettingsRepositoryProvider));
    // Because the presenter is DoubleCheck-wrapped, repeated inject calls on one component hand
    // the same presenter instance to each fragment.
    this.provideChatParticipantsPresenterProvider = DoubleCheck.provider(ParticipantsScreenModule_ProvideChatParticipantsPresenterFactory.create(participantsScreenModuleParam, provideChatRemoteRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider));
  }

  @Override
  public void inject(ParticipantsFragment chatsFragment) {
    injectParticipantsFragment(chatsFragment);
  }

  // Fills the CoreFragment members first, then the fragment's own presenter; these get() calls are
  // where the lazily built graph is actually created. The returned instance is not used by inject.
  private ParticipantsFragment injectParticipantsFragment(ParticipantsFragment instance) {
    CoreFragment_MembersInjector.injectLocaleManager(instance, provideLocaleManagerProvider.get());
    CoreFragment_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
    // The first get() here constructs the presenter and, through it, the retry manager and the
    // full network chain.
    ParticipantsFragment_MembersInjector.injectPresenter(instance, provideChatParticipantsPresenterProvider.get());
    return instance;
  }

  // Creates new module instances on every call, so components never share module objects.
  private static final class Factory implements ParticipantsScreenComponent.Factory {
    @Override
    public ParticipantsScreenComponent create(Context applicationContext) {
      // A null context fails here with a NullPointerException, before any module or provider
      // exists.
      Preconditions.checkNotNull(applicationContext);
      return new DaggerParticipantsScreenComponent(new NetworkModule(), new SystemModule(), new ParticipantsScreenModule(), applicationContext);
    }
  }
}
