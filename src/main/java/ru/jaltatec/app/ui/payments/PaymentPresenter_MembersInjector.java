/*
 * Dagger members injector for PaymentPresenter. The api field is written through
 * NetworkingPresenter_MembersInjector.injectApi, while the firebaseAnalytics field is written by
 * this class's own setter.
 */
package ru.jaltatec.app.ui.payments;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.NetworkingPresenter_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;

public final class PaymentPresenter_MembersInjector implements MembersInjector<PaymentPresenter> {
    private final Provider<DnevnikApi> apiProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public PaymentPresenter_MembersInjector(Provider<DnevnikApi> api, Provider<FirebaseAnalytics> firebaseAnalytics) {
        this.apiProvider = api;
        this.firebaseAnalyticsProvider = firebaseAnalytics;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PaymentPresenter instance) {
        // Sets api first, then firebaseAnalytics; each value comes from its own Provider, and
        // neither step depends on the other.
        NetworkingPresenter_MembersInjector.injectApi(instance, this.apiProvider.get());
        injectFirebaseAnalytics(instance, this.firebaseAnalyticsProvider.get());
    }

    public static MembersInjector<PaymentPresenter> create(Provider<DnevnikApi> api, Provider<FirebaseAnalytics> firebaseAnalytics) {
        return new PaymentPresenter_MembersInjector(api, firebaseAnalytics);
    }

    /**
     * Writes the field directly, so firebaseAnalytics must stay visible from this package.
     */
    public static void injectFirebaseAnalytics(PaymentPresenter instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }
}
