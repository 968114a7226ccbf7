/*
 * Lists the remote link-child repository, settings, retry, application Context and analytics
 * objects an implementer must expose for the link-child instructions screen.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation.LinkChildRemoteRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository

interface LinkChildInstructionsScreenDependencies : ComponentDependencies {
    val linkChildRemoteRepository: LinkChildRemoteRepository
    val settingsRepository: SettingsRepository
    val retryManager: RetryManager
    val applicationContext: Context
    val analytics: Analytics
}
