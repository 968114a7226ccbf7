/*
 * Injects a PaymentFragment with no module of its own, so every binding it needs must come from
 * PaymentScreenDependencies or from classes Dagger can construct itself.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.PaymentScreenDependencies
import ru.jaltatec.app.ui.payments.view.PaymentFragment

@Component(
    dependencies = [PaymentScreenDependencies::class],
)
interface PaymentScreenComponent {
    fun inject(fragment: PaymentFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: PaymentScreenDependencies): PaymentScreenComponent
    }
}
