/*
 * Binds two switches to values stored in settingsRepository. Each switch takes its stored value
 * first, and every later toggle writes straight back to the repository. The post invitation switch
 * is shown only when one of two experiments in the user context is enabled.
 */
package ru.jaltatec.app.ui.main.sections.profile

import android.os.Bundle
import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.setVisibility

class SettingsFragment : CoreFragment(R.layout.fragment_settings) {
    override val name = "SettingsScreen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    /**
     * Inside this block the receiver is the nullable experiments object, which is why it is read
     * with this?.
     */
    private fun initViews() = with(settingsRepository.userContext.experiments) {
        val mainRatingSwitch = requireView().findViewById<SwitchMaterial>(R.id.mainRatingSwitch)
        // The stored value is set before the listener is attached, so this first assignment does
        // not write anything back.
        mainRatingSwitch.isChecked = settingsRepository.mainRatingSetting
        mainRatingSwitch.setOnCheckedChangeListener { _, isChecked ->
            settingsRepository.mainRatingSetting = isChecked
        }

        val postInvitationSwitch = requireView().findViewById<SwitchMaterial>(R.id.postInvitationSwitch)
        postInvitationSwitch.isChecked = settingsRepository.postInvitationShown
        postInvitationSwitch.setOnCheckedChangeListener { _, isChecked ->
            settingsRepository.postInvitationShown = isChecked
        }
        // If experiments is null, both comparisons are false and false is passed; one enabled
        // experiment is enough to pass true.
        postInvitationSwitch.setVisibility(this?.communityInvitationExperimentEnabled() == true || this?.publicAutoSubscribeMobileExperimentEnabled() == true)
    }
}
