package ru.jaltatec.app.core.di.components

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import ru.jaltatec.app.core.di.modules.NetworkModule
import ru.jaltatec.app.core.di.modules.PostDetailsScreenModule
import ru.jaltatec.app.core.di.modules.SystemModule
import ru.jaltatec.app.ui.main.sections.post.views.PostDetailsFragment

@Component(
    modules = [NetworkModule::class, PostDetailsScreenModule::class, SystemModule::class],
)
interface AdsDetailsScreenComponent {
    fun inject(fragment: PostDetailsFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): AdsDetailsScreenComponent
    }
}
