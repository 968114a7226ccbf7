package ru.jaltatec.app.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.PeriodResultsScreenModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.PeriodResultsFragment

@Component(
    modules = [NetworkModule::class, PeriodResultsScreenModule::class, SystemModule::class],
)
interface PeriodResultsScreenComponent {
    fun inject(fragment: PeriodResultsFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): PeriodResultsScreenComponent
    }
}
