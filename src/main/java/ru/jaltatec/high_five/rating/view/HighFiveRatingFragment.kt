/*
 * Shows a rating screen inside a fragment. A Dagger component is kept across configuration
 * changes, and `onCreate` uses it to inject the view model factory, analytics and navigation.
 * After that, the UI is hosted in a `ComposeView`. `HighFiveRatingScreen` collects the view
 * model's `viewStates` and hands the state, an event callback, the snackbar host and the
 * bottom-sheet state to the content builder. `HighFiveRatingScreenContent` draws a toolbar, a
 * scrolling list, an optional survey bar at the bottom and a pull-to-refresh indicator. A pull
 * gesture is turned into a `Refresh` event for the view model, and the `Loading` state drives the
 * spinner.
 */
package ru.jaltatec.high_five.rating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.main.composeComponents.BackButton
import ru.jaltatec.high_five.rating.di.DaggerHighFiveRatingScreenComponent
import ru.jaltatec.high_five.rating.di.HighFiveRatingScreenComponent
import ru.jaltatec.high_five.rating.di.HighFiveRatingScreenDependencies
import ru.jaltatec.high_five.rating.navigation.HighFiveRatingNavigationDirections
import ru.jaltatec.high_five.rating.presentation.HighFiveRatingViewModel
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepositoryMock
import ru.jaltatec.high_five.rating.view.composeComponent.HighFivesNotReceivedWidget
import ru.jaltatec.high_five.rating.view.composeComponent.ReceivedHighFivesWidget
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveWidget
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen
import ru.jaltatec.high_five.R

class HighFiveRatingFragment : CoreFragment() {

    /**
     * Fixed identifier that overrides the `name` property declared by `CoreFragment`.
     */
    override val name: String = "HighFiveRatings"

    @Inject
    lateinit var viewModelFactory: HighFiveRatingViewModel.Factory

    /**
     * Built on first read, which happens while the composition in `onCreateView` runs, after
     * `onCreate` has injected. The `as` cast throws `ClassCastException` if the initializer
     * returns a different type.
     */
    internal val viewModel: HighFiveRatingViewModel by lazy {
        HighFiveRatingViewModelInitializer(this, this).invoke() as HighFiveRatingViewModel
    }

    @Inject
    override lateinit var analytics: Analytics
    @Inject
    lateinit var navigationApi: NavigationApi<HighFiveRatingNavigationDirections>

    // Survives configuration changes; null when the fragment is not attached to a context
    private val component: HighFiveRatingScreenComponent? by nonConfigurationInstance {
        val context = context
        // When there is no context, the block throws `IllegalStateException` rather than producing
        // null, so reading `component` before attach fails loudly.
        if (context != null && context.applicationContext != null) {
            // The component's dependencies are looked up by their interface class, and the factory
            // builds the graph from them.
            DaggerHighFiveRatingScreenComponent
                .factory()
                .create(findDependenciesByClass(HighFiveRatingScreenDependencies::class.java))
        } else {
            throw IllegalStateException("Fragment $this not attached to a context.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any `@Inject` lateinit field is read. The safe call skips
        // injection when `component` is null, in which case those fields stay uninitialized.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is created fresh on each `onCreateView` call, and the whole screen is composed
        // inside `AppTheme`.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Back from the toolbar goes through the activity's back dispatcher, so any
                    // registered back callbacks still run before the default handling.
                    HighFiveRatingScreen(
                        viewModel,
                        onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun HighFiveRatingScreen(viewModel: HighFiveRatingViewModel, onBackPressed: () -> Unit) {
        // The `State` object itself is passed on, not its value, so whatever reads it recomposes
        // on each new emission of `viewStates`.
        val viewState = viewModel.viewStates.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // `remember` keeps one event lambda for the life of this composition instead of creating a
        // new one on every recomposition.
        val pushEvent = remember { PushEventLambda(viewModel) }
        // Visibility flag for the senders bottom sheet; it starts hidden and is shared with the
        // content builder together with `sheetState`.
        val showSendersBottomSheet = remember { mutableStateOf(false) }
        val sheetState = rememberModalBottomSheetState()

        // The content builder returns a function of the scaffold's inner padding, which is invoked
        // immediately with `paddingValues`.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                HighFiveRatingScreenSnackbarLambda(snackbarHostState)()
            }
        ) { paddingValues ->
            HighFiveRatingScreenContentLambda(
                viewState,
                pushEvent,
                snackbarHostState,
                showSendersBottomSheet,
                sheetState,
                this@HighFiveRatingFragment,
                onBackPressed,
            )(paddingValues)
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    internal fun HighFiveRatingScreenContent(
        screenState: HighFiveRatingScreenState,
        pushEvent: (HighFiveRatingScreenEvent) -> Unit,
        showSendersAction: () -> Unit,
        openHighFiveRequestScreen: (Screen) -> Unit,
        openMyHighFiveRatingScreen: (Screen) -> Unit,
        showSurveyScreen: (String) -> Unit,
        onBackPressed: () -> Unit,
    ) {
        // The spinner shows for any `Loading` state, not only for loads started by a pull gesture.
        val isRefreshing = screenState is HighFiveRatingScreenState.Loading
        // `refreshingOffset` sets how far down the indicator rests while refreshing, here 196dp.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { pushEvent(HighFiveRatingScreenEvent.Refresh) },
            refreshingOffset = 196.dp
        )
        // `content` can be null, for example while nothing has loaded yet, so every use below goes
        // through safe calls.
        val content = screenState.content

        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (content?.highFiveWidget?.receivedHighFives == null) {
                        Modifier.background(DnevnikTheme.colors.dkLightDarkBlueConst)
                    } else {
                        Modifier.background(DnevnikTheme.colors.dkDarkBlueGradient)
                    }
                )
                .padding()
                .pullRefresh(pullRefreshState)
                .semantics { testTagsAsResourceId = true }
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Toolbar(onBackPressed)
                // `weight(1f)` gives the list all height left over after the toolbar and the
                // survey bar, which keeps the survey bar pinned at the bottom.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(bottom = 12.dp)
                ) {
                    // The builder returns a `LazyListScope` extension, invoked here with the
                    // list's scope to add the screen's items.
                    ScreenLazyColumnContent(
                        screenState,
                        this@HighFiveRatingFragment,
                        showSendersAction,
                        openHighFiveRequestScreen,
                        openMyHighFiveRatingScreen
                    ).invoke(this)

                    // `padding(32.dp)` on every side makes this trailing spacer 64dp tall, leaving
                    // room at the end of the list.
                    item { Spacer(modifier = Modifier.padding(32.dp)) }
                }
                // The survey bar is added only when the loaded rating carries a non-null survey
                // link.
                screenState.content?.rating?.surveyLink?.let { surveyUrl ->
                    SurveyWidget(surveyUrl, showSurveyScreen)
                }
            }
            // Drawn after the `Column` inside the same `Box`, so it sits on top of the content,
            // centred at the top below the status bar.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding(),
            )
        }
    }

    /**
     * Shows the received widget when `receivedHighFives` is present, even if `highFiveNotReceived`
     * is also set. Otherwise it shows the not-received widget, and it leaves the column empty when
     * both are null. Share and show-senders actions go only to the received widget; tell-friends
     * goes only to the other one.
     */
    @Composable
    internal fun Header(
        highFiveWidget: HighFiveWidget,
        showSendersAction: () -> Unit,
        tellFriendsAction: (Screen) -> Unit,
        shareAction: (Screen) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when {
                highFiveWidget.receivedHighFives != null ->
                    ReceivedHighFivesWidget(
                        highFiveWidget.receivedHighFives,
                        shareAction,
                        showSendersAction,
                    )

                highFiveWidget.highFiveNotReceived != null ->
                    HighFivesNotReceivedWidget(
                        highFiveWidget.highFiveNotReceived,
                        tellFriendsAction
                    )
            }
        }
    }

    @Composable
    private fun Toolbar(onBackPressed: () -> Unit) {
        // `statusBarsPadding` comes after the fixed padding, so the top gap is 28dp plus the
        // status bar inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 18.dp, top = 28.dp)
                .statusBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            BackButton(onBackPressed)
            // The title takes 90% of the width left after the back button and centres its text
            // within that space.
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(start = 1.dp),
                text = stringResource(R.string.high_five),
                style = DnevnikTheme.typography.boldDkTitle3,
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    private fun SurveyWidget(surveyUrl: String, takeSurveyAction: (String) -> Unit) {
        // Only the top corners are rounded. `navigationBarsPadding` lifts the content above the
        // system navigation bar, and the row is at least 40dp tall.
        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .fillMaxWidth()
                .background(
                    DnevnikTheme.colors.dkBackground,
                    RoundedCornerShape(topEnd = 10.dp, topStart = 10.dp)
                )
                .padding(start = 20.dp, end = 20.dp, top = 4.dp)
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_hand),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(R.string.like_a_page),
                style = DnevnikTheme.typography.regularDkCaption,
                color = DnevnikTheme.colors.dkTextColor
            )
            // The weighted spacer pushes the survey button to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The URL captured when the bar was built is passed back to the caller's callback on
            // each click.
            TextButton(
                onClick = { takeSurveyAction(surveyUrl) },
                content = { Text(text = stringResource(id = R.string.take_the_survey)) }
            )
        }
    }

    @Composable
    private fun Screen() {
        AppTheme {
            HighFiveRatingScreenContent(
                HighFiveRatingScreenState.Success(HighFiveRatingRepositoryMock.mockResponse),
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }
    }
}
