/*
 * Drives the gift-picking screen: it reads the receiver from saved state, loads gift types for the
 * current context person on creation and on Refresh, and turns screen events into new states or
 * navigation. Every state wraps a Content value, so loading, error and selection keep the receiver
 * and the last loaded gifts. Choosing a gift only updates state; the AddMessage event then passes
 * the receiver, the chosen gift and the comment limit and anonymity flag from the last load to
 * navigation.
 */
package ru.jaltatec.gifts.giftSending.giftPick.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepository
import ru.jaltatec.gifts.giftSending.giftPick.repository.data.GiftTypesResponse
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftScreenAction
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftScreenEvent
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftScreenState

class PickGiftViewModel @AssistedInject constructor(
    private val repository: PickGiftRepository,
    private val navigationApi: NavigationApi<PickGiftNavigationDirections>,
    val contextPersonProvider: IContextPersonProvider,
    internal val retryManager: RetryManager,
    @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<PickGiftScreenState, PickGiftScreenEvent, PickGiftScreenAction>(
    initialState = PickGiftScreenState.Loading(createInitialContent(savedStateHandle))
) {

    companion object {
        const val EXTRA_RECEIVER = "receiver"

        /**
         * Used before the instance exists, so it reads the receiver itself; a missing receiver
         * throws before construction finishes.
         */
        private fun createInitialContent(savedStateHandle: SavedStateHandle) =
            PickGiftScreenState.Content(
                receiver = requireNotNull(savedStateHandle.get<Person>(EXTRA_RECEIVER))
            )

    }

    /**
     * Kept separately so every rebuilt Content gets the receiver, whatever the previous state
     * held.
     */
    private val receiver = requireNotNull(savedStateHandle.get<Person>(EXTRA_RECEIVER))

    /**
     * Loading starts at construction, so the screen needs no initial event.
     */
    init {
        getGifts()
    }

    override fun onNewEvent(event: PickGiftScreenEvent) {
        when (event) {
            is PickGiftScreenEvent.Refresh -> getGifts()
            is PickGiftScreenEvent.GiftSelected -> onGiftSelected(event.gift)
            is PickGiftScreenEvent.AddMessage -> addGiftMessage()
        }
    }

    private fun getGifts() {
        // Requires a context person with a person id and a group id; any of them null throws.
        contextPersonProvider.getCurrentContextPerson()!!.let { contextPerson ->
            compositeDisposable.add(
                repository.getGifts(
                    contextPerson.personId!!,
                    contextPerson.group?.id!!
                ).subscribeOn(Schedulers.io()).retryWhen { it.flatMap(retryManager::observeRetry) }
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { showGiftLoading() }
                    .subscribe(
                        { handleGifts(it) },
                        { handleGiftsError(it) }
                    )
            )
        }
    }

    /**
     * Missing gifts become an empty list and a missing comment limit becomes 0; the selection is
     * cleared on each successful load.
     */
    private fun handleGifts(response: GiftTypesResponse) {
        val gifts = response.gifts ?: emptyList()
        viewState = (
            PickGiftScreenState.Success(
                content = PickGiftScreenState.Content(
                    gifts = gifts,
                    selectedGift = null,
                    receiver = receiver,
                    commentMaxLength = response.commentMaxLength ?: 0,
                    anonymousSendingAllowed = response.anonymousSendingAllowed
                )
            )
        )
    }

    /**
     * Keeps the current content, so gifts already shown stay visible with the error.
     */
    private fun handleGiftsError(e: Throwable) {
        val currentContent = viewState.content
        viewState = (
            PickGiftScreenState.Error(e, currentContent)
        )
    }

    /**
     * Called from doOnSubscribe, which sits below retryWhen, so it runs once per load, not on each
     * retry.
     */
    private fun showGiftLoading() {
        viewState = (
            PickGiftScreenState.Loading(viewState.content.copy(receiver = receiver))
        )
    }

    /**
     * Always moves to Success, even from Loading or Error, keeping the rest of the content.
     */
    private fun onGiftSelected(gift: Gift) {
        viewState = (PickGiftScreenState.Success(
            content = viewState.content.copy(selectedGift = gift)
        ))
    }

    /**
     * Navigates only when both a gift and a receiver are set; otherwise the event is ignored.
     */
    private fun addGiftMessage() {
        val content = viewState.content
        val selectedGift = content.selectedGift
        val receiverPerson = content.receiver

        if (selectedGift != null && receiverPerson != null) {
            navigationApi.navigate(
                PickGiftNavigationDirections.ToAddMessage(
                    receiver = receiverPerson,
                    gift = selectedGift,
                    commentLength = content.commentMaxLength,
                    anonymousSendingAllowed = content.anonymousSendingAllowed
                )
            )
        }
    }

    /**
     * Dagger generates this factory; the SavedStateHandle is supplied at creation, the other
     * parameters are injected.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<PickGiftViewModel>
}
