package ru.jaltatec.rewards.rewardsScreen.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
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
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.rewards.rewardsScreen.di.DaggerRewardScreenComponent
import ru.jaltatec.rewards.rewardsScreen.di.RewardScreenComponent
import ru.jaltatec.rewards.rewardsScreen.di.RewardScreenDependencies
import ru.jaltatec.rewards.rewardsScreen.presentation.RewardViewModel

class RewardFragment : CoreFragment() {

    override val name: String
        get() = "Achievements"

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: RewardViewModel.Factory

    // The component is kept in a NonConfigurationInstanceHolder so it survives configuration changes.
    private val component: RewardScreenComponent by run {
        // The fragment is the store owner, so the holder lives in the fragment's own
        // ViewModelStore and keeps the component for as long as that store lasts.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this@RewardFragment }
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

    internal val viewModel: RewardViewModel by lazy {
        // Activity intent extras serve only as default state for the factory's own handle.
        val args = activity?.intent?.extras
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, args) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // From Tiramisu on, the typed getSerializable overload is used. Older versions
                    // only have the untyped one.
                    val rewardScreen =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments?.getSerializable(
                                "rewardScreen",
                                ru.jaltatec.core.networking.rewardScreen.RewardScreen::class.java
                            )
                        } else {
                            arguments?.getSerializable("rewardScreen")
                        }
                    // The handle passed in is not used. The state map is built from the fragment's
                    // arguments instead, so both values are null when there are no arguments. A
                    // missing "shareOnStart" key in non-null arguments reads as false.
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
        // Injection runs before super.onCreate, so analytics and viewModelFactory are set before
        // the base class's onCreate or the lazy viewModel can read them.
        component.inject(this)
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
                    RewardScreen(
                        viewModel = viewModel,
                        onBackPressed = ::onBackPressed,
                        shareScreenshot = ::shareScreen,
                        logMetric = ::logMetric
                    )
                }
            }
        }
    }

    internal fun onBackPressed(): Boolean {
        // Returns false when there is no destination to go back to.
        return findNavController().navigateUp()
    }

    /**
     * Записать аналитику с указанием текущего экрана.
     */
    internal fun logMetric(controlName: String, extra: String? = null) {
        analytics.logAction(this, controlName, extra)
    }

    internal fun shareScreen(sharingText: String) {
        // A screenshot is shared only while the fragment is attached to an activity.
        if (activity != null) {
            val screenshot = takeScreenshot(requireActivity().getApplication())
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName.toString() + ".fileProvider",
                screenshot
            )
            shareScreenshot(photoURI, sharingText)
        }
    }

    private fun shareScreenshot(photoURI: Uri?, title: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, photoURI)
            putExtra(Intent.EXTRA_TEXT, title)
            type = "image/*"
            // Without this flag the receiving app cannot open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(sendIntent)
    }

    private fun takeScreenshot(application: Application): File {
        val now: Date = Date()
        // The name is unique only to the second, so two screenshots taken in the same second write
        // to the same file.
        val formattedDate = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

        val v1: View = requireView()
        // create bitmap screen capture
        v1.isDrawingCacheEnabled = true
        // createBitmap copies the cache, so the cache can be switched off right after.
        val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createBitmap(v1.drawingCache)
        v1.isDrawingCacheEnabled = false

        // This is an app-specific directory, so writing to it needs no storage permission.
        val mPath: File = File(
            application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "screenshot-$formattedDate.png"
        )
        val fos: FileOutputStream = FileOutputStream(mPath)
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        return mPath
    }

    companion object {

        const val METRICS_EXTRA_ACHIEVEMENTS_CLOSE = "CloseAchievements"

        const val METRICS_EXTRA_ACHIEVEMENTS_SHARE = "ShareAchievements"

    }
}
