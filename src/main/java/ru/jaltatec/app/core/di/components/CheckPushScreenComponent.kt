/*
 * Dagger component that injects CheckPushFragment only from objects exposed by
 * CheckPushScreenDependencies, since it lists no modules.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.CheckPushScreenDependencies
import ru.jaltatec.app.ui.main.sections.profile.push_check.view.CheckPushFragment

@Component(
    dependencies = [CheckPushScreenDependencies::class],
)
interface CheckPushScreenComponent {
    /**
     * Must run before the fragment reads its injected members.
     */
    fun inject(checkPushFragment: CheckPushFragment)

    @Component.Factory
    interface Factory {
        fun create(checkPushScreenDependencies: CheckPushScreenDependencies): CheckPushScreenComponent
    }
}
