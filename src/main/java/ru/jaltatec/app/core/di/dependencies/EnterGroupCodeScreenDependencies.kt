/*
 * Lists the three objects an implementer must expose for the group-code entry screen: analytics, a
 * RetryManager and an EnterGroupCodeRepository.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository.EnterGroupCodeRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager

interface EnterGroupCodeScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val retryManager: RetryManager
    val enterGroupCodeRepository: EnterGroupCodeRepository
}
