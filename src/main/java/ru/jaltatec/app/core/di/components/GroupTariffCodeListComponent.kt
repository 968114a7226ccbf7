/*
 * Dagger component that injects GroupTariffCodeListBottomSheet from network, system and
 * tariff-code modules, taking the application Context at creation.
 */
package ru.jaltatec.app.core.di.components

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import ru.jaltatec.app.core.di.modules.GroupTariffCodeListScreenModule
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.GroupTariffCodeListBottomSheet

@Singleton
@Component(
    modules = [
        NetworkModule::class, SystemModule::class, GroupTariffCodeListScreenModule::class
    ]
)
interface GroupTariffCodeListComponent {
    fun inject(fragment: GroupTariffCodeListBottomSheet)

    @Component.Factory
    interface Factory {
        // @BindsInstance puts the given Context into the graph; a new component means new
        // singleton instances, including a new presenter.
        fun create(@BindsInstance applicationContext: Context): GroupTariffCodeListComponent
    }
}
