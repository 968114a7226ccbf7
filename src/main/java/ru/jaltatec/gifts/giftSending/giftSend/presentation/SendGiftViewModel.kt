/*
 * Runs the send-a-gift screen. It reads the receiver, gift, comment length limit and anonymous
 * flag from saved state, seeds a Success state, and turns screen events into state changes or a
 * single pending action. tryToSendGift checks the payment state and whether the gift is
 * restricted, then calls the repository on an IO thread with retries, moving the state to Loading
 * and then to GiftSent or Error on the main thread. A subscription-state stream subscribed in init
 * starts a send again when payment turns from false to true. Both subscriptions are added to
 * compositeDisposable.
 */
package ru.jaltatec.gifts.giftSending.giftSend.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepository
import ru.jaltatec.gifts.giftSending.giftSend.repository.data.GiftSendResponse
import ru.jaltatec.gifts.giftSending.giftSend.view.SendGiftScreenAction
import ru.jaltatec.gifts.giftSending.giftSend.view.SendGiftScreenEvent
import ru.jaltatec.gifts.giftSending.giftSend.view.SendGiftScreenState

class SendGiftViewModel @AssistedInject constructor(
    private val repository: SendGiftRepository,
    private val contextPersonProvider: IContextPersonProvider,
    private val retryManager: RetryManager,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<SendGiftScreenState, SendGiftScreenEvent, SendGiftScreenAction?>(
    initialState = SendGiftScreenState.Success(SendGiftScreenState.Content())
) {
    /**
     * Each saved-state value is read once, at construction. requireNotNull throws if a key is
     * missing, so the screen must be opened with all four extras present.
     */
    private val receiver: Person =
        requireNotNull(savedStateHandle.get<Person>(EXTRA_RECEIVER))
    private val gift: Gift =
        requireNotNull(savedStateHandle.get<Gift>(EXTRA_GIFT))
    private val commentMaxLength: Int =
        requireNotNull(savedStateHandle.get<Int>(EXTRA_COMMENT_MAX_LENGTH))
    private val anonymousSendingEnabled =
        requireNotNull(savedStateHandle.get<Boolean>(EXTRA_ANONYMOUS_SENDING))
    /**
     * Holds the last subscription value seen. It is null until the first emission, so the first
     * emission alone never starts a send.
     */
    private var currentSubscriptionState: Boolean? = null

    /**
     * Replaces the empty content given to the superclass with content that holds the selected gift
     * and the anonymous flag.
     */
    init {
        viewState = SendGiftScreenState.Success(
            content = SendGiftScreenState.Content(
                selectedGift = gift,
                anonymousSendingEnabled = anonymousSendingEnabled
            )
        )

        observeSubscriptionStateChanges()
    }

    /**
     * Refresh and SendGift take the same path, so a retry from an error state resends with the
     * content that is kept in state.
     */
    override fun onNewEvent(event: SendGiftScreenEvent) {
        when (event) {
            is SendGiftScreenEvent.Refresh -> {
                tryToSendGift()
            }
            is SendGiftScreenEvent.ActionInvoked -> {
                // Clears the one-shot action once the view has handled it, so it is not shown
                // again.
                setViewAction(null)
            }
            is SendGiftScreenEvent.MessageChanged -> {
                onMessageChanged(event.message)
            }
            is SendGiftScreenEvent.SendGift -> {
                tryToSendGift()
            }
            is SendGiftScreenEvent.SenderVisibilityChanged -> {
                onSenderVisibilityChanged(event.visibility)
            }
        }
    }

    /**
     * Only a Success state is updated. During Loading, Error or GiftSent the toggle is ignored,
     * while the message and gift are kept by copy.
     */
    private fun onSenderVisibilityChanged(visibility: Boolean) {
        if (viewState is SendGiftScreenState.Success) {
            viewState = SendGiftScreenState.Success(
                content = viewState.content?.copy(
                    senderVisibility = visibility,
                    anonymousSendingEnabled = anonymousSendingEnabled
                )!!
            )
        }
    }

    private fun onMessageChanged(message: String) {
        // Over-long input is dropped, not trimmed. With a limit of 200, a 201-character message
        // leaves the previous message in state.
        if (message.length <= commentMaxLength) {
            if (viewState is SendGiftScreenState.Success) {
                viewState = SendGiftScreenState.Success(
                    content = viewState.content?.copy(
                        message = message,
                        anonymousSendingEnabled = anonymousSendingEnabled
                    )!!
                )
            }
        }
    }

    /**
     * A paid user sends straight away. An unpaid user sees the Pro dialog only for restricted
     * gifts. With no current context person nothing is sent and the state does not change.
     */
    private fun tryToSendGift() {
        val contextPerson = contextPersonProvider.getCurrentContextPerson()
        if (subscriptionStateProvider.paymentState) {
            contextPerson?.let { tryToSendGift(it) }
        } else {
            if (gift.contentRestricted()) {
                setViewAction(SendGiftScreenAction.ShowProDialog)
            } else {
                contextPerson?.let { tryToSendGift(it) }
            }
        }
    }

    /**
     * Message and senderVisibility are read from the state at call time, with empty text and false
     * as defaults. Each failure is passed to retryManager.observeRetry, and the request is
     * resubscribed whenever that stream emits.
     */
    private fun tryToSendGift(contextPerson: ContextPerson) {
        repository.sendGift(
            senderId = contextPerson.personId!!,
            groupId = contextPerson.group?.id!!,
            receiverId = receiver.id!!,
            giftId = gift.id,
            text = viewState.content?.message ?: "",
            hideSender = viewState.content?.senderVisibility ?: false
        )
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showSendProgress() }
            .subscribe(
                { giftSendResponse -> handleSuccessSend(giftSendResponse) },
                { error -> handleSendError(error) }
            )
            .also(compositeDisposable::add)
    }

    /**
     * Keeps the current content so the form stays filled while the request runs.
     */
    private fun showSendProgress() {
        viewState = SendGiftScreenState.Loading(viewState.content)
    }

    /**
     * Null response fields become empty strings. If there is no content, the state is left
     * unchanged.
     */
    private fun handleSuccessSend(giftSendResponse: GiftSendResponse) {
        viewState.content?.let {
            viewState = SendGiftScreenState.GiftSent(
                it.copy(
                    successSent = SendGiftScreenState.Content.SuccessSent(
                        title = giftSendResponse.title.orEmpty(),
                        text = giftSendResponse.text.orEmpty(),
                        imageUrl = giftSendResponse.imageUrl.orEmpty()
                    )
                )
            )
        }
    }

    /**
     * Carries the content into Error so the user's message and visibility survive a failed send.
     */
    private fun handleSendError(error: Throwable) {
        error.printStackTrace()
        viewState = SendGiftScreenState.Error(error, viewState.content)
    }

    private fun observeSubscriptionStateChanges() {
        subscriptionStateProvider.subscriptionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleSubscriptionStateChanges(it) },
                { it.printStackTrace() }
            )
            .also(compositeDisposable::add)
    }

    private fun handleSubscriptionStateChanges(paid: Boolean) {
        /**
         * Если статус подписки изменился с "не оплачено" на "оплачено", то автоматически
         * пытаемся отправить подарок
         */
        if (paid && currentSubscriptionState == false) {
            tryToSendGift()
        }
        // The value is stored after the check so the comparison uses the previous value. The
        // sequence false, true starts one send, while null, true or true, true does not.
        currentSubscriptionState = paid
    }

    /**
     * Builds the ViewModel with the SavedStateHandle as its assisted argument, while the other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<SendGiftViewModel>

    companion object {
        const val SCREEN_TYPE = "PopupGift"

        const val UTM_CAMPAIGN = "popup_gift"

        /**
         * The launching code must put values under these keys, because they are read at
         * construction.
         */
        const val EXTRA_RECEIVER = "receiver"

        const val EXTRA_GIFT = "gift"

        const val EXTRA_COMMENT_MAX_LENGTH = "commentMaxLength"

        const val EXTRA_ANONYMOUS_SENDING = "anonymousSendingAllowed"
    }

}
