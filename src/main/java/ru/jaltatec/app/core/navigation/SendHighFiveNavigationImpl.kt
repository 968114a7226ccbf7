/*
 * Handles the high-five sending screen's directions. Back goes up the stack. ToHighFiveRating
 * first goes up and then opens the rating screen with the person and group ids.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.app.ui.main.sections.feed.view.FeedFragmentDirections
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.high_five.sendHighFive.navigation.SendHighFiveNavigationDirections

class SendHighFiveNavigationImpl(
    private val navController: NavController
) : NavigationApi<SendHighFiveNavigationDirections> {
    override fun navigate(direction: SendHighFiveNavigationDirections) =
        when (direction) {
            is SendHighFiveNavigationDirections.Back -> navController.safeNavigateUp()
            is SendHighFiveNavigationDirections.ToHighFiveRating -> {
                // Going up has to come first. The action comes from FeedFragmentDirections, so it
                // is resolved against the destination reached after leaving the send screen, not
                // against the send screen itself.
                navController.safeNavigateUp()
                navController.safeNavigate(
                    FeedFragmentDirections.actionFeedFragmentToHighFiveRatingFragment(
                        direction.personId,
                        direction.groupId
                    )
                )
            }
        }
}
