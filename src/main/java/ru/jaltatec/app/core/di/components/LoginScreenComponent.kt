/*
 * Injects a LoginFragment using bindings from the LoginScreenDependencies passed to Factory.create
 * plus those of LoginScreenModule; inject must run before the fragment reads its injected fields.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.LoginScreenDependencies
import ru.jaltatec.app.ui.login.view.LoginFragment

@Component(
    dependencies = [LoginScreenDependencies::class],
    modules = [LoginScreenModule::class],
)
interface LoginScreenComponent {
    fun inject(loginFragment: LoginFragment)

    @Component.Factory
    interface Factory {
        fun create(loginScreenDependencies: LoginScreenDependencies): LoginScreenComponent
    }
}
