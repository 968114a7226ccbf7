/*
 * Builds the object graph for the add-place screen. The factory takes an application Context and
 * creates fresh NetworkModule, SystemModule and AddPlaceScreenModule instances. initialize wires
 * each module factory into a chain of Providers: SharedPreferences feeds the settings and language
 * repositories, settings feeds the interceptors, and those feed OkHttp, Retrofit, the API, the
 * places repository and finally the presenter. Every provider except the context one is wrapped in
 * DoubleCheck, so each object is built at most once per component and then reused. inject reads
 * the locale manager, settings repository and presenter from those providers and assigns them to
 * an AddPlaceFragment.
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
import ru.jaltatec.app.core.di.modules.AddPlaceScreenModule;
import ru.jaltatec.app.core.di.modules.AddPlaceScreenModule_ProvideAddPlacePresenterFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule;
import ru.jaltatec.app.core.di.modules.NetworkModule_CrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_PaymentStateInterceptor$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideErrorInterceptorFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideFeedElementFactoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideGsonBuilder$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidePlacesRemoteRepositoryFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory;
import ru.jaltatec.app.core.di.modules.NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory;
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
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.presenter.AddPlacePresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.AddPlaceFragment_MembersInjector;

/**
 * Only the locale manager, settings repository and presenter providers are read after
 * construction. The other fields exist so that later lines in initialize can pass them as inputs
 * to further factories.
 */
@SuppressWarnings("unchecked")
public final class DaggerAddPlaceScreenComponent implements AddPlaceScreenComponent {
        private Provider<LocaleManager> provideLocaleManagerProvider;

        private Provider<AddPlacePresenter> provideAddPlacePresenterProvider;

        private Provider<RetryManager> provideRetryManager$app_DnevnikRuReleaseProvider;

        private Provider<AccountHelper> provideAccountHelper$app_DnevnikRuReleaseProvider;

        private Provider<Context> applicationContextProvider;

        private Provider<AccountManager> provideAccountManagerProvider;

        private Provider<RemotePlacesRepository> providePlacesRemoteRepositoryProvider;

        private Provider<DnevnikApi> providesDnevnikApi$app_DnevnikRuReleaseProvider;

        private Provider<Retrofit> provideRetrofit$app_DnevnikRuReleaseProvider;

        private Provider<OkHttpClient> provideOkHttpClient$app_DnevnikRuReleaseProvider;

        private Provider<Interceptor> crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider;

        private Provider<SettingsRepository> provideSettingsRepositoryProvider;

        private Provider<Interceptor> paymentStateInterceptor$app_DnevnikRuReleaseProvider;

        private Provider<ISubscriptionStateProvider> provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider;

        private Provider<Gson> provideGsonBuilder$app_DnevnikRuReleaseProvider;

        private Provider<RuntimeTypeAdapterFactory<FeedElement>> provideFeedElementFactoryProvider;

        private Provider<Interceptor> provideErrorInterceptorProvider;

        private Provider<SharedPreferences> provideSharedPreferences$app_DnevnikRuReleaseProvider;

        private Provider<LanguageRepository> provideLanguageRepositoryProvider;

        /**
         * Private, so instances come only through Factory.create, which rejects a null context
         * before this runs.
         */
        private DaggerAddPlaceScreenComponent(
              NetworkModule networkModuleParam,
              SystemModule systemModuleParam,
              AddPlaceScreenModule addPlaceScreenModuleParam,
              Context applicationContextParam) {

            initialize(networkModuleParam, systemModuleParam, addPlaceScreenModuleParam, applicationContextParam);

        }

        /**
         * The returned Factory holds no state, so each component it builds has its own modules and
         * its own cached objects.
         */
        public static AddPlaceScreenComponent.Factory factory() {
          return new Factory();
        }

        /**
         * Order matters in initialize: each line reads provider fields assigned by earlier lines.
         * Moving a line above the one that sets its input would hand a still-null field to that
         * factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final NetworkModule networkModuleParam, final SystemModule systemModuleParam,
              final AddPlaceScreenModule addPlaceScreenModuleParam, final Context applicationContextParam) {
          // InstanceFactory returns the given context on every get(), so it needs no DoubleCheck
          // wrapper.
          this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
          // DoubleCheck keeps the first result of get(). Both the language and settings
          // repositories below read this one SharedPreferences instance.
          this.provideSharedPreferences$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider));
          this.provideLanguageRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideLanguageRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider));
          this.provideLocaleManagerProvider = DoubleCheck.provider(SystemModule_ProvideLocaleManagerFactory.create(systemModuleParam, provideLanguageRepositoryProvider));
          // Settings is the most shared input in this graph. Both interceptors, the subscription
          // state provider, the account helper, the retry manager, the presenter and the fragment
          // all take this single cached instance.
          this.provideSettingsRepositoryProvider = DoubleCheck.provider(SystemModule_ProvideSettingsRepositoryFactory.create(systemModuleParam, provideSharedPreferences$app_DnevnikRuReleaseProvider));
          this.crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_CrashlyticsErrorsInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider));
          this.provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideSettingsRepositoryProvider));
          // The FeedElement adapter factory has no inputs other than the module. It is built only
          // when the Gson provider first asks for it.
          this.provideFeedElementFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideFeedElementFactoryFactory.create(networkModuleParam));
          // One Gson instance, built with the FeedElement adapter factory as input, is reused by
          // the payment-state interceptor, the error interceptor and Retrofit.
          this.provideGsonBuilder$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideFeedElementFactoryProvider));
          // The payment-state interceptor needs four inputs: settings, the context, subscription
          // state and Gson. All four must already be assigned above this line.
          this.paymentStateInterceptor$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_PaymentStateInterceptor$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideSettingsRepositoryProvider, applicationContextProvider, provideSubscriptionStateProvider$app_DnevnikRuReleaseProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
          this.provideErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorInterceptorFactory.create(networkModuleParam, applicationContextProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
          // The client takes the three interceptor providers above as inputs. Because all are
          // DoubleCheck-wrapped, the client and its interceptors are each created once per
          // component.
          this.provideOkHttpClient$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_DnevnikRuReleaseFactory.create(networkModuleParam, crashlyticsErrorsInterceptor$app_DnevnikRuReleaseProvider, paymentStateInterceptor$app_DnevnikRuReleaseProvider, provideErrorInterceptorProvider));
          this.provideRetrofit$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideOkHttpClient$app_DnevnikRuReleaseProvider, provideGsonBuilder$app_DnevnikRuReleaseProvider));
          this.providesDnevnikApi$app_DnevnikRuReleaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDnevnikApi$app_DnevnikRuReleaseFactory.create(networkModuleParam, provideRetrofit$app_DnevnikRuReleaseProvider));
          // Nothing is built at this point, only wired. The first get() on this provider pulls the
          // API, which pulls Retrofit, which pulls the client, interceptors and Gson, each built
          // once.
          this.providePlacesRemoteRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvidePlacesRemoteRepositoryFactory.create(networkModuleParam, providesDnevnikApi$app_DnevnikRuReleaseProvider));
          this.provideAccountManagerProvider = DoubleCheck.provider(SystemModule_ProvideAccountManagerFactory.create(systemModuleParam, applicationContextProvider));
          this.provideAccountHelper$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_DnevnikRuReleaseFactory.create(systemModuleParam, applicationContextProvider, provideSettingsRepositoryProvider));
          // The retry manager combines the account manager, the account helper, the context and
          // settings. Its two account inputs must be assigned on the two lines just above.
          this.provideRetryManager$app_DnevnikRuReleaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory.create(systemModuleParam, provideAccountManagerProvider, provideAccountHelper$app_DnevnikRuReleaseProvider, applicationContextProvider, provideSettingsRepositoryProvider));
          // The presenter depends on the places repository, settings and the retry manager. Since
          // it is DoubleCheck-wrapped, every fragment injected by this same component receives the
          // same presenter object.
          this.provideAddPlacePresenterProvider = DoubleCheck.provider(AddPlaceScreenModule_ProvideAddPlacePresenterFactory.create(addPlaceScreenModuleParam, providePlacesRemoteRepositoryProvider, provideSettingsRepositoryProvider, provideRetryManager$app_DnevnikRuReleaseProvider));
        }

        /**
         * Delegates to injectAddPlaceFragment and discards the returned fragment, which is the
         * same object that was passed in.
         */
        @Override
        public void inject(AddPlaceFragment fragment) {
          injectAddPlaceFragment(fragment);
        }

        private AddPlaceFragment injectAddPlaceFragment(AddPlaceFragment instance) {
          // The fragment's CoreFragment fields are set first, then its presenter. On a first call,
          // the presenter's get() triggers creation of the whole network and account chain.
          CoreFragment_MembersInjector.injectLocaleManager(instance, provideLocaleManagerProvider.get());
          CoreFragment_MembersInjector.injectSettingsRepository(instance, provideSettingsRepositoryProvider.get());
          AddPlaceFragment_MembersInjector.injectPresenter(instance, provideAddPlacePresenterProvider.get());
          return instance;
        }

        /**
         * Each create call builds new modules and a new component, so two components never share
         * cached objects. A null context fails in checkNotNull before any module is created.
         */
        private static final class Factory implements AddPlaceScreenComponent.Factory {
          @Override
          public AddPlaceScreenComponent create(Context applicationContext) {
            Preconditions.checkNotNull(applicationContext);
            return new DaggerAddPlaceScreenComponent(
                new NetworkModule(),
                new SystemModule(),
                new AddPlaceScreenModule(),
                applicationContext);
          }
        }
}
