/*
 * Dagger members injector that fills InstanceIDService's api and accountManager fields after the
 * instance has been constructed. injectMembers takes one value from each Provider and passes it to
 * the static setters, which write the fields directly. For that reason, both fields must be
 * visible from this package.
 */
package ru.jaltatec.app.core.fcm;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;

public final class InstanceIDService_MembersInjector implements MembersInjector<InstanceIDService> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DnevnikApi> apiProvider;

    public InstanceIDService_MembersInjector(Provider<DnevnikApi> api, Provider<AccountManager> accountManager) {
        this.apiProvider = api;
        this.accountManagerProvider = accountManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(InstanceIDService instance) {
        // Each call asks the providers again, so whether separate instances share an object
        // depends on how the providers are scoped.
        injectApi(instance, this.apiProvider.get());
        injectAccountManager(instance, this.accountManagerProvider.get());
    }

    public static MembersInjector<InstanceIDService> create(Provider<DnevnikApi> api, Provider<AccountManager> accountManager) {
        return new InstanceIDService_MembersInjector(api, accountManager);
    }

    public static void injectApi(InstanceIDService instance, DnevnikApi api) {
        instance.api = api;
    }

    public static void injectAccountManager(InstanceIDService instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
