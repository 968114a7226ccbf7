package ru.jaltatec.periodresults.view

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ripple
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import java.time.OffsetDateTime
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.assistedViewModel
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding
import ru.jaltatec.core.utils.DateFormatter
import ru.jaltatec.core.utils.IDateFormatter
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.di.DaggerPeriodResultsNewScreenComponent
import ru.jaltatec.periodresults.di.PeriodResultsNewScreenComponent
import ru.jaltatec.periodresults.di.PeriodResultsScreenDependencies
import ru.jaltatec.periodresults.navigation.PeriodResultsNavigationDirections
import ru.jaltatec.periodresults.presentation.PeriodResultsViewModel

class PeriodResultsFragment : CoreFragment() {

    internal val viewModel: PeriodResultsViewModel by assistedViewModel {
        viewModelFactory.create(it)
    }

    // Survives configuration changes; null while the fragment has no context
    private val component: PeriodResultsNewScreenComponent? by nonConfigurationInstance {
        requireContext().applicationContext.let {
            DaggerPeriodResultsNewScreenComponent.factory()
                .create(findDependenciesByClass(PeriodResultsScreenDependencies::class.java))
        }
    }

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var frameResProvider: IRankingPlaceHoldingFrameResProvider

    @Inject
    lateinit var viewModelFactory: PeriodResultsViewModel.Factory

    @Inject
    lateinit var dateFormatter: IDateFormatter

    @Inject
    lateinit var navigationApi: NavigationApi<PeriodResultsNavigationDirections>

    override val name: String = "PeriodResults"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                PeriodResultsScreen(
                    model = viewModel,
                    formatter = dateFormatter,
                    provider = frameResProvider,
                    showMarkDetails = ::openMarkDetailsScreen,
                    onCloseClick = ::onCloseClick,
                    openUrl = ::openUrl,
                    openSubjectDetailsScreen = ::openSubjectDetailsScreen,
                    openGradesScreen = ::openGradesScreen,
                    openDaybookScreen = ::openDaybookScreen,
                    openPersonalRatingScreen = ::openPersonalRatingScreen,
                    openDaybookMarksScreen = ::openDaybookMarksScreen,
                    openDaybookWHomeworksScreen = ::openDaybookHomeworksScreen,
                    openGroupRatingScreen = ::openGroupRatingScreen,
                    shareScreen = ::shareScreen,
                    logMetric = ::logMetric,
                )
            }
        }
    }

    internal fun onCloseClick() {
        navigationApi.navigate(PeriodResultsNavigationDirections.Back)
    }

    internal fun openUrl(url: String) {
        navigationApi.navigate(PeriodResultsNavigationDirections.Back)
        context?.openUrl(url)
    }

    internal fun openMarkDetailsScreen(personId: Long, groupId: Long, markId: Long) {
        navigationApi.navigate(
            PeriodResultsNavigationDirections.ToMarkDetails(
                markId,
                personId,
                groupId
            )
        )
    }

    internal fun openSubjectDetailsScreen(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long,
    ) {
        navigationApi.navigate(
            PeriodResultsNavigationDirections.ToSubjectDetails(
                personId,
                groupId,
                subjectId,
                periodId,
            ),
        )
    }

    internal fun openGradesScreen(periodId: Long) {
        navigationApi.navigate(
            PeriodResultsNavigationDirections.ToGrades(
                periodId,
            )
        )
    }

    internal fun openDaybookScreen() {
        navigationApi.navigate(
            PeriodResultsNavigationDirections.ToDayBook
        )
    }

    internal fun openDaybookMarksScreen() {
        navigationApi.navigate(
            PeriodResultsNavigationDirections.ToDayBookMarks
        )
    }

    internal fun openDaybookHomeworksScreen() {
        navigationApi.navigate(
            PeriodResultsNavigationDirections.ToDayBookHomeworks
        )
    }

    internal fun openPersonalRatingScreen() {
        navigationApi.navigate(
            PeriodResultsNavigationDirections.ToCommonRating(
                tab = PeriodResultsNavigationDirections.Tab.RATING_PERSONAL
            ),
        )
    }

    internal fun openGroupRatingScreen() {
        navigationApi.navigate(
            PeriodResultsNavigationDirections.ToCommonRating(
                tab = PeriodResultsNavigationDirections.Tab.RATING_GROUP
            ),
        )
    }

    internal fun shareScreen(sharingText: String) {
        if (activity == null) return
        val application = requireActivity().application
        val screenshotFile = takeScreenshot(application)

        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".fileProvider",
            screenshotFile,
        )
        shareScreenshot(uri, sharingText)
    }

    private fun shareScreenshot(photoURI: Uri, sharingText: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingText)
        sharingIntent.type = "image/*"
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(sharingIntent)
    }

    private fun takeScreenshot(application: Application): File {
        val now = Date()
        val formattedDate = DateFormat.format("yyyy-MM-dd_HH:mm:ss", now)
        // create bitmap screen capture
        val view: View = requireView()
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        val picturesDir = application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File(picturesDir, "screenshot-$formattedDate.png")
        val quality = 100
        FileOutputStream(imageFile).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
            outputStream.flush()
        }
        return imageFile
    }

    internal fun logMetric(controlName: String, content: String = "") {
        analytics.logAction(screenName = name, controlName = controlName, content = content)
    }

    @JvmName("mapItemToMetricsName")
    internal fun mapToMetricsName(item: PeriodResultItem): String = item.mapToMetricsName()

    internal fun PeriodResultItem.mapToMetricsName(): String = when (this) {
        is PeriodResultItem.MarksPercentageEvent -> METRICS_EXTRA_BUTTON_CONTENT_MARKS_RATE
        is PeriodResultItem.FirstFiveMarkEvent -> METRICS_EXTRA_BUTTON_CONTENT_FIRST_FIVE
        is PeriodResultItem.TopRatingEvent -> METRICS_EXTRA_BUTTON_CONTENT_PERSONAL_TOP
        is PeriodResultItem.GroupRatingBySubjectEvent -> METRICS_EXTRA_BUTTON_CONTENT_GROUP_TOP
        is PeriodResultItem.MostHomeworksEvent -> METRICS_EXTRA_BUTTON_CONTENT_HW_COUNT
        is PeriodResultItem.LessonsCountEvent -> METRICS_EXTRA_BUTTON_CONTENT_LESSON_COUNT
        is PeriodResultItem.SurveyEvent -> METRICS_EXTRA_BUTTON_CONTENT_SURVEY
        is PeriodResultItem.WeeklyProgressEvent -> METRICS_EXTRA_BUTTON_CONTENT_WEEK_COUNT
        is PeriodResultItem.WeeklyExpectedMarksEvent -> METRICS_EXTRA_BUTTON_CONTENT_WEEK_FINAL_MARKS
        is PeriodResultItem.WeeklyMarksCountEvent -> METRICS_EXTRA_BUTTON_CONTENT_WEEK_MARKS_COUNT
        is PeriodResultItem.WeeklyTopRatingEvent -> METRICS_EXTRA_BUTTON_CONTENT_WEEK_TOP_COUNT
        is PeriodResultItem.WeeklyAverageIncreaseEvent -> METRICS_EXTRA_BUTTON_CONTENT_WEEK_AVERAGE_UP
        is PeriodResultItem.WeeklyAverageDecreaseEvent -> METRICS_EXTRA_BUTTON_CONTENT_WEEK_AVERAGE_DOWN
    }

    @Composable
    internal fun PeriodResultsScreen(
        model: PeriodResultsViewModel,
        formatter: IDateFormatter,
        provider: IRankingPlaceHoldingFrameResProvider,
        showMarkDetails: (personId: Long, groupId: Long, markId: Long) -> Unit,
        onCloseClick: () -> Unit,
        openUrl: (String) -> Unit,
        openSubjectDetailsScreen: ((Long, Long, Long, Long) -> Unit),
        openGradesScreen: (Long) -> Unit,
        openDaybookScreen: () -> Unit,
        openPersonalRatingScreen: () -> Unit,
        openDaybookMarksScreen: () -> Unit,
        openDaybookWHomeworksScreen: () -> Unit,
        openGroupRatingScreen: () -> Unit,
        shareScreen: (String) -> Unit,
        logMetric: (controlName: String, content: String) -> Unit,
    ) {
        val state by model.viewStates.collectAsState()
        val pushEvent = remember { { event: PeriodResultsScreenEvent -> model.onNewEvent(event) } }
        val shareScreenAction = remember { { sharingText: String -> shareScreen(sharingText) } }

        PeriodResultsScreenContent(
            state = state,
            formatter = formatter,
            showMarkDetails = showMarkDetails,
            provider = provider,
            onCloseClick = onCloseClick,
            openUrl = openUrl,
            openSubjectDetailsScreen = openSubjectDetailsScreen,
            openGradesScreen = openGradesScreen,
            openDaybookScreen = openDaybookScreen,
            openDaybookMarksScreen = openDaybookMarksScreen,
            openDaybookHomeworksScreen = openDaybookWHomeworksScreen,
            openPersonalRatingScreen = openPersonalRatingScreen,
            openGroupRatingScreen = openGroupRatingScreen,
            pushEvent = pushEvent,
            shareScreenAction = shareScreenAction,
            logMetric = logMetric,
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun PeriodResultsScreenContent(
        state: PeriodResultsScreenState,
        formatter: IDateFormatter,
        showMarkDetails: (personId: Long, groupId: Long, markId: Long) -> Unit,
        provider: IRankingPlaceHoldingFrameResProvider,
        onCloseClick: () -> Unit,
        openUrl: (String) -> Unit,
        openSubjectDetailsScreen: (Long, Long, Long, Long) -> Unit,
        openGradesScreen: (Long) -> Unit,
        openDaybookScreen: () -> Unit,
        openDaybookMarksScreen: () -> Unit,
        openDaybookHomeworksScreen: () -> Unit,
        openPersonalRatingScreen: () -> Unit,
        openGroupRatingScreen: () -> Unit,
        pushEvent: (PeriodResultsScreenEvent) -> Unit,
        shareScreenAction: (String) -> Unit,
        logMetric: (controlName: String, content: String) -> Unit,
    ) {
        val isLoading = state is PeriodResultsScreenState.Loading
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isLoading,
            onRefresh = { pushEvent(PeriodResultsScreenEvent.Refresh) },
            refreshingOffset = 156.dp,
        )
        val snackbarHostState = remember { SnackbarHostState() }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
            ) {
                ScreenContent(
                    paddingValues = paddingValues,
                    state = state,
                    shareScreenAction = shareScreenAction,
                    pushEvent = pushEvent,
                    openGradesScreen = openGradesScreen,
                    formatter = formatter,
                    showMarkDetails = showMarkDetails,
                    openPersonalRatingScreen = openPersonalRatingScreen,
                    provider = provider,
                    openGroupRatingScreen = openGroupRatingScreen,
                    openDaybookScreen = openDaybookScreen,
                    openDaybookHomeworksScreen = openDaybookHomeworksScreen,
                    openUrl = openUrl,
                    openDaybookMarksScreen = openDaybookMarksScreen,
                    openSubjectDetailsScreen = openSubjectDetailsScreen,
                    onCloseClick = onCloseClick,
                    logMetric = logMetric,
                )
                PullRefreshIndicator(
                    refreshing = isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    internal fun ScreenContent(
        paddingValues: PaddingValues,
        state: PeriodResultsScreenState,
        shareScreenAction: (String) -> Unit,
        pushEvent: (PeriodResultsScreenEvent) -> Unit,
        openGradesScreen: (Long) -> Unit,
        formatter: IDateFormatter,
        showMarkDetails: (personId: Long, groupId: Long, markId: Long) -> Unit,
        openPersonalRatingScreen: () -> Unit,
        provider: IRankingPlaceHoldingFrameResProvider,
        openGroupRatingScreen: () -> Unit,
        openDaybookScreen: () -> Unit,
        openDaybookHomeworksScreen: () -> Unit,
        openUrl: (String) -> Unit,
        openDaybookMarksScreen: () -> Unit,
        openSubjectDetailsScreen: (Long, Long, Long, Long) -> Unit,
        onCloseClick: () -> Unit,
        logMetric: (controlName: String, content: String) -> Unit,
    ) {
        var isScrollAllowed by remember { mutableStateOf(true) }
        var isTouched by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        val listState = rememberLazyListState()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(DnevnikTheme.colors.dkMainBackground)
                .semantics { testTagsAsResourceId = true }
                .pointerInteropFilter { event ->
                    isTouched = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
                    false
                },
        ) {
            // Indexes of the pages currently on screen
            val visibleItemIndexes by remember {
                derivedStateOf { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            }
            val interactionSource = remember { MutableInteractionSource() }
            val isReadyToCapture = state is PeriodResultsScreenState.ReadyToCapture

            if (isReadyToCapture) {
                val item = visibleItemIndexes.firstOrNull()?.let { index ->
                    state.content?.periodResultItems?.getOrNull(index)
                }
                // Shares the screen once it is drawn without the controls
                LaunchedEffect(Unit) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        shareScreenAction(item?.sharingText ?: "")
                        pushEvent(PeriodResultsScreenEvent.ScreenshotIsReady)
                    }, 300L)
                }
            }

            val takeScreenShot = remember(pushEvent) {
                { pushEvent(PeriodResultsScreenEvent.PrepareToScreenshot) }
            }

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("periodResultsContentContainer".asUiTestTag())
                    .fillMaxHeight(),
                state = listState,
                flingBehavior = rememberSnapFlingBehavior(listState),
            ) {
                items(state.content?.periodResultItems.orEmpty()) { item ->
                    PeriodResultPage(
                        modifier = Modifier.fillParentMaxSize(),
                        item = item,
                        content = state.content,
                        showControls = !isReadyToCapture,
                        formatter = formatter,
                        provider = provider,
                        onShareClick = {
                            logMetric(METRICS_EXTRA_SHARE_BUTTON, item.mapToMetricsName())
                            takeScreenShot()
                        },
                        onButtonClick = { logMetric(METRICS_EXTRA_BUTTON, item.mapToMetricsName()) },
                        openGradesScreen = openGradesScreen,
                        showMarkDetails = showMarkDetails,
                        openPersonalRatingScreen = openPersonalRatingScreen,
                        openGroupRatingScreen = openGroupRatingScreen,
                        openDaybookScreen = openDaybookScreen,
                        openDaybookHomeworksScreen = openDaybookHomeworksScreen,
                        openUrl = openUrl,
                        openDaybookMarksScreen = openDaybookMarksScreen,
                        openSubjectDetailsScreen = openSubjectDetailsScreen,
                    )
                }
            }

            if (!isReadyToCapture) {
                PageIndicator(
                    count = state.content?.periodResultItems.orEmpty().size,
                    index = visibleItemIndexes.firstOrNull(),
                )
                Image(
                    painter = painterResource(R.drawable.ic_close_filled),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 40.dp, end = 12.dp)
                        .statusBarsPadding()
                        .testTag("closeButton".asUiTestTag())
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false),
                        ) {
                            val item = state.content?.periodResultItems?.getOrNull(listState.firstVisibleItemIndex)
                            logMetric(METRICS_EXTRA_CLOSE, item?.mapToMetricsName().orEmpty())
                            onCloseClick()
                        },
                )
            }

            LaunchedEffect(isTouched, isScrollAllowed) {
                if (!isTouched && isScrollAllowed) {
                    coroutineScope.launch {
                        listState.animateScrollToItem(listState.firstVisibleItemIndex)
                    }
                }
            }
        }
    }

    @Composable
    private fun BoxScope.PageIndicator(count: Int, index: Int?) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(top = 16.dp)
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            (0 until count).forEachIndexed { position, _ ->
                val color = if (index == position) {
                    DnevnikTheme.colors.dkWildGray
                } else {
                    DnevnikTheme.colors.dkSystemGray
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 4.dp)
                        .background(color, RoundedCornerShape(2.dp)),
                )
            }
        }
    }

    @Preview
    @Composable
    private fun Screen() {
        AppTheme {
            PeriodResultsScreenContent(
                state = PeriodResultsScreenState.Success(
                    content = PeriodResultsScreenState.Content(
                        periodResultItems = listOf(
                            PeriodResultItem.FirstFiveMarkEvent(
                                title = "Первая пятёрка за 3 четверть была по предмету Математика\n13 ноября",
                                teacherTitle = "Её поставила Мария Иванова",
                                firstFiveMarkContent = PeriodResultItem.FirstFiveMarkEvent.FirstFiveMarkContent(
                                    marks = emptyList(),
                                    categories = emptyList(),
                                    lesson = PeriodResultItem.FirstFiveMarkEvent.Lesson(
                                        subjectName = "История России",
                                        shortMarkTypeText = "123",
                                        date = OffsetDateTime.now()
                                    ),
                                ),
                                sharingText = "SHARING_TEXT",
                            ),
                        ),
                        personId = 1,
                        groupId = 1,
                        periodId = 1,
                    ),
                ),
                formatter = DateFormatter("ru-RU"),
                showMarkDetails = { _, _, _ -> },
                provider = object : IRankingPlaceHoldingFrameResProvider {
                    override fun getFrame(rankingPlaceHolding: RankingPlaceHolding?): Int? = null
                },
                onCloseClick = {},
                openUrl = {},
                openSubjectDetailsScreen = { _, _, _, _ -> },
                openGradesScreen = {},
                openDaybookScreen = {},
                openDaybookMarksScreen = {},
                openDaybookHomeworksScreen = {},
                openPersonalRatingScreen = {},
                openGroupRatingScreen = {},
                pushEvent = { },
                shareScreenAction = { },
                logMetric = { _, _ -> },
            )
        }
    }

    companion object {
        const val METRICS_EXTRA_BUTTON = "Button"
        const val METRICS_EXTRA_CLOSE = "Close"
        const val METRICS_EXTRA_SHARE_BUTTON = "SharePeriodResults"
        const val METRICS_EXTRA_BUTTON_CONTENT_MARKS_RATE = "MarksRate"
        const val METRICS_EXTRA_BUTTON_CONTENT_FIRST_FIVE = "FirstFive"
        const val METRICS_EXTRA_BUTTON_CONTENT_PERSONAL_TOP = "PersonalTop"
        const val METRICS_EXTRA_BUTTON_CONTENT_GROUP_TOP = "GroupTop"
        const val METRICS_EXTRA_BUTTON_CONTENT_SURVEY = "Survey"
        const val METRICS_EXTRA_BUTTON_CONTENT_WEEK_FINAL_MARKS = "WeekFinalMarks"
        const val METRICS_EXTRA_BUTTON_CONTENT_WEEK_MARKS_COUNT = "WeekMarks\u0421ount"
        const val METRICS_EXTRA_BUTTON_CONTENT_WEEK_TOP_COUNT = "WeekTopCount"
        const val METRICS_EXTRA_BUTTON_CONTENT_HW_COUNT = "HWCount"
        const val METRICS_EXTRA_BUTTON_CONTENT_LESSON_COUNT = "LessonCount"
        const val METRICS_EXTRA_BUTTON_CONTENT_WEEK_COUNT = "WeekCount"
        const val METRICS_EXTRA_BUTTON_CONTENT_WEEK_AVERAGE_UP = "WeekAverageUp"
        const val METRICS_EXTRA_BUTTON_CONTENT_WEEK_AVERAGE_DOWN = "WeekAverageDown"
    }
}
