/*
 * Shows the screen for giving a high five as Compose UI hosted in a fragment, plus the success
 * screen shown afterwards. onCreate injects fields from a Dagger component, then onCreateView
 * builds a ComposeView whose content comes from a helper that receives this fragment.
 * HighFiveScreen collects the view model's state and one-off actions, and keeps one event callback
 * that forwards to onNewEvent. It hands all of this to a content builder inside a Scaffold.
 * HighFiveContent draws the person list, PersonWidget draws one row, and HighFiveComplete draws
 * the success screen over a bouncing confetti background. Navigation and analytics go through the
 * internal methods at the end.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ripple
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.gradientBackground
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.data.ContextPerson
import ru.jaltatec.high_five.main.composeComponents.BackButton
import ru.jaltatec.high_five.renewal.sendHighFive.di.DaggerHighFiveRenewalScreenComponent
import ru.jaltatec.high_five.renewal.sendHighFive.di.HighFiveRenewalDependencies
import ru.jaltatec.high_five.renewal.sendHighFive.di.HighFiveRenewalScreenComponent
import ru.jaltatec.high_five.renewal.sendHighFive.navigation.SendHighFiveRenewalNavigationDirections
import ru.jaltatec.high_five.renewal.sendHighFive.presentation.HighFiveRenewalViewModel

class HighFiveRenewalFragment : CoreFragment() {
    /**
     * Control-name strings for analytics actions; they are plain constants, so callers can use
     * them without an instance.
     */
    companion object {
        const val METRICS_EXTRA_HI_FIVE_GIVE = "HighFive"
        const val METRICS_EXTRA_HI_FIVE_SUCCESS_CLOSE = "HighFive\u0421rossSuccess"
        const val METRICS_EXTRA_HI_FIVE_BACK = "BackButton"
        const val METRICS_EXTRA_HI_FIVE_RATING_BUTTON = "HighFiveRatingsShow"
    }

    /**
     * Set by component.inject in onCreate, so it must not be read before onCreate has run.
     */
    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: HighFiveRenewalViewModel.Factory

    /**
     * Both rating callbacks below navigate through this instance, so it must also be injected
     * before any click is handled.
     */
    @Inject
    lateinit var navigationApi: NavigationApi<SendHighFiveRenewalNavigationDirections>

    /**
     * Screen name passed as the first argument of logAction in logMetric; success-screen actions
     * use a separate literal instead.
     */
    override val name = "GiveHighFive"

    /**
     * Lazy, so the view model is only created on first access. Reaching it from composition, which
     * starts after onCreate, means the injected factory is already set when the delegate needs it.
     */
    internal val viewModel: HighFiveRenewalViewModel by lazy(AssistedViewModelLambda(this, this))

    /**
     * Built on first access from the dependencies found for HighFiveRenewalDependencies; the first
     * access is the inject call in onCreate.
     */
    private val component: HighFiveRenewalScreenComponent by nonConfigurationInstance {
        DaggerHighFiveRenewalScreenComponent.factory()
            .create(findDependenciesByClass(HighFiveRenewalDependencies::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes right after super.onCreate and before onCreateView, because the view
        // model, navigation and analytics fields are all lateinit and are read only from the UI
        // built later.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's view is a single ComposeView, so there is no XML layout; all UI is built
        // inside AppTheme from the composable returned by the helper.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    HighFiveRenewalFragmentOnCreateViewContent(this@HighFiveRenewalFragment)()
                }
            }
        }
    }

    /**
     * Entry composable for the send screen. It turns the view model's flows into Compose state and
     * routes one-off actions to navigation. All drawing is left to HighFiveScreenContent, which
     * receives every callback and shared state object.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun HighFiveScreen(
        model: HighFiveRenewalViewModel,
        onBackPressed: (Long, Long) -> Unit,
        openRating: (Long, Long) -> Unit,
        logMetric: (String) -> Unit,
        logSuccessScreen: () -> Unit,
        logSuccessScreenMetric: (String) -> Unit
    ) {
        // The State object itself is kept as well as its delegated value, because
        // HighFiveScreenContent takes the State and reads it on its own.
        val viewStatesState = model.viewStates.collectAsState()
        val viewStates by viewStatesState
        // Actions are collected with a null initial value, so nothing is handled until the flow
        // emits.
        val viewAction by model.viewActions.collectAsState(initial = null)

        val snackbarHostState = remember { SnackbarHostState() }

        // Remembered with no keys, so the same lambda instance is passed on every recomposition
        // and always forwards to the model from the first composition.
        val pushEvent = remember<(HighFiveRenewalScreenEvent) -> Unit> {
            {
                model.onNewEvent(it)
            }
        }

        // Drives the pull-refresh indicator: it shows as refreshing exactly while the state is
        // Loading.
        val isLoading = viewStates is HighFiveRenewalScreenState.Loading

        // The indicator rests this far down while refreshing; 196.dp places it well below the
        // header area drawn by HighFiveContent.
        val refreshingOffset = 196.dp
        val refreshHighFiveState =
            rememberPullRefreshState(isLoading, PullRefreshRequest(pushEvent), refreshingOffset = refreshingOffset)

        // The true argument is skipPartiallyExpanded, so the help sheet opens fully or not at all.
        val modalBottomSheetState = rememberModalBottomSheetState(true)
        val coroutineScope = rememberCoroutineScope()
        // The help sheet opens on its own until it has been shown once
        val showBottomSheet = remember {
            // The initial value is computed once and then kept by remember, so later state changes
            // do not reset it. If the first state has no content, the Elvis gives false and the
            // negation gives true, so the sheet starts visible.
            mutableStateOf(
                !(viewStates.content?.bottomSheetWasShown ?: false)
            )
        }

        // Runs during composition each time a new action is collected.
        viewAction?.let {
            when (it) {
                is HighFiveRenewalScreenAction.OpenRatingScreen -> {
                    // personId goes first and groupId second; that is the order onBackPressed
                    // hands on to ToHighFiveRenewalRating.
                    onBackPressed(it.personId, it.groupId)
                    // Reports straight back to the model that the action was handled, right after
                    // the navigation call.
                    model.onNewEvent(HighFiveRenewalScreenEvent.ActionInvoked)
                }
            }
        }

        // The Scaffold only hosts the snackbar. Its padding values are passed into the lambda that
        // HighFiveScreenContent returns.
        Scaffold(
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
        ) { paddingValues ->
            HighFiveScreenContent(
                pullRefreshState = refreshHighFiveState,
                sheetState = modalBottomSheetState,
                screenState = viewStatesState,
                pushEvent = pushEvent,
                logSuccessScreen = logSuccessScreen,
                fragment = this@HighFiveRenewalFragment,
                openRating = openRating,
                logMetric = logMetric,
                bottomSheetVisibility = showBottomSheet,
                snackBarHostState = snackbarHostState,
                onBackPressed = onBackPressed,
                logSuccessScreenMetric = logSuccessScreenMetric,
                scope = coroutineScope
            )(paddingValues)
        }
    }

    /**
     * Draws the selection screen: a header row with back and help, a title, and a scrolling list
     * of people. The items are produced by HighFiveContentItems, which receives the state, the
     * loading flag and whether more people can be chosen.
     */
    @Composable
    fun HighFiveContent(
        state: HighFiveRenewalScreenState,
        pushEvent: (HighFiveRenewalScreenEvent) -> Unit,
        onBackPressed: (personId: Long, groupId: Long) -> Unit,
        logMetric: (metricName: String) -> Unit,
        loadingInProgress: Boolean,
        showBottomSheet: () -> Unit
    ) {
        val content = state.content
        // False whenever content is null, for example while loading, so the item builder treats
        // selection as closed.
        val canSelectMorePersons = content?.canSelectMorePersons() == true
        // The gradient runs at -45 degrees through three theme colours and fills the whole screen
        // behind the status bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .gradientBackground(
                    listOf(
                        DnevnikTheme.colors.dkDarkBlueGradientStart,
                        DnevnikTheme.colors.dkDarkBlueGradientMiddle,
                        DnevnikTheme.colors.dkDarkBlueGradientEnd
                    ),
                    angle = -45f
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Status bar insets are applied after the 20.dp padding, so the header clears the
            // status bar by that margin.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .windowInsetsPadding(
                        WindowInsets.statusBars
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The click handler is built per click; HighFiveContentBackClick gets both the
                    // event sink and the metric logger, so a back press can both report and log.
                    BackButton { HighFiveContentBackClick(pushEvent, logMetric)() }
                    Spacer(modifier = Modifier.weight(1f))
                    val interactionSource = remember { MutableInteractionSource() }
                    // An unbounded ripple with a 24.dp radius matches the 24.dp icon size, so the
                    // ripple circles the icon instead of being clipped to it.
                    val indication = ripple(bounded = false, radius = 24.dp)
                    Icon(
                        painter = painterResource(id = R.drawable.ic_help),
                        contentDescription = "",
                        tint = DnevnikTheme.colors.dkWildGray,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                                onClick = showBottomSheet
                            )
                    )
                }
                // Title is cut to two lines with an ellipsis, so long translations cannot push the
                // list down.
                Text(
                    modifier = Modifier.padding(top = 20.dp),
                    text = stringResource(R.string.select_to_high_five_today),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // weight(1f) makes the list take the height left after the header and title. The
                // 76.dp bottom padding lets the last items scroll clear of anything drawn over the
                // bottom edge.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .windowInsetsPadding(
                            WindowInsets.navigationBars
                        ),
                    contentPadding = PaddingValues(top = 16.dp, bottom = 76.dp)
                ) {
                    // HighFiveContentItems returns a LazyListScope extension, which is applied to
                    // this list's scope to emit the rows.
                    HighFiveContentItems(
                        state,
                        canSelectMorePersons,
                        loadingInProgress,
                        pushEvent,
                        this@HighFiveRenewalFragment
                    ).invoke(this)
                }
            }
        }
    }

    /**
     * One selectable row: avatar, "last first" name and a check mark when selected. The click
     * sends the selection through SelectPersonAction.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun PersonWidget(
        person: HighFiveRenewalScreenState.Content.SelectablePerson,
        pushEvent: (HighFiveRenewalScreenEvent) -> Unit,
        isActive: Boolean
    ) {
        // isActive only changes opacity: 1 when active, 0.5 otherwise. The clickable below is
        // applied either way, so an inactive row still sends its click.
        val alpha = if (isActive) 1f else 0.5f
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .alpha(alpha = alpha)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple()
                ) { SelectPersonAction(pushEvent, person)() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            val contextPerson = person.contextPerson
            // A non-empty avatarUrl is loaded with Glide. Null or "" falls back to a locally drawn
            // letter avatar made from the person's initials.
            if (!contextPerson.avatarUrl.isNullOrEmpty()) {
                GlideImage(
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape)
                        .testTag("userAvatar".asUiTestTag()),
                    model = contextPerson.avatarUrl,
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "",
                    requestBuilderTransform = {
                        PersonAvatarRequest(context, contextPerson)(it)
                    }
                )
            } else {
                Image(
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape)
                        .testTag("userAvatar".asUiTestTag()),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "",
                    bitmap = LetterAvatar.createAvatar(
                        context,
                        contextPerson.getInitials()
                    ).asImageBitmap()
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // weight(1f) lets the name take the free width, which keeps the check icon at the
            // row's end. For lastName "Petrov" and firstName "Ivan" the text is "Petrov Ivan".
            Text(
                modifier = Modifier.weight(1f),
                text = contextPerson.lastName +
                    " " + contextPerson.firstName,
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkHeadline
            )
            if (person.isSelected) {
                Icon(
                    modifier = Modifier.size(14.dp),
                    painter = painterResource(id = R.drawable.ic_check_24),
                    contentDescription = "",
                    tint = DnevnikTheme.colors.dkDefaultBlue
                )
            }
        }
    }

    /**
     * Declared on ColumnScope so it can align itself to the end of the column it is placed in.
     */
    @Composable
    private fun ColumnScope.CloseButton(onClick: () -> Unit) {
        Image(
            painter = painterResource(id = R.drawable.ic_close_filled),
            contentDescription = "",
            modifier = Modifier
                .align(alignment = Alignment.End)
                .padding(top = 12.dp)
                .size(32.dp)
                .clickable(onClick = onClick)
        )
    }

    /**
     * Success screen after a high five is sent. It is layered in one Box: confetti animation at
     * the back, a column with close button, avatar, texts and hand image, and an optional rating
     * button pinned to the bottom on top.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun HighFiveComplete(
        state: HighFiveRenewalScreenState.Complete,
        onBackPressed: (personId: Long, groupId: Long) -> Unit,
        openRating: (personId: Long, groupId: Long) -> Unit,
        logSuccessScreenMetric: (String) -> Unit
    ) {
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DnevnikTheme.colors.dkDarkBlueGradient),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first in the Box, so the confetti stays behind all the content that follows.
            BouncingImageAnimation()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .windowInsetsPadding(
                        WindowInsets.statusBars
                    )
            ) {
                CloseButton {
                    // The close click goes through HighFiveCompleteRatingClick with the state and
                    // the onBackPressed callback, which navigates to the rating screen.
                    HighFiveCompleteRatingClick(state, logSuccessScreenMetric, onBackPressed)()
                }
                // The negative spacing of -18.dp would make neighbouring images overlap by 18.dp.
                // Here at most one avatar is drawn, when contextPerson is not null.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 53.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = -18.dp,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    // With no contextPerson the row stays empty but keeps its top padding.
                    state.contextPerson?.let { contextPerson ->
                        GlideImage(
                            modifier = Modifier
                                .size(100.dp)
                                .border(
                                    2.dp,
                                    DnevnikTheme.colors.dkWhiteConst,
                                    RoundedCornerShape(100.dp)
                                ),
                            model = contextPerson.personImage?.url,
                            contentDescription = "",
                            requestBuilderTransform = {
                                HighFiveCompleteAvatarRequest(context, contextPerson)(it)
                            }
                        )
                    }
                }
                Text(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = 27.dp),
                    textAlign = TextAlign.Center,
                    text = stringResource(
                        id = R.string.s_appreciate_your_support,
                        state.contextPerson?.firstName ?: ""
                    ),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle
                )
                Text(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.see_who_gets_more),
                    color = DnevnikTheme.colors.dkGold,
                    style = DnevnikTheme.typography.regularDkSubtitle
                )
                // The 256.dp backlight is drawn under the 196.dp hand, and both are centred, so a
                // 30.dp glow ring shows around the hand.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 72.dp)
                ) {
                    Image(
                        painterResource(R.drawable.backlight),
                        "",
                        modifier = Modifier
                            .size(256.dp)
                            .align(Alignment.Center)
                    )
                    Image(
                        painterResource(R.drawable.high_five_hand_1),
                        "",
                        modifier = Modifier
                            .size(196.dp)
                            .align(Alignment.Center)
                    )
                }
            }
            // The rating button appears only when the state carries ratingScreenButton. It is
            // aligned inside the outer Box, not the Column, so it sits at the bottom above the
            // navigation bar.
            state.ratingScreenButton?.let { ratingScreenButton ->
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp)
                        .padding(20.dp)
                        .align(Alignment.BottomCenter)
                        .windowInsetsPadding(WindowInsets.navigationBars),
                    text = stringResource(R.string.go_to_rating),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    enabled = true,
                    onClick = {
                        HighFiveCompleteOpenRatingClick(ratingScreenButton, openRating, logSuccessScreenMetric)()
                    }
                )
            }
        }
    }

    /**
     * Confetti background that drops in and bounces. The two animated values start at a 1000f
     * vertical offset and 1.2 scale, and launchBouncingImageAnimation animates them from there.
     */
    @Composable
    fun BouncingImageAnimation() {
        val initialOffsetY = 1000f
        // Remembered, so recomposition does not restart the values from their initial numbers.
        val yOffset = remember { Animatable(initialOffsetY) }
        val scale = remember { Animatable(1.2f) }
        val coroutineScope = rememberCoroutineScope()

        // The Unit key runs this once each time the composable enters composition. The animation
        // itself runs in the remembered scope, which is cancelled when the composable leaves.
        LaunchedEffect(Unit) {
            coroutineScope.launchBouncingImageAnimation(yOffset, scale)
        }

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.bg_confetti),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
                    .graphicsLayer {
                        // Calls BouncingImageGraphicsLayer inside the graphicsLayer block, so any
                        // reads of the animated values it does happen at the layer stage while the
                        // animation runs.
                        BouncingImageGraphicsLayer(yOffset, scale)(this)
                    },
                contentScale = ContentScale.FillBounds
            )
        }
    }

    /**
     * Design-time preview only; it builds 11 sample people with ids 0 through 10, each wrapped as
     * a SelectablePerson with true as the first argument.
     */
    @Preview
    @Composable
    private fun Screen() {
        val selectablePersons = (0..10).map {
            ContextPerson(
                id = it.toLong(),
                "Ivan",
                "Petrov"
            )
        }.map { HighFiveRenewalScreenState.Content.SelectablePerson(true, it) }
        AppTheme {
        }
    }

    /**
     * Navigates to the rating screen for the given person and group, in that argument order;
     * HighFiveScreen calls it when an OpenRatingScreen action arrives.
     */
    internal fun onBackPressed(personId: Long, groupId: Long) {
        navigationApi.navigate(
            SendHighFiveRenewalNavigationDirections.ToHighFiveRenewalRating(
                personId,
                groupId
            )
        )
    }

    /**
     * Takes the same route and arguments as onBackPressed. It is used for the rating button on the
     * success screen.
     */
    internal fun openRating(personId: Long, groupId: Long) {
        navigationApi.navigate(
            SendHighFiveRenewalNavigationDirections.ToHighFiveRenewalRating(
                personId,
                groupId
            )
        )
    }

    /**
     * Logs the success screen under its own name through an anonymous MetricsScreen, separate from
     * this fragment's own name.
     */
    internal fun logSuccessScreen() = analytics.logScreen(object : MetricsScreen {
        override val name = "GiveHighFiveSuccess"
    })

    /**
     * Actions on the selection screen are logged against this fragment's name, "GiveHighFive".
     */
    internal fun logMetric(controlName: String) = analytics.logAction(this.name, controlName)

    /**
     * Uses the same literal as logSuccessScreen, so success-screen actions are filed under that
     * screen rather than the fragment's name.
     */
    internal fun logSuccessScreenMetric(controlName: String) = analytics.logAction("GiveHighFiveSuccess", controlName)
}
