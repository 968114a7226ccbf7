/*
 * Renders a screen for picking people to send a high five to, and the success screen that follows,
 * as Compose UI hosted inside a fragment. In onCreate the fragment builds a Dagger screen
 * component and injects analytics, navigation and a view-model factory, then onCreateView hosts a
 * ComposeView. HighFiveScreen collects the view model's state. It turns pull-to-refresh gestures
 * and widget clicks into HighFiveScreenEvent values sent to the view model's onNewEvent.
 * HighFiveContent and PersonWidget draw the selection list, and HighFiveComplete draws the result.
 * Navigation and analytics are reached through the fragment's small callback methods, which the
 * composables receive as lambdas.
 */
package ru.jaltatec.high_five.sendHighFive.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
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
import androidx.compose.ui.zIndex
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
import ru.jaltatec.high_five.data.RatingScreenButton
import ru.jaltatec.high_five.main.composeComponents.BackButton
import ru.jaltatec.high_five.sendHighFive.di.DaggerHighFiveScreenComponent
import ru.jaltatec.high_five.sendHighFive.di.HighFiveDependencies
import ru.jaltatec.high_five.sendHighFive.di.HighFiveScreenComponent
import ru.jaltatec.high_five.sendHighFive.navigation.SendHighFiveNavigationDirections
import ru.jaltatec.high_five.sendHighFive.presentation.HighFiveViewModel

class HighFiveFragment : CoreFragment() {

    /**
     * Screen name passed to analytics; logMetric uses it as the screen for every action logged
     * from the selection screen.
     */
    override val name: String
        get() = "GiveHighFive"

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Typed to SendHighFiveNavigationDirections, so only that screen's directions (Back and
     * ToHighFiveRating here) can be navigated to through it.
     */
    @Inject
    lateinit var navigationApi: NavigationApi<SendHighFiveNavigationDirections>

    @Inject
    lateinit var viewModelFactory: HighFiveViewModel.Factory

    /**
     * Created on first access, not at construction, so the injected fields above can be filled in
     * onCreate before anything reads the view model.
     */
    internal val viewModel: HighFiveViewModel by lazy { AssistedViewModelProducer(this, this)() as HighFiveViewModel }

    /**
     * The Dagger component is built from the HighFiveDependencies found by findDependenciesByClass
     * and then kept by the nonConfigurationInstance delegate.
     */
    private val component: HighFiveScreenComponent by nonConfigurationInstance {
        DaggerHighFiveScreenComponent.factory()
            .create(findDependenciesByClass(HighFiveDependencies::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    /**
     * Returns a ComposeView instead of an inflated layout; inflater and container are unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // setContent takes the whole Compose tree. AppTheme wraps it so the DnevnikTheme
            // colors and typography read below resolve.
            setContent {
                AppTheme {
                    // HighFiveScreenContent is built with this fragment and then invoked, which
                    // gives it access to the fragment's internal callbacks and view model.
                    HighFiveScreenContent(this@HighFiveFragment)()
                }
            }
        }

    /**
     * Wired to both the back button on the selection screen and the close button on the success
     * screen.
     */
    internal fun onBackPressed() {
        navigationApi.navigate(SendHighFiveNavigationDirections.Back)
    }

    /**
     * Forwards the ids unchanged; HighFiveComplete replaces null ids with 0 before calling this.
     */
    internal fun openRating(personId: Long, groupId: Long) {
        navigationApi.navigate(SendHighFiveNavigationDirections.ToHighFiveRating(personId, groupId))
    }

    /**
     * Logs the success screen as its own screen, via an anonymous MetricsScreen whose name matches
     * the literal used in logSuccessScreenMetric.
     */
    internal fun logSuccessScreen() {
        analytics.logScreen(object : MetricsScreen {
            override val name: String = "GiveHighFiveSuccess"
        })
    }

    /**
     * Logs an action under this fragment's screen name, so clicks on the selection screen land
     * under "GiveHighFive".
     */
    internal fun logMetric(controlName: String) {
        analytics.logAction(name, controlName)
    }

    /**
     * The screen name here is a literal and must stay equal to the one in logSuccessScreen, or
     * success-screen actions will be reported under a different screen.
     */
    internal fun logSuccessScreenMetric(controlName: String) {
        analytics.logAction("GiveHighFiveSuccess", controlName)
    }

    /**
     * Root composable of the screen. It reads state, creates the snackbar and pull-refresh
     * holders, and passes everything to HighFiveScreenBody inside a Scaffold.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun HighFiveScreen(
        model: HighFiveViewModel,
        onBackPressed: () -> Unit,
        openRating: (personId: Long, groupId: Long) -> Unit,
        logMetric: (String) -> Unit,
        logSuccessScreen: () -> Unit,
        logSuccessScreenMetric: (String) -> Unit,
    ) {
        // The State object is kept as well as its delegated value, because HighFiveScreenBody
        // receives the State and reads it itself.
        val screenState = model.viewStates.collectAsState()
        val state by screenState
        // Remembered so the snackbar host state survives recomposition; it is shared between the
        // Scaffold's SnackbarHost and the body.
        val snackbarHostState = remember { SnackbarHostState() }
        // Remembering the method reference keeps one function instance across recompositions, so
        // children receiving pushEvent are not given a new lambda every frame. It has no key, so
        // it stays bound to the first model passed in.
        val pushEvent: (HighFiveScreenEvent) -> Unit = remember { model::onNewEvent }
        // Refreshing is derived only from the state type: while the state is Loading the indicator
        // shows, and any other state hides it.
        val refreshing = state is HighFiveScreenState.Loading
        // A pull dispatches Refresh to the view model; the view model's switch to Loading then
        // drives the indicator through refreshing. refreshingOffset sets how far down the
        // indicator rests while refreshing.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = { pushEvent(HighFiveScreenEvent.Refresh) },
            refreshingOffset = 196.dp
        )

        // innerPadding from the Scaffold is forwarded to the body instead of being applied here,
        // so the body decides where insets go.
        Scaffold(snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }) { innerPadding ->
            HighFiveScreenBody(
                paddingValues = innerPadding,
                pullRefreshState = pullRefreshState,
                screenState = screenState,
                pushEvent = pushEvent,
                fragment = this@HighFiveFragment,
                logSuccessScreen = logSuccessScreen,
                onBackPressed = onBackPressed,
                logMetric = logMetric,
                snackBarHostState = snackbarHostState,
                openRating = openRating,
                logSuccessScreenMetric = logSuccessScreenMetric,
            )
        }

    }
    
    /**
     * Draws the selection screen: header cards, a counter, the scrollable person list, and a
     * bottom bar overlaid at the bottom of the same Box.
     */
    @Composable
    internal fun HighFiveContent(
        state: HighFiveScreenState,
        pushEvent: (HighFiveScreenEvent) -> Unit,
        onBackPressed: () -> Unit,
        logMetric: (String) -> Unit,
        loadingInProgress: Boolean,
    ) {
        // With no content, for example during first load, the counter shows 0.
        val selectedCount = state.content?.selectedPersonCount ?: 0
        // With no content this is false, so the bottom bar shows the active button whenever
        // loadingInProgress is false.
        val canSelectMore = state.content?.canSelectMorePersons() == true

        // Box is used so the bottom bar below can be drawn on top of the column with
        // align(BottomCenter) instead of taking space in it.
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
                )
        ) {
            // Fixed padding is applied first and status-bar insets second, so the content sits 20
            // dp below the status bar.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 20.dp
                    )
                    .windowInsetsPadding(WindowInsets.statusBars)
            ) {
                // The metric is logged before navigating, so the action is recorded before the
                // fragment leaves.
                BackButton(onClick = {
                    logMetric(METRICS_EXTRA_HI_FIVE_BACK)
                    onBackPressed()
                })
                // First info card: a fixed 80 dp image box next to a title and subtitle.
                TopCard {
                    Box(
                        Modifier
                            .size(80.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painterResource(R.drawable.high_five_friends),
                            "",
                            Modifier
                        )
                    }
                    Spacer(Modifier.size(12.dp))
                    TopCardDescrSection(
                        R.string.get_five_for_a_friends,
                        R.string.select_3_friends_to_support
                    )
                }
                // Second card: the image is capped at 80 dp high and scaled with Inside, so it can
                // shrink but is never enlarged.
                TopCard {
                    Box(
                        Modifier
                    ) {
                        Image(
                            painterResource(R.drawable.image_2),
                            "",
                            Modifier
                                .heightIn(max = 80.dp)
                                .wrapContentWidth(),
                            contentScale = ContentScale.Inside
                        )
                    }
                    Spacer(Modifier.size(12.dp))
                    TopCardDescrSection(
                        R.string.know_who_high_five_for_you,
                        R.string.what_friends_support_you
                    )
                }
                Text(
                    text = stringResource(R.string.select_to_high_five),
                    modifier = Modifier
                        .padding(top = 20.dp),
                    style = DnevnikTheme.typography.boldDkTitle,
                    color = DnevnikTheme.colors.dkWhiteConst,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The total shown is the literal 3; the limit actually enforced comes from
                // canSelectMorePersons, so both must change together. For example, two selected
                // people give the format arguments 2 and 3.
                Text(
                    text = stringResource(R.string.selected_n_from_n, selectedCount, 3),
                    modifier = Modifier
                        .padding(top = 8.dp),
                    style = DnevnikTheme.typography.regularDkSubHeadline,
                    color = DnevnikTheme.colors.dkLightText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // weight(1f) lets the list take whatever height the column has left after the
                // header. The 76 dp bottom padding keeps the last rows scrollable above the
                // overlaid bar, which is at least 50 dp tall plus 16 dp vertical padding.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.navigationBars),
                    contentPadding = PaddingValues(
                        top = 16.dp,
                        bottom = 76.dp
                    ),
                    content = PersonItemsBuilder(state, canSelectMore, loadingInProgress, pushEvent, this@HighFiveFragment)
                )
            }
            // The bottom bar is drawn over the list. Its modifiers apply outer padding and insets
            // before the 50 dp minimum height and the rounded background, so the background is
            // inset from the screen edges.
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = 16.dp
                    )
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .heightIn(min = 50.dp)
                    .background(
                        DnevnikTheme.colors.dkDusk,
                        RoundedCornerShape(16.dp)
                    )
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ) {
                // The active button appears only when no more people can be selected and nothing
                // is loading. In every other case a plain, non-clickable label with the same text
                // is shown.
                if (!canSelectMore && !loadingInProgress) {
                    // Tapping logs the metric and then sends Set; this composable does nothing
                    // more with the result, which arrives later as a new state.
                    DkGradientButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 50.dp),
                        text = stringResource(R.string.get_five),
                        enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                        shape = RoundedCornerShape(16.dp),
                        onClick = {
                            logMetric(METRICS_EXTRA_HI_FIVE_GIVE)
                            pushEvent(HighFiveScreenEvent.Set)
                        },
                        enabled = true
                    )
                    // The hand image is centered in the bar and then pushed right by 120 dp of
                    // start padding, so it sits beside the button text.
                    Image(
                        painter = painterResource(R.drawable.high_five_hand_2),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = 120.dp)
                    )
                } else {
                    Text(
                        text = stringResource(R.string.get_five),
                        modifier = Modifier
                            .align(Alignment.Center),
                        style = DnevnikTheme.typography.boldDkHeadline,
                        color = DnevnikTheme.colors.dkLightText,
                        textAlign = TextAlign.Center,
                    )
                }
            }

        }
    }

    /**
     * One selectable row: an avatar, the name, and a check mark when selected. The row is dimmed
     * to half opacity when isActive is false.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    internal fun PersonWidget(
        person: HighFiveScreenState.Content.SelectablePerson,
        pushEvent: (HighFiveScreenEvent) -> Unit,
        isActive: Boolean,
    ) {
        val alpha = if (isActive) 1f else 0.5f
        // The click handler does not depend on isActive, so a dimmed row still sends SelectPerson;
        // whether it changes anything is up to the view model.
        Row(
            Modifier
                .fillMaxWidth()
                .height(62.dp)
                .alpha(alpha)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { pushEvent(HighFiveScreenEvent.SelectPerson(person)) },
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val context = LocalContext.current
            val uiModel = person.contextPerson
            // A remote avatar is only requested when the URL is non-empty. A null or empty URL
            // goes straight to a locally drawn letter avatar.
            if (!uiModel.avatarUrl.isNullOrEmpty()) {
                // If Glide fails to load the URL, the error drawable is the same letter avatar
                // built from the person's initials, so both paths look alike.
                GlideImage(
                    model = uiModel.avatarUrl,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape)
                        .testTag("userAvatar".asUiTestTag()),
                    requestBuilderTransform = {
                        it.error(LetterAvatar.createAvatar(context, uiModel.getInitials()))
                    }
                )
            } else {
                Image(
                    bitmap = LetterAvatar.createAvatar(context, uiModel.getInitials()).asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape)
                        .testTag("userAvatar".asUiTestTag()),
                    contentScale = ContentScale.FillBounds,
                )
            }
            Spacer(Modifier.size(16.dp))
            // Names are shown last name first, joined by one space; weight(1f) lets the name take
            // the width left between the avatar and the check mark.
            Text(
                text = uiModel.lastName + " " + uiModel.firstName,
                modifier = Modifier.weight(1f),
                style = DnevnikTheme.typography.boldDkHeadline,
                color = DnevnikTheme.colors.dkWhiteConst
            )
            // The check icon is only composed when selected, so an unselected row leaves that
            // space empty instead of reserving it.
            if (person.isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_24),
                    contentDescription = "",
                    modifier = Modifier
                        .size(14.dp),
                    tint = DnevnikTheme.colors.dkDefaultBlue
                )
            }
        }
    }

    /**
     * RowScope receiver so the column can take weight(1f) and fill the card's width next to the
     * image.
     */
    @Composable
    private fun RowScope.TopCardDescrSection(
        @StringRes title: Int,
        @StringRes subTitle: Int,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to two lines with an ellipsis, while the subtitle below has no
            // limit and can grow the card.
            Text(
                text = stringResource(title),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = DnevnikTheme.typography.boldDkTitle4
            )
            Spacer(Modifier.size(4.dp))
            Text(
                text = stringResource(subTitle),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkSubHeadline,
            )
        }
    }

    /**
     * ColumnScope receiver so the image can align itself to the end of the parent column.
     */
    @Composable
    private fun ColumnScope.CloseButton(onClick: () -> Unit) {
        Image(
            painterResource(R.drawable.ic_close_filled),
            "",
            Modifier
                .padding(top = 12.dp)
                .size(38.dp)
                .align(Alignment.End)
                .clickable(onClick = onClick)
        )
    }

    /**
     * Shared frame for the two info cards. Border and background use the same 17 dp shape so the
     * fill stays inside the rounded outline.
     */
    @Composable
    private fun TopCard(content: @Composable RowScope.() -> Unit) {
        val boxShape = RoundedCornerShape(17.dp)
        // 16 dp of top padding is applied before the border, so it separates cards, while the
        // final 8 dp padding spaces the content inside the border.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    1.dp, DnevnikTheme.colors.dkWhiteConst, boxShape
                )
                .background(
                    DnevnikTheme.colors.dkTransparentWhiteConst10, boxShape
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            content = content
        )
    }

    /**
     * Draws the success screen: scattered hand images, a background shown only when there is at
     * least one person, up to three overlapping avatars, and an optional button to the rating
     * screen.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    internal fun HighFiveComplete(
        complete: HighFiveScreenState.Complete,
        onBackPressed: () -> Unit,
        openRating: (personId: Long, groupId: Long) -> Unit,
        logSuccessScreenMetric: (String) -> Unit,
    ) {
        val context = LocalContext.current
        Box(
            Modifier.fillMaxSize()
        ) {
            // The full-screen background is only drawn when the list of people is non-empty; with
            // an empty list, as in the preview, only the decorations and text appear.
            if (complete.contextPersons.getOrNull(0) != null) {
                Image(
                    painter = painterResource(R.drawable.high_five_complete_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            // Decorative hands placed by alignment plus padding offsets; each padding moves the
            // image away from its alignment anchor, so the positions depend on the screen height.
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 180.dp
                    )
                    .size(66.dp)
                    .align(Alignment.CenterStart)
            )
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        top = 220.dp,
                        end = 12.dp
                    )
                    .size(66.dp)
                    .align(Alignment.CenterEnd)
            )
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        top = 550.dp,
                        end = 90.dp
                    )
                    .size(66.dp)
                    .align(Alignment.Center)
            )
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        top = 650.dp,
                        end = 12.dp
                    )
                    .size(66.dp)
                    .align(Alignment.CenterEnd)
            )
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 80.dp,
                        top = 410.dp
                    )
                    .size(40.dp)
                    .align(Alignment.CenterStart)
            )
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 710.dp
                    )
                    .size(40.dp)
                    .align(Alignment.CenterStart)
            )
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 105.dp,
                        top = 640.dp
                    )
                    .size(40.dp)
                    .align(Alignment.CenterStart)
            )
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 95.dp,
                        top = 570.dp
                    )
                    .size(40.dp)
                    .align(Alignment.Center)
            )
            Image(
                painter = painterResource(R.drawable.high_five_hand_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 175.dp,
                        top = 440.dp
                    )
                    .size(40.dp)
                    .align(Alignment.Center)
            )
            // The text column is composed after the hand images, so it draws on top of them.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .windowInsetsPadding(WindowInsets.statusBars),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Closing logs the success-screen metric, then uses the same back navigation as
                // the selection screen.
                CloseButton(onClick = {
                    logSuccessScreenMetric(METRICS_EXTRA_HI_FIVE_SUCCESS_CLOSE)
                    onBackPressed()
                })
                // Negative spacing of -18 dp makes neighbouring avatars overlap, centered as a
                // group.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 53.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(
                        (-18).dp, Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    // At most three avatars are drawn. zIndex is the list size minus the index, so
                    // earlier people are drawn above later ones; with three people the z values
                    // are 3, 2 and 1. Unlike PersonWidget, the URL is handed to Glide even when
                    // null or empty, and the letter avatar then appears only as the error image.
                    complete.contextPersons.take(3).forEachIndexed { index, contextPerson ->
                        GlideImage(
                            model = contextPerson.avatarUrl,
                            contentDescription = "",
                            modifier = Modifier
                                .size(100.dp)
                                .border(
                                    2.dp,
                                    DnevnikTheme.colors.dkWhiteConst,
                                    RoundedCornerShape(100.dp)
                                )
                                .zIndex((complete.contextPersons.size - index).toFloat()),
                            requestBuilderTransform = {
                                it.error(LetterAvatar.createAvatar(context, contextPerson.getInitials()))
                            }
                        )
                    }
                }
                Text(
                    text = stringResource(R.string.three_hand_joke),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 27.dp),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.boldDkTitle,
                )
                // wrapContentHeight lets the box take the height of the square star image, which
                // is as tall as the column is wide, with the 200 dp hand centered on it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                ) {
                    Image(
                        painter = painterResource(R.drawable.background_stars),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillBounds
                    )
                    Image(
                        painter = painterResource(R.drawable.high_five_hand_1),
                        contentDescription = "",
                        modifier = Modifier
                            .size(200.dp)
                            .align(Alignment.Center)
                    )
                }
            }
            // The rating button only appears when the state carries a RatingScreenButton.
            complete.ratingScreenButton?.let { button ->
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
                    onClick = {
                        logSuccessScreenMetric(METRICS_EXTRA_HI_FIVE_RATING_BUTTON)
                        openRating(button.personId ?: 0L, button.groupId ?: 0L)
                    },
                    enabled = true
                )
            }
        }
    }

    /**
     * Preview of the success screen with no people and a default RatingScreenButton: the
     * background image and avatars are skipped, and the rating button is shown.
     */
    @Preview
    @Composable
    private fun Screen() {
        AppTheme {
            HighFiveComplete(
                HighFiveScreenState.Complete(
                    emptyList(),
                    RatingScreenButton()
                ),
                {},
                { _, _ -> },
                { _ -> }
            )
        }
    }

    /**
     * Control names passed as controlName to the analytics action calls above.
     */
    companion object {

        /**
         * Logged through logMetric when the back button on the selection screen is tapped.
         */
        const val METRICS_EXTRA_HI_FIVE_BACK = "BackButton"
        /**
         * Logged through logMetric when the active give button is tapped, just before Set is sent.
         */
        const val METRICS_EXTRA_HI_FIVE_GIVE = "HighFive"
        /**
         * Logged through logSuccessScreenMetric when the rating button on the success screen is
         * tapped.
         */
        const val METRICS_EXTRA_HI_FIVE_RATING_BUTTON = "HighFiveRatingsShow"
        /**
         * Logged through logSuccessScreenMetric when the close button on the success screen is
         * tapped.
         */
        const val METRICS_EXTRA_HI_FIVE_SUCCESS_CLOSE = "HighFive\u0421rossSuccess"
    }
}
