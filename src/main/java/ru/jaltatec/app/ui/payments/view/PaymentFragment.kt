/*
 * Runs the subscription purchase screen: a looping carousel of feature slides, a yearly/monthly
 * tariff picker with prices from Play Billing SKU details, a pay button, and an optional WebView
 * that can replace the native layout with a remote page. Dagger injects the presenter in onCreate,
 * and onViewCreated then binds views and attaches them to the presenter. The presenter drives the
 * screen through the PaymentView callbacks, which only write into the binding. Tariff clicks and
 * the pay button call back into the presenter. The billing flow opens only when the presenter
 * passes a ready BillingClient to launchBilling. All view access goes through the nullable
 * viewBinding, so callbacks that arrive after onDestroyView do nothing.
 */
package ru.jaltatec.app.ui.payments.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.common.math.IntMath
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.transitionseverywhere.ChangeText
import java.util.Currency
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlin.math.ceil
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerPaymentScreenComponent
import ru.jaltatec.app.core.di.components.PaymentScreenComponent
import ru.jaltatec.app.core.di.dependencies.PaymentScreenDependencies
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentPaymentBinding
import ru.jaltatec.app.ui.payments.data.CarouselItem
import ru.jaltatec.app.ui.payments.presenter.PaymentPresenter
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.models.FullScreenBanner
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.core_ui.safeNavigateUp

/**
 * Implements PaymentView for the presenter; screen name, type and UTM campaign come from the fixed
 * name and the navigation arguments.
 */
class PaymentFragment : CoreFragment(R.layout.fragment_payment), PaymentView {

    override val name: String = "Payment"
    /**
     * Read from navArgs on each access, so it is only valid once the fragment has its arguments.
     */
    override val screenType: String
        get() = args.entryPointType

    override val utmCampaign: String
        get() = args.utmCampaign

    private val args: PaymentFragmentArgs by navArgs()

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: PaymentPresenter

    /**
     * Built lazily on first use from the dependencies found for PaymentScreenDependencies; the
     * first use is the inject call in onCreate.
     */
    private val component: PaymentScreenComponent by nonConfigurationInstance {
        DaggerPaymentScreenComponent.factory()
            .create(findDependenciesByClass(PaymentScreenDependencies::class.java))
    }
    /**
     * Set in onViewCreated and cleared in onDestroyView; null means there is no view, and every
     * caller uses safe calls.
     */
    var viewBinding: FragmentPaymentBinding? = null
    /**
     * Created with the fragment, so the same adapter is reattached if the view is recreated.
     */
    val adapter = CarouselAdapter()
    private var lastVisibleScreenPartIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, because initViews and onAttachView use the
        // presenter field.
        component.inject(this)
        // Registered with the fragment as lifecycle owner, so it is removed with the fragment.
        // Back first walks the WebView's own history; only when there is none does it leave the
        // screen.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (viewBinding?.additionalInfoView?.canGoBack() == true) {
                viewBinding?.additionalInfoView?.goBack()
            } else {
                closeSelf()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentPaymentBinding.bind(view)
        initViews()
        // Attached after initViews, so the view callbacks the presenter fires find the click
        // listeners and the carousel adapter already set up.
        presenter.onAttachView(this, lifecycle)
        presenter.checkFullScreenBannerShownTrigger(FullScreenBanner.ShownTrigger.PaymentScreen)
    }

    private fun initViews() {
        initRecyclerView()
        viewBinding?.apply {
            yearTariffButton.setOnClickListener { onYearTariffSelected() }
            monthTariffButton.setOnClickListener { onMonthTariffSelected() }
            payButton.setOnClickListener { presenter.checkAccountOnHoldAndBuySubscription() }
            closeIcon.setOnClickListener { closeSelf() }
            // The WebView takes the bottom system inset as padding and the root takes the top one,
            // so content stays clear of the system bars.
            additionalInfoView.doOnApplyWindowInsets { view, insets, _ ->
                view.updatePadding(bottom = insets.systemWindowInsetBottom)
            }
            paymentFragmentRoot.doOnApplyWindowInsets { view, insets, _ ->
                view.updatePadding(top = insets.systemWindowInsetTop)
            }
            initAdditionalInfoView(additionalInfoView)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initAdditionalInfoView(view: WebView) {
        view.apply {
            // The loaded page needs JavaScript, popups and DOM storage, and it can reach the
            // presenter's handler as the global object MobileFunction.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            addJavascriptInterface(presenter.getJsHandler(), "MobileFunction")
            // Downloads are not handled in the WebView; the URL is handed to whichever app
            // resolves ACTION_VIEW for it.
            setDownloadListener { url, _, _, _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
    }

    override fun displayAdditionalInfoView(link: String?) {
        viewBinding?.additionalInfoView?.apply {
            // A non-empty link shows the WebView and hides the native scroll and pay container;
            // null or empty does the reverse.
            setVisibility(link.isNullOrEmpty().not())
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dk_light_blue_gray
                )
            )
            // A fresh client is installed before each load, so its checks compare against the link
            // being loaded now.
            link?.let {
                initClient(this, link)
                loadUrl(link)
            }
        }
        viewBinding?.scroll?.setVisibility(link.isNullOrEmpty())
        viewBinding?.payContainer?.setVisibility(link.isNullOrEmpty())
    }

    private fun initClient(view: WebView, link: String) {
        view.webViewClient = object : WebViewClient() {
            // http and https URLs stay in the WebView after the presenter caches them (returns
            // false); other schemes are opened outside through openUrl and cancelled here (returns
            // true).
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                return if (URLUtil.isNetworkUrl(url)) {
                    presenter.cacheUrl(url)
                    false
                } else {
                    context?.openUrl(url, true)
                    true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The spinner appears only when the top link starts loading, not for navigation
                // inside the page, but any finished page hides it.
                if (url.toString() == link) {
                    displayProgress(true)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                displayProgress(false)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // An HTTP error on the top link (for example a 404) hides the WebView and brings
                // back the native payment layout; errors on subresources are ignored.
                if (request?.url.toString() == link) {
                    view?.setVisibility(false)
                    viewBinding?.scroll?.setVisibility(true)
                    viewBinding?.payContainer?.setVisibility(true)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only the disconnected-network error hides the WebView. Unlike the HTTP error
                // path, this leaves the scroll and pay container as they are.
                error?.description?.let { description ->
                    if (description.contains("ERR_INTERNET_DISCONNECTED")) {
                        view?.setVisibility(false)
                    }
                }
            }
        }
    }

    override fun showCarousel(carouselItems: List<CarouselItem>) {
        viewBinding?.apply {
            adapter.submitList(carouselItems) {
                // The adapter is indexed as an endless loop, so starting at Int.MAX_VALUE / 2 =
                // 1073741823 leaves room to scroll both ways.
                val center = Int.MAX_VALUE / 2  // длина бесконечности, середина для возможности прокрутки ее вниз и вверх
                var item = center

                // хардкод. если в carousel есть item для плашек - то стартуем с первого такого слайда
                val hasProPush = carouselItems.any { it is CarouselItem.ProPushCarouselItem}
                val hasProRating = carouselItems.any { it is CarouselItem.ProRatingCarouselItem}
                // When such slides exist, positions are stepped forward from the centre until the
                // adapter returns one. Without this check the loop would never end.
                if (hasProPush || hasProRating) {
                    var carouselItem = adapter.getCarouselItem(item)
                    while (carouselItem !is CarouselItem.ProPushCarouselItem &&
                        carouselItem !is CarouselItem.ProRatingCarouselItem
                    ) {
                        item += 1
                        carouselItem = adapter.getCarouselItem(item)
                    }
                }

                carouselRecyclerView.scrollToPosition(item)
                // Even sizes get one extra visible dot, so the visible count is always odd: 4
                // items give 5, 5 items give 5.
                pageIndicatorView.visibleDotCount =
                    if (carouselItems.size % 2 == 0) carouselItems.size + 1 else carouselItems.size
                pageIndicatorView.setDotCount(carouselItems.size)
                // Guava's mod is non-negative. With 4 items and the start at 1073741823, the dot
                // index is 3.
                pageIndicatorView.setCurrentPosition(IntMath.mod(item, carouselItems.size).absoluteValue)
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding?.apply {
            // The snap helper settles scrolling on one whole slide, so a completely visible item
            // exists when scrolling goes idle.
            PagerSnapHelper().attachToRecyclerView(carouselRecyclerView)
            carouselRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The indicator is only synced once scrolling has stopped; NO_POSITION or an
                    // empty list leaves it unchanged.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val size = adapter.currentList.size
                    if (position == RecyclerView.NO_POSITION || size == 0) return
                    // синхронизируем индикатор с текущим слайдом
                    pageIndicatorView.setCurrentPosition(position % size)
                }
            })
            carouselRecyclerView.adapter = adapter
        }
    }

    override fun showError(throwable: Throwable) {
        val message = throwable.message ?: getString(R.string.unknown_error)
        viewBinding?.paymentFragmentRoot?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showPurchaseError(responseCode: Int) {
        showError(Throwable(mapCodeToMessage(responseCode)))
    }

    override fun logError(responseCode: Int, userId: Long) {
        val errorMessage = mapCodeToMessage(responseCode)
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(userId.toString())
        crashlytics.log(errorMessage)
    }

    override fun showBillingConnectionError() {
        showError(Throwable(getString(R.string.billing_connection_lost)))
    }

    /**
     * -1, 1, 2 and 3 are the BillingClient response codes for a disconnected service, a user
     * cancel, an unavailable service and unavailable billing. Every other code gets the generic
     * contact-support text.
     */
    private fun mapCodeToMessage(responseCode: Int) = getString(
        when (responseCode) {
            -1 -> R.string.playmarket_uanavailable
            1 -> R.string.you_cancell_payment
            2 -> R.string.network_error_check_connection
            3 -> R.string.purchase_error_contact_support
            else -> R.string.contact_support
        }
    )

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.progress?.setVisibility(visibility)
    }

    override fun showYearlySubscriptionDetails(sky: SkuDetails, trialWasUsed: Boolean) {
        val currency = Currency.getInstance(sky.priceCurrencyCode)
        // Prices arrive in micros. For example, 2,990,000,000 micros gives 2990.0, 2990 / 12 =
        // 249.17, and ceil makes the per-month label 250.
        val priceAmount = sky.priceAmountMicros.toDouble() / 1000000
        val monthlyPrice = "%.0f".format(ceil(priceAmount / 12))
        val price = "%.0f".format(priceAmount)
        viewBinding?.apply {
            yearGroup.setVisibility(true)
            yearTotalPrice.text = "$price ${currency.symbol}"
            yearPrice.text = "$monthlyPrice ${currency.symbol}"
        }
        // Showing yearly details also selects the yearly tariff, so it becomes the default choice
        // whenever it is available.
        onYearTariffSelected()
    }

    override fun showMonthlySubscriptionDetails(sky: SkuDetails, trialWasUsed: Boolean) {
        val currency = Currency.getInstance(sky.priceCurrencyCode)
        val priceAmount = sky.priceAmountMicros.toDouble() / 1000000
        val price = "%.0f".format(priceAmount)
        viewBinding?.apply {
            monthGroup.setVisibility(true)
            monthPrice.text = "$price ${currency.symbol}"
        }
    }

    /**
     * Fills the discount label through the benefit_n format string with the value the presenter
     * computes.
     */
    override fun showYearlySubscriptionEconomy(economy: Int) {
        viewBinding?.discount?.text = getString(R.string.benefit_n, economy)
    }

    /**
     * Tells the presenter first and then sets the two toggles by hand, so exactly one of them
     * stays checked.
     */
    private fun onYearTariffSelected() {
        presenter.selectYearSubscription()
        viewBinding?.apply {
            monthTariffButton.isChecked = false
            yearTariffButton.isChecked = true
        }
    }

    private fun onMonthTariffSelected() {
        presenter.selectMonthSubscription()
        viewBinding?.apply {
            monthTariffButton.isChecked = true
            yearTariffButton.isChecked = false
        }
    }

    override fun showPayButton(
        yearlySky: SkuDetails?,
        monthlySky: SkuDetails?,
        selectedSky: SkuDetails?,
        trialWasUsed: Boolean
    ) {
        viewBinding?.apply {
            payButton.setVisibility(true)
            paySubtitle.setVisibility(true)
            payDescription.setVisibility(true)

            // The delayed transition animates the text changes below with fade-out/fade-in, and it
            // must start before those texts are set.
            val change = ChangeText().apply { setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN) }
            TransitionManager.beginDelayedTransition(payContainer, change)

            val payButtonText =
                if (trialWasUsed) getString(R.string.subscribe) else getString(R.string.try_free_30_days)
            // A missing SKU formats as 0. Whole units are shown, and Java's formatter rounds half
            // up, so 2990.5 shows as 2991.
            val yearPrice = "%.0f".format((yearlySky?.priceAmountMicros?.toDouble() ?: 0.00).div(1000000))
            val monthPrice =
                "%.0f".format((monthlySky?.priceAmountMicros?.toDouble() ?: 0.00).div(1000000))
            val currency = Currency.getInstance(yearlySky?.priceCurrencyCode)
            // Picks the subtitle by equality with each SKU, checking yearly first. Once the trial
            // has been used, the subtitle is empty.
            val paySubTitleText = when (selectedSky) {
                yearlySky -> if (!trialWasUsed) getString(R.string.than_s_a_year, "$yearPrice ${currency.symbol}") else ""
                monthlySky -> if (!trialWasUsed) getString(R.string.than_s_a_month, "$monthPrice ${currency.symbol}") else ""
                else -> ""
            }
            payButton.text = payButtonText
            paySubtitle.text = paySubTitleText
        }
    }

    /**
     * Used for both the close icon and the back callback; it pops this destination through
     * safeNavigateUp.
     */
    override fun closeSelf() {
        findNavController().safeNavigateUp()
    }

    override fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo) {
        val action = MainNavigationGraphDirections.actionGlobalFullScreenBanner(fullScreenBannerInfo)
        findNavController().safeNavigate(action)
    }

    override fun launchBilling(
        billingClient: BillingClient,
        subscriptionParams: BillingFlowParams
    ) {
        billingClient.launchBillingFlow(requireActivity(), subscriptionParams)
    }

    override fun showAccountHoldWarning() {
        // Returns early when the fragment has no context, and the captured context is then reused
        // by the dialog and its buttons.
        val context = context ?: return
        val warningDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_warning_24)!!
        val tintedWarningDrawable = DrawableCompat.wrap(warningDrawable)
        DrawableCompat.setTint(
            tintedWarningDrawable,
            ContextCompat.getColor(context, R.color.dk_dusty_orange)
        )
        // The dialog has three choices: open the store's subscription settings, buy anyway through
        // the presenter, or just dismiss.
        val neutralAction: (DialogInterface, Int) -> Unit = { dialog, _ -> dialog.dismiss() }
        MaterialAlertDialogBuilder(context).apply {
            setMessage(R.string.account_hold_warning)
            setIcon(tintedWarningDrawable)
            setTitle(R.string.attention)
            setPositiveButton(R.string.go_to_settings) { _, _ ->
                context.openUrl(getString(R.string.market_subscriptions_url))
            }
            // Buying here calls buySubscription directly, skipping the account-hold check that the
            // pay button runs first.
            setNegativeButton(R.string.buy_subscription) { _, _ ->
                presenter.buySubscription()
            }
            setNeutralButton(R.string.cancel, neutralAction)
            show()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed view alive, and later
        // view callbacks do nothing.
        viewBinding = null
        super.onDestroyView()
    }
}
