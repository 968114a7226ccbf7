/*
 * Lists the calls MainPresenter makes on the tabs host. They cover the three badges, the error
 * screens for context loading, maintenance and a missing person, and the person dialog. They also
 * cover the banner and reward screens, the choice of chat page and the notification permission
 * check.
 */
package ru.jaltatec.app.ui.main.general

import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.CustomNetworkException
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.networking.rewardScreen.RewardScreen
import ru.jaltatec.core_ui.CoreView

/**
 * The main screen (tabs host) as its presenter drives it.
 */
interface MainView : CoreView, MetricsScreen {
    /**
     * A null count hides the badge, and the presenter passes only counts above 0 or null.
     */
    fun displayNewContentIndicatorsFeed(count: Int?)
    fun displayNewContentIndicatorsGrades(count: Int?)
    fun displayNewContentIndicatorsChats(count: Int?)
    fun showUserContextLoadingError()
    fun showServiceUnavailableScreen(exception: CustomNetworkException)
    fun showNoContextPersonError()
    fun showSelectPersonDialog(contextPersons: List<ContextPerson>)
    fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo)
    fun showRewardScreen(rewardScreen: RewardScreen)
    fun tuneCommunicationPageStartDestination(sferumEnabled: Boolean)
    fun checkNotificationPermission()
}
