/*
 * Tab title composable that shows the label text and tags it for UI tests.
 */
package ru.jaltatec.gifts.myGifts.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.jaltatec.core_ui.asUiTestTag

class TabLabel(private val tag: String, private val label: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tag gets "Text" appended, for example gifts becomes giftsText before asUiTestTag.
        Text(label, Modifier.testTag(asUiTestTag("${tag}Text")))
    }
}
