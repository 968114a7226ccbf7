/*
 * Closed set of actions the banner screen can request; only the payment case carries data, a
 * banner id.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view

sealed class FullScreenBannerScreenAction {

    data object CloseSelf : FullScreenBannerScreenAction()
    data object OpenRatingScreen : FullScreenBannerScreenAction()
    data class OpenPaymentScreen(val bannerId: String) : FullScreenBannerScreenAction()

}
