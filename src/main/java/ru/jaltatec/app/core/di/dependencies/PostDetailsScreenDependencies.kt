/*
 * Declares, as an interface extending ComponentDependencies, the objects that the post details
 * screen's component takes from its parent. Among the contracts here, only this one asks for
 * DnevnikApi directly.
 */
package ru.jaltatec.app.core.di.dependencies

import android.app.Application

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.ui.main.sections.post.presenters.PostPipeline
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Each property is abstract, so a class implementing this contract compiles only if it supplies
 * all six.
 */
interface PostDetailsScreenDependencies : ComponentDependencies {
    val postPipeline: PostPipeline
    val settingsRepository: SettingsRepository
    val analytics: Analytics
    val api: DnevnikApi
    val application: Application
    val retryManager: RetryManager
}
