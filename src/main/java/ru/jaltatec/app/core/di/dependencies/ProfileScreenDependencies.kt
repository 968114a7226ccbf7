/*
 * Declares, as abstract read-only properties, every outside object the profile screen's component
 * expects its parent to supply. This is the largest contract in the package, with nine members.
 */
package ru.jaltatec.app.core.di.dependencies

import android.app.Application

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepository
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface ProfileScreenDependencies : ComponentDependencies {
    /**
     * The local and remote repositories are exposed separately, so the screen gets both data
     * sources and not one merged source.
     */
    val localRepository: ProfileLocalRepository
    val profileRemoteRepository: ProfileRemoteRepository
    val settingsRepository: SettingsRepository
    val contextPersonProvider: IContextPersonProvider
    val analytics: Analytics
    val application: Application
    val subscriptionStateProvider: ISubscriptionStateProvider
    /**
     * IAvatarChangeProvider is imported from the app module, while the other two providers come
     * from the core utils package.
     */
    val avatarChangeProvider: IAvatarChangeProvider
    val retryManager: RetryManager
}
