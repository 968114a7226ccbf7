/*
 * Supplies the fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has no arguments.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments
        ?: error("Fragment $fragment has null arguments")
}
