/*
 * Action type parameter for the group-heroes view model, which sends no action itself.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view

sealed interface GroupHeroesScreenAction
