/*
 * Dagger component that injects the average-marks bottom sheet, using only bindings exposed by
 * MarkDetailsAverageMarksScreenDependencies.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component

import ru.jaltatec.app.core.di.dependencies.MarkDetailsAverageMarksScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsAverageMarksBottomSheet
import ru.jaltatec.core.di.ScreenScope

@Component(
    dependencies = [MarkDetailsAverageMarksScreenDependencies::class]
)
@ScreenScope
interface MarkDetailsAverageMarksScreenComponent {

    fun inject(fragment: MarkDetailsAverageMarksBottomSheet)

    @Component.Factory
    interface Factory {

        // The dependencies object is the only source of bindings, because no modules are listed.
        fun create(dependencies: MarkDetailsAverageMarksScreenDependencies): MarkDetailsAverageMarksScreenComponent
    }
}
