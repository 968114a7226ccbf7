/*
 * Handles the high-five rating share screen's one direction by popping back to the feed fragment.
 * The feed is kept (inclusive false) and becomes the top. Nothing is popped if the feed is not on
 * the stack.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.R
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.high_five.shareRatingHighFive.navigation.ShareHighFiveRatingNavigationDirections

class ShareHighFiveRatingNavigationImpl(
    private val navController: NavController
) : NavigationApi<ShareHighFiveRatingNavigationDirections> {
    override fun navigate(direction: ShareHighFiveRatingNavigationDirections) {
        when (direction) {
            is ShareHighFiveRatingNavigationDirections.BackToFeed ->
                navController.popBackStack(R.id.feedFragment, false)
        }
    }
}
