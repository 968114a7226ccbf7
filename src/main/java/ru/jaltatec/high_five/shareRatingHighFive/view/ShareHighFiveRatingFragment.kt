/*
 * Shows a full-screen Compose card with a user's rating place, avatar, high-five count and texts
 * over an animated confetti background, and lets the user share it as a captured image. The
 * fragment gets its dependencies from a Dagger component in onCreate, then hosts the composition
 * in a ComposeView, where the view model's state drives the layout. Tapping share sends
 * PrepareToCapture to the model; when the model emits a TakeScreenShot action, an effect logs
 * analytics, builds a share intent from the fragment's view, starts it and reports ActionInvoked
 * back. While the state is ReadyToCapture, the close icon is transparent and the share button is
 * removed, so a capture taken then leaves them out.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.main.ShareViewUtils
import ru.jaltatec.high_five.main.composeComponents.OutlinedText
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryMock
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.PersonImage
import ru.jaltatec.high_five.shareRatingHighFive.di.DaggerShareHighFiveRatingScreenComponent
import ru.jaltatec.high_five.shareRatingHighFive.di.ShareHighFiveRatingScreenComponent
import ru.jaltatec.high_five.shareRatingHighFive.di.ShareHighFiveRatingScreenDependencies
import ru.jaltatec.high_five.shareRatingHighFive.navigation.ShareHighFiveRatingNavigationDirections
import ru.jaltatec.high_five.shareRatingHighFive.presentation.ShareHighFiveRatingViewModel
import javax.inject.Inject

/**
 * Injection in onCreate has to finish before onCreateView, because the composition reads the
 * lateinit fields analytics, shareHelper and navigationApi, and the view model factory.
 */
class ShareHighFiveRatingFragment : CoreFragment() {

    override val name: String = "HaveFive"

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Builds the share intent from a view and a text; used only in the TakeScreenShot effect.
     */
    @Inject
    lateinit var shareHelper : ShareViewUtils

    @Inject
    lateinit var viewModelFactory: ShareHighFiveRatingViewModel.Factory

    @Inject
    lateinit var navigationApi: NavigationApi<ShareHighFiveRatingNavigationDirections>

    /**
     * Built by the nonConfigurationInstance delegate from the dependencies that
     * findDependenciesByClass finds; if the fragment has no context or application context when it
     * is first read, this throws instead of building the component.
     */
    private val component: ShareHighFiveRatingScreenComponent? by nonConfigurationInstance {
        if (context != null && context?.applicationContext != null) {
            DaggerShareHighFiveRatingScreenComponent.factory()
                .create(findDependenciesByClass(ShareHighFiveRatingScreenDependencies::class.java))
        } else {
            throw IllegalStateException("Fragment $this not attached to a context.")
        }
    }

    /**
     * The component is nullable, so when it is null injection is skipped, and the first read of
     * any injected field then fails as an uninitialized lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The returned ComposeView is the fragment's root view, so requireView() in the share
        // effect captures this whole composition.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ShareHighFiveRatingScreen(
                        model = viewModel,
                        onBackPressed = ::onBackPressed
                    )
                }
            }
        }
    }

    /**
     * Logs the action before navigating, so the event is sent while the fragment is still the
     * current screen; this is passed to the composition as the close icon's click handler.
     */
    internal fun onBackPressed() {
        analytics.logAction(this@ShareHighFiveRatingFragment, "HighFive\u0421rossSharing")
        navigationApi.navigate(ShareHighFiveRatingNavigationDirections.BackToFeed)
    }

    /**
     * Reading args throws if the navigation arguments lack screen.
     */
    internal val args: ShareHighFiveRatingFragmentArgs by navArgs()

    /**
     * Created on first read, which happens inside setContent, after onCreate has injected the
     * factory.
     */
    internal val viewModel: ShareHighFiveRatingViewModel by lazy(
        AssistedViewModelInitializer(this, this)
    )

    @Composable
    internal fun ShareHighFiveRatingScreen(
        model: ShareHighFiveRatingViewModel,
        onBackPressed: () -> Unit,
    ) {
        // collectAsState without an initial value takes the flow's current value, so viewStates
        // must be a StateFlow; action starts as null and stays null until viewActions emits.
        val state by model.viewStates.collectAsState()
        val action by model.viewActions.collectAsState(null)
        // The share runs in an effect keyed on the action, so it starts once per TakeScreenShot,
        // not on every recomposition. The ActionInvoked event after startActivity tells the model
        // that the share intent has already been started.
        when (action) {
            is ShareHighFiveRatingScreenAction.TakeScreenShot -> {
                // The explicit cast is needed because action is a delegated local, which Kotlin
                // cannot smart-cast after the is check.
                val sharingText = (action as ShareHighFiveRatingScreenAction.TakeScreenShot).sharingText
                // Keyed on the action instance, so an equal action emitted again does not restart
                // the share; a new, unequal action does.
                LaunchedEffect(action) {
                analytics.logAction(this@ShareHighFiveRatingFragment, "HaveFiveShare", "RatingGiveFive")
                // The view is captured when the effect runs, after the ReadyToCapture layout is
                // composed.
                val takeScreenShotIntent = shareHelper.getViewShareIntent(sharingText = sharingText, view = requireView())
                startActivity(takeScreenShotIntent)
                // Sent only after startActivity returns; if building the intent or starting the
                // activity throws, the model is not told.
                model.onNewEvent(ShareHighFiveRatingScreenEvent.ActionInvoked)
                }
            }
            else -> {}
        }

        ShareHighFiveRatingScreenContent(
            state = state,
            onBackPressed = onBackPressed,
            shareAction = { model.onNewEvent(ShareHighFiveRatingScreenEvent.PrepareToCapture) }
        )
    }

    @Composable
    private fun ShareHighFiveRatingScreenContent(
        state: ShareHighFiveRatingScreenState,
        onBackPressed: () -> Unit,
        shareAction: () -> Unit,
    ) {
        // Confetti is drawn first inside the Box, so the Column with the content is layered on top
        // of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = DnevnikTheme.colors.dkDarkBlueGradient)
        ) {
            BouncingImageAnimation()

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Alpha 0 hides the icon but keeps its size and padding, so the rest of the column
                // keeps its position between the normal and capture states.
                Image(
                    painterResource(R.drawable.ic_close_filled), "", modifier = Modifier
                        .padding(top = 24.dp, end = 12.dp)
                        .statusBarsPadding()
                        .size(38.dp)
                        .align(Alignment.End)
                        .alpha(if (state is ShareHighFiveRatingScreenState.ReadyToCapture) 0f else 1f)
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = ripple(
                                bounded = false,
                                color = DnevnikTheme.colors.dkTransparentBlack50
                            ),
                            onClick = onBackPressed
                        ))

                // The two weighted spacers share the leftover height 8:10, so with 180dp free,
                // 80dp goes above the avatar block and 100dp below the texts.
                Spacer(modifier = Modifier.weight(8f))

                Box(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The 52dp bottom padding leaves room below the avatar for the pennon badge,
                    // which is aligned to the bottom of this Box; a 150dp corner radius on a 150dp
                    // square gives a circle.
                    PersonImage(
                        modifier = Modifier
                            .padding(bottom = 52.dp)
                            .size(150.dp)
                            .border(
                                width = 4.dp,
                                color = when (state.screen.place) {
                                    1 -> DnevnikTheme.colors.dkAvatarYellow
                                    2 -> DnevnikTheme.colors.dkSystemGray
                                    3 -> DnevnikTheme.colors.dkAvatarOrange
                                    else -> DnevnikTheme.colors.dkAvatarBlue
                                },
                                shape = RoundedCornerShape(150.dp)
                            )
                            .align(Alignment.Center),
                        personImage = state.screen.personImage ?: PersonImage()
                    )

                    // Background, pennon tint and text colour are chosen per place in the same way
                    // as the border; for example place 2 gives a light blue-gray badge, a wild
                    // gray pennon and dark text.
                    Box(contentAlignment = Alignment.Center) {
                        val backgroundColor = when (state.screen.place) {
                            1 -> DnevnikTheme.colors.dkAvatarYellow
                            2 -> DnevnikTheme.colors.dkLightBlueGray
                            3 -> DnevnikTheme.colors.constDkYolk
                            else -> DnevnikTheme.colors.dkAvatarBlue
                        }
                        val pennonTint = when (state.screen.place) {
                            1 -> DnevnikTheme.colors.constDkYolk
                            2 -> DnevnikTheme.colors.dkWildGray
                            3 -> DnevnikTheme.colors.dkAvatarOrange
                            else -> DnevnikTheme.colors.dkDefaultBlue
                        }
                        val fontColor = when (state.screen.place) {
                            1 -> DnevnikTheme.colors.dkOlive
                            2 -> DnevnikTheme.colors.dkDarkConst
                            3 -> DnevnikTheme.colors.dkDarkConst
                            else -> DnevnikTheme.colors.dkWhiteConst
                        }

                        Icon(
                            painter = painterResource(R.drawable.pennon),
                            contentDescription = "",
                            tint = pennonTint
                        )

                        // The -20dp offset lifts the badge onto the pennon icon, and zIndex 4
                        // keeps it drawn above the icon.
                        Box(
                            modifier = Modifier
                                .offset(y = (-20).dp)
                                .heightIn(min = 53.dp)
                                .shadow(4.dp, RoundedCornerShape(12.dp))
                                .background(backgroundColor, RoundedCornerShape(12.dp))
                                .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 8.dp)
                                .zIndex(4f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.n_place, (state.screen.place ?: "").toString()),
                                color = fontColor,
                                style = DnevnikTheme.typography.boldDkLargeTitle
                            )
                        }
                    }
                }

                // The -15dp offset pulls the high-five image up against the avatar block above it.
                Box(
                    modifier = Modifier.offset(y = (-15).dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(R.drawable.hi_five_shadowed),
                        modifier = Modifier
                            .size(100.dp)
                            .align(Alignment.TopCenter),
                        contentDescription = ""
                    )

                    // A null count shows an empty outlined text rather than "null".
                    OutlinedText(
                        text = (state.screen.receivedHighFivesCount ?: "").toString(),
                        modifier = Modifier.align(Alignment.BottomCenter),
                        fontSize = 32.sp,
                        strokeWidth = 15f
                    )
                }

                Text(
                    text = state.screen.title.orEmpty(),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle2,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(start = 36.dp, end = 36.dp)
                )

                // The subtitle is filled with the gold gradient brush through the text style, not
                // a flat colour.
                Text(
                    text = state.screen.text.orEmpty(),
                    style = DnevnikTheme.typography.regularDkSubtitle.copy(brush = DnevnikTheme.colors.dkGoldGradient),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 36.dp, vertical = 20.dp)
                )

                Spacer(modifier = Modifier.weight(10f))

                // Unlike the close icon, the button is removed from the layout, not made
                // transparent.
                if (state !is ShareHighFiveRatingScreenState.ReadyToCapture) {
                    Box {
                        DkGradientButton(
                            modifier = Modifier
                                .heightIn(min = 50.dp)
                                .padding(horizontal = 50.dp, vertical = 10.dp)
                                .navigationBarsPadding(),
                            text = stringResource(R.string.share),
                            enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                            shape = RoundedCornerShape(16.dp),
                            onClick = shareAction
                        )
                    }
                }
            }
        }
    }

    /**
     * The confetti image starts 1000px below its place and at 1.2 scale, then moves up with a
     * medium-bouncy spring and shrinks to 1 with the default spring.
     */
    @Composable
    fun BouncingImageAnimation() {
        val confettiOffsetY = remember { Animatable(1000f) }
        val confettiScale = remember { Animatable(1.2f) }
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so it runs once each time this enters the composition; each animateTo
        // suspends until it finishes, so the two launches make the offset and scale animate at the
        // same time rather than one after the other.
        LaunchedEffect(Unit) {
            scope.launch {
                confettiOffsetY.animateTo(0f, spring(dampingRatio = Spring.DampingRatioMediumBouncy))
            }
            scope.launch {
                confettiScale.animateTo(1f)
            }
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(
                painterResource(id = R.drawable.bg_confetti),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
                    .graphicsLayer {
                        // These values are read inside the graphicsLayer block, so each animation
                        // frame updates only the layer, without recomposing the image.
                        translationY = confettiOffsetY.value
                        scaleX = confettiScale.value
                        scaleY = confettiScale.value
                    }
            )
        }
    }

    /**
     * Previews the content in the Success state with the mock screen, without a view model or
     * injected fields.
     */
    @Preview
    @Composable
    private fun Screen() {
        AppTheme {
            ShareHighFiveRatingScreenContent(
                state = ShareHighFiveRatingScreenState.Success(
                    screen = HighFiveRenewalRatingRepositoryMock.getScreenMock()
                ),
                onBackPressed = {},
                shareAction = {}
            )
        }
    }
}
