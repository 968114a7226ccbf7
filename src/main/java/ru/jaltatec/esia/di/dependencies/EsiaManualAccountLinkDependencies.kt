/*
 * External objects the manual account link component needs: an app config provider, analytics and
 * a login repository.
 */
package ru.jaltatec.esia.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.utils.AppConfigProvider

interface EsiaManualAccountLinkDependencies : ComponentDependencies {
    val appConfigProvider: AppConfigProvider
    val analytics: Analytics
    val loginRepository: LoginRepository
}
