/*
 * Loads an assistant recommendation for one person and group and publishes it as screen state. The
 * ids come from the SavedStateHandle, the first request starts during construction, and each
 * Refresh event repeats it. Every request moves the state to Loading, then to Success with mapped
 * Content or to Error, carrying the previous content along so it stays on screen. Subscriptions
 * are added to the base class's compositeDisposable.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.di.main.SavedStateViewModelFactory
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.assistantScreen.AssistantEvents
import ru.jaltatec.app.core.networking.assistantScreen.AssistantRecommendationResponse
import ru.jaltatec.app.ui.main.sections.feed.assistant.repository.AssistantRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.AssistantScreenAction
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.AssistantScreenEvent
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.AssistantScreenState
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.Content
import ru.jaltatec.app.ui.main.shared.presentation.SharedViewModel

class AssistantViewModel @AssistedInject constructor(
    val remoteRepository: AssistantRemoteRepository,
    val retryManager: RetryManager,
    @Assisted val savedStateHandle: SavedStateHandle
) : SharedViewModel<AssistantScreenState, AssistantScreenEvent, AssistantScreenAction>(
    AssistantScreenState.Loading(null)
) {

    /**
     * requireNotNull makes construction fail with IllegalArgumentException when a key is absent,
     * so both ids must be in the handle before the view model is created.
     */
    private val groupId: Long = requireNotNull(savedStateHandle.get<Long>(GROUP_ID))
    private val personId: Long = requireNotNull(savedStateHandle.get<Long>(PERSON_ID))

    /**
     * Must stay below the two id properties: Kotlin runs initializers in source order, and if this
     * block came first the request would read both ids as 0.
     */
    init {
        loadAssistantRecommendation()
    }

    override fun onNewEvent(event: AssistantScreenEvent) {
        when (event) {
            AssistantScreenEvent.ActionInvoked -> viewAction = null
            is AssistantScreenEvent.Refresh -> loadAssistantRecommendation()
        }
    }

    private fun loadAssistantRecommendation() {
        compositeDisposable.add(
            remoteRepository.getAssistantRecommendation(
                personId = personId,
                groupId = groupId
            )
                .subscribeOn(Schedulers.io())
                .retryWhen { throwable ->
                    throwable.flatMap(retryManager::observeRetry)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState = AssistantScreenState.Loading(viewState.content)
                }
                .subscribe(
                    { response ->
                        handleResponse(response)
                    },
                    { throwable ->
                        handleError(throwable)
                    }
                )
        )
    }

    private fun handleError(throwable: Throwable) {
        viewState = AssistantScreenState.Error(
            error = throwable,
            content = viewState.content
        )
    }

    private fun handleResponse(response: AssistantRecommendationResponse) {
        // Events whose event value is null are dropped, so eventList can be shorter than
        // response.events.
        val events = response.events.mapNotNull(AssistantEvents::event)
        val content = Content(
            surveyLink = response.surveyLink,
            eventList = events,
            noEventsLabelVisible = response.contentRestricted(),
            eventListVisible = response.contentRestricted()
        )
        viewState = AssistantScreenState.Success(content)
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<AssistantViewModel>

    companion object {
        const val GROUP_ID = "groupId"
        const val PERSON_ID = "personId"
    }
}
