/*
 * External objects the regions component needs: analytics, login and settings repositories, and
 * the remote regions repository, which only this dependency set supplies.
 */
package ru.jaltatec.esia.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.esia.esiaRegions.repository.EsiaRegionsRemoteRepository

interface EsiaRegionsDependencies : ComponentDependencies {
    val analytics: Analytics
    val loginRepository: LoginRepository
    val regionsRemoteRepository: EsiaRegionsRemoteRepository
    val settingsRepository: SettingsRepository
}
