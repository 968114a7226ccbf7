/*
 * Semantics block that sets testTagsAsResourceId to true, so Compose test tags on this node and
 * its descendants are exposed as view resource IDs.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object TestTagsSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
  @OptIn(ExperimentalComposeUiApi::class)
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTagsAsResourceId = true
  }
}
