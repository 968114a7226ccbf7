/*
 * Screen-scoped Dagger component that injects HighFiveRenewalFragment. Its factory takes a
 * HighFiveRenewalDependencies instance, and inject must run on the fragment before its injected
 * fields are used.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.high_five.renewal.sendHighFive.view.HighFiveRenewalFragment

@ScreenScope
@Component(
    dependencies = [HighFiveRenewalDependencies::class],
    modules = [
        HighFiveRenewalScreenModule::class,
    ],
)
interface HighFiveRenewalScreenComponent {
    fun inject(fragment: HighFiveRenewalFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: HighFiveRenewalDependencies): HighFiveRenewalScreenComponent
    }
}
