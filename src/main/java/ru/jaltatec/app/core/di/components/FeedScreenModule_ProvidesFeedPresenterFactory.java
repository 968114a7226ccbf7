/*
 * Turns FeedScreenModule's presenter method into a Dagger Factory. An instance holds the module
 * and thirteen providers, and each get() resolves every provider once, in parameter order, then
 * passes the values to the module. The static create builds such an instance for a component that
 * wants a Provider. The static providesFeedPresenter lets a component call the module directly
 * with values it already has. Neither path caches, so any reuse of the presenter has to come from
 * the caller, for instance by wrapping the factory in DoubleCheck.
 */
package ru.jaltatec.app.core.di.components;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.utils.IAvatarChangeProvider;
import ru.jaltatec.app.ui.main.sections.feed.presentation.FeedPresenter;
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository;
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline;
import ru.jaltatec.core.INewContentIndicatorsProvider;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.DefaultZoneProvider;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;
import ru.jaltatec.core.utils.SferumSelectedChatProvider;
import ru.jaltatec.gifts.GiftsPipeline;
import ru.jaltatec.high_five.main.HighFivePipeline;

/**
 * Supplies FeedPresenter from FeedScreenModule.providesFeedPresenter.
 */
public final class FeedScreenModule_ProvidesFeedPresenterFactory implements Factory<FeedPresenter> {
  /**
   * Stored as passed with no null check, so a null module fails only when get() reaches the module
   * call.
   */
  private final FeedScreenModule module;

  /**
   * Each provider is kept unresolved so that building this factory touches no dependency; values
   * are fetched only when get() runs.
   */
  private final Provider<FeedRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider;

  private final Provider<PostPipeline> postPipelineProvider;

  private final Provider<INewContentIndicatorsProvider> newContentIndicatorsProviderProvider;

  private final Provider<IContextPersonProvider> contextPersonProviderProvider;

  private final Provider<IAvatarChangeProvider> avatarChangeProviderProvider;

  private final Provider<DefaultZoneProvider> defaultZoneProviderProvider;

  private final Provider<SferumSelectedChatProvider> sferumSelectedChatProviderProvider;

  private final Provider<HighFivePipeline> highFivePipelineProvider;

  private final Provider<GiftsPipeline> giftsPipelineProvider;

  /**
   * The Application is requested like every other input, last in the argument list, and is handed
   * straight to the module.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Only stores the fourteen arguments. None is checked or resolved here, so a broken binding
   * shows up only on get().
   */
  public FeedScreenModule_ProvidesFeedPresenterFactory(FeedScreenModule module, Provider<FeedRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<PostPipeline> postPipelineProvider, Provider<INewContentIndicatorsProvider> newContentIndicatorsProviderProvider, Provider<IContextPersonProvider> contextPersonProviderProvider, Provider<IAvatarChangeProvider> avatarChangeProviderProvider, Provider<DefaultZoneProvider> defaultZoneProviderProvider, Provider<SferumSelectedChatProvider> sferumSelectedChatProviderProvider, Provider<HighFivePipeline> highFivePipelineProvider, Provider<GiftsPipeline> giftsPipelineProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.subscriptionStateProviderProvider = subscriptionStateProviderProvider;
    this.postPipelineProvider = postPipelineProvider;
    this.newContentIndicatorsProviderProvider = newContentIndicatorsProviderProvider;
    this.contextPersonProviderProvider = contextPersonProviderProvider;
    this.avatarChangeProviderProvider = avatarChangeProviderProvider;
    this.defaultZoneProviderProvider = defaultZoneProviderProvider;
    this.sferumSelectedChatProviderProvider = sferumSelectedChatProviderProvider;
    this.highFivePipelineProvider = highFivePipelineProvider;
    this.giftsPipelineProvider = giftsPipelineProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the thirteen providers left to right, so a provider that throws stops the chain
   * before the later ones or the module are called. For example, if postPipelineProvider throws,
   * newContentIndicatorsProviderProvider through applicationProvider are never asked. A second
   * call repeats every lookup and asks the module for a second presenter.
   */
  @Override
  public FeedPresenter get() {
    return providesFeedPresenter(module, repositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get(), subscriptionStateProviderProvider.get(), postPipelineProvider.get(), newContentIndicatorsProviderProvider.get(), contextPersonProviderProvider.get(), avatarChangeProviderProvider.get(), defaultZoneProviderProvider.get(), sferumSelectedChatProviderProvider.get(), highFivePipelineProvider.get(), giftsPipelineProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting a component obtain the factory
   * without a new expression.
   */
  public static FeedScreenModule_ProvidesFeedPresenterFactory create(FeedScreenModule module, Provider<FeedRepository> repositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RetryManager> retryManagerProvider, Provider<ISubscriptionStateProvider> subscriptionStateProviderProvider, Provider<PostPipeline> postPipelineProvider, Provider<INewContentIndicatorsProvider> newContentIndicatorsProviderProvider, Provider<IContextPersonProvider> contextPersonProviderProvider, Provider<IAvatarChangeProvider> avatarChangeProviderProvider, Provider<DefaultZoneProvider> defaultZoneProviderProvider, Provider<SferumSelectedChatProvider> sferumSelectedChatProviderProvider, Provider<HighFivePipeline> highFivePipelineProvider, Provider<GiftsPipeline> giftsPipelineProvider, Provider<Application> applicationProvider) {
    return new FeedScreenModule_ProvidesFeedPresenterFactory(module, repositoryProvider, settingsRepositoryProvider, retryManagerProvider, subscriptionStateProviderProvider, postPipelineProvider, newContentIndicatorsProviderProvider, contextPersonProviderProvider, avatarChangeProviderProvider, defaultZoneProviderProvider, sferumSelectedChatProviderProvider, highFivePipelineProvider, giftsPipelineProvider, applicationProvider);
  }

  /**
   * Lets a caller supply already-resolved values and skip the providers entirely; the argument
   * order matches the module method exactly.
   */
  public static FeedPresenter providesFeedPresenter(FeedScreenModule instance, FeedRepository repository, SettingsRepository settingsRepository, RetryManager retryManager, ISubscriptionStateProvider subscriptionStateProvider, PostPipeline postPipeline, INewContentIndicatorsProvider newContentIndicatorsProvider, IContextPersonProvider contextPersonProvider, IAvatarChangeProvider avatarChangeProvider, DefaultZoneProvider defaultZoneProvider, SferumSelectedChatProvider sferumSelectedChatProvider, HighFivePipeline highFivePipeline, GiftsPipeline giftsPipeline, Application application) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesFeedPresenter(repository, settingsRepository, retryManager, subscriptionStateProvider, postPipeline, newContentIndicatorsProvider, contextPersonProvider, avatarChangeProvider, defaultZoneProvider, sferumSelectedChatProvider, highFivePipeline, giftsPipeline, application));
  }
}
