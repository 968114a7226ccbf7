/*
 * Returns the fragment's arguments bundle and throws IllegalStateException, naming the fragment,
 * when the arguments are null.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = checkNotNull(fragment.arguments) {
        "Fragment $fragment has null arguments"
    }
}
