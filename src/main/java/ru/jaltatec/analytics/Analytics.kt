/*
 * Declares the analytics calls for screen views, control actions, events, purchases and user
 * properties; content defaults to null wherever it appears.
 */
package ru.jaltatec.analytics

import android.os.Bundle

interface Analytics {
    fun logScreen(screen: MetricsScreen, content: String? = null)

    fun logAction(screenName: String, controlName: String, content: String? = null)

    fun logAction(screen: MetricsScreen, controlName: String, content: String? = null)

    fun logEvent(screen: MetricsScreen?, eventName: String, content: String? = null)

    fun logPurchase(bundle: Bundle)

    fun logUserProperties(bundle: Bundle)
}
