/*
 * Wraps one fragment as a no-argument function that returns that same instance.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment = fragment
}
