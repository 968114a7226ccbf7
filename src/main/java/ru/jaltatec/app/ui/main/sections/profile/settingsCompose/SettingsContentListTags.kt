/*
 * Semantics block for the settings list column that sets testTagsAsResourceId, so test tags in
 * that subtree are exposed as resource ids.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object SettingsContentListTags : (SemanticsPropertyReceiver) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
