package ru.jaltatec.high_five.rating.view

/**
 * Sealed: implementations must live in this package and module.
 */
internal sealed interface HighFiveRatingScreenAction
