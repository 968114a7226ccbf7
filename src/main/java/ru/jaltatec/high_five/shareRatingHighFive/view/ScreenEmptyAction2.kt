/*
 * A second callback that likewise does nothing when invoked.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

class ScreenEmptyAction2 : () -> Unit {
    override fun invoke() { }
}
