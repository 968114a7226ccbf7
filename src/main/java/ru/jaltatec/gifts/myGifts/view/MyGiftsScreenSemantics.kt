/*
 * Semantics block that turns on testTagsAsResourceId, so Compose test tags are exposed as Android
 * resource ids to UI testing tools.
 */
package ru.jaltatec.gifts.myGifts.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object MyGiftsScreenSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
