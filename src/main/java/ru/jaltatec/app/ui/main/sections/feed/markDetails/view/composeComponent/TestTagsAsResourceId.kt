package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Exposes test tags as Android resource ids so UI tests can find the header's nodes.
@OptIn(ExperimentalComposeUiApi::class)
internal object TestTagsAsResourceId : (SemanticsPropertyReceiver) -> Unit {
    /**
     * As a function object, it can be passed wherever a semantics lambda is expected.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Covers this node's whole subtree, so nested test tags become resource ids too.
        semantics.testTagsAsResourceId = true
    }
}
