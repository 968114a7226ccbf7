/*
 * Injects a MembersFragment's dependencies. The constructor and the create factory only store one
 * Provider for each of the three dependencies. injectMembers then pulls a value from each provider
 * and writes it into the fragment through the matching static setter. The setters can also be
 * called on their own with a ready value, which skips the providers.
 */
package ru.jaltatec.app.ui.main.sections.communication.members.view;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.communication.members.presenter.ChatMembersPresenter;

/**
 * Fills the analytics, presenter and account manager fields of a MembersFragment; they must stay
 * non-private so the static setters in this package can write them.
 */
public final class MembersFragment_MembersInjector implements MembersInjector<MembersFragment> {
  /**
   * No provider is asked for a value until injectMembers runs, so each fragment instance gets
   * whatever its provider returns at that moment.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChatMembersPresenter> presenterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public MembersFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ChatMembersPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<MembersFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ChatMembersPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new MembersFragment_MembersInjector(analyticsProvider, presenterProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(MembersFragment instance) {
    // Each get() runs just before its own assignment, so a provider that throws leaves the later
    // fields unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAnalytics(MembersFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(MembersFragment instance, ChatMembersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountManager(MembersFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
