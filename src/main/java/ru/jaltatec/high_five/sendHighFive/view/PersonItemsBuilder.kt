/*
 * Adds one lazy-list item per person, deciding for each whether its widget is enabled and whether
 * selection events reach pushEvent.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.foundation.lazy.LazyListScope

internal class PersonItemsBuilder(
    private val screenState: HighFiveScreenState,
    private val isSelectActionEnabled: Boolean,
    private val loadingInProgress: Boolean,
    private val pushEvent: (HighFiveScreenEvent) -> Unit,
    private val fragment: HighFiveFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Null content or a null person list adds no items.
        screenState.content?.persons?.forEach { person ->
            val itemActionEnabled = isSelectActionEnabled || person.isSelected
            // Disabled items and items shown while loading ignore selection events
            val onSelectPersonAction = if (itemActionEnabled && !loadingInProgress) {
                // Example: isSelectActionEnabled false, person selected and not loading gives an
                // enabled item wired to pushEvent.
                pushEvent
            } else {
                { _: HighFiveScreenEvent -> }
            }

            lazyColumn.item {
                fragment.PersonWidget(person, onSelectPersonAction, itemActionEnabled)
            }
        }
    }
}
