/*
 * Wraps a callback as a function object that forwards each invocation unchanged.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

internal class CloseButtonClick(
  private val onClick: () -> Unit
) : () -> Unit {

  override fun invoke() {
    onClick()
  }
}
