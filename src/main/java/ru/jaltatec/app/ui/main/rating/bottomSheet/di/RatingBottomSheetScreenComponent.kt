/*
 * Dagger component for the rating bottom sheet: its factory takes a
 * RatingBottomSheetScreenDependencies instance, and inject fills the
 * RatingBottomSheetDialogFragment's fields from it.
 */
package ru.jaltatec.app.ui.main.rating.bottomSheet.di

import dagger.Component
import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment

@Component(dependencies = [RatingBottomSheetScreenDependencies::class])
interface RatingBottomSheetScreenComponent {

    fun inject(fragment: RatingBottomSheetDialogFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: RatingBottomSheetScreenDependencies): RatingBottomSheetScreenComponent
    }
}
