/*
 * Returns the fragment's arguments bundle. It throws IllegalStateException when the fragment has
 * no arguments set.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class FeedNavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
