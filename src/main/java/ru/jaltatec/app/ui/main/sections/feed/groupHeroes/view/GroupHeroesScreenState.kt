package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view

sealed interface GroupHeroesScreenState {

    /**
     * Initial state, replaced by Success as soon as the view model is created.
     */
    data object Loading : GroupHeroesScreenState

    /**
     * Not a data class: no two are equal, so each one published reaches the view, which builds a
     * new WebView for it.
     */
    class Success(val pageUrl: String) : GroupHeroesScreenState

    data object Error : GroupHeroesScreenState

}
