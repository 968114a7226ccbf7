/*
 * Every state exposes a Content; Success simply wraps one.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view

sealed interface FullScreenBannerScreenState {
    val content: Content

    data class Success(override val content: Content) : FullScreenBannerScreenState
}
