package ru.jaltatec.app.ui.main.sections.communication.sferum.di

import android.webkit.WebView
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.utils.SferumSelectedChatProvider

/**
 * Inputs of the Sferum messenger screen: the app-wide messenger WebView and the chat selected
 * from an "ask teacher" entry point.
 */
interface SferumChatScreenDependencies : ComponentDependencies {
    val sferumWebView: WebView
    val sferumSelectedChatProvider: SferumSelectedChatProvider
    val analytics: Analytics
}
