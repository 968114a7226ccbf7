/*
 * Connects the AndroidX saved-state factory to the fragment's own view model factory. create
 * copies seven fields of fragment.args into a new SavedStateHandle and passes that handle on.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class SendUpgradedGiftViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: SendUpgradedGiftFragment,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The view model is built from the fragment arguments, not from the given handle
        val state = SavedStateHandle(
            mapOf(
                "receiver" to fragment.args.receiver,
                "gift" to fragment.args.gift,
                "commentMaxLength" to fragment.args.commentMaxLength,
                "anonymousSendingAllowed" to fragment.args.anonymousSendingAllowed,
                "privacyPolicyUrl" to fragment.args.privacyPolicyUrl,
                "userAgreementUrl" to fragment.args.userAgreementUrl,
                "emailRegexPattern" to fragment.args.emailRegexPattern
            )
        )

        // The cast is unchecked, so a result of the wrong type surfaces only where the caller uses
        // it as T.
        return fragment.viewModelFactory.create(state) as T
    }
}
