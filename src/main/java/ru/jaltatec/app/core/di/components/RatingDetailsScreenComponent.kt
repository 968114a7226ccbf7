/*
 * Builds the Dagger graph for the rating details screen from network, system and rating modules
 * and injects a RatingDetailsFragment after creation through the factory.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.RatingDetailsScreenModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.rating.view.RatingDetailsFragment

@Singleton
@Component(modules = [NetworkModule::class, SystemModule::class, RatingDetailsScreenModule::class])
interface RatingDetailsScreenComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance applicationContext: Context
        ): RatingDetailsScreenComponent
    }

    /**
     * Members are filled from this component, so a new component yields a new presenter.
     */
    fun inject(fragment: RatingDetailsFragment)

}
