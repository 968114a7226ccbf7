/*
 * Shows the screen for a received high five and lets the user share a screenshot of it. The
 * fragment injects its dependencies, builds the view model from its arguments and hosts a Compose
 * tree. That tree renders the view model's state and sends user events back to it. Sharing is a
 * round trip: the share button pushes PrepareToScreenshot, and a ReadyToCapture state hides that
 * button. After a short delay the composable calls back into the fragment, which captures the view
 * to a PNG, shares it through a FileProvider URI and then pushes ScreenshotIsReady. Analytics
 * calls go through the fragment's logMetric callbacks, tagged with the fragment's name.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.receivedHighFive.di.DaggerReceivedHighFiveScreenComponent
import ru.jaltatec.high_five.receivedHighFive.di.ReceivedHighFiveDependencies
import ru.jaltatec.high_five.receivedHighFive.di.ReceivedHighFiveScreenComponent
import ru.jaltatec.high_five.receivedHighFive.presentation.ReceivedHighFiveViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.data.ContextPerson
import androidx.compose.foundation.layout.RowScope

/**
 * Fragment that owns the DI component, the view model and the Android-side actions the Compose
 * screen needs: navigating back, logging metrics and capturing and sharing the screen.
 */
class ReceivedHighFiveFragment : CoreFragment() {

    @Inject
    override lateinit var analytics: Analytics
    /**
     * Used as the action screen name in logMetric and as the MetricsScreen name in
     * logMetricScreenContent.
     */
    override val name = "GetHighFive"

    @Inject
    lateinit var viewModelFactory: ReceivedHighFiveViewModel.Factory

    /**
     * Built on first access, which happens during composition. By then onCreate has injected
     * viewModelFactory.
     */
    val viewModel: ReceivedHighFiveViewModel by lazy {
        // The activity extras are passed as default args, but create ignores the handle built from
        // them.
        val factory = object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
            override fun <VM : ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: SavedStateHandle
            ): VM {
                // The view model gets its state from the fragment arguments, not from the given handle
                val argumentsHandle = SavedStateHandle(
                    mapOf(
                        "personId" to arguments?.getLong("personId"),
                        "groupId" to arguments?.getLong("groupId"),
                        "shareOnStart" to arguments?.getBoolean("showSharing")
                    )
                )
                // The cast holds because the provider only asks for ReceivedHighFiveViewModel.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(argumentsHandle) as VM
            }
        }
        // ViewModelProvider returns the stored instance when one exists, so the factory only runs
        // on the first creation in this fragment's store.
        ViewModelProvider(this, factory)[ReceivedHighFiveViewModel::class.java]
    }

    // The component is kept in a holder view model so it survives configuration changes
    private val component: ReceivedHighFiveScreenComponent by run {
        // The owner is the fragment itself; the lazy only defers reading its viewModelStore until
        // the holder is first needed.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        // Falls back to the fragment's own default extras and factory when the owner does not
        // provide them.
        val holderLazy = createViewModelLazy(
            NonConfigurationInstanceHolder::class,
            { ownerLazy.value.viewModelStore },
            {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        )
        // The Dagger component is built once, from the ReceivedHighFiveDependencies found through
        // findDependenciesByClass, and then reused from the holder.
        NonConfigurationInstanceLazy({ _: CoroutineScope ->
            DaggerReceivedHighFiveScreenComponent.factory()
                .create(findDependenciesByClass(ReceivedHighFiveDependencies::class.java))
        }, holderLazy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analytics and viewModelFactory are set before
        // any base-class setup that runs there.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a ComposeView, so requireView in takeScreenshot returns this view.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Passes fragment methods as callbacks so the composables never touch the
                    // fragment or Android APIs directly.
                    ReceivedHighFiveScreen(
                        model = viewModel,
                        onBackPressed = { onBackPressed() },
                        shareScreenAction = ::shareScreen,
                        logMetric = ::logMetric,
                        logMetricScreenContent = ::logMetricScreenContent
                    )
                }
            }
        }
    }

    fun onBackPressed(): Boolean {
        // Returns false when there is no destination to go up to; the Compose callback discards
        // the result.
        return findNavController().navigateUp()
    }

    fun logMetric(controlName: String) {
        // Logs a named control action under this screen's name.
        analytics.logAction(name, controlName)
    }

    fun logMetricScreenContent(content: String) {
        // The anonymous MetricsScreen has its own name property, so the outer name needs the this@
        // qualifier; a bare name would read the getter itself.
        analytics.logScreen(object : MetricsScreen {
            override val name: String
                get() = this@ReceivedHighFiveFragment.name
        }, content)
    }

    fun shareScreen(sharingText: String) {
        // Without an attached activity nothing is captured or shared.
        if (activity != null) {
            val photoFile = takeScreenshot(requireActivity().application)
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".fileProvider",
                photoFile
            )
            shareScreenshot(photoURI, sharingText)
        }
    }

    private fun shareScreenshot(
        photoURI: Uri,
        sharingText: String
    ) {
        val shareIntent = Intent()
        shareIntent.apply {
            // A single-item send intent that carries both the image stream and the text.
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, photoURI)
            putExtra(Intent.EXTRA_TEXT, sharingText)
            type = "image/*"
            // Lets the receiving app read the content URI without having storage access of its
            // own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(shareIntent)
    }

    private fun takeScreenshot(application: Application): File {
        // The timestamp makes file names unique to the second, e.g.
        // screenshot-2024-01-31_18:05:09.png; two captures in the same second overwrite one file.
        val now = Date()
        val timestamp = DateFormat.format("yyyy-MM-dd_HH:mm:ss", now)
        val view = this.requireView()

        // The bitmap is copied out of the drawing cache before the cache is disabled, because
        // disabling it releases the cached bitmap.
        view.isDrawingCacheEnabled = true

        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false

        // Written to the app-specific external Pictures directory, which needs no storage
        // permission.
        val imageFile = File(
            application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "screenshot-$timestamp.png"
        )

        val outputStream = FileOutputStream(imageFile)
        // PNG is lossless, so Bitmap.compress ignores the quality value for this format.
        val quality = 100
        // use closes the stream even if compress throws.
        outputStream.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
            outputStream.flush()
        }
        return imageFile
    }

    companion object {
        /**
         * The other two constants match the literals logged by the close and share buttons.
         */
        const val METRICS_EXTRA_HI_FIVE_AVATARS = "AvatarsHighFive"
        const val METRICS_EXTRA_HI_FIVE_CLOSE = "CloseGetFive"
        const val METRICS_EXTRA_HI_FIVE_SHARE = "ShareHighFive"
    }
}

/**
 * Collects the view model's state and adds the all-senders bottom sheet on top of the main
 * content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReceivedHighFiveScreen(
    model: ReceivedHighFiveViewModel,
    onBackPressed: () -> Unit,
    shareScreenAction: (content: String) -> Unit,
    logMetric: (metric: String) -> Unit,
    logMetricScreenContent: (String) -> Unit
) {
    val viewState by model.viewStates.collectAsState()
    val bottomSheetState = rememberModalBottomSheetState()
    // Held only in composition, so it resets when the composition is recreated. The sheet's
    // content reads the latest senders on each recomposition.
    var bottomSheetIsShown by remember { mutableStateOf(value = false) }
    Scaffold { padding ->
        ReceivedHighFiveScreenContent(
            state = viewState,
            onBackPressed = onBackPressed,
            pushEvent = model::onNewEvent,
            logMetric = logMetric,
            logMetricScreenContent = logMetricScreenContent,
            shareScreenAction = shareScreenAction,
            showAllSendersAction = { bottomSheetIsShown = true }
        )
        if (bottomSheetIsShown) {
            ModalBottomSheet(
                onDismissRequest = { bottomSheetIsShown = false },
                sheetState = bottomSheetState,
                containerColor = DnevnikTheme.colors.dkBackground,
                dragHandle = { receivedHighFiveDragHandle() },
                content = { BottomSheetContent(senders = viewState.content?.senders) },
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ReceivedHighFiveScreenContent(
    state: ReceivedHighFiveScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (ReceivedHighFiveScreenEvent) -> Unit,
    logMetric: (metric: String) -> Unit,
    logMetricScreenContent: (metricContent: String) -> Unit,
    shareScreenAction: (content: String) -> Unit,
    showAllSendersAction: () -> Unit

) {
    // This runs once per sender count, and only after the senders are known.
    val sendersCount = state.content?.senders?.size
    LaunchedEffect(sendersCount) {
        if (sendersCount != null) {
            logMetricScreenContent(sendersCount.toString())
        }
    }
    // Full-screen background image, stretched to fill regardless of aspect ratio.
    Box(modifier = Modifier
        .fillMaxSize()
        .onGloballyPositioned { }
        .semantics(mergeDescendants = false, properties = {
            testTagsAsResourceId = true
        })
        .testTag("highFiveScreenRoot".asUiTestTag())) {
        Image(
            painter = painterResource(R.drawable.reward_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentScale = ContentScale.FillBounds
        )
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .semantics(mergeDescendants = false, properties = {
            testTagsAsResourceId = true
        })) {
        Column(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .windowInsetsPadding(insets = WindowInsets.systemBars)
                .padding(horizontal = 16.dp)
                .align(alignment = Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content shows empty texts and no avatar row, while the layout keeps its
            // shape.
            Text(
                text = state.content?.title ?: "",
                modifier = Modifier
                    .padding(top = 98.dp)
                    .windowInsetsPadding(insets = WindowInsets.systemBars)
                    .align(alignment = Alignment.CenterHorizontally)
                    .testTag("highFiveDescription".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeTitle
            )
            // The weighted spacers split the column's leftover height in the ratio 0.7 : 1 : 0.1
            // around the centre block.
            Spacer(modifier = Modifier.weight(0.7f))
            Box(modifier = Modifier
                .wrapContentSize()) {
                Image(
                    painter = painterResource(R.drawable.hi_five_shadowed),
                    contentDescription = "",
                    modifier = Modifier
                        .width(225.dp)
                        .height(225.dp),
                    contentScale = ContentScale.Fit
                )
                // Shown as x plus the sender count, e.g. x3. With no senders the text is just x,
                // since the empty-string fallback is printed as nothing.
                OutlinedText(
                    text = (state.content?.senders?.size ?: "").toString(),
                    modifier = Modifier
                        .padding(top = 134.dp)
                        .align(Alignment.BottomCenter)
                )
            }
            // Only the ReadyToCapture state reaches here, and in it content is not null. The share
            // button below is left out of this state, so the capture does not include it.
            if (state is ReceivedHighFiveScreenState.ReadyToCapture) {
                // Keyed on Unit, so it runs once each time this branch enters composition. The 300
                // ms delay gives the frame without the share button time to draw before the view
                // is captured.
                LaunchedEffect(Unit) {
                    delay(300)
                    shareScreenAction(state.content.sharingText)
                    // Pushed after the share call returns, so the view model learns the capture
                    // has been taken.
                    pushEvent(ReceivedHighFiveScreenEvent.ScreenshotIsReady)
                }
            }
            Text(
                text = state.content?.comment ?: "",
                modifier = Modifier
                    .padding(start = 4.dp, top = 20.dp, bottom = 0.dp, end = 4.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .testTag("highFiveComment".asUiTestTag()),
                color = DnevnikTheme.colors.dkDefaultBlue,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkTitle4.copy(
                    brush = DnevnikTheme.colors.dkGoldGradient
                )
            )
            Spacer(modifier = Modifier.weight(1f))
            state.content?.senders?.let {
                // The row caps at one more than the smaller of latestSendersCount (4 when null)
                // and the sender count. For example, 3 and 10 give 4, and 3 and 2 give 3. Since
                // maxLines is 1, senders beyond what fits feed the expand indicator.
                val maxItemsInRow = minOf(
                    a = (state.content?.latestSendersCount
                        ?: 4),
                    b = (state.content?.senders?.size ?: 0)
                ) + 1
                ContextualFlowRow(
                    itemCount = it.size,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 60.dp, top = 20.dp, end = 60.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(-15.dp, Alignment.CenterHorizontally),

                    maxItemsInEachRow = maxItemsInRow,
                    maxLines = 1,

                    overflow = ContextualFlowRowOverflow.expandIndicator {
                        // For example, 10 senders with 3 shown gives +7. When all senders fit, the
                        // indicator is an empty zero-size spacer.
                        val remaining = totalItemCount - shownItemCount
                        if (remaining > 0) {
                            MoreIndicator(
                                notShownCount = remaining,
                                zIndex = (shownItemCount + 1).toFloat(),
                                clickAction = ShowAllSendersAction(showAllSendersAction, logMetric)
                            )
                        } else {
                            Spacer(modifier = Modifier.size(0.dp))
                        }
                    }
                ) { index ->
                    Person(index = index.toFloat(), person = it[index])
                }
            }
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = state.content?.highFiveSendersLabel ?: "",
                color = DnevnikTheme.colors.dkWhiteConst,
                letterSpacing = 0.15.sp,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.dkFootnote
            )
            Spacer(modifier = Modifier.weight(0.1f))
            Spacer(modifier = Modifier.height(96.dp))
        }
        // The close button appears only in the Success state, so it is hidden in the capture state
        // and any other state.
        if (state is ReceivedHighFiveScreenState.Success) {
            IconButton(
                onClick = {
                    onBackPressed()
                    logMetric("CloseGetFive")
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 52.dp, end = 8.dp)
                    .windowInsetsPadding(insets = WindowInsets.systemBars)
                    .testTag("closeButton".asUiTestTag())
            ) {
                ReceivedHighFiveCloseIcon()
            }
        }
        // Hidden during ReadyToCapture, which also stops a second share from starting while one is
        // in progress.
        if (state !is ReceivedHighFiveScreenState.ReadyToCapture) {
            Button(
                onClick = {
                    pushEvent(ReceivedHighFiveScreenEvent.PrepareToScreenshot)
                    logMetric("ShareHighFive")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, bottom = 24.dp, start = 46.dp, end = 46.dp)
                    .align(alignment = Alignment.BottomCenter)
                    .windowInsetsPadding(insets = WindowInsets.navigationBars)
                    .defaultMinSize(minHeight = 50.dp)
                    .testTag("highFiveShareButton".asUiTestTag()),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = DnevnikTheme.colors.dkWhiteConst
                )
            ) {
                ReceivedHighFiveShareLabel()
            }
        }
    }
}

@Composable
fun MoreIndicator(
    zIndex: Float,
    notShownCount: Int,
    clickAction: () -> Unit
) {
    // A 48 dp circle, the same size as an avatar, that opens the full sender list. The zIndex
    // comes from the caller so it stacks above the overlapping avatars.
    Box(
        modifier = Modifier
            .size(48.dp)
            .border(
                2.dp,
                DnevnikTheme.colors.dkLightBlueGray,
                RoundedCornerShape(48.dp)
            )
            .background(
                DnevnikTheme.colors.dkWildGray,
                RoundedCornerShape(48.dp)
            )
            .zIndex(zIndex = zIndex)
            .clip(shape = RoundedCornerShape(58.dp))
            .clickable(onClick = clickAction)
    ) {
        Text(
            text = "+".plus(notShownCount),
            modifier = Modifier.align(alignment = Alignment.Center),
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkTitle4
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun Person(
    index: Float,
    person: ContextPerson
) {
    val context = LocalContext.current
    // Avatar loaded from avatarUrl and cropped to a circle. When loading fails, a letter avatar
    // built from the person's initials is shown.
    GlideImage(
        model = person.avatarUrl,
        contentDescription = "",
        modifier = Modifier
            .size(48.dp)
            .border(
                2.dp,
                DnevnikTheme.colors.dkWhiteConst,
                RoundedCornerShape(48.dp)
            )
            .zIndex(index),
        requestBuilderTransform = { requestBuilder ->
            requestBuilder
                .circleCrop()
                .error(LetterAvatar.createAvatar(context, person.getInitials()))
        }
    )
}

@Composable
private fun OutlinedText(
    text: String,
    modifier: Modifier
) {
    // Both texts are centred in the same box. The first draws a thick 30 px rounded stroke in the
    // rating gradient, and the second fills the glyphs in gold on top, which makes an outline.
    Box(
        modifier = modifier
    ) {
        Text(
            "x".plus(text),
            modifier = Modifier.align(alignment = Alignment.Center),
            fontSize = 80.sp,
            fontWeight = FontWeight(1000),
            style = LocalTextStyle.current.merge(
                TextStyle(
                    brush = DnevnikTheme.colors.dkAverageRatingGradient,
                    drawStyle = Stroke(
                        width = 30f,
                        join = StrokeJoin.Round
                    )
                )
            )
        )
        Text(
            "x".plus(text),
            modifier = Modifier.align(alignment = Alignment.Center),
            fontSize = 80.sp,
            fontWeight = FontWeight(800),
            style = LocalTextStyle.current.merge(
                TextStyle(
                    brush = DnevnikTheme.colors.dkGoldGradient
                )
            )
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
@Suppress("LongMethod")
internal fun BottomSheetContent(senders: List<ContextPerson>?) {
    // Header and grid of every sender, shown in the bottom sheet.
    Text(
        text = stringResource(R.string.more_friends_who_support_you),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp, start = 20.dp, bottom = 0.dp, end = 20.dp),
        color = DnevnikTheme.colors.dkTextColor,
        textAlign = TextAlign.Center,
        style = DnevnikTheme.typography.boldDkTitle
    )
    // Wraps avatars onto as many rows as needed with 32 dp gaps, padded clear of the navigation
    // bar.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp, start = 20.dp, end = 20.dp)
            .windowInsetsPadding(WindowInsets.navigationBars),
        horizontalArrangement = Arrangement.spacedBy(32.dp, alignment = Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        // A null list leaves the grid empty. All avatars share z index 1 because they do not
        // overlap here.
        senders?.forEach { person ->
            Person(1f, person)
        }
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
fun Screen() {
    // One sample person copied under ids 0, 1 and 2, so the row shows three avatars with distinct
    // ids.
    val person = ContextPerson(1, "I", "K", "")
    AppTheme {
        ReceivedHighFiveScreenContent(
            state = ReceivedHighFiveScreenState.Success(
                Content(
                    "Миша получил пять от настоящего друга!",
                    3,
                    "sharungtext",
                    "Крепкая поддержка от тех, кто всегда рядом",
                    "4 человека дали пять",
                    listOf(0L, 1L, 2L).map { person.copy(id = it) }
                )
            ),
            logMetricScreenContent = {},
            onBackPressed = {},
            pushEvent = {},
            logMetric = {},
            shareScreenAction = {},
            showAllSendersAction = {}
        )
    }
}

/**
 * The sheet's drag handle, tinted with the theme's system gray.
 */
internal val receivedHighFiveDragHandle: @Composable () -> Unit =
    ComposableSingletonsReceivedHighFiveFragmentKt.lambda_1

/**
 * The close button's icon.
 */
@Composable
internal fun ReceivedHighFiveCloseIcon() {
    ComposableSingletonsReceivedHighFiveFragmentKt.lambda_2()
}

/**
 * The share button's label.
 */
@Composable
internal fun RowScope.ReceivedHighFiveShareLabel() {
    // Passes this RowScope on, so the label is composed as part of the button's row content.
    ComposableSingletonsReceivedHighFiveFragmentKt.lambda_3(this)
}
