/*
 * Models the renewal screen as a sealed set of states: Loading, Success and Error may carry the
 * person-selection Content, while Complete carries the chosen result and always reports null
 * content.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import ru.jaltatec.high_five.data.ContextPerson
import ru.jaltatec.high_five.data.ContextPersonRenewal
import ru.jaltatec.high_five.data.RatingScreenButton

sealed interface HighFiveRenewalScreenState {
    val content: Content?

    data class Loading(
        override val content: Content? = null,
    ) : HighFiveRenewalScreenState

    data class Success(
        override val content: Content? = null,
    ) : HighFiveRenewalScreenState

    data class Error(
        val exception: Throwable,
        override val content: Content? = null,
    ) : HighFiveRenewalScreenState

    data class Complete(
        val contextPerson: ContextPersonRenewal?,
        val ratingScreenButton: RatingScreenButton? = null
    ) : HighFiveRenewalScreenState {
        /**
         * Complete never carries selection content.
         */
        override val content: Content? = null
    }

    data class Content(
        val persons: List<SelectablePerson>,
        val maxSelectablePersonCount: Int = 3,
        val bottomSheetWasShown: Boolean
    ) {
        /**
         * Counts selected persons on each call. With the default limit of 3, two selected gives
         * true and three gives false.
         */
        fun canSelectMorePersons(): Boolean =
            persons.count { it.isSelected } < maxSelectablePersonCount

        data class SelectablePerson(val isSelected: Boolean = false, val contextPerson: ContextPerson)
    }
}
