/*
 * Injects a WeeklyDayBookFragment from WeeklyDayBookScreenDependencies and
 * WeeklyDayBookScreenModule. Because it carries @ScreenScope, any binding with that scope is
 * created once per component instance, so each create call starts fresh ones.
 */
package ru.jaltatec.app.core.di.components

import dagger.Component
import ru.jaltatec.app.core.di.dependencies.WeeklyDayBookScreenDependencies
import ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookFragment
import ru.jaltatec.core.di.ScreenScope

@ScreenScope
@Component(
    dependencies = [WeeklyDayBookScreenDependencies::class],
    modules = [WeeklyDayBookScreenModule::class],
)
interface WeeklyDayBookScreenComponent {
    fun inject(fragment: WeeklyDayBookFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: WeeklyDayBookScreenDependencies): WeeklyDayBookScreenComponent
    }
}
