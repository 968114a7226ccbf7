/*
 * Dagger members injector for AdsFragmentPresenter. The api field is written through
 * NetworkingPresenter_MembersInjector.injectApi, while accountManager is written by this class's
 * own setter.
 */
package ru.jaltatec.app.ui.main.sections.ads.presenters;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.NetworkingPresenter_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;

public final class AdsFragmentPresenter_MembersInjector implements MembersInjector<AdsFragmentPresenter> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DnevnikApi> apiProvider;

    public AdsFragmentPresenter_MembersInjector(Provider<DnevnikApi> api, Provider<AccountManager> accountManager) {
        this.apiProvider = api;
        this.accountManagerProvider = accountManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AdsFragmentPresenter instance) {
        // Sets api first, then accountManager; each step pulls a fresh value from its own Provider
        // and neither step depends on the other.
        NetworkingPresenter_MembersInjector.injectApi(instance, this.apiProvider.get());
        injectAccountManager(instance, this.accountManagerProvider.get());
    }

    public static MembersInjector<AdsFragmentPresenter> create(Provider<DnevnikApi> api, Provider<AccountManager> accountManager) {
        return new AdsFragmentPresenter_MembersInjector(api, accountManager);
    }

    /**
     * Writes the field directly, so accountManager must stay visible from this package.
     */
    public static void injectAccountManager(AdsFragmentPresenter instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
