/*
 * Drives the receiver-pick screen: it starts in Loading, fetches receivers for the current context
 * person as soon as it is created, and turns the result into Success or Error. Fragment events
 * arrive through onNewEvent. A selection is stored only inside a Success state, and
 * RunGiftSelection navigates with that stored receiver. Refresh reruns the same fetch without
 * first putting the state back to Loading.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.presentation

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
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections
import ru.jaltatec.gifts.giftSending.receiverPick.repository.PickGiftReceiverRepository
import ru.jaltatec.gifts.giftSending.receiverPick.repository.data.GiftReceiversResponse
import ru.jaltatec.gifts.giftSending.receiverPick.view.PickGiftReceiverScreenAction
import ru.jaltatec.gifts.giftSending.receiverPick.view.PickGiftReceiverScreenEvent
import ru.jaltatec.gifts.giftSending.receiverPick.view.PickGiftReceiverScreenState

class PickGiftReceiverViewModel @AssistedInject constructor(
    private val repository: PickGiftReceiverRepository,
    private val navigationApi: NavigationApi<ReceiverPickNavigationDirections>,
    private val contextPersonProvider: IContextPersonProvider,
    private val retryManager: RetryManager,
    @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<PickGiftReceiverScreenState, PickGiftReceiverScreenEvent, PickGiftReceiverScreenAction>(
    PickGiftReceiverScreenState.Loading
) {

    /**
     * Read once at construction. A missing or null "upgradeFlow" entry counts as false, which
     * leads to the normal gift pick.
     */
    private val upgradeFlow: Boolean =
        savedStateHandle.get<Boolean>(UPGRADE_FLOW_EXTRA) ?: false

    init {
        getGiftReceivers()
    }

    override fun onNewEvent(event: PickGiftReceiverScreenEvent) {
        when (event) {
            is PickGiftReceiverScreenEvent.ReceiverSelected -> {
                onGiftReceiverSelected(event.person)
            }

            is PickGiftReceiverScreenEvent.RunGiftSelection -> {
                runGiftSelection()
            }

            is PickGiftReceiverScreenEvent.Refresh -> {
                getGiftReceivers()
            }
        }
    }

    private fun getGiftReceivers() {
        // Requires a context person with a personId and a group id. Otherwise the !! throws before
        // any request starts, and because init calls this method, that happens during
        // construction.
        val currentContextPerson = contextPersonProvider.getCurrentContextPerson()
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // Each error goes to retryManager.observeRetry: an emission from it resubscribes and
        // repeats the request, and an error from it reaches handleGiftReceiversError. The
        // subscription is kept in compositeDisposable.
        compositeDisposable.add(
            repository
                .getGiftReceivers(
                    personId = currentContextPerson?.personId!!,
                    groupId = currentContextPerson.group?.id!!
                )
                .subscribeOn(Schedulers.io())
                .retryWhen { throwableObservable ->
                    throwableObservable
                        .flatMap { throwable -> retryManager.observeRetry(throwable) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleGiftReceivers,
                    ::handleGiftReceiversError
                )
        )
    }

    /**
     * A null receivers list becomes an empty one. The new Content is built from the response
     * alone, so a receiver chosen before a refresh is not carried over.
     */
    private fun handleGiftReceivers(response: GiftReceiversResponse) {
        viewState = (
            PickGiftReceiverScreenState.Success(
                content = PickGiftReceiverScreenState.Content(
                    receivers = response.receivers.orEmpty()
                )
            )
        )
    }

    private fun handleGiftReceiversError(throwable: Throwable) {
        // Replaces whatever state was shown, including an earlier Success, with Error holding this
        // throwable.
        throwable.printStackTrace()
        viewState = (
            PickGiftReceiverScreenState.Error(
                exception = throwable
            )
        )
    }

    private fun onGiftReceiverSelected(person: Person) {
        // Selections made while in Loading or Error are dropped. If Success has null content, the
        // safe-call copy leaves it null.
        if (viewState is PickGiftReceiverScreenState.Success) {
            viewState = (
                PickGiftReceiverScreenState.Success(
                    content = (viewState as PickGiftReceiverScreenState.Success).content?.copy(
                        selectedReceiver = person
                    )
                )
            )
        }
    }

    private fun runGiftSelection() {
        // Navigates only from Success with a selected receiver; otherwise the event does nothing.
        // For example, when upgradeFlow is true, receiver P is sent as ToUpgradedGiftPick(P), and
        // when it is false, as ToGiftPick(P).
        if (viewState is PickGiftReceiverScreenState.Success) {
            (viewState as PickGiftReceiverScreenState.Success).content?.selectedReceiver?.also { receiver ->
                navigationApi.navigate(
                    if (upgradeFlow) {
                        ReceiverPickNavigationDirections.ToUpgradedGiftPick(receiver)
                    } else {
                        ReceiverPickNavigationDirections.ToGiftPick(receiver)
                    }
                )
            }
        }
    }

    companion object {

        /**
         * Key under which the saved state carries the upgrade flag that upgradeFlow reads.
         */
        const val UPGRADE_FLOW_EXTRA = "upgradeFlow"
    }

    /**
     * Lets the creating code supply the SavedStateHandle while Dagger fills the remaining
     * constructor parameters.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<PickGiftReceiverViewModel>
}
