/*
 * Dagger component for the login access-denied dialog: its factory takes
 * LoginAccessDeniedScreenDependencies, and inject fills that fragment's fields. Singleton scope
 * lasts as long as each component instance.
 */
package ru.jaltatec.app.ui.login.view.dialog.di

import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.ui.login.view.dialog.LoginAccessDeniedDialogFragment

@Singleton
@Component(
    dependencies = [LoginAccessDeniedScreenDependencies::class],
    modules = [LoginAccessDeniedScreenModule::class]
)
interface LoginAccessDeniedScreenComponent {

    fun inject(fragment: LoginAccessDeniedDialogFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: LoginAccessDeniedScreenDependencies): LoginAccessDeniedScreenComponent
    }
}
