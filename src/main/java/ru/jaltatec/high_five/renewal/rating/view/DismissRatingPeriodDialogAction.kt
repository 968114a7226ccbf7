/*
 * Closes the rating period dialog by setting the shared visibility flag to false whenever it is
 * invoked.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.runtime.MutableState

private class DismissRatingPeriodDialogAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showDialog.value = false
    }
}
