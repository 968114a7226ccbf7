/*
 * Semantics block that turns on testTagsAsResourceId for a subtree.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object TestTagsAsResourceIdSetter: (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Once set, test tags in this subtree are exposed as resource ids to UI automation tools.
        semantics.testTagsAsResourceId = true
    }
}
