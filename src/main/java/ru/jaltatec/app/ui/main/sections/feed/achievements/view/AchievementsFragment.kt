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

class AchievementsFragment : CoreFragment() {
  override val name: String = "Achievements"

  @Inject lateinit var viewModelFactory: AchievementViewModel.Factory

  val args: AchievementsFragmentArgs by navArgs()

  // The view model is built by the injected assisted factory from the navigation arguments
  internal val viewModel: AchievementViewModel by lazy {
    ViewModelProvider(
      this,
      object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
        override fun <T : ViewModel?> create(
          key: String,
          modelClass: Class<T>,
          handle: SavedStateHandle
        ): T {
          // The handle passed in by the framework is ignored. Each creation seeds a fresh handle
          // from the navigation arguments only.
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

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must run before super.onCreate so viewModelFactory is set before anything can read
    // viewModel. If component is null because no context is attached, injection is skipped and the
    // first use of viewModel throws.
    component?.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        AppTheme {
          AchievementsScreen(
            viewModel = viewModel,
            onBackPressed = ::onBackPressed,
            shareScreen = { shareScreen(it) },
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

  internal fun onBackPressed(): Boolean {
    // This returns false when there is no destination to navigate up to.
    return findNavController().navigateUp()
  }

  internal fun logMetric(controlName: String, content: String? = null) {
    // Metrics are dropped while no context is attached.
    context?.let {
      Log.logViewActionNew(
        it,
        name,
        controlName,
        content
      )
    }
  }

  internal fun shareScreen(sharingText: String) {
    // Sharing is silently skipped while the fragment is detached from an activity.
    if (activity != null) {
      val screenshot: File = takeScreenshot(requireActivity().application)
      // The authority must equal the one the FileProvider is declared with, or getUriForFile
      // throws IllegalArgumentException.
      val screenshotUri: Uri = FileProvider.getUriForFile(
        requireContext(),
        requireContext().applicationContext.packageName + ".fileProvider",
        screenshot
      )
      shareScreenshot(screenshotUri, sharingText)
    }
  }

  private fun shareScreenshot(photoURI: Uri, title: String) {
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.putExtra(Intent.EXTRA_STREAM, photoURI)
    share.putExtra(Intent.EXTRA_TEXT, title)
    share.type = "image/*"
    // This lets the receiving app read the content URI without any storage permission.
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(share)
  }

  private fun takeScreenshot(application: Application): File {
    val now = Date()
    // Shots taken within the same second get the same name, and the later one overwrites the
    // earlier file.
    val currentDate = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

    val view: View = requireView()

    view.isDrawingCacheEnabled = true

    // The cache is copied here because disabling it on the next line releases the cached bitmap.
    val bmp: Bitmap = Bitmap.createBitmap(view.drawingCache)

    view.isDrawingCacheEnabled = false

    val imagePathFile =
      File(
        application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "screenshot-$currentDate" + ".png"
      )
    val fileOutputStream = FileOutputStream(imagePathFile)
    // PNG is lossless, so the quality value of 100 has no effect.
    bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)

    fileOutputStream.flush()
    fileOutputStream.close()

    return imagePathFile
  }

  /**
   * These are control names passed to logMetric.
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
