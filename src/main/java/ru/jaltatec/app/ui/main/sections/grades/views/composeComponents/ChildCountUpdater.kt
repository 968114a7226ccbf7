/*
 * Exposes a MutableIntState as an (Int) -> Unit callback that stores each received count.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

import androidx.compose.runtime.MutableIntState

private class ChildCountUpdater(
    private val childCount: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        childCount.intValue = value
    }
}
