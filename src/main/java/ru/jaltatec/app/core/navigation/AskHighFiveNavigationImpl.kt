/*
 * Turns AskHighFiveNavigationDirections into actions on the given NavController.
 */
package ru.jaltatec.app.core.navigation

import androidx.navigation.NavController
import ru.jaltatec.app.R
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.high_five.askHighFive.navigation.AskHighFiveNavigationDirections

class AskHighFiveNavigationImpl(
    private val navController: NavController
) : NavigationApi<AskHighFiveNavigationDirections> {
    override fun navigate(direction: AskHighFiveNavigationDirections) {
        // popBackStack with inclusive false removes the entries above feedFragment and leaves it
        // on top. If feedFragment is not on the back stack, nothing is popped and the false result
        // is ignored.
        when (direction) {
            is AskHighFiveNavigationDirections.BackToFeed ->
                navController.popBackStack(R.id.feedFragment, false)
        }
    }
}
