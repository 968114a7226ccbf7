/*
 * Maps each high-five rating direction onto the NavController: Back pops the stack, while sharing
 * the rating and asking for a high five open their screens through actions of the rating fragment,
 * each carrying the direction's screen value.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.safeNavigateUp
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections
import ru.jaltatec.high_five.rating.view.HighFiveRatingFragmentDirections

class HighFiveRatingNavigationImpl(
    private val navController: NavController
) : NavigationApi<HighFiveRatingNavigationDirections> {
    /**
     * Both forward actions come from the rating fragment's generated directions, and NavController
     * resolves them against the current destination, so they are meant to run while that fragment
     * is shown.
     */
    override fun navigate(direction: HighFiveRatingNavigationDirections) =
        when (direction) {
            is HighFiveRatingNavigationDirections.Back -> navController.safeNavigateUp()
            is HighFiveRatingNavigationDirections.ToShareHighFiveRating -> navController.safeNavigate(
                HighFiveRatingFragmentDirections.actionHighFiveRatingFragmentToShareHighFiveRatingFragment(direction.screen)
            )
            is HighFiveRatingNavigationDirections.ToAskHighFive -> navController.safeNavigate(
                HighFiveRatingFragmentDirections.actionHighFiveRatingFragmentToAskHighFiveFragment(direction.screen)
            )
        }
}
