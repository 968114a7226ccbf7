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

class ReceivedHighFiveFragment : CoreFragment() {

    @Inject
    override lateinit var analytics: Analytics
    override val name = "GetHighFive"

    @Inject
    lateinit var viewModelFactory: ReceivedHighFiveViewModel.Factory

    val viewModel: ReceivedHighFiveViewModel by lazy {
        // The default arguments come from the activity's intent extras, but create below ignores
        // that handle.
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
                        "shareOnStart" to arguments?.getBoolean("shareOnStart")
                    )
                )
                // The cast is unchecked; only ReceivedHighFiveViewModel is ever requested from
                // this factory.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(argumentsHandle) as VM
            }
        }
        ViewModelProvider(this, factory)[ReceivedHighFiveViewModel::class.java]
    }

    // The component is kept in a holder view model so it survives configuration changes
    private val component: ReceivedHighFiveScreenComponent by run {
        // The owner is the fragment itself; no thread-safety is needed because it is only read
        // through the holder lazy.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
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
        // The component is built once per holder; the coroutine scope is not used.
        NonConfigurationInstanceLazy({ _: CoroutineScope ->
            DaggerReceivedHighFiveScreenComponent.factory()
                .create(findDependenciesByClass(ReceivedHighFiveDependencies::class.java))
        }, holderLazy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so analytics and viewModelFactory are already set
        // when the base class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ReceivedHighFiveScreen(
                        viewModel = viewModel,
                        onBackPressed = { onBackPressed() },
                        shareScreen = ::shareScreen,
                        logMetric = ::logMetric,
                        logMetricScreenContent = ::logMetricScreenContent
                    )
                }
            }
        }
    }

    fun onBackPressed(): Boolean {
        return findNavController().navigateUp()
    }

    fun logMetric(controlName: String) {
        analytics.logAction(name, controlName)
    }

    fun logMetricScreenContent(content: String) {
        analytics.logScreen(object : MetricsScreen {
            // Qualified with the fragment, because a bare name here would refer to this getter and
            // recurse.
            override val name: String
                get() = this@ReceivedHighFiveFragment.name
        }, content)
    }

    fun shareScreen(sharingText: String) {
        // requireActivity and requireContext would throw when the fragment is detached, so sharing
        // is skipped then.
        if (activity != null) {
            val photoFile = takeScreenshot(requireActivity().application)
            // The authority is the package name plus ".fileProvider"; it must match a FileProvider
            // authority declared for this app.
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
        title: String
    ) {
        val shareIntent = Intent()
        shareIntent.apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, photoURI)
            putExtra(Intent.EXTRA_TEXT, title)
            type = "image/*"
            // Lets the receiving app read the content URI without holding its own permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(shareIntent)
    }

    private fun takeScreenshot(application: Application): File {
        val now = Date()
        // The name only changes once per second, so two shares in the same second write to the
        // same file.
        val format = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        val view = this.requireView()

        view.isDrawingCacheEnabled = true

        // The drawing cache is copied before the cache is disabled, so the copy stays usable
        // afterwards.
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false

        val imageFile = File(
            application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "screenshot-$format.png"
        )

        val outputStream = FileOutputStream(imageFile)
        // PNG is lossless, so this quality value has no effect on the output.
        val quality = 100
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
        outputStream.flush()
        outputStream.close()
        return imageFile
    }

    companion object {
        const val METRICS_EXTRA_HI_FIVE_AVATARS = "AvatarsHighFive"
        const val METRICS_EXTRA_HI_FIVE_CLOSE = "CloseGetFive"
        const val METRICS_EXTRA_HI_FIVE_SHARE = "ShareHighFive"
    }
}
