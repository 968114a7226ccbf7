/*
 * Dagger members injector that sets RetryManager's accountManager field from a Provider each time
 * injectMembers runs.
 */
package ru.jaltatec.app.core.networking;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetryManager_MembersInjector implements MembersInjector<RetryManager> {
    private final Provider<AccountManager> accountManagerProvider;

    public RetryManager_MembersInjector(Provider<AccountManager> accountManager) {
        this.accountManagerProvider = accountManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RetryManager instance) {
        injectAccountManager(instance, this.accountManagerProvider.get());
    }

    public static MembersInjector<RetryManager> create(Provider<AccountManager> accountManager) {
        return new RetryManager_MembersInjector(accountManager);
    }

    /**
     * Static, so generated component code can set the field without building this injector; the
     * field must be reachable from this package.
     */
    public static void injectAccountManager(RetryManager instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
