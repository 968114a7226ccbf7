/*
 * Builds FixTrackerIssueScreenComponent instances from a FixTrackerIssueScreenDependencies object.
 * factory() returns a new Factory, whose create rejects null dependencies and wraps them in
 * FixTrackerIssueScreenComponentImpl. inject then reads analytics from those dependencies on every
 * call and writes it into the fragment's field; nothing is cached between calls.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di;

import dagger.internal.Preconditions;

import ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.FixTrackerIssueFragment;
import ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.FixTrackerIssueFragment_MembersInjector;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFixTrackerIssueScreenComponent {
  private DaggerFixTrackerIssueScreenComponent() {
  }

  public static FixTrackerIssueScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FixTrackerIssueScreenComponent.Factory {
    @Override
    public FixTrackerIssueScreenComponent create(FixTrackerIssueScreenDependencies dependencies) {
      // A null argument fails here with a NullPointerException, before any component is built.
      Preconditions.checkNotNull(dependencies);
      return new FixTrackerIssueScreenComponentImpl(dependencies);
    }
  }

  private static final class FixTrackerIssueScreenComponentImpl implements FixTrackerIssueScreenComponent {
    private final FixTrackerIssueScreenDependencies fixTrackerIssueScreenDependencies;

    private final FixTrackerIssueScreenComponentImpl fixTrackerIssueScreenComponentImpl = this;

    private FixTrackerIssueScreenComponentImpl(
        FixTrackerIssueScreenDependencies fixTrackerIssueScreenDependenciesParam) {
      this.fixTrackerIssueScreenDependencies = fixTrackerIssueScreenDependenciesParam;
    }

    @Override
    public void inject(FixTrackerIssueFragment fragment) {
      injectFixTrackerIssueFragment(fragment);
    }

    private FixTrackerIssueFragment injectFixTrackerIssueFragment(
        FixTrackerIssueFragment instance) {
      // A null analytics from the dependencies throws here instead of leaving the lateinit field
      // unset.
      FixTrackerIssueFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(fixTrackerIssueScreenDependencies.getAnalytics()));
      return instance;
    }
  }
}
