package ru.jaltatec.esia.esiaAuthorization.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.login.EsiaAuthorizationResultWrapper
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core.presentation.EsiaLoginSharedViewModel
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.esia.di.components.DaggerEsiaAuthorizationComponent
import ru.jaltatec.esia.di.components.EsiaAuthorizationComponent
import ru.jaltatec.esia.di.dependencies.EsiaAuthorizationDependencies
import ru.jaltatec.esia.esiaAuthorization.presentation.EsiaAuthorizationViewModel
import ru.jaltatec.esia.esiaLinkedUsers.data.UsersWrapper

class EsiaAuthorizationFragment : CoreFragment() {

    override val name: String = ""

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: EsiaAuthorizationViewModel.Factory

    internal val args: EsiaAuthorizationFragmentArgs by navArgs()

    // Component is kept in a holder ViewModel so it survives configuration changes
    private val component: EsiaAuthorizationComponent by NonConfigurationInstanceLazy(
        {
            DaggerEsiaAuthorizationComponent.factory()
                .create(findDependenciesByClass(EsiaAuthorizationDependencies::class.java))
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Lazy, so the ViewModel is created on first use, after onCreate has injected
     * viewModelFactory.
     */
    internal val viewModel: EsiaAuthorizationViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The handle supplied by the framework is not used. The ViewModel's state
                    // holds only the region from the navigation arguments.
                    val mHandle = SavedStateHandle(mapOf("region" to args.region))
                    return viewModelFactory.create(mHandle) as T
                }
            }
        )[EsiaAuthorizationViewModel::class.java]
    }

    private val esiaLoginSharedViewModel: EsiaLoginSharedViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed. While it is active, back always navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the first read of viewModel, because its factory uses the
        // lateinit viewModelFactory.
        component.inject(this)
        // Cookies are wiped each time the fragment is created, so the web login starts with no
        // earlier session. The null callback means removal is not awaited; flush writes the empty
        // store to disk.
        clearCookies()
    }

    private fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                EsiaAuthorizationScreen(
                    viewModel = viewModel,
                    onBackPressed = { onBackPressed() },
                    runManualAccountLinkFlow = ::runManualAccountLinkFlow,
                    runSelectLinkedUsersFlow = ::runSelectLinkedUsersFlow,
                    runFinishAuthorizationFlow = ::runFinishAuthorizationFlow
                )
            }
        }
    }

    internal fun onBackPressed() {
        findNavController().navigateUp()
    }

    internal fun runManualAccountLinkFlow(taskId: TaskId, region: EsiaRegion?, esiaTicket: String?) {
        // The listener is registered before navigating so the child screen's result reaches it.
        // Registering again under the same key replaces the earlier listener.
        setFragmentResultListener("esiaManualLink") { requestKey, bundle ->
            if (requestKey == "esiaManualLink") {
                val result = bundle.getSerializable("LoginResponse") as LoginResponse?
                runFinishAuthorizationFlow(
                    task = taskId,
                    region = region,
                    loginResponse = result
                )
            }
        }
        // With no ticket there is no navigation, and the listener stays registered but idle.
        esiaTicket?.let {
            val action = EsiaAuthorizationFragmentDirections.actionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment(esiaTicket)
            findNavController().safeNavigate(action)
        }
    }

    internal fun runSelectLinkedUsersFlow(
        usersWrapper: LinkedUsersResponse,
        taskId: TaskId,
        region: EsiaRegion,
        taskStatus: TaskStatus
    ) {
        setFragmentResultListener("linkedUsersScreenExtra") { requestKey, bundle ->
            if (requestKey == "linkedUsersScreenExtra") {
                val result = bundle.getSerializable("User") as EsiaUser
                // A null isLinked counts as not linked and leads to the manual link flow.
                if (result.isLinked == true) {
                    runFinishAuthorizationFlow(
                        task = taskId,
                        region = region,
                        user = result,
                    )
                } else {
                    runManualAccountLinkFlow(taskId, region, usersWrapper.esiaTicket)
                }
            }
        }
        // A null users list means no navigation. The first user is passed along with the full
        // list.
        usersWrapper.users?.let {
            val action = EsiaAuthorizationFragmentDirections.actionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment(
                it[0],
                taskId,
                taskStatus,
                region,
                UsersWrapper(usersWrapper.users)
            )
            findNavController().safeNavigate(action)
        }
    }

    /**
     * Every field defaults to null, so each caller sets only the fields for its own outcome.
     */
    internal fun runFinishAuthorizationFlow(
        task: TaskId? = null,
        region: EsiaRegion? = null,
        throwable: Throwable? = null,
        user: EsiaUser? = null,
        loginResponse: LoginResponse? = null
    ) {
        // The result is stored in the activity-scoped ViewModel before leaving, so the login
        // destination can read it after this fragment is gone.
        esiaLoginSharedViewModel.updateEsiaAuthorizationResult(
            wrapper = EsiaAuthorizationResultWrapper(
                task = task,
                region = region,
                throwable = throwable,
                user = user,
                loginResponse = loginResponse,
            )
        )
        findNavController().navigate(Uri.parse("dnvdeeplink://parent/login"))
    }
}
