/*
 * A callable that, when run, asks the fragment's navigation API to navigate using the Back
 * direction.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections

internal class BackNavigationAction(
    private val fragment: HighFiveRatingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigationApi.navigate(HighFiveRatingNavigationDirections.Back)
    }
}
