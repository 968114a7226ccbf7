/*
 * A callback whose invocation has no effect.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

class ScreenEmptyAction1 : () -> Unit {
    override fun invoke() { }
}
