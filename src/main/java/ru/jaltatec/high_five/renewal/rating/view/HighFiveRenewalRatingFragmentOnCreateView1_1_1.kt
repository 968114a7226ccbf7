/*
 * Composable that renders the fragment's HighFiveRatingScreen with the fragment's view model. A
 * back press becomes a Back navigation request sent through the fragment's navigationApi.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.runtime.Composable
import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections

@Composable
private fun HighFiveRenewalRatingFragmentOnCreateView1_1_1(
    highFiveRenewalRatingFragment: HighFiveRenewalRatingFragment,
) {
    highFiveRenewalRatingFragment.HighFiveRatingScreen(
        viewModel = highFiveRenewalRatingFragment.viewModel,
        onBackPressed = { highFiveRenewalRatingFragment.navigationApi.navigate(HighFiveRenewalRatingNavigationDirections.Back) }
    )
}
