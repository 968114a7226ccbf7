/*
 * Semantics block setting testTagsAsResourceId, so Compose test tags are exposed as resource IDs
 * that UI automation tools can find.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object SemanticsTestTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
