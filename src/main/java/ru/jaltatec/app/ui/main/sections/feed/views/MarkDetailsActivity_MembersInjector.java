/*
 * Fills five dependency fields of a MarkDetailsActivity from providers: an AccountManager, a
 * DnevnikApi, a FeedRepository, an IMarkMoodResourceFactory and a View.OnTouchListener for the
 * share button. injectMembers pulls one value from each provider in constructor order. It hands
 * the account manager and API to static setters of AccountableActivity_MembersInjector and
 * NetworkActivity_MembersInjector, then assigns the other three through this class's own static
 * setters. Those setters can also be called alone to set one field without touching any provider.
 */
package ru.jaltatec.app.ui.main.sections.feed.views;

import android.accounts.AccountManager;
import android.view.View;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.jaltatec.app.core.activities.AccountableActivity_MembersInjector;
import ru.jaltatec.app.core.activities.NetworkActivity_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory;
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository;

public final class MarkDetailsActivity_MembersInjector implements MembersInjector<MarkDetailsActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DnevnikApi> apiProvider;

  private final Provider<FeedRepository> repositoryProvider;

  private final Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider;

  private final Provider<View.OnTouchListener> shareButtonTouchListenerProvider;

  /**
   * No argument is checked for null; a null provider shows up only as a NullPointerException once
   * injectMembers reaches it.
   */
  public MarkDetailsActivity_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<DnevnikApi> apiProvider, Provider<FeedRepository> repositoryProvider,
      Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider,
      Provider<View.OnTouchListener> shareButtonTouchListenerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.markMoodResourceFactoryProvider = markMoodResourceFactoryProvider;
    this.shareButtonTouchListenerProvider = shareButtonTouchListenerProvider;
  }

  public static MembersInjector<MarkDetailsActivity> create(
      Provider<AccountManager> accountManagerProvider, Provider<DnevnikApi> apiProvider,
      Provider<FeedRepository> repositoryProvider,
      Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider,
      Provider<View.OnTouchListener> shareButtonTouchListenerProvider) {
    return new MarkDetailsActivity_MembersInjector(accountManagerProvider, apiProvider, repositoryProvider, markMoodResourceFactoryProvider, shareButtonTouchListenerProvider);
  }

  @Override
  public void injectMembers(MarkDetailsActivity instance) {
    // The two fields set through the other injectors come first, followed by the repository, the
    // mood factory and the share listener.
    AccountableActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    NetworkActivity_MembersInjector.injectApi(instance, apiProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectMarkMoodResourceFactory(instance, markMoodResourceFactoryProvider.get());
    injectShareButtonTouchListener(instance, shareButtonTouchListenerProvider.get());
  }

  public static void injectRepository(MarkDetailsActivity instance, FeedRepository repository) {
    instance.repository = repository;
  }

  public static void injectMarkMoodResourceFactory(MarkDetailsActivity instance,
      IMarkMoodResourceFactory markMoodResourceFactory) {
    instance.markMoodResourceFactory = markMoodResourceFactory;
  }

  /**
   * The qualifier marks the listener wanted here as the View.OnTouchListener bound under the name
   * AnimatedButton, so the matching provider is the one bound under that name.
   */
  @Named("AnimatedButton")
  public static void injectShareButtonTouchListener(MarkDetailsActivity instance,
      View.OnTouchListener shareButtonTouchListener) {
    // The listener is assigned as given, and nothing here checks that it is non-null.
    instance.shareButtonTouchListener = shareButtonTouchListener;
  }
}
