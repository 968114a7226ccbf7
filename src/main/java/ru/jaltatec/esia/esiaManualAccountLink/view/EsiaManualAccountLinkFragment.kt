package ru.jaltatec.esia.esiaManualAccountLink.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.login.ActivationValidationDataWrapper
import ru.jaltatec.core.networking.models.ActivationData
import ru.jaltatec.core.presentation.EsiaLoginSharedViewModel
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.esia.di.components.DaggerEsiaManualAccountLinkScreenComponent
import ru.jaltatec.esia.di.components.EsiaManualAccountLinkScreenComponent
import ru.jaltatec.esia.di.dependencies.EsiaManualAccountLinkDependencies
import ru.jaltatec.esia.esiaManualAccountLink.presenntation.EsiaManualAccountLinkViewModel

class EsiaManualAccountLinkFragment : CoreFragment() {
    override val name: String = ""

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: EsiaManualAccountLinkViewModel.Factory

    /**
     * The component is kept in the non-configuration instance, so Dagger does not rebuild it on
     * rotation.
     */
    private val component: EsiaManualAccountLinkScreenComponent by nonConfigurationInstance {
        DaggerEsiaManualAccountLinkScreenComponent.factory()
            .create(findDependenciesByClass(EsiaManualAccountLinkDependencies::class.java))
    }

    val args: EsiaManualAccountLinkFragmentArgs by navArgs()

    // The view model gets a fresh saved state holding only the ESIA ticket from the arguments.
    internal val viewModel: EsiaManualAccountLinkViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(
            this@EsiaManualAccountLinkFragment,
            activity?.intent?.extras
        ) {
            override fun <VM : ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: SavedStateHandle
            ): VM {
                // The handle supplied by the factory is ignored, so the view model is created from
                // the navigation argument alone and the activity extras passed above never reach
                // it.
                val savedStateHandle = SavedStateHandle(mapOf("esiaTicketExtra" to args.esiaTicket))
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(savedStateHandle) as VM
            }
        }
        ViewModelProvider(this@EsiaManualAccountLinkFragment, factory)[EsiaManualAccountLinkViewModel::class.java]
    }

    private val esiaLoginSharedViewModel: EsiaLoginSharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before anything reads viewModel. Its lazy factory calls
        // viewModelFactory, which stays uninitialised until this line.
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is always enabled, so every back press goes to onBackPressed. It is tied to
        // this fragment's lifecycle and is removed with it.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(this, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EsiaManualAccountLinkScreen(
                        viewModel = viewModel,
                        onBackPress = ::onBackPressed,
                        onFinishSuccessLink = ::onFinishSuccessLink,
                        runActivationFlow = ::runActivationFlow,
                        runPasswordResetFlow = ::runPasswordResetFlow,
                        runForgetPasswordFlow = ::runForgetPasswordFlow,
                    )
                }
            }
        }
    }

    private fun onBackPressed() {
        // In the Success state, back hands the login result to the previous screen instead of
        // opening login. If content or loginResponse is null, back does nothing and the screen
        // stays open.
        when (val viewState = viewModel.viewStates.value) {
            is EsiaManualAccountLinkScreenState.Success -> {
                viewState.content?.loginResponse?.let {
                    onFinishSuccessLink(it)
                }
            }

            else -> findNavController().navigate("dnvdeeplink://parent/login".toUri())
        }
    }

    private fun onFinishSuccessLink(loginResponse: LoginResponse) {
        // The result must be set before navigateUp so that the listener for
        // ESIA_MANUAL_LINK_SCREEN_EXTRA gets it. The value is stored under "LoginResponse".
        setFragmentResult(
            requestKey = ESIA_MANUAL_LINK_SCREEN_EXTRA,
            result = bundleOf("LoginResponse" to loginResponse)
        )
        findNavController().navigateUp()
    }

    private fun runActivationFlow(
        activationData: ActivationData,
        validationRules: LoginResponse.ValidationRules?,
        esiaTicket: String?,
    ) {
        // The deep link carries no arguments, so the activation data is passed through the
        // activity-scoped shared view model. It must be updated before navigating.
        esiaLoginSharedViewModel.updateActivationValidationData(
            activationValidationData = ActivationValidationDataWrapper(
                activationData = activationData,
                validationRules = validationRules,
                esiaTicket = esiaTicket,
            ),
        )
        findNavController().navigate("dnvdeeplink://parent/activation".toUri())
    }

    private fun runPasswordResetFlow(
        activationData: ActivationData,
        validationRules: LoginResponse.ValidationRules?,
        esiaTicket: String?,
    ) {
        // This uses the same hand-off as activation. Only the destination link differs.
        esiaLoginSharedViewModel.updateActivationValidationData(
            activationValidationData = ActivationValidationDataWrapper(
                activationData = activationData,
                validationRules = validationRules,
                esiaTicket = esiaTicket,
            ),
        )
        findNavController().navigate("dnvdeeplink://parent/reset-password".toUri())
    }

    private fun runForgetPasswordFlow() {
        findNavController().navigate("dnvdeeplink://parent/forget-password".toUri())
    }

    companion object {
        const val ESIA_MANUAL_LINK_SCREEN_EXTRA = "esiaManualLink"
    }
}
