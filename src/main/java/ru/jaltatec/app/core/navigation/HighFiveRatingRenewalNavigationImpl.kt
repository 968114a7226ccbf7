/*
 * Maps the renewal rating directions onto the NavController. Back pops the stack, and asking and
 * sharing open their screens through the renewal rating fragment's actions with the direction's
 * screen value. Sending a high five first returns to the previous destination, then opens the
 * renewal screen from there with the person and group ids.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.app.ui.main.sections.feed.view.FeedFragmentDirections
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections
import ru.jaltatec.high_five.renewal.rating.view.HighFiveRenewalRatingFragmentDirections

class HighFiveRatingRenewalNavigationImpl(
    private val navController: NavController
) : NavigationApi<HighFiveRenewalRatingNavigationDirections> {
    /**
     * This when is an expression body, so each HighFiveRenewalRatingNavigationDirections subtype
     * needs a branch for the code to compile.
     */
    override fun navigate(direction: HighFiveRenewalRatingNavigationDirections) =
        when (direction) {
            is HighFiveRenewalRatingNavigationDirections.Back -> navController.safeNavigateUp()
            is HighFiveRenewalRatingNavigationDirections.ToAskHighFiveRenewal -> navController.safeNavigate(
                HighFiveRenewalRatingFragmentDirections.actionHighFiveRatingFragmentToAskHighFiveFragment(direction.screen)
            )
            is HighFiveRenewalRatingNavigationDirections.ToShareHighFiveRenewalRating -> navController.safeNavigate(
                HighFiveRenewalRatingFragmentDirections.actionHighFiveRatingFragmentToShareHighFiveRatingFragment(direction.screen)
            )
            is HighFiveRenewalRatingNavigationDirections.ToSendHighFive -> {
                // The send action is declared on the feed fragment, so the rating is left first.
                navController.safeNavigateUp()
                // The order matters: NavController looks this action up from the destination
                // reached by the up step, not from the rating screen.
                navController.safeNavigate(
                    FeedFragmentDirections.actionFeedFragmentToHighFiveRenewalFragment(direction.personId, direction.groupId)
                )
            }
        }
}
