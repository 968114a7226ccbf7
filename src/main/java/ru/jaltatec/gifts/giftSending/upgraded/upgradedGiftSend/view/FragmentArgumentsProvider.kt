/*
 * Returns the fragment's arguments bundle and throws IllegalStateException when the fragment has
 * no arguments, so callers never receive null.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : (() -> Bundle) {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
