/*
 * Member injection for ProfileFragment, fed only by the ProfileScreenDependencies passed to
 * Factory.create and by injectable constructors, since no module is declared.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.ProfileScreenDependencies
import ru.jaltatec.app.ui.main.sections.profile.views.ProfileFragment

@Component(
    dependencies = [ProfileScreenDependencies::class],
)
interface ProfileScreenComponent {
    fun inject(fragment: ProfileFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ProfileScreenDependencies): ProfileScreenComponent
    }
}
