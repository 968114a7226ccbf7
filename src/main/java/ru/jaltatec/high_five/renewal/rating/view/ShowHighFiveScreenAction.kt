/*
 * Passes the content's person and group ids to the screen opener, and throws if content or either
 * id is null.
 */
package ru.jaltatec.high_five.renewal.rating.view

internal class ShowHighFiveScreenAction(
    private val showHighFiveScreen: (Long, Long) -> Unit,
    private val screenState: HighFiveRenewalRatingScreenState,
) : () -> Unit {

    override fun invoke() {
        showHighFiveScreen(screenState.content?.personId!!, screenState.content?.groupId!!)
    }
}
