/*
 * Same semantics setup as TestTagsAsResourceIdFirst; the opt-in is needed because
 * testTagsAsResourceId is experimental Compose UI API.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private object TestTagsAsResourceIdSecond: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
