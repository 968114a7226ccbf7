/*
 * Rating-screen events; Refresh is the only case declared.
 */
package ru.jaltatec.high_five.rating.view

sealed interface HighFiveRatingScreenEvent {
    data object Refresh : HighFiveRatingScreenEvent
}
