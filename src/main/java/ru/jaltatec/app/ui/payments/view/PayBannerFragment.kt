/*
 * Shows a dismissible banner promoting the paid version, which removes itself with a fade. When
 * the view is created it binds the layout, sets the description, wires the close and learn-more
 * buttons, and logs a promo metric. Closing notifies the optional CloseListener. Learn-more logs a
 * button metric, removes the banner and opens the payment screen.
 */
package ru.jaltatec.app.ui.payments.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController

import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.databinding.FragmentPayBannerBinding
import ru.jaltatec.app.ui.main.general.DnevnikApp

/**
 * Фрагмент баннера платежей в диалоговом стиле
 */
class PayBannerFragment(private val closeListener: CloseListener? = null) : CoreFragment(R.layout.fragment_pay_banner) {

    companion object {
        const val TAG = "PayBannerFragment"

        const val METRICS_EXTRA_TRACKER_PRO_PROMO = "TrackerProPromo"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"

        const val PAYMENT_ARG_ENTRY_POINT_KID_TRACKER = "KidTracker"
        const val PAYMENT_ARG_UTM_CAMPAIGN_KID_TRACKER = "kid_tracker"
    }

    private val screenName = "PayBannerDialog"
    override fun getName(): String {
        return screenName
    }

    private var viewBinding: FragmentPayBannerBinding? = null

    /**
     * Dependencies are injected through the application component at construction, before any
     * lifecycle callback runs.
     */
    init {
        DnevnikApp.appComponent.inject(this)
    }

//-------------------- Fragment Life Cycle ------------------------------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews reads this binding, so the binding must be assigned first; onDestroyView
        // clears it again.
        viewBinding = FragmentPayBannerBinding.bind(view)
        initViews()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

//-------------------- Private ------------------------------------------------------------------------------------------------------------------------------

    private fun initViews() {
        val binding = viewBinding ?: return

        binding.closeImageView.setOnClickListener {
            // The listener is told before removal; without a listener the banner simply
            // disappears.
            closeListener?.onPayBannerClose()
            closeSelf()
        }

        binding.knowMoreButton.setOnClickListener {
            context?.let {
                Log.logViewActionNew(it, this, METRICS_EXTRA_IMPORTANT_BUTTON)
            }
            // The transaction only queues the removal, so the navigation below still runs from
            // this fragment.
            closeSelf()
            showPaymentScreen()
        }

        binding.labelTextView.text = getString(R.string.pro_version_descr_1)

        context?.let {
            Log.logViewActionNew(it, this, METRICS_EXTRA_TRACKER_PRO_PROMO)
        }
    }

    private fun showPaymentScreen() {
        val screen = MainNavigationGraphDirections.actionGlobalPaymentScreen(PAYMENT_ARG_UTM_CAMPAIGN_KID_TRACKER)
            .setEntryPointType(PAYMENT_ARG_ENTRY_POINT_KID_TRACKER)

        findNavController().navigate(screen)
    }

    private fun closeSelf() {
        // Does nothing when no fragment manager is attached; commitAllowingStateLoss lets the
        // removal go through even after the host has saved its state.
        fragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            ?.remove(this)
            ?.commitAllowingStateLoss()
    }

    interface CloseListener {
        fun onPayBannerClose()
    }
}
