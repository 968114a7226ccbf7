/*
 * Dagger component that injects ReportDetailsFragment purely from ReportDetailsScreenDependencies.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component

import ru.jaltatec.app.core.di.dependencies.ReportDetailsScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails.ReportDetailsFragment
import ru.jaltatec.core.di.ScreenScope

/**
 * The modules list is explicitly empty, so every binding the fragment needs must be exposed by the
 * dependencies interface.
 */
@Component(
    dependencies = [ReportDetailsScreenDependencies::class],
    modules = [],
)
@ScreenScope
interface ReportDetailsScreenComponent {

    fun inject(fragment: ReportDetailsFragment)

    @Component.Factory
    interface Factory {

        // Each call yields an independent component.
        fun create(dependencies: ReportDetailsScreenDependencies): ReportDetailsScreenComponent
    }
}
