package ru.jaltatec.high_five.renewal.rating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.ripple
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.gradientBackground
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.main.composeComponents.BackButton
import ru.jaltatec.high_five.renewal.rating.di.DaggerHighFiveRenewalRatingScreenComponent
import ru.jaltatec.high_five.renewal.rating.di.HighFiveRenewalRatingScreenComponent
import ru.jaltatec.high_five.renewal.rating.di.HighFiveRenewalRatingScreenDependencies
import ru.jaltatec.high_five.renewal.rating.navigation.HighFiveRenewalRatingNavigationDirections
import ru.jaltatec.high_five.renewal.rating.presentation.HighFiveRenewalRatingViewModel
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryMock
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveWidget
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen
import ru.jaltatec.high_five.renewal.rating.repository.data.TimerButton
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.HighFivesNotReceivedWidget
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.RatingContainer
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.RatingPeriodSelectorDialog
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.ReceivedHighFivesWidget
import javax.inject.Inject

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class HighFiveRenewalRatingFragment : CoreFragment() {

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var navigationApi: NavigationApi<HighFiveRenewalRatingNavigationDirections>

    @Inject
    lateinit var viewModelFactory: HighFiveRenewalRatingViewModel.Factory

    override val name: String = "HighFiveRatings"

    internal val viewModel: HighFiveRenewalRatingViewModel by lazy {
        HighFiveRenewalRatingFragmentAssistedViewModel(this, this).invoke() as HighFiveRenewalRatingViewModel
    }

    // The component is created only while the fragment is attached to a context
    private val component: HighFiveRenewalRatingScreenComponent? by nonConfigurationInstance {
        requireContext().applicationContext.let {
            DaggerHighFiveRenewalRatingScreenComponent.factory()
                .create(findDependenciesByClass(HighFiveRenewalRatingScreenDependencies::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            AppTheme {
                HighFiveRatingScreen(
                    viewModel = viewModel,
                    onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
        return view
    }

    @Composable
    fun HighFiveRatingScreen(
        viewModel: HighFiveRenewalRatingViewModel,
        onBackPressed: () -> Unit,
    ) {
        val viewState = viewModel.viewStates.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }

        val pushEvent = remember { ScreenEventForwarder(viewModel) }
        val showBottomSheet = remember {
            mutableStateOf(false)
        }
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        // Kept across recompositions and set back to today's rating when that rating changes
        val rating: MutableState<Rating?> = remember(viewState.value.content?.response?.ratingWidget?.todayRating) {
            mutableStateOf(viewState.value.content?.response?.ratingWidget?.todayRating)
        }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                HighFiveRatingSnackbarContent(snackbarHostState)()
            },
        ) { paddingValues ->
            HighFiveRatingScreenBody(
                screenState = viewState,
                pushEvent = pushEvent,
                snackBarHostState = snackbarHostState,
                showBottomSheet = showBottomSheet,
                sheetState = sheetState,
                fragment = this@HighFiveRenewalRatingFragment,
                selectedPeriodRating = rating,
                onBackPressed = onBackPressed,
            )(paddingValues)
        }
    }

    @Composable
    fun HighFiveRatingScreenContent(
        state: HighFiveRenewalRatingScreenState,
        pushEvent: (HighFiveRenewalRatingScreenEvent) -> Unit,
        showSendersAction: () -> Unit,
        openHighFiveRequestScreen: (Screen) -> Unit,
        openMyHighFiveRatingScreen: (Screen) -> Unit,
        showSurveyScreen: (link: String) -> Unit,
        onBackPressed: () -> Unit,
        showHighFiveScreen: (Long, Long) -> Unit,
        selectedPeriodRating: Rating?,
        onRatingSelected: (Rating) -> Unit,
    ) {
        val pullState = rememberPullRefreshState(
            refreshing = state is HighFiveRenewalRatingScreenState.Loading,
            onRefresh = { pushEvent(HighFiveRenewalRatingScreenEvent.Refresh) },
            refreshingOffset = 196.dp
        )
        val todayRating: RatingContainer? = state.content
            ?.response
            ?.ratingWidget
            ?.todayRating
            ?.let { rating ->
                RatingContainer(
                    title = rating.date ?: "",
                    ratingList = listOf(rating),
                    isSelected = rating == selectedPeriodRating,
                )
            }
        val yesterdayRating: RatingContainer? = state.content
            ?.response
            ?.ratingWidget
            ?.yesterdayRating
            ?.let { rating ->
                RatingContainer(
                    title = rating.date ?: "",
                    ratingList = listOf(rating),
                    isSelected = rating == selectedPeriodRating,
                )
            }
        val previousRating: RatingContainer? = state.content
            ?.response
            ?.ratingWidget
            ?.previousRating
            ?.let { list ->
                if (list.isEmpty()) return@let null
                RatingContainer(
                    title = if (list.contains(selectedPeriodRating)) {
                        selectedPeriodRating?.date ?: ""
                    } else {
                        stringResource(R.string.previous_days)
                    },
                    ratingList = list,
                    isSelected = list.contains(selectedPeriodRating),
                )
            }

        val periods = listOf(
            todayRating,
            yesterdayRating,
            previousRating,
        ).filterNotNull()

        val firstRating = state.content?.response?.ratingWidget?.todayRating
        val isTodayRating = selectedPeriodRating == firstRating && selectedPeriodRating != null

        Box(
            modifier = Modifier
                .fillMaxSize()
                .gradientBackground(
                    colors = listOf(
                        DnevnikTheme.colors.dkDarkBlueGradientStart,
                        DnevnikTheme.colors.dkDarkBlueGradientEnd,
                        DnevnikTheme.colors.dkDarkBlueGradientEnd,
                    ),
                    angle = -45f,
                )
                .padding(0.dp)
                .pullRefresh(state = pullState)
                .semantics(
                    mergeDescendants = false
                ) {}
        ) {
            Column {
                Toolbar(
                    onBackPressed = onBackPressed,
                )
                RatingPeriodSelector(
                    ratingContainers = periods,
                    onRatingSelected = onRatingSelected
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(
                            top = 16.dp,
                        ),
                    contentPadding = PaddingValues(
                        bottom = 12.dp
                    ),
                ) {
                    HighFiveRatingLazyListContent(
                        selectedPeriodRating = selectedPeriodRating,
                        fragment = this@HighFiveRenewalRatingFragment,
                        showSendersAction = showSendersAction,
                        openHighFiveRequestScreen = openHighFiveRequestScreen,
                        openMyHighFiveRatingScreen = openMyHighFiveRatingScreen,
                        isTodayRating = isTodayRating,
                        dirty = 0,
                        showHighFiveScreen = showHighFiveScreen,
                        screenState = state,
                    ).invoke(this)
                }
                state.content
                    ?.response
                    ?.surveyLink
                    ?.let {
                        SurveyWidget(
                            surveyUrl = it,
                            takeSurveyAction = showSurveyScreen,
                        )
                    }
            }
            state.content?.response?.timerButton?.let {
                val promptText = stringResource(R.string.you_already_high_five)
                HighFiveButton(
                    timerButton = it,
                    onClick = ShowHighFiveScreenAction(showHighFiveScreen, state),
                    showPrompt = ShowPromptAction(pushEvent, promptText),
                )
            }
            PullRefreshIndicator(
                refreshing = state is HighFiveRenewalRatingScreenState.Loading,
                state = pullState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding(),
            )
        }
    }

    @Composable
    fun EmptyRatingWidget(
        onClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 24.dp,
                    ),
                text = stringResource(R.string.high_five_first),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkTitle3,
            )
            HighFiveActiveButton(
                onClick = onClick,
            )
        }
    }

    @Composable
    private fun BoxScope.HighFiveButton(
        timerButton: TimerButton,
        onClick: () -> Unit,
        showPrompt: () -> Unit,
    ) {
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        val difference = timerButton.highFiveAvailableFrom?.let {
            Duration.between(
                now,
                it,
            )
        } ?: run { Duration.between(now, now) }
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    start = 0.dp,
                    end = 24.dp,
                    top = 0.dp,
                    bottom = 68.dp,
                )
                .navigationBarsPadding(),
        ) {
            if (difference.isNegative || difference.isZero) {
                HighFiveActiveButton(
                    onClick = onClick,
                )
            } else {
                HighFiveInActiveButton(
                    onClick = showPrompt,
                    timeToActive = timerButton.highFiveAvailableFrom ?: OffsetDateTime.now(),
                )
            }
        }
    }

    @Composable
    private fun HighFiveActiveButton(
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .sizeIn(
                    minWidth = 142.dp,
                    minHeight = 60.dp,
                )
                .background(
                    color = DnevnikTheme.colors.dkDefaultBlue,
                    shape = RoundedCornerShape(
                        size = 32.dp,
                    ),
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick,
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                )
            ,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier
                    .size(36.dp),
                painter = painterResource(id = R.drawable.high_five_hand),
                contentDescription = "",
            )
            Text(
                text = stringResource(R.string.get_five),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkHeadline,
            )
        }
    }

    @Composable
    private fun HighFiveInActiveButton(
        onClick: () -> Unit,
        timeToActive: OffsetDateTime,
    ) {
        val duration = Duration.between(
            OffsetDateTime.now(ZoneOffset.UTC),
            timeToActive,
        )
        Row(
            modifier = Modifier
                .sizeIn(
                    minWidth = 142.dp,
                    minHeight = 60.dp,
                )
                .background(
                    color = DnevnikTheme.colors.dkDarkConst,
                    shape = RoundedCornerShape(
                        size = 32.dp,
                    ),
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick,
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier
                    .size(36.dp),
                painter = painterResource(id = R.drawable.hand_inactive),
                contentDescription = "",
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.get_five),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.boldDkHeadline,
                )
                Text(
                    text = "через ${duration.toHours()}ч ${duration.toMinutes() % 60}м",
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.regularDkCaption2,
                )
            }
        }
    }

    @Composable
    private fun RatingPeriodSelector(
        ratingContainers: List<RatingContainer>,
        onRatingSelected: (Rating) -> Unit,
    ) {
        val expandPeriods = remember {
            mutableStateOf(false)
        }
        val periodList = remember {
            mutableStateOf(listOf<Rating>())
        }
        Row(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 16.dp,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ratingContainers.forEach {
                Button(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                        )
                        .height(32.dp),
                    onClick = {
                        onRatingSelected.invoke(it.ratingList.first())
                        if (it.ratingList.count() > 1) {
                            expandPeriods.value = true
                            periodList.value = it.ratingList
                        } else {
                            expandPeriods.value = false
                            periodList.value = listOf()
                        }
                    },
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (it.isSelected) {
                            DnevnikTheme.colors.dkDefaultBlue
                        } else {
                            DnevnikTheme.colors.dkTransparentBlack20
                        }
                    ),
                    contentPadding = PaddingValues(
                        horizontal = 12.dp,
                        vertical = 4.dp,
                    ),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (it.isSelected) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = "",
                                tint = DnevnikTheme.colors.dkWhiteConst,
                            )
                            Text(
                                modifier = Modifier
                                    .padding(
                                        start = 4.dp,
                                    ),
                                text = it.title,
                                style = DnevnikTheme.typography.regularDkSubHeadline,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        } else {
                            if (it.ratingList.count() > 1) {
                                Text(
                                    text = it.title,
                                    style = DnevnikTheme.typography.regularDkSubHeadline,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                Icon(
                                    imageVector = Icons.Default.ExpandMore,
                                    contentDescription = "",
                                )
                            } else {
                                Text(
                                    text = it.title,
                                    style = DnevnikTheme.typography.regularDkSubHeadline,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                }
            }
        }
        if (expandPeriods.value) {
            RatingPeriodSelectorDialog(
                ratingList = periodList.value,
                onRatingSelected = onRatingSelected,
                onDismissRequest = { expandPeriods.value = false },
            )
        }
    }

    @Composable
    internal fun Header(
        highFiveWidget: HighFiveWidget,
        showSendersAction: () -> Unit,
        tellFriendsAction: (screen: Screen) -> Unit,
        shareAction: (screen: Screen) -> Unit,
        isTodayRating: Boolean,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when {
                highFiveWidget.receivedHighFives != null -> ReceivedHighFivesWidget(
                    data = highFiveWidget.receivedHighFives,
                    shareAction = shareAction,
                    showSendersAction = showSendersAction,
                    isTodayRating = isTodayRating,
                )

                highFiveWidget.highFiveNotReceived != null -> HighFivesNotReceivedWidget(
                    data = highFiveWidget.highFiveNotReceived,
                    tellFriendsAction = tellFriendsAction,
                    isTodayRating = isTodayRating,
                )
            }
        }
    }

    @Composable
    private fun Toolbar(
        onBackPressed: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 28.dp,
                    end = 20.dp,
                    bottom = 18.dp,
                )
                .statusBarsPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(
                onClick = onBackPressed,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(
                        start = 1.dp,
                    ),
                text = stringResource(R.string.group_rating_),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkTitle3,
            )
        }
    }

    @Composable
    private fun SurveyWidget(
        surveyUrl: String,
        takeSurveyAction: (link: String) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .fillMaxWidth()
                .background(
                    color = DnevnikTheme.colors.dkBackground,
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                )
                .padding(
                    start = 20.dp,
                    top = 8.dp,
                    end = 20.dp,
                )
                .navigationBarsPadding()
            ,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier
                    .size(18.dp),
                painter = painterResource(id = R.drawable.ic_hand),
                contentDescription = "",
            )
            Text(
                modifier = Modifier
                    .padding(
                        start = 4.dp,
                    ),
                text = stringResource(id = R.string.like_a_page),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkCaption,
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
            TextButton(
                onClick = HighFiveRenewalRatingFragmentSurveyWidget1_1_1(takeSurveyAction, surveyUrl),
                content = lambda3,
            )
        }
    }

    @Preview(showBackground = false)
    @Composable
    private fun Screen() {
        AppTheme {
            val previewState: HighFiveRenewalRatingScreenState =
                HighFiveRenewalRatingScreenState.Success(
                    HighFiveRenewalRatingScreenState.Content(
                        response = HighFiveRenewalRatingRepositoryMock.mockResponse,
                        groupId = 1,
                        personId = 1,
                    )
                )
            val ratingWidget = HighFiveRenewalRatingRepositoryMock.mockResponse.ratingWidget
            HighFiveRatingScreenContent(
                state = previewState,
                pushEvent = {},
                showSendersAction = {},
                openHighFiveRequestScreen = {},
                openMyHighFiveRatingScreen = {},
                showSurveyScreen = {},
                onBackPressed = {  },
                showHighFiveScreen = { _, _ -> },
                selectedPeriodRating = ratingWidget?.todayRating,
                onRatingSelected = {},
            )
        }
    }
}
