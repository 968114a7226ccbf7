/*
 * A semantics block for the send-gift screen, held as a singleton function object.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object SendGiftScreenSemantics : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exposes Compose test tags as resource ids, so view-based UI test tools can find nodes by
        // their testTag.
        receiver.testTagsAsResourceId = true
    }
}
