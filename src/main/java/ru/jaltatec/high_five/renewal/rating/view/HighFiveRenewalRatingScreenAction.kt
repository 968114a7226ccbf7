/*
 * Interface with no members, typing actions for the rating screen.
 */
package ru.jaltatec.high_five.renewal.rating.view

interface HighFiveRenewalRatingScreenAction {
}
