/*
 * Shows a reward in a fragment and lets the user share a screenshot of it. The fragment injects
 * itself from a Dagger component, builds RewardViewModel from its own arguments, and hosts Compose
 * content that renders the view model's state stream and sends user events back. The share button
 * pushes PrepareToScreenshot. While the state is ReadyToCapture, the share button is hidden and
 * the reward image is loaded anew. Once that load succeeds, the content waits 300 ms, then calls
 * shareScreen and pushes ScreenshotIsReady. shareScreen captures the fragment's view to a PNG,
 * exposes it through FileProvider and starts a send intent.
 */
package ru.jaltatec.rewards.rewardsScreen.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.rewards.R
import ru.jaltatec.rewards.rewardsScreen.di.DaggerRewardScreenComponent
import ru.jaltatec.rewards.rewardsScreen.di.RewardScreenComponent
import ru.jaltatec.rewards.rewardsScreen.di.RewardScreenDependencies
import ru.jaltatec.rewards.rewardsScreen.presentation.RewardViewModel

/**
 * Fragment that joins dependency injection, the view model and the Compose content; name and
 * analytics override members of CoreFragment.
 */
class RewardFragment : CoreFragment() {

    override val name: String
        get() = "Achievements"

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Builds RewardViewModel from a SavedStateHandle; in this file it is used only inside the
     * viewModel lazy below.
     */
    @Inject
    lateinit var viewModelFactory: RewardViewModel.Factory

    // The component is kept in a NonConfigurationInstanceHolder so it survives configuration changes.
    private val component: RewardScreenComponent by run {
        // The holder is an ordinary ViewModel stored in this fragment's own ViewModelStore; extras
        // and factory fall back to empty extras and the fragment's default factory when the owner
        // offers no defaults.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this@RewardFragment }
        // The first lambda builds the component from RewardScreenDependencies looked up by class,
        // ignoring the CoroutineScope it receives.
        NonConfigurationInstanceLazy(
            { _: CoroutineScope ->
                DaggerRewardScreenComponent.factory()
                    .create(findDependenciesByClass(RewardScreenDependencies::class.java))
            },
            createViewModelLazy(
                NonConfigurationInstanceHolder::class,
                storeProducer = { owner.viewModelStore },
                extrasProducer = {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                factoryProducer = {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }

    /**
     * Resolved on first use during composition, which comes after onCreate has injected
     * viewModelFactory. The activity intent extras serve as default state, but create ignores the
     * handle it receives and builds a new SavedStateHandle from the fragment arguments instead.
     */
    internal val viewModel: RewardViewModel by lazy {
        val args = activity?.intent?.extras
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, args) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // API 33 and up use the typed getSerializable overload, older versions the
                    // untyped one; either yields null when arguments or the key are missing.
                    val rewardScreen =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments?.getSerializable(
                                "rewardScreen",
                                ru.jaltatec.core.networking.rewardScreen.RewardScreen::class.java
                            )
                        } else {
                            arguments?.getSerializable("rewardScreen")
                        }
                    // "shareOnStart" is false when the key is absent and null only when arguments
                    // are null; the unchecked cast relies on the factory returning
                    // RewardViewModel, the only class requested below.
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(
                        SavedStateHandle(
                            mapOf(
                                "rewardScreen" to rewardScreen,
                                "shareOnStart" to arguments?.getBoolean("shareOnStart")
                            )
                        )
                    ) as T
                }
            }
        ).get(RewardViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the lateinit analytics and viewModelFactory are set
        // before CoreFragment's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fragment functions are passed as callbacks; the Boolean result of onBackPressed is
        // discarded where a Unit callback is expected.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    RewardScreen(
                        model = viewModel,
                        onBackPressed = ::onBackPressed,
                        shareScreenAction = ::shareScreen,
                        logMetric = ::logMetric
                    )
                }
            }
        }
    }

    internal fun onBackPressed(): Boolean {
        // navigateUp returns false when the back stack has nothing to pop.
        return findNavController().navigateUp()
    }

    /**
     * Записать аналитику с указанием текущего экрана.
     */
    internal fun logMetric(controlName: String, extra: String? = null) {
        // The content calls this with a control name and the reward type as extra.
        analytics.logAction(this, controlName, extra)
    }

    /**
     * Does nothing when the fragment is detached; capture, file write and intent launch all happen
     * synchronously on the calling thread.
     */
    internal fun shareScreen(sharingText: String) {
        if (activity != null) {
            val screenshot = takeScreenshot(requireActivity().getApplication())
            // The authority must match a FileProvider declared with the package name plus
            // ".fileProvider", and the file must lie under one of its configured paths, otherwise
            // getUriForFile throws.
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName.toString() + ".fileProvider",
                screenshot
            )
            shareScreenshot(photoURI, sharingText)
        }
    }

    private fun shareScreenshot(photoURI: Uri?, sharingText: String) {
        // The stream and the text travel in one ACTION_SEND intent; the read-URI flag lets the
        // receiving app open the content URI.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, photoURI)
            putExtra(Intent.EXTRA_TEXT, sharingText)
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(sendIntent)
    }

    /**
     * The timestamp has one-second resolution, so two captures within the same second share a name
     * and the later one overwrites the earlier file.
     */
    private fun takeScreenshot(application: Application): File {
        val now: Date = Date()
        val formattedDate = DateFormat.format("yyyy-MM-dd_HH:mm:ss", now)

        // The root view is the ComposeView, so the capture covers the whole fragment area at its
        // current size.
        val view: View = requireView()
        // create bitmap screen capture
        view.isDrawingCacheEnabled = true
        // The bitmap is copied before the cache is switched off, because disabling the cache may
        // release the cached bitmap.
        val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false

        // Written to the app-specific external Pictures directory, which needs no storage
        // permission.
        val imageFile: File = File(
            application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "screenshot-$formattedDate.png"
        )
        val fos: FileOutputStream = FileOutputStream(imageFile)
        fos.use {
            // PNG is lossless, so the quality value of 100 does not affect the output; use closes
            // the stream even if compress throws.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }
        return imageFile
    }

    companion object {

        /**
         * Matches the literal "CloseAchievements" logged by the close button.
         */
        const val METRICS_EXTRA_ACHIEVEMENTS_CLOSE = "CloseAchievements"

        /**
         * Matches the literal "ShareAchievements" logged by the share button.
         */
        const val METRICS_EXTRA_ACHIEVEMENTS_SHARE = "ShareAchievements"

    }
}

/**
 * Bridges the view model to the stateless RewardContent: every new state from viewStates triggers
 * recomposition, and events are forwarded to onNewEvent.
 */
@Composable
 private fun RewardScreen(
    model: RewardViewModel,
    onBackPressed : () -> Unit,
    shareScreenAction : (String) -> Unit,
    logMetric : (String, String?) -> Unit
 ) {

    // collectAsState without an initial value works because viewStates is read as a StateFlow with
    // a current value.
    val state = model.viewStates.collectAsState().value

    RewardContent(
        screenState = state,
        onBackPressed = onBackPressed,
        pushEvent = {
            model.onNewEvent(it)
        },
        logMetric = logMetric,
        shareScreenAction = shareScreenAction,
    )
}

/**
 * Stateless rendering of one RewardScreenState. It emits two full-size Boxes in order, so the
 * content Box draws over the background Box. Which buttons appear and whether a capture is
 * triggered depend only on the state subtype.
 */
@Composable
fun RewardContent(
    screenState : RewardScreenState,
    onBackPressed : () -> Unit,
    pushEvent : (RewardScreenEvent) -> Unit,
    logMetric: (String, String?) -> Unit,
    shareScreenAction : (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned {
            }
            .semantics {
                // Exposes testTag values as resource ids so UI Automator tests can find these
                // nodes.
                testTagsAsResourceId = true
            }
            .testTag("rewardScreenRoot".asUiTestTag())
    ) {
        Image(
            painter = painterResource(id = R.drawable.reward_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentScale = ContentScale.FillBounds
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                testTagsAsResourceId = true
            }

    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 16.dp)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null description counts as length 0 and keeps the large style.
            val descriptionLength = screenState.content.description?.length ?: 0

            // Long descriptions use the smaller title style
            val descriptionTitleType = if (descriptionLength > 36) {
                // For example, a 37-character description selects this style, while exactly 36
                // characters keeps the large one.
                DnevnikTheme.typography.boldDkTitle
            } else {
                DnevnikTheme.typography.boldDkLargeTitle
            }
            Text(
                modifier = Modifier
                    .padding(start = 40.dp, end = 40.dp, top = 90.dp)
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .align(Alignment.CenterHorizontally)
                    .testTag("rewardDescription".asUiTestTag()),
                text = screenState.content.description.orEmpty(),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = descriptionTitleType
            )
            // The two weighted spacers split the leftover column height 0.6 to 1; with 320 dp
            // spare, 120 dp go above the image and 200 dp below the comment.
            Spacer(
                modifier = Modifier
                    .weight(0.6f)
            )
            // The image is fixed at 270 × 270 dp, and Fit keeps its aspect ratio inside that
            // square. A progress indicator is shown while loading.
            // The image reports its state once per load: the capture layout starts it afresh, so its
            // Success reaches the listener that sees ReadyToCapture.
            key(screenState is RewardScreenState.ReadyToCapture) {
                // A null rewardUrl becomes an empty string for the image request.
                GlideImage(
                    modifier = Modifier
                        .width(270.dp)
                        .height(270.dp)
                        .testTag("rewardImage".asUiTestTag()),
                    imageModel = { screenState.content.rewardUrl.orEmpty() },
                    imageOptions = ImageOptions(
                        contentScale = ContentScale.Fit
                    ),
                    component = rememberImageComponent {
                            CircularProgressIndicator()
                    },
                    onImageStateChanged = { requestResult ->
                        // Once the image has loaded, give the screen a moment to render before sharing it
                        if (requestResult is GlideImageState.Success && screenState is RewardScreenState.ReadyToCapture) {
                            // Posted on the main looper after 300 ms; the callback uses the
                            // screenState captured by this composition, so it shares that state's
                            // sharingText and then reports the capture as done.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    shareScreenAction(screenState.content.sharingText)
                                    pushEvent(RewardScreenEvent.ScreenshotIsReady)
                                },
                                300
                            )
                        }
                    }
                )
            }
            Text(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .testTag("rewardTitle".asUiTestTag()),
                text = screenState.content.title,
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkTitle2
            )
            Text(
                modifier = Modifier
                    .padding(start = 40.dp, end = 40.dp, top = 12.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("rewardComment".asUiTestTag()),
                text = screenState.content.comment,
                color = DnevnikTheme.colors.dkDefaultBlue,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkTitle4.copy(
                    brush = DnevnikTheme.colors.dkGoldGradient
                )
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        // The close button appears only in the Success state. It navigates back first and then
        // logs the close metric with the reward type.
        if (screenState is RewardScreenState.Success) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 53.dp, end = 8.dp)
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .testTag("closeButton".asUiTestTag()),
                onClick = {
                    onBackPressed()
                    logMetric("CloseAchievements", screenState.content.rewardType)
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_24_x),
                    contentDescription = "close button",
                    tint = DnevnikTheme.colors.dkDefaultBlue
                )
            }
        }
        // Hidden during ReadyToCapture so the captured image shows no share button. A tap asks the
        // view model to prepare a capture and logs the share metric with the reward type.
        if (screenState !is RewardScreenState.ReadyToCapture) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 46.dp, end = 46.dp, bottom = 24.dp)
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .defaultMinSize(minHeight = 50.dp)
                    .testTag("rewardShareButton".asUiTestTag()),
                onClick = {
                    pushEvent(RewardScreenEvent.PrepareToScreenshot)
                    logMetric("ShareAchievements", screenState.content.rewardType)
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = DnevnikTheme.colors.dkWhiteConst,
                ),
                shape = RoundedCornerShape(16.dp)
            ) {
                Text(
                    text = "Поделиться достижением со своим классом",
                    color = DnevnikTheme.colors.dkDefaultBlue,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.boldDkTitle3
                )
            }
        }
    }
}

/**
 * Shows a "Button" label above a dkDefaultBlue button whose click does nothing; it takes no
 * parameters or state.
 */
@Composable
fun Screen() {
    AppTheme {
        Column() {
            Text(text = "Button")
            Button(
                onClick = {},
                colors = ButtonDefaults.buttonColors(
                    containerColor = DnevnikTheme.colors.dkDefaultBlue,
                )
            ) {
                Text(text = "Button")
            }
        }
    }
}
