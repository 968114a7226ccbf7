/*
 * Wires the child-position feed screen: a ChildPositionFeedFragment receives analytics, a
 * presenter and an address provider, all taken from the ChildPositionFeedScreenDependencies passed
 * to create. The component keeps only that dependencies object and no providers, so every inject
 * call reads the getters anew and constructs a new presenter.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Preconditions;

import ru.jaltatec.app.core.di.dependencies.ChildPositionFeedScreenDependencies;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter.ChildPositionFeedPresenter;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFeedFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFeedFragment_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerChildPositionFeedScreenComponent {
  private DaggerChildPositionFeedScreenComponent() {
  }

  public static ChildPositionFeedScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChildPositionFeedScreenComponent.Factory {
    @Override
    public ChildPositionFeedScreenComponent create(
        ChildPositionFeedScreenDependencies childPositionFeedScreenDependencies) {
      // A null dependencies object fails here with a NullPointerException instead of on the first
      // injection.
      Preconditions.checkNotNull(childPositionFeedScreenDependencies);
      return new ChildPositionFeedScreenComponentImpl(childPositionFeedScreenDependencies);
    }
  }

  private static final class ChildPositionFeedScreenComponentImpl implements ChildPositionFeedScreenComponent {
    private final ChildPositionFeedScreenComponentImpl childPositionFeedScreenComponentImpl = this;

    private final ChildPositionFeedScreenDependencies childPositionFeedScreenDependencies;

    private ChildPositionFeedScreenComponentImpl(
        ChildPositionFeedScreenDependencies childPositionFeedScreenDependenciesParam) {
      this.childPositionFeedScreenDependencies = childPositionFeedScreenDependenciesParam;
    }

    /**
     * Constructs the presenter directly from the position-feed repository, retry manager,
     * subscription state provider and context person provider. It is not scoped, so two fragments
     * injected through one component get two separate presenters. A null from any getter throws a
     * NullPointerException before the presenter is created.
     */
    private ChildPositionFeedPresenter childPositionFeedPresenter() {
      return new ChildPositionFeedPresenter(Preconditions.checkNotNullFromComponent(childPositionFeedScreenDependencies.getPositionFeedRemoteRepository()), Preconditions.checkNotNullFromComponent(childPositionFeedScreenDependencies.getRetryManager()), Preconditions.checkNotNullFromComponent(childPositionFeedScreenDependencies.getSubscriptionStateProvider()), Preconditions.checkNotNullFromComponent(childPositionFeedScreenDependencies.getContextPersonProvider()));
    }

    @Override
    public void inject(ChildPositionFeedFragment childPositionFeedFragment) {
      injectChildPositionFeedFragment(childPositionFeedFragment);
    }

    private ChildPositionFeedFragment injectChildPositionFeedFragment(
        ChildPositionFeedFragment instance) {
      // Members are set in the order analytics, presenter, address provider. A null at any step
      // stops injection and leaves the later fields unset.
      ChildPositionFeedFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(childPositionFeedScreenDependencies.getAnalytics()));
      ChildPositionFeedFragment_MembersInjector.injectPresenter(instance, childPositionFeedPresenter());
      ChildPositionFeedFragment_MembersInjector.injectAddressProvider(instance, Preconditions.checkNotNullFromComponent(childPositionFeedScreenDependencies.getAddressProvider()));
      return instance;
    }
  }
}
