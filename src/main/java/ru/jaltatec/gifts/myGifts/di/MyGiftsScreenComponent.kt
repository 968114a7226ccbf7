/*
 * Declares a Dagger component scoped to one screen that builds the repository from
 * MyGiftsScreenModule and injects objects into MyGiftsFragment.
 */
package ru.jaltatec.gifts.myGifts.di

import dagger.Component

import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.myGifts.view.MyGiftsFragment

@ScreenScope
@Component(
    dependencies = [MyGiftsScreenDependencies::class],
    modules = [MyGiftsScreenModule::class]
)
interface MyGiftsScreenComponent {
    fun inject(fragment: MyGiftsFragment)

    /**
     * The dependencies must be supplied when the component is created.
     */
    @Component.Factory
    interface Factory {
        fun create(dependencies: MyGiftsScreenDependencies): MyGiftsScreenComponent
    }
}
