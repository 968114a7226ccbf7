/*
 * Parameterless banner screen events; unlike the action class, opening payment here carries no
 * banner id.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view

sealed interface FullScreenBannerScreenEvent {
    data object OpenRatingScreen : FullScreenBannerScreenEvent
    data object OpenPaymentScreen : FullScreenBannerScreenEvent
    data object ActionInvoked : FullScreenBannerScreenEvent
}
