/*
 * Semantics block for the rating switch that sets testTagsAsResourceId, so its "mainRatingSwitch"
 * test tag is exposed as a resource id to UI automation tools.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object RatingSwitchTags : (SemanticsPropertyReceiver) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
