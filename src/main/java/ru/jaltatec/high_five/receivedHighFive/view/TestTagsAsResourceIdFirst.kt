/*
 * Semantics block that enables testTagsAsResourceId, exposing test tags under that node as Android
 * resource IDs for UI automation tools.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private object TestTagsAsResourceIdFirst: (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
