/*
 * Pairs display text with a Float progress value for the banner's timer.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view

data class Timer(
    val timerText: String,
    val progress: Float,
)
