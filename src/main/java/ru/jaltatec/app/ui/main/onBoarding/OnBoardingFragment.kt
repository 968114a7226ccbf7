/*
 * Shows the screen at index stage of the onboarding passed in the navigation arguments, with a
 * page indicator across all its screens. Next either opens this same fragment again with stage + 1
 * or, after the last screen, returns to the feed and may open the paywall. A disabled back press
 * is swallowed for as long as the view lives.
 */
package ru.jaltatec.app.ui.main.onBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setTextOrHide
import ru.jaltatec.app.databinding.FragmentOnBoardingBinding
import ru.jaltatec.core.networking.models.OnBoarding
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core_ui.CoreFragment

/**
 * One screen of the onboarding the user context brings: its picture, title and text. "Next" opens
 * the following screen; after the last one the paywall follows when the onboarding asks for it
 * and the subscription is not paid, otherwise the feed is shown again.
 */
class OnBoardingFragment : CoreFragment() {

    companion object {
        /**
         * Passed to the payment screen as its campaign tag when the onboarding ends there.
         */
        const val UTM_CAMPAIGN = "onboarding"
    }

    override val name: String
        get() = "OnBoardingScreen"

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var subscriptionStateProvider: ISubscriptionStateProvider

    private var viewBinding: FragmentOnBoardingBinding? = null

    private val args: OnBoardingFragmentArgs by lazy { OnBoardingFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DI.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentOnBoardingBinding.inflate(inflater, container, false).also { viewBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBoarding = args.onboardingData
        val stage = args.stage
        // With getOrNull, a stage past the end or a missing screen list gives null, so the title
        // and subtitle receive null and no image loads.
        val screen = onBoarding.screens?.getOrNull(stage)
        viewBinding?.run {
            titleTextView.setTextOrHide(screen?.title)
            subTitleTextView.setTextOrHide(screen?.subtitle)
            screen?.image?.let { Glide.with(mainImageView).load(it).into(mainImageView) }
            pageIndicatorView.setDotCount(onBoarding.screens?.size ?: 0)
            pageIndicatorView.setCurrentPosition(stage)
            nextButton.setText(R.string.onboarding_next)
            nextButton.setOnClickListener { openNext(onBoarding, stage) }
        }
        if (!args.backPressEnabled) {
            // Tied to viewLifecycleOwner, so this do-nothing callback is removed with the view;
            // until then it consumes back presses, and the user can only move on with Next.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = Unit
            })
        }
    }

    private fun openNext(onBoarding: OnBoarding, stage: Int) {
        val navController = findNavController()
        // With 3 screens, stages 0 and 1 open the next screen and stage 2 finishes; with no screen
        // list, any stage finishes.
        if (stage + 1 < (onBoarding.screens?.size ?: 0)) {
            navController.safeNavigate(OnBoardingFragmentDirections.actionOpenSelf(stage + 1, onBoarding))
            return
        }
        // Pops down to the feed and keeps it, removing whatever sits above it. The paywall then
        // opens on top only if isShowPurchaseScreen is true, with null counting as false, and
        // paymentState is false.
        navController.popBackStack(R.id.feedFragment, false)
        if (onBoarding.isShowPurchaseScreen == true && !subscriptionStateProvider.paymentState) {
            navController.safeNavigate(MainNavigationGraphDirections.actionGlobalPaymentScreen(UTM_CAMPAIGN))
        }
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
