/*
 * Looks up or creates the screen's view model when invoked. The receiver fragment acts as both the
 * store owner and the saved-state owner. The hosting activity's intent extras become the default
 * arguments, and a ViewModelProvider returns the stored instance or builds one with the custom
 * factory.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import ru.jaltatec.high_five.shareRatingHighFive.presentation.ShareHighFiveRatingViewModel

class AssistedViewModelInitializer(
    private val receiver: Fragment,
    private val screenFragment: ShareHighFiveRatingFragment
) : () -> ShareHighFiveRatingViewModel {
    override fun invoke(): ShareHighFiveRatingViewModel {
        val owner: ViewModelStoreOwner = receiver
        val savedStateOwner: SavedStateRegistryOwner = receiver
        // This is null when the fragment has no activity or the intent carries no extras, and the
        // factory accepts null defaults.
        val extras = receiver.activity?.intent?.extras
        val factory =
            AssistedViewModelFactory(savedStateOwner, extras, screenFragment)
        // The lookup is keyed by class, so repeated calls on the same store return the same
        // instance.
        return ViewModelProvider(owner, factory)[ShareHighFiveRatingViewModel::class.java]
    }
}
