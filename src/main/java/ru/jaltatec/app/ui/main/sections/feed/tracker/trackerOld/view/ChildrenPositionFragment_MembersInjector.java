/*
 * Fills a ChildrenPositionFragment's presenter and markMoodResourceFactory fields from two Dagger
 * providers. create only stores the providers, and nothing is read from them until injectMembers
 * runs. Each call to injectMembers takes one value from each provider and passes it to the
 * matching static setter, presenter first and factory second. The setters assign the fragment's
 * fields directly, so those fields must stay visible to this package.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.presenter.ChildrenPositionPresenter;

public final class ChildrenPositionFragment_MembersInjector implements MembersInjector<ChildrenPositionFragment> {
  /**
   * Whether get() returns a shared or a new presenter depends on how the binding behind this
   * provider is scoped.
   */
  private final Provider<ChildrenPositionPresenter> presenterProvider;

  private final Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider;

  public ChildrenPositionFragment_MembersInjector(Provider<ChildrenPositionPresenter> presenterProvider,
      Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.markMoodResourceFactoryProvider = markMoodResourceFactoryProvider;
  }

  public static MembersInjector<ChildrenPositionFragment> create(
      Provider<ChildrenPositionPresenter> presenterProvider,
      Provider<IMarkMoodResourceFactory> markMoodResourceFactoryProvider) {
    return new ChildrenPositionFragment_MembersInjector(presenterProvider, markMoodResourceFactoryProvider);
  }

  @Override
  public void injectMembers(ChildrenPositionFragment instance) {
    // get() is called on every injection, so injecting two fragments asks the provider twice.
    injectPresenter(instance, presenterProvider.get());
    injectMarkMoodResourceFactory(instance, markMoodResourceFactoryProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set it without building an injector.
   */
  public static void injectPresenter(ChildrenPositionFragment instance,
      ChildrenPositionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMarkMoodResourceFactory(ChildrenPositionFragment instance,
      IMarkMoodResourceFactory markMoodResourceFactory) {
    instance.markMoodResourceFactory = markMoodResourceFactory;
  }
}
