/*
 * Holds and updates the state of the screen that sends an upgraded gift. It reads the receiver,
 * the gift and the input limits from saved state when it is built. Screen events edit the message
 * or sender visibility, or start a send. A send may first ask for an email through a dialog
 * action. The repository call runs on the io scheduler with retries, and the result becomes a
 * GiftSent, Upgrade or Error state. When the subscription state changes from false to true, the
 * send is tried again.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation

import android.app.Application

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
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.UpgradedGift
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.SendUpgradedGiftRepository
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data.UpgradedGiftSendResponse
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftScreenAction
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftScreenEvent
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftScreenState
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.SendUpgradedGiftScreenState.Content

class SendUpgradedGiftViewModel @AssistedInject constructor(
    private val repository: SendUpgradedGiftRepository,
    private val contextPersonProvider: IContextPersonProvider,
    val retryManager: RetryManager,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val application: Application,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : SharedViewModel<SendUpgradedGiftScreenState, SendUpgradedGiftScreenEvent, SendUpgradedGiftScreenAction?>(
    initialState = SendUpgradedGiftScreenState.Success(
        Content()
    )
) {

    /**
     * Each `requireNotNull` below throws during construction if its key is absent from the saved
     * state, so the screen cannot start without these values.
     */
    private val receiver = requireNotNull(savedStateHandle.get<Person>(EXTRA_RECEIVER))

    private val gift = requireNotNull(savedStateHandle.get<UpgradedGift>(EXTRA_GIFT))

    private val commentMaxLength = requireNotNull(savedStateHandle.get<Int>(EXTRA_COMMENT_MAX_LENGTH))

    private val anonymousSendingEnabled = requireNotNull(savedStateHandle.get<Boolean>(EXTRA_ANONYMOUS_SENDING))

    private val emailRegexPattern = requireNotNull(savedStateHandle.get<String>(EXTRA_EMAIL_REGEX_PATTERN))

    /**
     * This is null until the first subscription emission, so that first value is only recorded and
     * never triggers a send.
     */
    private var currentSubscriptionState: Boolean? = null

    /**
     * This stays null until the dialog returns a non-empty email, and later sends reuse the stored
     * value.
     */
    private var email: String? = null

    init {
        // Replaces the initial state, which lacks the gift, with content built from the
        // saved-state values.
        viewState = SendUpgradedGiftScreenState.Success(
            Content(
                selectedGift = gift,
                anonymousSendingEnabled = anonymousSendingEnabled,
            )
        )

        observeSubscriptionStateChanges()
    }

    /**
     * Refresh and SendGift both take the same send path, and UpgradeAborted leaves the state
     * unchanged.
     */
    override fun onNewEvent(event: SendUpgradedGiftScreenEvent) {
        when (event) {
            is SendUpgradedGiftScreenEvent.Refresh -> tryToSendGift()
            is SendUpgradedGiftScreenEvent.ActionInvoked -> setViewAction(null)

            is SendUpgradedGiftScreenEvent.MessageChanged -> onMessageChanged(event.message)
            is SendUpgradedGiftScreenEvent.SendGift -> tryToSendGift()
            is SendUpgradedGiftScreenEvent.SenderVisibilityChanged -> onSenderVisibilityChanged(
                event.visibility
            )

            is SendUpgradedGiftScreenEvent.EmailChanged -> onEmailChanged(event.email)

            is SendUpgradedGiftScreenEvent.UpgradeSuccessful -> viewState.content
                ?.let {
                    // The state switches only when content exists, keeping the current content.
                    viewState = SendUpgradedGiftScreenState.GiftSent(it)
                }

            is SendUpgradedGiftScreenEvent.UpgradeFailed -> viewState.content
                ?.let {
                    // The exception is built here from a fixed message, because the upgrade event
                    // carries no error.
                    viewState = SendUpgradedGiftScreenState.Error(
                        exception = Exception("UpgradeFailed"),
                        content = it
                    )
                }

            is SendUpgradedGiftScreenEvent.UpgradeAborted -> {}
        }
    }

    private fun onSenderVisibilityChanged(visibility: Boolean) {
        // The edit applies only in Success, so a toggle during Loading, Error or GiftSent is
        // dropped.
        if (viewState is SendUpgradedGiftScreenState.Success) {
            viewState.content
                ?.copy(
                    senderVisibility = visibility,
                    anonymousSendingEnabled = anonymousSendingEnabled
                )!!
                .apply {
                    viewState = SendUpgradedGiftScreenState.Success(this)
                }
        }
    }

    private fun onMessageChanged(message: String) {
        // For example, with a limit of 10, an 11-character message is rejected and the stored
        // message stays at its previous value.
        if (message.length > commentMaxLength) return

        // As with visibility, typing outside the Success state is ignored.
        if (viewState is SendUpgradedGiftScreenState.Success) {
            viewState.content
                ?.copy(
                    message = message,
                    anonymousSendingEnabled = anonymousSendingEnabled
                )!!
                .apply {
                    viewState = SendUpgradedGiftScreenState.Success(this)
                }
        }
    }

    private fun onEmailChanged(email: String) {
        // A non-empty email is stored and the send is retried immediately, while an empty one
        // produces an error state instead.
        if (email.isNotEmpty()) {
            this.email = email
            tryToSendGift()
        } else {
            showEmptyEmailException()
        }
    }

    private fun showEmptyEmailException() {
        // The error text comes from a string resource, so it is localized.
        val throwable = Throwable(application.applicationContext.getString(R.string.email_cant_be_empty))
        throwable.printStackTrace()

        viewState = SendUpgradedGiftScreenState.Error(
            exception = throwable,
            content = viewState.content
        )
    }

    private fun tryToSendGift() {
        // When there is no current context person, nothing happens and no state changes.
        contextPersonProvider.getCurrentContextPerson()?.let { contextPerson ->
            if (gift.isEmailRequired == true) {
                if (email.isNullOrEmpty()) {
                    // The action passes the regex pattern along so the dialog can check input, and
                    // the dialog's answer comes back as EmailChanged.
                    setViewAction(SendUpgradedGiftScreenAction.ShowMailInputDialog(emailRegexPattern))
                } else {
                    tryToSendGift(contextPerson, email)
                }
            } else {
                tryToSendGift(contextPerson, email)
            }
        }
    }

    /**
     * The message and sender visibility are read from the current content at call time, with an
     * empty text and false as defaults when there is no content.
     */
    private fun tryToSendGift(contextPerson: ContextPerson, email: String?) {
        compositeDisposable.add(
            repository
                .sendGift(
                    senderId = contextPerson.personId!!,
                    groupId = contextPerson.group?.id!!,
                    receiverId = receiver.id!!,
                    giftId = gift.id,
                    text = viewState.content?.message.orEmpty(),
                    hideSender = viewState.content?.senderVisibility ?: false,
                    email = email
                )
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap(retryManager::observeRetry) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showSendProgress() }
                .subscribe(
                    { handleSuccessSend(it) },
                    { handleSendError(it) }
                )
        )
    }

    private fun showSendProgress() {
        viewState = SendUpgradedGiftScreenState.Loading(
            content = viewState.content
        )
    }

    /**
     * A null or empty webViewUrl means the send is finished. Otherwise the screen enters Upgrade
     * with that URL and waits for an UpgradeSuccessful or UpgradeFailed event. Null success-screen
     * fields become empty strings.
     */
    private fun handleSuccessSend(giftSendResponse: UpgradedGiftSendResponse) {
        val webViewUrl = giftSendResponse.webViewUrl

        if (webViewUrl.isNullOrEmpty()) {
            viewState.content
                ?.copy(
                    successSent = Content.SuccessSent(
                        title = giftSendResponse.successScreen.title ?: "",
                        text = giftSendResponse.successScreen.text ?: "",
                        imageUrl = giftSendResponse.successScreen.imageUrl ?: ""
                    )
                )?.apply {
                    // This is reached only when content exists; otherwise the state stays Loading.
                    viewState = SendUpgradedGiftScreenState.GiftSent(this)
                }
        } else {
            viewState.content?.also {
                viewState = SendUpgradedGiftScreenState.Upgrade(
                    content = it.copy(
                        successSent = Content.SuccessSent(
                            title = giftSendResponse.successScreen.title ?: "",
                            text = giftSendResponse.successScreen.text ?: "",
                            imageUrl = giftSendResponse.successScreen.imageUrl ?: ""
                        )
                    ),
                    upgradeUrl = webViewUrl
                )
            }
        }
    }

    /**
     * The error state keeps the last content, so the entered message and visibility survive a
     * failed send.
     */
    private fun handleSendError(throwable: Throwable) {
        throwable.printStackTrace()

        viewState = SendUpgradedGiftScreenState.Error(
            exception = throwable,
            content = viewState.content
        )
    }

    private fun observeSubscriptionStateChanges() {
        compositeDisposable.add(
            subscriptionStateProvider.subscriptionStateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleSubscriptionStateChanges(it) },
                    { it.printStackTrace() }
                )
        )
    }

    /**
     * For example, emissions of false then true trigger a send, while true then true, or a first
     * true, do not.
     */
    private fun handleSubscriptionStateChanges(upgraded: Boolean) {
        if (upgraded && currentSubscriptionState == false) {
            tryToSendGift()
        }

        currentSubscriptionState = upgraded
    }

    /**
     * Dagger generates this factory so that the SavedStateHandle can be passed in at creation
     * time.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<SendUpgradedGiftViewModel>

    /**
     * These keys name the saved-state entries; the user agreement and privacy policy keys are not
     * read in this class.
     */
    companion object {

        const val EXTRA_RECEIVER = "receiver"
        const val EXTRA_GIFT = "gift"
        const val EXTRA_COMMENT_MAX_LENGTH = "commentMaxLength"
        const val EXTRA_ANONYMOUS_SENDING = "anonymousSendingAllowed"
        const val EXTRA_EMAIL_REGEX_PATTERN = "emailRegexPattern"
        const val EXTRA_USER_AGREEMENT_URL = "userAgreementUrl"
        const val EXTRA_PRIVACY_POLICY_URL = "privacyPolicyUrl"

    }

}
