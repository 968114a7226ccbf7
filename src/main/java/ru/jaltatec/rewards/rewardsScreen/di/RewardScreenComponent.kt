/*
 * Dagger component for one screen scope. It is built only through Factory.create from
 * RewardScreenDependencies, and it injects RewardFragment's fields.
 */
package ru.jaltatec.rewards.rewardsScreen.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.rewards.rewardsScreen.view.RewardFragment

@ScreenScope
@Component(
    dependencies = [RewardScreenDependencies::class],
    modules = [RewardScreenModule::class]
)
interface RewardScreenComponent {

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: RewardScreenDependencies
        ): RewardScreenComponent
    }

    fun inject(fragment: RewardFragment)
}
