package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view

sealed interface GroupHeroesScreenState {

    /**
     * Initial state, replaced by Success as soon as the view model is created.
     */
    data object Loading : GroupHeroesScreenState

    data class Success(val pageUrl: String) : GroupHeroesScreenState

    data object Error : GroupHeroesScreenState

}
