/*
 * Models the states of a screen for selecting persons. Success, Error and Loading each carry
 * optional Content with the selectable list, while Complete carries the final persons and an
 * optional rating button.
 */
package ru.jaltatec.high_five.sendHighFive.view

import ru.jaltatec.high_five.data.ContextPerson
import ru.jaltatec.high_five.data.RatingScreenButton

interface HighFiveScreenState {

  val content: Content?

  data class Success(
    override val content: Content? = null,
  ) : HighFiveScreenState

  data class Error(
    val exception: Throwable,
    override val content: Content? = null,
  ) : HighFiveScreenState

  data class Loading(
    override val content: Content? = null,
  ) : HighFiveScreenState

  data class Complete(
    val contextPersons: List<ContextPerson>,
    val ratingScreenButton: RatingScreenButton? = null,
  ) : HighFiveScreenState {

    /**
     * Complete always reports null content.
     */
    override val content: Content? = null
  }

  data class Content(
    val persons: List<SelectablePerson>,
    val maxSelectablePersonCount: Int = 3,
  ) {

    /**
     * Filters the whole list on every access, so the count always matches the current flags.
     */
    val selectedPersonCount: Int
      get() = persons.filter { person -> person.isSelected }.size

    /**
     * With the default limit of 3, two selected persons give true and three give false.
     */
    fun canSelectMorePersons(): Boolean =
      selectedPersonCount < maxSelectablePersonCount

    data class SelectablePerson(
      val isSelected: Boolean = false,
      val contextPerson: ContextPerson,
    )
  }
}
