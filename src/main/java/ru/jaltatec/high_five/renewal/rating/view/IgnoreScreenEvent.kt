/*
 * Accepts a rating screen event and drops it without any effect.
 */
package ru.jaltatec.high_five.renewal.rating.view

private object IgnoreScreenEvent : (HighFiveRenewalRatingScreenEvent) -> Unit {
    override fun invoke(event: HighFiveRenewalRatingScreenEvent) = Unit
}
