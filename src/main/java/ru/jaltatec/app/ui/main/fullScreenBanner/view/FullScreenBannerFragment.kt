/*
 * Shows a full-screen banner as a Compose screen: a cropped background image, a countdown ring
 * with a close button in the top corner, and a coloured action button at the bottom. State and
 * one-shot actions come from FullScreenBannerViewModel. The view model is built on first use from
 * the banner info in the navigation arguments, through the Dagger-injected factory, so injection
 * in onCreate must come first. The composable collects viewStates and viewActions, runs each
 * action and reports it back with ActionInvoked. Button clicks go through the link handlers, which
 * pop this screen and open an external URL or an app screen, and clicks and closes are logged with
 * the experiment id.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.fullScreenBanner.di.DaggerFullScreenBannerScreenComponent
import ru.jaltatec.app.ui.main.fullScreenBanner.di.FullScreenBannerScreenComponent
import ru.jaltatec.app.ui.main.fullScreenBanner.di.FullScreenBannerScreenDependencies
import ru.jaltatec.app.ui.main.fullScreenBanner.presentation.FullScreenBannerViewModel
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.models.FullScreenBanner
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.networking.models.InternalLinkDirections
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.safeNavigate

class FullScreenBannerFragment : CoreFragment() {

    /**
     * Read lazily through navArgs, so it is valid only once the fragment has its arguments; the
     * view model factory reads it on the first access to viewModel.
     */
    val args: FullScreenBannerFragmentArgs by navArgs()

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: FullScreenBannerViewModel.Factory

    /**
     * Built on first access, which happens inside setContent after onCreate has injected
     * viewModelFactory. The handle supplied by the saved-state factory is not used: the view model
     * always gets a fresh SavedStateHandle holding only the key "FullScreenBannerInfo", mapped to
     * the navigation argument.
     */
    private val viewModel: FullScreenBannerViewModel by lazy {
        ViewModelProvider(
            this@FullScreenBannerFragment,
            object : AbstractSavedStateViewModelFactory(
                this@FullScreenBannerFragment,
                activity?.intent?.extras
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    val newHandle =
                        SavedStateHandle(
                            mapOf(
                                "FullScreenBannerInfo" to args.fullScreenBannerInfo
                            )
                        )
                    // The unchecked cast holds because get below asks only for
                    // FullScreenBannerViewModel.
                    return viewModelFactory.create(newHandle) as T
                }
            }
        ).get(FullScreenBannerViewModel::class.java)
    }

    // The component survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val component: FullScreenBannerScreenComponent? by NonConfigurationInstanceLazy(
        {
            // The context is checked before the dependencies are looked up. When there is no
            // context, the component is null, onCreate skips inject, and the @Inject fields stay
            // uninitialised.
            val context = context
            if (context != null && context.applicationContext != null) {
                DaggerFullScreenBannerScreenComponent.factory()
                    .create(findDependenciesByClass(FullScreenBannerScreenDependencies::class.java))
            } else {
                null
            }
        },
        viewModels<NonConfigurationInstanceHolder>()
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModel or analytics is first touched, since both read the
        // lateinit fields set here.
        component?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The payment and rating callbacks pop the banner first and then navigate, so
                    // the new screen replaces the banner instead of opening on top of it.
                    FullScreenBannerScreen(
                        model = viewModel,
                        openPaymentScreen = { bannerId -> onBackPressed(); openPaymentScreen(bannerId) },
                        openRatingScreen = { onBackPressed(); openRatingScreen() },
                        onBackPressed = { onBackPressed() },
                        onMainActionClick = { button -> onMainButtonClick(button) },
                        logMetric = { control, extras -> logMetric(control, extras) }
                    )
                }
            }
        }
    }

    /**
     * Returns popBackStack's Boolean; every caller ignores it.
     */
    private fun onBackPressed() = findNavController().popBackStack()

    private fun onMainButtonClick(link: FullScreenBannerInfo.Link?) {
        // The link type is compared as a String against the enum constant names, for example
        // "External" goes to handleExternalLink. A null link or an unknown type does nothing, and
        // the banner stays open.
        when (link?.type) {
            FullScreenBannerInfo.Link.Type.Internal.name -> handleInternalLink(link?.internalLink)
            FullScreenBannerInfo.Link.Type.External.name -> handleExternalLink(link?.externalLink)
        }
    }

    private fun handleExternalLink(externalLink: String?) {
        externalLink?.let { activity?.openUrl(it) }
        // Pops the banner even when the URL is null, so a malformed external link still closes the
        // screen.
        onBackPressed()
    }

    private fun handleInternalLink(internalLink: String?) {
        // A null internal link does nothing. Otherwise the banner is popped before navigating, so
        // it is not left under the new screen; payment and rating are popped only when the
        // composable opens them, as it must still be alive then. An unrecognised name just closes
        // the banner.
        internalLink?.let { internalLink ->
            if (internalLink != InternalLinkDirections.PaymentScreen.name &&
                internalLink != InternalLinkDirections.RatingDetailsScreen.name
            ) {
                onBackPressed()
            }
            when (internalLink) {
                // These branches cast the activity to MainActivity and call its screen openers
                // directly.
                InternalLinkDirections.DayBookScreen.name -> (activity as MainActivity).openDayBookScreen()
                InternalLinkDirections.ChatsScreen.name -> (activity as MainActivity).openChatsScreen()
                InternalLinkDirections.GradesScreen.name -> (activity as MainActivity).openGradesScreen(0)
                // Payment and rating are not navigated here; they are sent to the view model as
                // events. Navigation happens only when viewActions emits the matching action; for
                // payment, that action carries the bannerId.
                InternalLinkDirections.PaymentScreen.name -> viewModel.onNewEvent(FullScreenBannerScreenEvent.OpenPaymentScreen)
                InternalLinkDirections.ProfileScreen.name -> (activity as MainActivity).openProfileScreen()
                InternalLinkDirections.RatingDetailsScreen.name -> viewModel.onNewEvent(FullScreenBannerScreenEvent.OpenRatingScreen)
                InternalLinkDirections.ChildrenPositionScreen.name -> findNavController().safeNavigate(
                    MainNavigationGraphDirections.actionGlobalKidTrackerGraphRoot(false)
                )

                InternalLinkDirections.SettingsScreen.name -> findNavController().safeNavigate(
                    MainNavigationGraphDirections.actionGlobalSettingsComposeScreen()
                )

                InternalLinkDirections.FeedScreen.name -> (activity as MainActivity).openFeedScreen()
            }
        }
    }

    fun openPaymentScreen(bannerId: String) {
        // Tags the payment screen with the full-screen-banner entry point so that it receives the
        // bannerId together with its source.
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalPaymentScreen(bannerId)
                .setEntryPointType(PAYMENT_ARG_ENTRY_POINT_FULL_SCREEN_BANNER)
        )
    }

    fun openRatingScreen() {
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalRatingCommon()
        )
    }

    override val name: String = "FullScreenBanner"

    /**
     * Logs against this fragment; every caller passes the banner's experimentId as extras and
     * METRICS_EXTRA_CLICK or METRICS_EXTRA_CLOSE as control.
     */
    private fun logMetric(control: String, extras: String? = null) {
        analytics.logAction(this, control, extras)
    }

    @Composable
    private fun FullScreenBannerScreen(
        model: FullScreenBannerViewModel,
        openPaymentScreen: (String) -> Unit,
        openRatingScreen: () -> Unit,
        onBackPressed: () -> Unit,
        onMainActionClick: (FullScreenBannerInfo.Link?) -> Unit,
        logMetric: (String, String?) -> Unit,
    ) {
        // collectAsState without an initial value requires viewStates to be a StateFlow;
        // viewActions gets null as its initial value, which falls into the no-op branch below.
        val state by model.viewStates.collectAsState()
        val action by model.viewActions.collectAsState(null)
        // Actions run during composition, so the same action would run again on any recomposition
        // while it stays the current value. ActionInvoked is sent right after each action to
        // report that it was handled.
        when (val currentAction = action) {
            is FullScreenBannerScreenAction.OpenPaymentScreen -> {
                openPaymentScreen(currentAction.bannerId)
                model.onNewEvent(FullScreenBannerScreenEvent.ActionInvoked)
            }

            is FullScreenBannerScreenAction.OpenRatingScreen -> {
                openRatingScreen()
                model.onNewEvent(FullScreenBannerScreenEvent.ActionInvoked)
            }

            is FullScreenBannerScreenAction.CloseSelf -> {
                onBackPressed()
                model.onNewEvent(FullScreenBannerScreenEvent.ActionInvoked)
            }

            else -> Unit
        }

        // The Scaffold's insets are passed down as padding, so the image and buttons sit inside
        // the system bars.
        Scaffold(
            containerColor = DnevnikTheme.colors.dkBackground
        ) { padding ->
            FullScreenBannerContent(
                modifier = Modifier.padding(padding),
                content = state.content,
                logMetric = logMetric,
                onBackPressed = onBackPressed,
                onMainActionClick = onMainActionClick
            )
        }
    }

    /**
     * Stateless, driven only by Content and callbacks, so the sample Screen below can render it
     * with fixed data. Children of the outer Box stack in order: the image at the bottom, then the
     * corner box, then the action button.
     */
    @Composable
    fun FullScreenBannerContent(
        modifier: Modifier,
        content: Content,
        logMetric: (String, String?) -> Unit,
        onBackPressed: () -> Unit,
        onMainActionClick: (FullScreenBannerInfo.Link?) -> Unit,
    ) {
        Box(modifier.fillMaxSize()) {
            // A null banner gives Glide an empty model, so no image is shown.
            GlideImage(
                imageModel = { content.banner?.image ?: "" },
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("bannerImage".asUiTestTag()),
                imageOptions = ImageOptions(contentScale = ContentScale.Crop)
            )

            // Timer
            Box(
                modifier = Modifier
                    .padding(
                        end = 16.dp,
                        top = 16.dp
                    )
                    .size(56.dp)
                    .align(Alignment.TopEnd)
            ) {
                // The text and ring are drawn only when a timer is present. progress is a 0 to 1
                // fraction; for example, 0.1f fills a tenth of the ring.
                content.timer?.let { timer ->
                    Text(
                        text = timer.timerText,
                        modifier = Modifier.align(Alignment.Center),
                        color = DnevnikTheme.colors.dkDarkConst,
                        style = DnevnikTheme.typography.regularDkHeadline
                    )

                    CircularProgressIndicator(
                        progress = { timer.progress },
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(5.dp)
                            .align(Alignment.Center),
                        color = DnevnikTheme.colors.dkDarkConst,
                        strokeWidth = 4.dp,
                        trackColor = DnevnikTheme.colors.dkTransparent
                    )
                }

                // Close button
                if (content.showCloseButton == true) {
                    // The close button shares the same 56dp box and is declared after the timer,
                    // so it draws on top of it when both are present. Because showCloseButton is
                    // nullable, null hides the button just as false does.
                    IconButton(
                        onClick = {
                            onBackPressed()
                            logMetric(METRICS_EXTRA_CLOSE, content.experimentId)
                        },
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(
                                DnevnikTheme.colors.dkTransparentBlack20,
                                CircleShape
                            )
                    ) {
                        Icon(painterResource(R.drawable.ic_close_filled), stringResource(R.string.close), tint = DnevnikTheme.colors.dkWhiteConst)
                    }
                }
            }

            // Main action button
            content.banner?.let { banner ->
                val buttonText = banner.buttonText ?: ""
                // parseColor throws on text it cannot parse, and runCatching then falls back to
                // white. A null buttonColor uses "#FFFFFF", so "#409FFF" parses, while a null or
                // unparsable value gives a white button. textColor follows the same rule with
                // black.
                val buttonColor =
                    runCatching { android.graphics.Color.parseColor(banner.buttonColor ?: "#FFFFFF") }.getOrElse { android.graphics.Color.WHITE }
                val textColor =
                    runCatching { android.graphics.Color.parseColor(banner.textColor ?: "#000000") }.getOrElse { android.graphics.Color.BLACK }

                // The button exists only when banner is non-null, yet the click hands
                // content.link, not anything from banner, to onMainButtonClick and then logs the
                // click.
                Button(
                    onClick = {
                        onMainActionClick(content.link)
                        logMetric.invoke(METRICS_EXTRA_CLICK, content.experimentId)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .align(Alignment.BottomCenter),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(buttonColor))
                ) {
                    // Long button text is cut to one line with an ellipsis.
                    Text(
                        text = buttonText,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = Color(textColor),
                        style = DnevnikTheme.typography.boldDkHeadline,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Renders the content with fixed sample data in which both the timer and the close button are
     * visible, and every callback does nothing.
     */
    @Composable
    private fun Screen() {
        AppTheme {
            FullScreenBannerContent(
                modifier = Modifier,
                content = Content(
                    null,
                    FullScreenBanner("текст", "#409FFF", "#FFFFFF", "", ""),
                    null,
                    Timer("3", 0.1f),
                    true
                ),
                logMetric = { _, _ -> },
                onBackPressed = {},
                onMainActionClick = {}
            )
        }
    }

    companion object {

        /**
         * Passed as the payment screen's entry point type by openPaymentScreen.
         */
        const val PAYMENT_ARG_ENTRY_POINT_FULL_SCREEN_BANNER = "FullScreenBanner"

        /**
         * Control names passed to logMetric for the action button click and the close button.
         */
        const val METRICS_EXTRA_CLICK = "Click"
        const val METRICS_EXTRA_CLOSE = "Close"
    }
}
