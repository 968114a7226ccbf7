/*
 * Dagger component built by its factory from a SelectPersonScreenDependencies, with no modules
 * listed; its inject method fills the person selector fragment's fields, and those dependencies'
 * two getters are its outside inputs.
 */
package ru.jaltatec.app.ui.main.general.dialogs.di

import dagger.Component
import ru.jaltatec.app.ui.main.general.dialogs.SelectPersonBottomSheetDialogFragment

@Component(
    dependencies = [SelectPersonScreenDependencies::class]
)
interface SelectPersonScreenComponent {

    fun inject(selectPersonBottomSheetDialogFragment: SelectPersonBottomSheetDialogFragment)

    @Component.Factory
    interface Factory {
        fun create(selectPersonScreenDependencies: SelectPersonScreenDependencies): SelectPersonScreenComponent
    }
}
