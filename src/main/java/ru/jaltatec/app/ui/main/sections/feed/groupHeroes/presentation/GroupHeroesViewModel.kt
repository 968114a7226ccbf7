/*
 * Holds the state of a screen that shows one web page whose URL comes from saved state. The state
 * starts as Loading and init replaces it at once with Success. A Refresh event publishes a fresh
 * Success for the same URL, and an Error event switches to Error. Dagger's assisted factory
 * supplies the SavedStateHandle.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view.GroupHeroesScreenAction
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view.GroupHeroesScreenEvent
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view.GroupHeroesScreenState
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.presentation.SharedViewModel

class GroupHeroesViewModel
@AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<GroupHeroesScreenState, GroupHeroesScreenEvent, GroupHeroesScreenAction>(
    GroupHeroesScreenState.Loading
) {

    // Throws at construction if the entry is missing or null, so the screen cannot open without a
    // URL.
    private val pageUrl = requireNotNull(savedStateHandle.get<String>(PAGE_URL_EXTRA))

    init {
        tryToShowWebView()
    }

    override fun onNewEvent(event: GroupHeroesScreenEvent) {
        when (event) {
            is GroupHeroesScreenEvent.Refresh -> tryToShowWebView()
            is GroupHeroesScreenEvent.Error -> {
                viewState = GroupHeroesScreenState.Error
            }
        }
    }

    private fun tryToShowWebView() {
        // Fetches nothing: each call publishes a new Success for the stored URL, so a Refresh
        // reaches the view and its page is loaded again.
        viewState = GroupHeroesScreenState.Success(pageUrl)
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<GroupHeroesViewModel>

    companion object {
        /**
         * The caller must put the page URL into saved state under this key.
         */
        const val PAGE_URL_EXTRA = "groupHeroesExtra"
    }

}
