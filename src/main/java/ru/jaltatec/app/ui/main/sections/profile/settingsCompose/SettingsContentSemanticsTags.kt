/*
 * Semantics block that sets testTagsAsResourceId on the node it is applied to, so test tags in
 * that subtree are reported as resource ids to UI automation.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object SettingsContentSemanticsTags : (SemanticsPropertyReceiver) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
