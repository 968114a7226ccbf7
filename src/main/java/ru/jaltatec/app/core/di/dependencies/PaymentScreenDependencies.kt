/*
 * Lists the context, payment repository, JsonConverter, settings, context-person, retry and
 * analytics objects an implementer must expose for payments.
 */
package ru.jaltatec.app.core.di.dependencies

import android.content.Context

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.ui.payments.repository.PaymentRepository
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

interface PaymentScreenDependencies : ComponentDependencies {
    val applicationContext: Context
    val paymentRepository: PaymentRepository
    /**
     * This is the same JsonConverter type that the login and main interfaces ask for under this
     * name.
     */
    val jsonConverter: JsonConverter
    val settingsRepository: SettingsRepository
    val contextPersonProvider: IContextPersonProvider
    val retryManager: RetryManager
    val analytics: Analytics
}
