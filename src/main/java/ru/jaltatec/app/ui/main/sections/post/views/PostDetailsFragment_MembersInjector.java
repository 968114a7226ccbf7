/*
 * Fills a post details fragment's presenter and analytics fields for Dagger. It keeps one provider
 * for each value. injectMembers asks both providers for a value on every call and writes the
 * results straight into the fragment's fields, presenter first, then analytics. The static inject
 * methods each do a single assignment and can be called on their own, and create builds an
 * injector from the two providers.
 */
package ru.jaltatec.app.ui.main.sections.post.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.ui.main.sections.post.presenters.PostDetailsPresenter;

@DaggerGenerated
public final class PostDetailsFragment_MembersInjector implements MembersInjector<PostDetailsFragment> {
  /**
   * get() runs at every injectMembers call, so how the binding is scoped decides whether fragments
   * share a presenter.
   */
  private final Provider<PostDetailsPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injection.
   */
  public PostDetailsFragment_MembersInjector(Provider<PostDetailsPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PostDetailsFragment> create(Provider<PostDetailsPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new PostDetailsFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * Each call fetches fresh values and assigns them, so calling it again overwrites both fields.
   */
  @Override
  public void injectMembers(PostDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the field written here. Direct assignment needs that field to be
   * non-private and reachable from this package.
   */
  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.post.views.PostDetailsFragment.presenter")
  public static void injectPresenter(PostDetailsFragment instance, PostDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same as injectPresenter, but for the analytics field.
   */
  @InjectedFieldSignature("ru.jaltatec.app.ui.main.sections.post.views.PostDetailsFragment.analytics")
  public static void injectAnalytics(PostDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
