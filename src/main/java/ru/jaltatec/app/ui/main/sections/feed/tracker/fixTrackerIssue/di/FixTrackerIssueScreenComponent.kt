/*
 * Dagger graph for the fix-tracker-issue screen: the factory takes a host-supplied dependencies
 * object, and inject fills the fragment's injected members from it.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di

import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.FixTrackerIssueFragment

@Component(
    modules = [FixTrackerIssueScreenModule::class],
    dependencies = [FixTrackerIssueScreenDependencies::class]
)
@Singleton
internal interface FixTrackerIssueScreenComponent {

    fun inject(fragment: FixTrackerIssueFragment)

    @Component.Factory
    interface Factory {
        // Each call builds a new component, so @Singleton scope holds only within that one
        // instance.
        fun create(dependencies: FixTrackerIssueScreenDependencies): FixTrackerIssueScreenComponent
    }
}
