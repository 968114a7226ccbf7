/*
 * Shows an achievement card as a full-screen Compose screen and lets the user share a screenshot
 * of it along with a text. The fragment injects an assisted view model factory, builds the view
 * model from its navigation arguments and hosts the AchievementsScreen composable, which collects
 * the view model's states. The composables never touch files or intents: they report back, close
 * and share taps through callbacks, and the fragment performs navigation, metric logging and the
 * capture-and-share. Sharing takes a round trip: the Share tap pushes PrepareToScreenshot to the
 * view model, and a later ReadyToCapture state, once laid out, triggers the fragment's capture
 * before ScreenshotIsReady is pushed back.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.view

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.app.core.NonConfigurationInstanceHolder
import ru.jaltatec.app.core.NonConfigurationInstanceLazy
import ru.jaltatec.app.core.di.components.AchievementScreenComponent
import ru.jaltatec.app.core.di.components.DaggerAchievementScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.sections.feed.achievements.presentation.AchievementViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.achievementScreen.AchievementScreen
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

class AchievementsFragment : CoreFragment() {
  /**
   * Sent as the screen name with every logged view action.
   */
  override val name: String = "Achievements"

  /**
   * Set by component?.inject in onCreate, and read only when the lazy viewModel first calls
   * create.
   */
  @Inject lateinit var viewModelFactory: AchievementViewModel.Factory

  val args: AchievementsFragmentArgs by navArgs()

  // The view model is built by the injected assisted factory from the navigation arguments
  internal val viewModel: AchievementViewModel by lazy {
    ViewModelProvider(
      this,
      object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
        // The provider calls this only when no AchievementViewModel is stored for the fragment
        // yet, so the navigation arguments are read once per store. The handle supplied by the
        // framework is ignored in favour of a fresh one.
        override fun <T : ViewModel?> create(
          key: String,
          modelClass: Class<T>,
          handle: SavedStateHandle
        ): T {
          // The keys "achievement" and "showSharing" are the names under which the view model will
          // find the arguments.
          val savedStateHandle = SavedStateHandle(
            mapOf(
              "achievement" to args.achievement,
              "showSharing" to args.showSharing
            )
          )

          return viewModelFactory.create(savedStateHandle) as T
        }
      }
    ).get(AchievementViewModel::class.java)
  }

  // The component survives configuration changes inside a holder view model
  private val component: AchievementScreenComponent? by NonConfigurationInstanceLazy(
    { _: CoroutineScope ->
      context?.applicationContext?.let { DaggerAchievementScreenComponent.factory().create(it) }
    },
    viewModels<NonConfigurationInstanceHolder>()
  )

  /**
   * Injection runs before super.onCreate, so viewModelFactory is filled before the fragment's
   * creation continues.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    component?.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The ComposeView itself is the fragment's view, so requireView in takeScreenshot captures
    // exactly what this content draws.
    return ComposeView(requireContext()).apply {
      setContent {
        AppTheme {
          // The fragment methods are passed as callbacks; onBackPressed's Boolean result is
          // dropped because the screen expects a function returning nothing.
          AchievementsScreen(
            viewModel = viewModel,
            onBackPressed = ::onBackPressed,
            shareScreenAction = { shareScreen(it) },
            logMetric = { controlName: String, content: String? ->
              logMetric(
                controlName,
                content
              )
            }
          )
        }
      }
    }
  }

  /**
   * Returns false when the nav controller has nowhere to go up to.
   */
  internal fun onBackPressed(): Boolean {
    return findNavController().navigateUp()
  }

  /**
   * Does nothing while the fragment has no context, for example after it is detached.
   */
  internal fun logMetric(controlName: String, content: String? = null) {
    context?.let {
      Log.logViewActionNew(
        it,
        name,
        controlName,
        content
      )
    }
  }

  /**
   * Does nothing when the fragment has no activity. The authority must match a FileProvider
   * declared for the package with the ".fileProvider" suffix, or getUriForFile throws.
   */
  internal fun shareScreen(sharingText: String) {
    if (activity != null) {
      val screenshot: File = takeScreenshot(requireActivity().application)
      val screenshotUri: Uri = FileProvider.getUriForFile(
        requireContext(),
        requireContext().applicationContext.packageName + ".fileProvider",
        screenshot
      )
      shareScreenshot(screenshotUri, sharingText)
    }
  }

  /**
   * The read-URI grant lets the receiving app open the content URI, and the text travels beside
   * the image in the same ACTION_SEND intent.
   */
  private fun shareScreenshot(photoURI: Uri, sharingText: String) {
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.putExtra(Intent.EXTRA_STREAM, photoURI)
    share.putExtra(Intent.EXTRA_TEXT, sharingText)
    share.type = "image/*"
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(share)
  }

  /**
   * The file name carries the time down to the second, so two shares within one second write to
   * the same file, and FileOutputStream overwrites it.
   */
  private fun takeScreenshot(application: Application): File {
    val now = Date()
    val currentDate = DateFormat.format("yyyy-MM-dd_HH:mm:ss", now)

    val view: View = requireView()

    // The drawing cache exists only while it is enabled, so the bitmap is created between the two
    // toggles.
    view.isDrawingCacheEnabled = true

    val bmp: Bitmap = Bitmap.createBitmap(view.drawingCache)

    view.isDrawingCacheEnabled = false

    // The app-specific external pictures directory needs no storage permission, and FileProvider
    // can serve files from it.
    val imagePathFile =
      File(
        application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "screenshot-$currentDate" + ".png"
      )
    val fileOutputStream = FileOutputStream(imagePathFile)
    // use closes the stream even if compress throws. PNG is lossless, so the quality value 100 has
    // no effect.
    fileOutputStream.use {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)

      fileOutputStream.flush()
    }

    return imagePathFile
  }

  /**
   * Control names and content values for logMetric. The composables below pass equal string
   * literals rather than these constants.
   */
  companion object {
    const val METRICS_EXTRA_ACHIEVEMENTS_SHARE = "ShareAchievements"
    const val METRICS_EXTRA_ACHIEVEMENTS_CLOSE = "CloseAchievements"
    const val METRICS_EXTRA_ACHIEVEMENTS_THREE_FIVES_ROW = "ThreeFivesRow"
    const val METRICS_EXTRA_ACHIEVEMENTS_SEVEN_FIVES_ROW = "SevenFivesRow"
    const val METRICS_EXTRA_ACHIEVEMENTS_TOP3RATING = "Top3Rating"
    const val METRICS_EXTRA_ACHIEVEMENTS_ONLY4AND5WEEK =
      "Only4And5Week"
    const val METRICS_EXTRA_ACHIEVEMENTS_TOP10PARALLEL = "Top10Parallel"
    const val METRICS_EXTRA_ACHIEVEMENTS_TOTAL_RATING_PROGRESS_PARALLEL =
      "TotalRatingProgressParallel"
  }
}

/**
 * Turns an achievement type into the content value for a logged metric. Every branch returns the
 * same string as one of the companion's METRICS_EXTRA constants; for example, TOP3SUBJECT gives
 * "Top3Rating".
 */
internal fun AchievementScreen.Type.mapAchievementMetricsType() =
    when (this) {
        AchievementScreen.Type.TOP3SUBJECT -> "Top3Rating"
        AchievementScreen.Type.MAX_RATING_GROWTH -> "TotalRatingProgressParallel"
        AchievementScreen.Type.THREE_TOP_GRADES_IN_A_ROW -> "ThreeFivesRow"
        AchievementScreen.Type.SEVEN_TOP_GRADES_IN_A_ROW -> "SevenFivesRow"
        AchievementScreen.Type.TOP10SUBJECT_RANKING_IN_PARALLEL -> "Top10Parallel"
        AchievementScreen.Type.HIGH_GRADES_ONLY -> "Only4And5Week"
    }

@Composable
fun AchievementsScreen(
    viewModel: AchievementViewModel,
    onBackPressed: () -> Unit,
    shareScreenAction: (String) -> Unit,
    logMetric: (String, String?) -> Unit,
) {
    // Recomposes on every new view state, and each recomposition passes it down as a plain value.
    val screenState = viewModel.viewStates.collectAsState().value

    AchievementsContent(
        screenState,
        onBackPressed,
        { viewModel.onNewEvent(it) },
        logMetric,
        shareScreenAction
    )
}

/**
 * Stateless rendering: every effect leaves through the callbacks, so the same content can be shown
 * for any state.
 */
@Composable
fun AchievementsContent(
    screenState: AchievementScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (AchievementScreenEvent) -> Unit,
    logMetric: (String, String?) -> Unit,
    shareScreenAction: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Once laid out in the capture state, hand the sharing text over and report the screenshot as ready
            .onGloballyPositioned {
                when (screenState) {
                    is AchievementScreenState.ReadyToCapture -> {
                        // shareScreenAction captures the view synchronously, so the capture
                        // happens before ScreenshotIsReady can lead to a new state.
                        shareScreenAction(screenState.content.sharingText)
                        pushEvent(AchievementScreenEvent.ScreenshotIsReady)

                    }
                    else -> Unit
                }
            },
        contentAlignment = BiasAlignment(
            horizontalBias = 0.0f,
            verticalBias = 0.174f
        )
    ) {
        // The type is nullable (see type?. below); for null both lookups give null, and only the
        // shared main background and the title are drawn.
        val iconRes: Int? = when (screenState.content.type) {
            AchievementScreen.Type.TOP3SUBJECT -> R.drawable.achieve_top_three
            AchievementScreen.Type.MAX_RATING_GROWTH -> R.drawable.achieve_faster
            AchievementScreen.Type.TOP10SUBJECT_RANKING_IN_PARALLEL -> R.drawable.achieve_top_10
            AchievementScreen.Type.THREE_TOP_GRADES_IN_A_ROW -> R.drawable.achieve_three_five
            AchievementScreen.Type.SEVEN_TOP_GRADES_IN_A_ROW -> R.drawable.achieve_seven_five
            AchievementScreen.Type.HIGH_GRADES_ONLY -> R.drawable.achieve_good_mark
            else -> null
        }
        val backgroundRes: Int? = when (screenState.content.type) {
            AchievementScreen.Type.TOP3SUBJECT -> R.drawable.achieve_bg_1
            AchievementScreen.Type.MAX_RATING_GROWTH -> R.drawable.achieve_bg_2
            AchievementScreen.Type.THREE_TOP_GRADES_IN_A_ROW -> R.drawable.achieve_bg_3
            AchievementScreen.Type.SEVEN_TOP_GRADES_IN_A_ROW -> R.drawable.achieve_bg_4
            AchievementScreen.Type.TOP10SUBJECT_RANKING_IN_PARALLEL -> R.drawable.achieve_bg_5
            AchievementScreen.Type.HIGH_GRADES_ONLY -> R.drawable.achieve_bg_6
            else -> null
        }

        // Children are drawn in order: shared background, per-type background, icon, then the
        // title and buttons on top.
        Image(
            painterResource(R.drawable.achieve_main_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentScale = ContentScale.Crop
        )

        backgroundRes?.let {
            Image(
                painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentScale = ContentScale.Crop
            )
        }
        iconRes?.let {
            Image(
                painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .size(192.dp)
            )
        }

        // A full-size inner box lets the title and buttons align to the screen corners
        // independently of the outer bias alignment.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The fixed padding is applied before the system-bar insets, so the title clears both
            // the status bar and the 80dp gap.
            Text(
                text = screenState.content.title,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 80.dp)
                    .windowInsetsPadding(WindowInsets.systemBars),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeText
            )
            // The close and share buttons are composed only for Success states, so other states,
            // including the one being captured, show no buttons.
            when (screenState) {
                is AchievementScreenState.Success -> {
                    // Navigates up first, then logs the close with the type's metric name, or with
                    // null content when the type is null.
                    IconButton(
                        onClick = {
                            onBackPressed()
                            logMetric(
                                "CloseAchievements",
                                screenState.content.type?.mapAchievementMetricsType()
                            )
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .windowInsetsPadding(WindowInsets.systemBars)
                    ) {
                    }

                    // Sharing does not start here; this only asks the view model to prepare, and
                    // the capture follows from the onGloballyPositioned handler above.
                    Button(
                        onClick = {
                            pushEvent(AchievementScreenEvent.PrepareToScreenshot)
                            logMetric(
                                "ShareAchievements",
                                screenState.content.type?.mapAchievementMetricsType()
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 50.dp, vertical = 32.dp)
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .defaultMinSize(minHeight = 50.dp)
                            .align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = DnevnikTheme.colors.dkWhiteConst,
                            contentColor = DnevnikTheme.colors.dkDefaultBlue,
                        ),
                    ) {
                    }
                }
                else -> Unit
            }

        }


    }
}


@Composable
@Preview(
    "Theme - Mint", locale = "ru",
)
@Preview(
    "ScreenTestScreen", locale = "ru"
)
/**
 * Both previews render only the theme wrapper with no content, using the Russian locale.
 */
@Suppress("UNUSED")
fun Screen() {
    AppTheme { }
}
