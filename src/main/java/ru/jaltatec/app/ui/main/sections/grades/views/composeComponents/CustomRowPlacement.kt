/*
 * Places measured children left to right in a single row, each centred vertically within the
 * maximum height. Each placed child moves the x offset forward by its width plus the spacing
 * converted to pixels. Placement stops at the first child that would cross the maximum width, and
 * the number placed goes to the counter and then the callback.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

@Suppress("UNUSED")
private class CustomRowPlacement(
    private val placeables: List<Placeable>,
    private val constraints: Constraints,
    private val measureScope: MeasureScope,
    private val horizontalSpace: Dp,
    private val counter: Ref.IntRef,
    private val onPlacementComplete: (Int) -> Unit,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        counter.element = 0
        var currentWidth = 0
        for (placeable in placeables) {
            // For example, a maxHeight of 100 and a child height of 40 give a y of 30.
            val yPosition = (constraints.maxHeight / 2) - (placeable.height / 2)
            // Breaking here skips every later child, even a narrower one that would still fit.
            if (currentWidth + placeable.width > constraints.maxWidth) {
                break
            }
            with(scope) {
                placeable.placeRelative(currentWidth, yPosition)
            }
            currentWidth += placeable.width + with(measureScope) {
                horizontalSpace.roundToPx()
            }
            counter.element++
        }
        // The counter is reset at the start of each placement pass, so the reported value counts
        // only the children placed in this pass.
        onPlacementComplete(counter.element)
    }
}
