/*
 * Declares the contract a profile screen implements on top of CoreView. It exposes a settable
 * payment-state checker service, plus commands to show user and subscription data, toggle the
 * language, activation-code and group controls, open screens, pick an avatar, show cancellation
 * dialogs and restart the app.
 */
package ru.jaltatec.app.ui.main.sections.profile.views

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.payments.PaymentStateCheckerService
import ru.jaltatec.core.networking.AutoRenewCancel
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.profileScreen.GroupTariffActivation

/**
 * Основной вью-интерфейс профиля
 */
interface ProfileView : CoreView {

    var subscriptionService: PaymentStateCheckerService

    fun restartApp()

    fun displayLanguageButton(supportedLanguages: List<String>)

    fun displayActivationCodesButton(visibility: Boolean)

    fun displayGroupProControls(visibility: Boolean)

    fun openActivationCodesScreen(groupTariffActivation: GroupTariffActivation?)

    fun pickAvatar(userId: Long)

    /**
     * subscriptionInfo is nullable, so implementations must be able to show the user data without
     * any subscription details.
     */
    fun showUserData(userContext: UserContextResponse, paid: Boolean, subscriptionInfo: SubscriptionInfoResponse?)

    fun showRenewCancel(autoRenewCancel: AutoRenewCancel?)

    fun showCancelInfoDialog(text: String?, showCancelButton: Boolean)

    fun showGoogleUnsubscribe(sku: String?)
}
