/*
 * Dagger component for the group-heroes screen; its factory takes one dependencies object as its
 * only input, and inject then fills the fragment's injected fields.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di

import dagger.Component
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view.GroupHeroesFragment
import ru.jaltatec.core.di.ScreenScope

@ScreenScope
@Component(
    modules = [],
    dependencies = [GroupHeroesScreenDependencies::class]
)
interface GroupHeroesScreenComponent {

    @Component.Factory
    fun interface Factory {
        fun create(dependencies: GroupHeroesScreenDependencies): GroupHeroesScreenComponent
    }

    /**
     * Must be called before the fragment reads any injected member; the component supplies only
     * what its dependencies object exposes.
     */
    fun inject(fragment: GroupHeroesFragment)

}
