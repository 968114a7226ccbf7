/*
 * Semantics block that turns on testTagsAsResourceId, so Compose test tags are exposed as resource
 * IDs to UI test tools that find views by ID.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal class SemanticsTagsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
