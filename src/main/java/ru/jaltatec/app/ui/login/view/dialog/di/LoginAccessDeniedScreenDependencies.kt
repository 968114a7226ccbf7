/*
 * Lists what the access-denied dialog's component needs from its host, which is only an analytics
 * instance.
 */
package ru.jaltatec.app.ui.login.view.dialog.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

interface LoginAccessDeniedScreenDependencies : ComponentDependencies {
    val analytics: Analytics
}
