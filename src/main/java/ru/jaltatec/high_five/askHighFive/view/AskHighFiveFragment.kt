/*
 * Shows a full-screen Compose page asking for a high five, with a close icon that goes back to the
 * feed and a button that shares an image of the page. onCreate injects the fields from a Dagger
 * component that is kept across configuration changes. The view model is created lazily from the
 * navigation arguments. The share button only sends PrepareToCapture to the view model. While the
 * state is ReadyToCapture, the controls are left out of the picture, and a TakeScreenShot action
 * from the view model logs the event, starts a share intent built from the fragment's view, and
 * reports ActionInvoked back.
 */
package ru.jaltatec.high_five.askHighFive.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.assistedViewModel
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.askHighFive.di.AskHighFiveScreenDependencies
import ru.jaltatec.high_five.askHighFive.di.DaggerAskHighFiveScreenComponent
import ru.jaltatec.high_five.askHighFive.di.AskHighFiveScreenComponent
import ru.jaltatec.high_five.askHighFive.navigation.AskHighFiveNavigationDirections
import ru.jaltatec.high_five.askHighFive.presentation.AskHighFiveViewModel
import ru.jaltatec.high_five.main.ShareViewUtils
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryMock
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.PersonImage

class AskHighFiveFragment : CoreFragment() {

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var navigationApi: @JvmSuppressWildcards NavigationApi<AskHighFiveNavigationDirections>

    @Inject
    lateinit var shareHelper: ShareViewUtils

    @Inject
    lateinit var viewModelFactory: AskHighFiveViewModel.Factory

    override val name: String = "NoFive"

    private val args: AskHighFiveFragmentArgs by navArgs()

    /**
     * Created on first access by the injected factory, with a SavedStateHandle holding the
     * navigation argument under the key "screen". First access happens inside setContent, which
     * runs after onCreate has injected viewModelFactory.
     */
    private val viewModel: AskHighFiveViewModel by assistedViewModel {
        viewModelFactory.create(SavedStateHandle(
            mapOf(
                "screen" to args.screen
            ))
        )
    }

    /**
     * Kept as a non-configuration instance, so a rotation reuses the same component instead of
     * building a new graph. The component is built from the AskHighFiveScreenDependencies found by
     * class.
     */
    private val component: AskHighFiveScreenComponent? by nonConfigurationInstance {
        requireContext().applicationContext.let {
            DaggerAskHighFiveScreenComponent.factory()
                .create(
                    findDependenciesByClass(
                        AskHighFiveScreenDependencies::class.java
                    )
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit fields that the view model delegate, the back handler and
        // the share effect read, so it has to run before onCreateView composes anything. The safe
        // call skips injection when the component is null.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Passing the method reference means the close icon logs and navigates exactly
                    // as onBackPressed does.
                    AskHighFiveScreen(viewModel, ::onBackPressed)
                }
            }
        }

    /**
     * Logs the back action first, then navigates to BackToFeed.
     */
    fun onBackPressed() {
        analytics.logAction(this, "HighFive\u0421rossSharePlease")
        navigationApi.navigate(AskHighFiveNavigationDirections.BackToFeed)
    }


    @Composable
    private fun AskHighFiveScreen(
        model: AskHighFiveViewModel,
        onBackPressed: () -> Unit
    ) {
        // collectAsState without an initial value needs a StateFlow, so a current screen state is
        // always available.
        val state = model.viewStates.collectAsState().value
        // Actions start as null and keep the last emitted value until a new one arrives, so they
        // are read as a pending command, not as a stream.
        val action = model.viewActions.collectAsState(null).value
        if (action is AskHighFiveScreenAction.TakeScreenShot) {
            // Keyed on the action, so recompositions with the same action do not share twice; only
            // a new action object restarts the effect.
            LaunchedEffect(action) {
            analytics.logAction(
                this@AskHighFiveFragment,
                "NoFiveShare",
                "PleaseGiveFive"
            )
            // requireView() is the ComposeView created in onCreateView, so the shared image is
            // whatever it shows at this moment, which is the ReadyToCapture layout with the
            // controls hidden.
            val shareIntent = shareHelper.getViewShareIntent(action.text, requireView())
            startActivity(shareIntent)
            // Tells the view model the action was carried out, after the share activity has been
            // started.
            model.onNewEvent(AskHighFiveScreenEvent.ActionInvoked)
            }
        }
        AskHighFiveScreenContent(
            state = state,
            onBackPressed = onBackPressed,
            shareAction = { model.onNewEvent(AskHighFiveScreenEvent.PrepareToCapture) }
        )
    }


    @Composable
    private fun AskHighFiveScreenContent(
        state: AskHighFiveScreenState,
        onBackPressed: () -> Unit,
        shareAction: () -> Unit
    ) {
        // Controls are hidden while the screen is being captured for sharing
        val isScreenShotState = state is AskHighFiveScreenState.ReadyToCapture
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DnevnikTheme.colors.dkDarkBlueGradient),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The close icon only becomes transparent, so it keeps its space and the content below
            // does not move when the capture layout is shown.
            Image(
                painter = painterResource(id = R.drawable.ic_close_filled),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp, end = 12.dp)
                    .statusBarsPadding()
                    .size(38.dp)
                    .align(Alignment.End)
                    .alpha(if (isScreenShotState) 0f else 1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = DnevnikTheme.colors.dkTransparentBlack50),
                        onClick = onBackPressed
                    )
            )
            // Spare height is split 4:10 between this spacer and the one above the button. For
            // example, 280dp of spare space gives 80dp here and 200dp below the texts.
            Spacer(modifier = Modifier.weight(4f))
            Box(
                modifier = Modifier
                    .background(
                        color = DnevnikTheme.colors.dkWhiteConst,
                        shape = RoundedCornerShape(33.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.get_five),
                    color = DnevnikTheme.colors.dkDefaultBlue,
                    style = DnevnikTheme.typography.boldDkTitle2,
                )
            }
            // The negative offset moves the bubble left and up, toward the label above it, without
            // changing the space reserved in the column.
            Icon(
                painter = painterResource(id = R.drawable.bubles),
                contentDescription = "",
                modifier = Modifier
                    .offset(x = (-20).dp, y = (-8).dp),
                tint = DnevnikTheme.colors.dkWhiteConst
            )
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                // An empty PersonImage() is used when the screen has no image, so the avatar slot
                // is still drawn.
                PersonImage(
                    modifier = Modifier
                        .size(150.dp)
                        .border(
                            4.dp,
                            DnevnikTheme.colors.dkDefaultBlue,
                            RoundedCornerShape(150.dp)
                        )
                        .align(alignment = Alignment.Center),
                    personImage = state.screen.personImage ?: PersonImage()
                )
                // Aligned to the top end of the avatar box and pushed out by the offset, so the
                // rotated hand overlaps the avatar's corner.
                Image(
                    painter = painterResource(id = R.drawable.high_five_hand_2),
                    contentDescription = "",
                    modifier = Modifier
                        .offset(x = 15.dp, y = 20.dp)
                        .size(46.dp)
                        .align(alignment = Alignment.TopEnd)
                        .rotate(15f),
                )
            }
            // A null title or text is shown as an empty string, so the padding stays in place.
            Text(
                text = state.screen.title ?: "",
                modifier = Modifier
                    .padding(start = 36.dp, top = 52.dp, end = 36.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeTitle,
            )
            Text(
                text = state.screen.text ?: "",
                modifier = Modifier
                    .padding(horizontal = 36.dp, vertical = 20.dp),
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkSubtitle.copy(
                    brush = DnevnikTheme.colors.dkGoldGradient
                ),
            )
            Spacer(modifier = Modifier.weight(10f))
            // Unlike the close icon, the button is removed from the tree. Its height then goes to
            // the two weighted spacers, so in the capture the middle content can sit a little
            // lower than on screen.
            if (!isScreenShotState) {
                Box(contentAlignment = Alignment.TopStart) {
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

    /**
     * Preview of the content only, using a Success state built from the repository mock and no-op
     * callbacks.
     */
    @Preview
    @Composable
    private fun Screen() {
        AppTheme {
            AskHighFiveScreenContent(
                state = AskHighFiveScreenState.Success(HighFiveRenewalRatingRepositoryMock.getScreenMock()),
                onBackPressed = {},
                shareAction = {},
            )
        }
    }


}
