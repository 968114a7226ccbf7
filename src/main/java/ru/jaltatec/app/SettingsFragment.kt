/*
 * Binds the showMainRating switch to Storage.mainRatingSetting: when the view is created, the
 * switch shows the stored value, and each later toggle writes the new state back.
 */
package ru.jaltatec.app

import android.os.Bundle
import android.view.View

import kotlinx.android.synthetic.main.fragment_settings.view.showMainRating

import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.storage.Storage

class SettingsFragment : CoreFragment(R.layout.fragment_settings) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val mainRatingSetting = Storage.mainRatingSetting
        val showMainRating = requireView().showMainRating
        // The state is set before the listener is attached, so this initial value is not written
        // back to Storage.
        showMainRating.isChecked = Storage.mainRatingSetting


        requireView().showMainRating.setOnCheckedChangeListener { _, isChecked ->
            Storage.mainRatingSetting = isChecked
        }
    }
}
