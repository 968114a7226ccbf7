/*
 * Loads the current context person's gifts when the view model is created and again on each
 * Refresh event, and turns the result into screen state. Each request first shows Loading, is
 * retried as the retry manager decides, and ends in Success or Error. Loading and Error keep the
 * previous content, so data already shown is not cleared. Subscriptions are held in the shared
 * composite disposable.
 */
package ru.jaltatec.gifts.myGifts.presentation

import androidx.lifecycle.SavedStateHandle

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.gifts.GiftsPipeline
import ru.jaltatec.gifts.myGifts.repository.MyGiftsRepository
import ru.jaltatec.gifts.myGifts.repository.data.MyGiftsResponse
import ru.jaltatec.gifts.myGifts.view.MyGiftsScreenAction
import ru.jaltatec.gifts.myGifts.view.MyGiftsScreenEvent
import ru.jaltatec.gifts.myGifts.view.MyGiftsScreenState

class MyGiftsViewModel @AssistedInject constructor(
    private val repository: MyGiftsRepository,
    internal val retryManager: RetryManager,
    private val contextPersonProvider: IContextPersonProvider,
    private val giftsPipeline: GiftsPipeline,
    @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<MyGiftsScreenState, MyGiftsScreenEvent, MyGiftsScreenAction>(
    MyGiftsScreenState.Loading(
        null
    )
) {
    /**
     * Runs the first load during construction, replacing the initial Loading(null) state without
     * the screen having to ask.
     */
    init {
        getMyGifts()
    }

    override fun onNewEvent(event: MyGiftsScreenEvent) {
        // Only Refresh triggers work; every other event is ignored here.
        when (event) {
            is MyGiftsScreenEvent.Refresh -> {
                getMyGifts()
            }

            else -> Unit
        }
    }

    private fun getMyGifts() {
        val contextPerson = contextPersonProvider.getCurrentContextPerson()
        // Without a person id or a group id no request is made and the state stays as it is, for
        // example Loading with no content on first start.
        val personId = contextPerson?.personId ?: return
        val groupId = contextPerson.group?.id ?: return

        // retryWhen resubscribes to the repository call each time the retry manager's observable
        // emits for an error; if that observable errors instead, the error reaches
        // handleMyGiftsError.
        compositeDisposable.add(
            repository.getMyGifts(personId, groupId)
                .subscribeOn(Schedulers.io())
                .retryWhen { throwable ->
                    throwable.flatMap { error ->
                        retryManager.observeRetry(error)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Placed after retryWhen, so Loading is set once per getMyGifts call rather
                    // than on every retry.
                    showMyGiftsLoading()
                }
                .subscribe(
                    { myGiftsResponse ->
                        handleMyGifts(myGiftsResponse)
                    },
                    { error ->
                        handleMyGiftsError(error)
                    }
                )
        )
    }

    /**
     * Null lists become empty lists, so Success always carries non-null lists.
     */
    private fun handleMyGifts(response: MyGiftsResponse) {
        viewState = (
            MyGiftsScreenState.Success(
                content = MyGiftsScreenState.Content(
                    sentGifts = response.sentGifts.orEmpty(),
                    receivedGifts = response.receivedGifts.orEmpty(),
                    isUpgradedGift = response.isUpgradedGift
                )
            )
        )

        // Publishes only when at least one received gift has isNew exactly true; a null flag
        // counts as not new.
        if (response.receivedGifts?.any { it.isNew == true } == true) {
            giftsPipeline.publishNewGiftsViewed(true)
        }
    }

    private fun handleMyGiftsError(throwable: Throwable) {
        // Content is read before state is replaced, so data from an earlier Success survives into
        // Error; on first load it is null.
        val previousContent = viewState.content
        viewState = (
            MyGiftsScreenState.Error(
                throwable = throwable,
                content = previousContent
            )
        )
    }

    private fun showMyGiftsLoading() {
        val previousContent = viewState.content
        viewState = (
            MyGiftsScreenState.Loading(
                content = previousContent
            )
        )
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<MyGiftsViewModel>
}
