/*
 * Semantics block that turns on testTagsAsResourceId, so Compose test tags in that subtree are
 * exposed as resource ids to UI Automator tests.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object TestTagsAsResourceIdSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
