/*
 * Fetches the screen's view model from the fragment's store. It is created on the first request
 * through SendUpgradedGiftViewModelFactory, and later requests return the cached instance.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation.SendUpgradedGiftViewModel

internal class SendUpgradedGiftViewModelProvider(
    private val fragment: Fragment,
    private val screen: SendUpgradedGiftFragment,
) : (() -> SendUpgradedGiftViewModel) {
    override fun invoke(): SendUpgradedGiftViewModel {
        return ViewModelProvider(
            fragment,
            SendUpgradedGiftViewModelFactory(
                owner = fragment,
                defaultArgs = fragment.activity?.intent?.extras,
                fragment = screen,
            )
        )[SendUpgradedGiftViewModel::class.java]
    }
}
