/*
 * Final screen of the child-link flow, whose one button logs the "Complete" metric, flags the
 * child position screen for a reload and returns to it.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.core_ui.CoreFragment

/**
 * Last step of linking the child's phone: the link has been sent, and "Complete" returns to the
 * child's position screen, which reloads the tracker state.
 */
class LinkChildInstructionsThirdFragment : CoreFragment(R.layout.fragment_link_child_instructions_third) {

    @Inject
    override lateinit var analytics: Analytics

    override val name = "TrackerActivationFinish"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so analytics is set before any base-class code in
        // onCreate can use it.
        DnevnikApp.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.completeButton).setOnClickListener {
            analytics.logAction(this, METRICS_COMPLETE)
            // The flag is written into that entry's saved state before popping, so it is already
            // there when the screen returns. getBackStackEntry throws if the child position screen
            // is not on the back stack.
            findNavController().getBackStackEntry(R.id.childPositionFragment).savedStateHandle[RELOAD] = true
            findNavController().popBackStack(R.id.childPositionFragment, false)
        }
    }

    companion object {
        const val METRICS_COMPLETE = "Complete"
        const val RELOAD = "reloadTrackerState"
    }
}
