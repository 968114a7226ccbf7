/*
 * Dagger component for the forget-password dialog: its factory takes
 * ForgetPasswordScreenDependencies, and inject fills that fragment's fields. Singleton scope lasts
 * as long as each component instance.
 */
package ru.jaltatec.app.ui.login.view.dialog.di

import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.ui.login.view.dialog.ForgetPasswordDialogFragment

@Singleton
@Component(
    dependencies = [ForgetPasswordScreenDependencies::class],
    modules = [ForgetPasswordScreenModule::class]
)
interface ForgetPasswordScreenComponent {

    fun inject(fragment: ForgetPasswordDialogFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ForgetPasswordScreenDependencies): ForgetPasswordScreenComponent
    }
}
