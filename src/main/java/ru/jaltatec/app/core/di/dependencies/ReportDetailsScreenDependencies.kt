/*
 * Declares the three objects the report details screen's component takes from its parent. It
 * requests no repository and no RetryManager.
 */
package ru.jaltatec.app.core.di.dependencies

import android.app.Application

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.utils.ISubscriptionStateProvider

interface ReportDetailsScreenDependencies : ComponentDependencies {
    val analytics: Analytics
    val application: Application
    val subscriptionStateProvider: ISubscriptionStateProvider
}
