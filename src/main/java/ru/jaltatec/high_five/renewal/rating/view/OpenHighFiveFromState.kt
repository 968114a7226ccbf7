/*
 * Click action that reads personId and groupId from a fixed state only when invoked.
 */
package ru.jaltatec.high_five.renewal.rating.view

internal class OpenHighFiveFromState(
    private val showHighFiveScreen: (Long, Long) -> Unit,
    private val screenState: HighFiveRenewalRatingScreenState
) : () -> Unit {

    override fun invoke() {
        // The !! makes a click throw if content, personId or groupId is null.
        showHighFiveScreen.invoke(screenState.content?.personId!!, screenState.content?.groupId!!)
    }
}
