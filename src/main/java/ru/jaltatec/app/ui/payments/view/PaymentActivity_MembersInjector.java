/*
 * Completes a PaymentActivity after construction by filling three fields: an AccountManager, a
 * DnevnikApi and a PaymentRepository. injectMembers takes each value from its provider. It routes
 * the first two through the static setters of the AccountableActivity and NetworkActivity
 * injectors, then sets the repository itself, so the writing of the account manager and API fields
 * is kept in those injectors rather than repeated here.
 */
package ru.jaltatec.app.ui.payments.view;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.activities.AccountableActivity_MembersInjector;
import ru.jaltatec.app.core.activities.NetworkActivity_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.payments.repository.PaymentRepository;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DnevnikApi> apiProvider;
    private final Provider<PaymentRepository> repositoryProvider;

    public PaymentActivity_MembersInjector(Provider<AccountManager> accountManagerProvider, Provider<DnevnikApi> apiProvider, Provider<PaymentRepository> repositoryProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PaymentActivity> create(
            Provider<AccountManager> accountManagerProvider,
            Provider<DnevnikApi> apiProvider,
            Provider<PaymentRepository> repositoryProvider) {
        return new PaymentActivity_MembersInjector(accountManagerProvider, apiProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(PaymentActivity instance) {
        // The account manager and API are set in this order before the activity's own repository,
        // and if any provider throws, the fields after it stay unset.
        AccountableActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        NetworkActivity_MembersInjector.injectApi(instance, apiProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(PaymentActivity instance, PaymentRepository repository) {
        instance.repository = repository;
    }
}
