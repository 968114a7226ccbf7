/*
 * Steps through the onboarding screens passed in the fragment arguments, tracking the current
 * index in currentScreen. onCreate injects dependencies and restores the index, and onViewCreated
 * wires the buttons and shows that screen. showScreen does all the drawing: it clamps the index,
 * loads the image, swaps the next and plug buttons and moves the page indicator. The index is
 * saved so that a recreated fragment resumes on the same screen.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentTrackerOnBoardingBinding
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.core.networking.trackerScreens.TrackerOnBoarding
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core_ui.CoreFragment

/**
 * Shows the tracker onboarding screens one at a time. The images were preloaded by the tracker
 * screen, so they come from Glide's cache. The last screen offers to plug the tracker: with a
 * subscription the user goes back to the map, without one to the payment screen.
 */
class TrackerOnBoardingFragment : CoreFragment(R.layout.fragment_tracker_on_boarding) {

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var subscriptionStateProvider: ISubscriptionStateProvider

    override val name = "TrackerOnBoarding"

    private var viewBinding: FragmentTrackerOnBoardingBinding? = null
    private var currentScreen = 0

    /**
     * Read from the arguments on every access. A missing or mismatched value gives null, which
     * showScreen treats as having no screens.
     */
    private val onBoarding: TrackerOnBoarding?
        get() = arguments?.getSerializable(ARG_TRACKER_ON_BOARDING) as? TrackerOnBoarding

    override fun onCreate(savedInstanceState: Bundle?) {
        DnevnikApp.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // With no saved state the flow starts at the first screen.
        currentScreen = savedInstanceState?.getInt(KEY_CURRENT_SCREEN) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentTrackerOnBoardingBinding.bind(view).apply {
            closeImageView.setOnClickListener {
                analytics.logAction(this@TrackerOnBoardingFragment, METRICS_CLOSE)
                findNavController().popBackStack()
            }
            nextButton.setOnClickListener {
                analytics.logAction(this@TrackerOnBoardingFragment, METRICS_NEXT)
                // The step is clamped in showScreen, so going past the end stays on the last
                // screen.
                showScreen(currentScreen + 1)
            }
            plugTrackerButton.setOnClickListener {
                analytics.logAction(this@TrackerOnBoardingFragment, METRICS_PLUG_TRACKER)
                // The screen name "TrackerOnBoarding" is passed on to the payment screen.
                if (subscriptionStateProvider.paymentState) {
                    findNavController().popBackStack()
                } else {
                    findNavController().safeNavigate(MainNavigationGraphDirections.actionGlobalPaymentScreen(name))
                }
            }
        }
        showScreen(currentScreen)
    }

    private fun showScreen(index: Int) {
        val screens = onBoarding?.screens.orEmpty()
        // Returns silently once the view is gone, since onDestroyView clears the binding.
        val binding = viewBinding ?: return
        // This early return also keeps coerceIn from getting the range 0 to -1, which would throw.
        // With no screens only the plug button shows, and currentScreen stays as it was.
        if (screens.isEmpty()) {
            binding.nextButton.setVisibility(false)
            binding.plugTrackerButton.setVisibility(true)
            return
        }
        // With three screens, index 5 becomes 2 and index -1 becomes 0. Index 2 is the last, so
        // the plug button replaces the next button.
        currentScreen = index.coerceIn(0, screens.lastIndex)
        val screen = screens[currentScreen]
        val isLast = currentScreen == screens.lastIndex
        Glide.with(binding.mainImageView).load(screen.image).into(binding.mainImageView)
        binding.nextButton.setVisibility(!isLast)
        binding.plugTrackerButton.setVisibility(isLast)
        // A null buttonText leaves the button with whatever text it had before.
        screen.buttonText?.let { text ->
            if (isLast) binding.plugTrackerButton.text = text else binding.nextButton.text = text
        }
        binding.pageIndicatorView.setDotCount(screens.size)
        binding.pageIndicatorView.setCurrentPosition(currentScreen)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_SCREEN, currentScreen)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_TRACKER_ON_BOARDING = "trackerOnBoarding"
        private const val KEY_CURRENT_SCREEN = "currentScreen"
        const val METRICS_CLOSE = "Close"
        const val METRICS_NEXT = "Next"
        const val METRICS_PLUG_TRACKER = "PlugTracker"
    }
}
