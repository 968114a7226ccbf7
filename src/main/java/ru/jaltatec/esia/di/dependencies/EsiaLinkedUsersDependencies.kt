/*
 * External objects the linked-users component needs: analytics and a login repository.
 */
package ru.jaltatec.esia.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.repository.LoginRepository

interface EsiaLinkedUsersDependencies : ComponentDependencies {
    val analytics: Analytics
    val loginRepository: LoginRepository
}
