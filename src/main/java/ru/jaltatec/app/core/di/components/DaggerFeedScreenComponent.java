/*
 * Builds the injector for the feed fragment. factory() returns a Factory whose create rejects a
 * null dependencies object and pairs it with a new FeedScreenModule. inject then sets the
 * fragment's presenter, mood resource factory and analytics. Nothing is cached between calls, so
 * each inject reads every dependency getter again and calls the module's presenter method again.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.FeedScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.presentation.FeedPresenter;
import ru.jaltatec.app.ui.main.sections.feed.view.FeedFragment;
import ru.jaltatec.app.ui.main.sections.feed.view.FeedFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFeedScreenComponent {
  // The constructor is private, so callers obtain a component only through factory().
  private DaggerFeedScreenComponent() {
  }

  public static FeedScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FeedScreenComponent.Factory {
    @Override
    public FeedScreenComponent create(FeedScreenDependencies feedScreenDependencies) {
      // A null dependencies object fails here at creation, not later during inject, where every
      // getter call would go through it.
      Preconditions.checkNotNull(feedScreenDependencies);
      // The module is created here rather than passed in, so each component owns its own module
      // instance.
      return new FeedScreenComponentImpl(new FeedScreenModule(), feedScreenDependencies);
    }
  }

  private static final class FeedScreenComponentImpl implements FeedScreenComponent {
    private final FeedScreenDependencies feedScreenDependencies;

    private final FeedScreenModule feedScreenModule;

    private final FeedScreenComponentImpl feedScreenComponentImpl = this;

    private FeedScreenComponentImpl(FeedScreenModule feedScreenModuleParam,
        FeedScreenDependencies feedScreenDependenciesParam) {
      this.feedScreenModule = feedScreenModuleParam;
      this.feedScreenDependencies = feedScreenDependenciesParam;
    }

    private FeedPresenter feedPresenter() {
      // Each of the thirteen getter results goes through checkNotNullFromComponent, so a null from
      // any getter throws NullPointerException before providesFeedPresenter runs. The arguments
      // follow the parameter order of providesFeedPresenter, with the module first.
      return FeedScreenModule_ProvidesFeedPresenterFactory.providesFeedPresenter(feedScreenModule, Preconditions.checkNotNullFromComponent(feedScreenDependencies.getFeedRepository()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getSettingsRepository()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getPostPipeline()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getNewContentIndicatorsProvider()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getContextPersonProvider()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getAvatarChangeProvider()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getDefaultZoneProvider()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getSferumSelectedChatProvider()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getHighFivePipeline()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getGiftsPipeline()), Preconditions.checkNotNullFromComponent(feedScreenDependencies.getApplication()));
    }

    @Override
    public void inject(FeedFragment feedFragment) {
      injectFeedFragment(feedFragment);
    }

    private FeedFragment injectFeedFragment(FeedFragment instance) {
      // feedPresenter() runs before any field is set, so a null in one of its getters leaves the
      // fragment untouched. A null mood resource factory or analytics throws after the presenter
      // has already been set.
      FeedFragment_MembersInjector.injectPresenter(instance, feedPresenter());
      FeedFragment_MembersInjector.injectMarkMoodResourceFactory(instance, Preconditions.checkNotNullFromComponent(feedScreenDependencies.getMoodResourceFactory()));
      FeedFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(feedScreenDependencies.getAnalytics()));
      return instance;
    }
  }
}
