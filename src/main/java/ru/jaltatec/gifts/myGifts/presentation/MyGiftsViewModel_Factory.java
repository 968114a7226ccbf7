/*
 * Creates MyGiftsViewModel instances that need a SavedStateHandle known only at creation time,
 * plus four injected dependencies. The four providers are fixed at construction. get(handle) pulls
 * one value from each and passes them with the handle to newInstance, so this factory is reused
 * for every view model rather than built per screen.
 */
package ru.jaltatec.gifts.myGifts.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.utils.IContextPersonProvider;
import ru.jaltatec.gifts.GiftsPipeline;
import ru.jaltatec.gifts.myGifts.repository.MyGiftsRepository;

public final class MyGiftsViewModel_Factory {
  private final Provider<MyGiftsRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<IContextPersonProvider> contextPersonProvider;

  private final Provider<GiftsPipeline> giftsPipelineProvider;

  public MyGiftsViewModel_Factory(Provider<MyGiftsRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<GiftsPipeline> giftsPipelineProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.contextPersonProvider = contextPersonProvider;
    this.giftsPipelineProvider = giftsPipelineProvider;
  }

  /**
   * Providers are queried on each call in the order repository, retry manager, context person,
   * pipeline. An unscoped provider may therefore yield a different object per view model, while a
   * DoubleCheck-wrapped one yields the same object each time.
   */
  public MyGiftsViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), contextPersonProvider.get(), giftsPipelineProvider.get(), savedStateHandle);
  }

  public static MyGiftsViewModel_Factory create(Provider<MyGiftsRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<IContextPersonProvider> contextPersonProvider,
      Provider<GiftsPipeline> giftsPipelineProvider) {
    return new MyGiftsViewModel_Factory(repositoryProvider, retryManagerProvider, contextPersonProvider, giftsPipelineProvider);
  }

  /**
   * Constructs directly from ready values without touching any provider; the argument order must
   * match the MyGiftsViewModel constructor.
   */
  public static MyGiftsViewModel newInstance(MyGiftsRepository repository,
      RetryManager retryManager, IContextPersonProvider contextPersonProvider,
      GiftsPipeline giftsPipeline, SavedStateHandle savedStateHandle) {
    return new MyGiftsViewModel(repository, retryManager, contextPersonProvider, giftsPipeline, savedStateHandle);
  }
}
