/*
 * A callback that sends the PrepareToCapture event to the view model each time it is invoked.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import ru.jaltatec.high_five.shareRatingHighFive.presentation.ShareHighFiveRatingViewModel

class ShareHighFiveRatingScreenPrepareCapture(private val viewModel: ShareHighFiveRatingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onNewEvent(ShareHighFiveRatingScreenEvent.PrepareToCapture)
    }
}
