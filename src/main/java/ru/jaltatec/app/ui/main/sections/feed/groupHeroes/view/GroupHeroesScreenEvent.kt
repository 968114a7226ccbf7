/*
 * Events handled by the group-heroes view model: reload the page, or show the error state.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view

sealed interface GroupHeroesScreenEvent {

    data object Refresh : GroupHeroesScreenEvent

    data class Error(val error: Exception) : GroupHeroesScreenEvent

}
