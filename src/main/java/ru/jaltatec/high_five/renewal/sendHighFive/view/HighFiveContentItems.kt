/*
 * Adds one lazy list item per person in the screen content, each drawn by the fragment's
 * PersonWidget; nothing is added when content or persons is null.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.foundation.lazy.LazyListScope

internal class HighFiveContentItems(
  private val screenState: HighFiveRenewalScreenState,
  private val isSelectActionEnabled: Boolean,
  private val loadingInProgress: Boolean,
  private val pushEvent: (HighFiveRenewalScreenEvent) -> Unit,
  private val fragment: HighFiveRenewalFragment
) : (LazyListScope) -> Unit {

  override fun invoke(lazyColumn: LazyListScope) {
    // A person is enabled when selection is on or it is already selected, so isSelectActionEnabled
    // false with isSelected true still gives true.
    screenState.content?.persons?.forEach { person ->
      val isActionEnabled = isSelectActionEnabled || person.isSelected
      // Disabled items or items shown while loading get a no-op action
      val itemAction: (HighFiveRenewalScreenEvent) -> Unit = if (isActionEnabled && !loadingInProgress) {
        pushEvent
      } else {
        { _ -> }
      }
      lazyColumn.item {
        fragment.PersonWidget(
          person,
          itemAction,
          isActionEnabled
        )
      }
    }
  }
}
