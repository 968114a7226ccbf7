/*
 * A callback that calls the fragment's onBackPressed on each invocation.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

class OnCreateViewBackPressed(private val fragment: ShareHighFiveRatingFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
