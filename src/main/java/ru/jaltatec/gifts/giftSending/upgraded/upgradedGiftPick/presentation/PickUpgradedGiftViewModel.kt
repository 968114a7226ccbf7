/*
 * Loads the upgraded gifts that can be sent to a receiver, tracks which one the user picked, and
 * passes both on to the add-message step. The receiver is read from saved state. Gifts are fetched
 * on creation and again on each Refresh, and the state moves from Loading to Success or Error
 * while always carrying a Content. Events from the view drive selection and navigation.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.presentation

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
import ru.jaltatec.gifts.data.UpgradedGift
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepository
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.data.UpgradedGiftTypesResponse
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenAction
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenEvent
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenEvent.AddMessage
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenEvent.GiftSelected
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenEvent.Refresh
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenState
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenState.Content
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenState.Error
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenState.Loading
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenState.Success

/**
 * The initial state is Loading around a Content that holds only the receiver; construction throws
 * IllegalArgumentException if saved state has nothing under EXTRA_RECEIVER.
 */
class PickUpgradedGiftViewModel @AssistedInject constructor(
  private val repository: PickUpgradedGiftRepository,
  private val navigationApi: NavigationApi<PickUpgradedGiftNavigationDirections>,
  val contextPersonProvider: IContextPersonProvider,
  internal val retryManager: RetryManager,
  @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<PickUpgradedGiftScreenState, PickUpgradedGiftScreenEvent, PickUpgradedGiftScreenAction>(
  Loading(
    Content(
      receiver = requireNotNull(savedStateHandle.get<Person>(EXTRA_RECEIVER))
    )
  )
) {
  /**
   * Must stay above the init block: getGifts runs there, and its loading step copies this receiver
   * into the state synchronously during subscribe, so the receiver has to be set already.
   */
  private val receiver: Person = requireNotNull(savedStateHandle[EXTRA_RECEIVER])

  init {
    getGifts()
  }

  override fun onNewEvent(event: PickUpgradedGiftScreenEvent) {
    when (event) {
      is Refresh -> getGifts()
      is GiftSelected -> onGiftSelected(event.gift)
      is AddMessage -> addGiftMessage()
    }
  }

  private fun getGifts() {
    val contextPerson = contextPersonProvider.getCurrentContextPerson()
    // Requires a context person with a person id and group id, else the !! throws at once. The
    // retry manager receives each failure; an item from its observable resubscribes the request.
    // Because doOnSubscribe sits below retryWhen, retries do not show loading again. Earlier
    // subscriptions are not cancelled, so overlapping Refresh loads both run.
    compositeDisposable.add(
      repository.getGifts(contextPerson?.personId!!,
                          contextPerson?.group?.id!!)
        .subscribeOn(Schedulers.io())
        .retryWhen { it.flatMap { throwable -> retryManager.observeRetry(throwable) } }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showGiftLoading() }
        .subscribe(
          { response -> handleGifts(response) },
          { throwable -> handleGiftsError(throwable) }
        )
    )
  }

  /**
   * Replaces the whole Content, so a reload clears any earlier selection. A null gift list becomes
   * empty, a null commentMaxLength becomes 0, and null URLs or a null pattern become empty
   * strings.
   */
  private fun handleGifts(response: UpgradedGiftTypesResponse) {
    val gifts = response.gifts ?: emptyList()
    viewState = (Success(Content(
      gifts,
      null,
      receiver,
      response.commentMaxLength ?: 0,
      response.anonymousSendingAllowed,
      response.privacyPolicyUrl ?: "",
      response.userAgreementUrl ?: "",
      response.emailRegexPattern ?: ""
    )))
  }

  /**
   * Keeps the previous content, so gifts and a selection shown before a failed reload remain in
   * the error state.
   */
  private fun handleGiftsError(throwable: Throwable) {
    viewState = (Error(throwable, viewState.content))
  }

  /**
   * Keeps the current content but resets its receiver to the one from saved state.
   */
  private fun showGiftLoading() {
    viewState = (Loading(viewState.content.copy(receiver = receiver)))
  }

  /**
   * Always yields Success, even when called during Loading or Error, because only the selection
   * changes.
   */
  private fun onGiftSelected(gift: UpgradedGift) {
    viewState = (Success(viewState.content.copy(selectedGift = gift)))
  }

  /**
   * Does nothing when no gift is selected or the content has no receiver. Otherwise it forwards
   * the settings from the last load, which are 0 and empty strings if the response lacked them.
   */
  private fun addGiftMessage() {
    val content = viewState.content
    val gift = content.selectedGift ?: return
    val receiver = content.receiver ?: return
    navigationApi.navigate(PickUpgradedGiftNavigationDirections.ToAddMessage(
      receiver,
      gift,
      content.commentMaxLength,
      content.anonymousSendingAllowed,
      content.privacyPolicyUrl,
      content.userAgreementUrl,
      content.emailRegexPattern
    ))
  }

  companion object {
    /** [Person] value */
    const val EXTRA_RECEIVER = "receiver"
  }

  @AssistedFactory
  interface Factory : SavedStateViewModelFactory<PickUpgradedGiftViewModel>
}
