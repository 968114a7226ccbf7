/*
 * Dagger component that injects FaqFragment entirely from FaqScreenDependencies, declaring no
 * modules.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.FaqScreenDependencies
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqFragment

@Component(
    dependencies = [FaqScreenDependencies::class],
)
interface FaqScreenComponent {
    /**
     * Call before the fragment reads its injected members.
     */
    fun inject(faqFragment: FaqFragment)

    @Component.Factory
    interface Factory {
        fun create(faqScreenDependencies: FaqScreenDependencies): FaqScreenComponent
    }
}
