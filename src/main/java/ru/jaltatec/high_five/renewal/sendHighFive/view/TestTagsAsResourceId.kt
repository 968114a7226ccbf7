/*
 * Semantics block that turns on testTagsAsResourceId, so Compose test tags in that subtree are
 * exposed as resource ids to UI automation tools.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object TestTagsAsResourceId : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
