/*
 * Handles the renewal high-five sender's rating direction. Like the non-renewal handler, it first
 * goes up the stack and then opens the renewal rating screen with the person and group ids.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.app.ui.main.sections.feed.view.FeedFragmentDirections
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.high_five.renewal.sendHighFive.navigation.SendHighFiveRenewalNavigationDirections

class SendHighFiveNavigationRenewalImpl(
    private val navController: NavController
) : NavigationApi<SendHighFiveRenewalNavigationDirections> {
    override fun navigate(direction: SendHighFiveRenewalNavigationDirections) =
        when (direction) {
            is SendHighFiveRenewalNavigationDirections.ToHighFiveRenewalRating -> {
                // The order matters here as well. The feed's generated action only fits once the
                // send screen has been left, so the two calls cannot be swapped.
                navController.safeNavigateUp()
                navController.safeNavigate(
                    FeedFragmentDirections.actionFeedFragmentToHighFiveRatingRenewalFragment(
                        direction.personId,
                        direction.groupId
                    )
                )
            }
        }
}
