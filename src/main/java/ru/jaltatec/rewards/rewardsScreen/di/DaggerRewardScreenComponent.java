/*
 * Builds the reward screen's object graph from a RewardScreenDependencies and uses it to fill a
 * RewardFragment's fields. factory() hands out a Factory whose create rejects a null dependencies
 * object and constructs RewardScreenComponentImpl. That constructor runs initialize once, wrapping
 * a single RewardViewModel_Factory in a provider of RewardViewModel.Factory. Each inject call then
 * assigns the fragment's analytics, read fresh from the dependencies, and its view model factory
 * from that provider, so fragments injected through one component share one factory adapter.
 */
package ru.jaltatec.rewards.rewardsScreen.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.jaltatec.rewards.rewardsScreen.presentation.RewardViewModel;
import ru.jaltatec.rewards.rewardsScreen.presentation.RewardViewModel_Factory;
import ru.jaltatec.rewards.rewardsScreen.presentation.RewardViewModel_Factory_Impl;
import ru.jaltatec.rewards.rewardsScreen.view.RewardFragment;
import ru.jaltatec.rewards.rewardsScreen.view.RewardFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRewardScreenComponent {
  // Not instantiable: the only way in is the static factory() method.
  private DaggerRewardScreenComponent() {
  }

  public static RewardScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RewardScreenComponent.Factory {
    @Override
    public RewardScreenComponent create(RewardScreenDependencies rewardScreenDependencies) {
      // A null dependencies object fails here, at creation, instead of later inside inject.
      Preconditions.checkNotNull(rewardScreenDependencies);
      return new RewardScreenComponentImpl(rewardScreenDependencies);
    }
  }

  private static final class RewardScreenComponentImpl implements RewardScreenComponent {
    private final RewardScreenDependencies rewardScreenDependencies;

    private final RewardScreenComponentImpl rewardScreenComponentImpl = this;

    private RewardViewModel_Factory rewardViewModelProvider;

    private Provider<RewardViewModel.Factory> factoryProvider;

    private RewardScreenComponentImpl(RewardScreenDependencies rewardScreenDependenciesParam) {
      this.rewardScreenDependencies = rewardScreenDependenciesParam;
      // initialize must run in the constructor so that factoryProvider is set before any inject
      // call reads it.
      initialize(rewardScreenDependenciesParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RewardScreenDependencies rewardScreenDependenciesParam) {
      this.rewardViewModelProvider = RewardViewModel_Factory.create();
      // The provider holds one adapter built here, so every inject through this component receives
      // that same RewardViewModel.Factory instance.
      this.factoryProvider = RewardViewModel_Factory_Impl.createFactoryProvider(rewardViewModelProvider);
    }

    @Override
    public void inject(RewardFragment rewardFragment) {
      injectRewardFragment(rewardFragment);
    }

    private RewardFragment injectRewardFragment(RewardFragment instance) {
      // getAnalytics is called again on every inject rather than cached, and a null result throws
      // from checkNotNullFromComponent before either field is set.
      RewardFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(rewardScreenDependencies.getAnalytics()));
      RewardFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }
  }
}
