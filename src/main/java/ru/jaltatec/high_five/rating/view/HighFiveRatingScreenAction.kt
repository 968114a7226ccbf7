/*
 * Sealed marker interface for rating-screen actions; it declares no members.
 */
package ru.jaltatec.high_five.rating.view

sealed interface HighFiveRatingScreenAction
