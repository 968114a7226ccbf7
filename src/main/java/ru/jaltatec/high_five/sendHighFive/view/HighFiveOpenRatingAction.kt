/*
 * Exposes the fragment's openRating as a callback taking two Long values.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun HighFiveFragment.toOpenRatingAction(): (Long, Long) -> Unit =
    this::openRating
