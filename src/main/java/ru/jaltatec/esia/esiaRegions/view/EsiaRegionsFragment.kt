package ru.jaltatec.esia.esiaRegions.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.assistedViewModel
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.esia.di.components.DaggerEsiaRegionsScreenComponent
import ru.jaltatec.esia.di.components.EsiaRegionsScreenComponent
import ru.jaltatec.esia.di.dependencies.EsiaRegionsDependencies
import ru.jaltatec.esia.esiaRegions.presentation.EsiaRegionsScreenViewModel

/** Экран выбора региона для входа через ЕСИА. */
class EsiaRegionsFragment: CoreFragment() {

    @Inject override lateinit var analytics: Analytics

    @Inject lateinit var viewModelFactory: EsiaRegionsScreenViewModel.Factory

    override val name: String = ""

    /**
     * The component is obtained through nonConfigurationInstance rather than built directly for
     * each fragment instance.
     */
    private val component: EsiaRegionsScreenComponent by nonConfigurationInstance {
        DaggerEsiaRegionsScreenComponent.factory()
            .create(findDependenciesByClass(EsiaRegionsDependencies::class.java))
    }

    // The view model always gets a fresh SavedStateHandle
    private val viewModel: EsiaRegionsScreenViewModel by assistedViewModel {
        viewModelFactory.create(SavedStateHandle())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so system back always goes to navigateUp, the same as the
        // on-screen back button.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing the fragment as lifecycle owner means the callback is only active while this
        // fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here, before the view exists, because viewModel is created lazily
        // from the lateinit viewModelFactory and is first read when the composition starts in
        // onCreateView.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EsiaRegionsScreen(
                        viewModel = viewModel,
                        onBackClick = ::onBackPressed,
                        onAuthTypesSettingsButtonClick = { openEsiaSelectedRegionScreen() },
                        onRegionClick = { region: EsiaRegion -> openEsiaAuthorizationScreen(region) }
                    )
                }
            }
        }

    private fun onBackPressed() {
        findNavController().navigateUp()
    }

    private fun openEsiaSelectedRegionScreen() {
        EsiaRegionsFragmentDirections
            .actionEsiaRegionsFragmentToEsiaSelectedRegionFragment()
            .let { findNavController().safeNavigate(it) }
    }

    private fun openEsiaAuthorizationScreen(region: EsiaRegion) {
        EsiaRegionsFragmentDirections
            .actionEsiaRegionsFragmentToEsiaAuthorizationFragment(region)
            .let { findNavController().safeNavigate(it) }
    }
}
