package ru.jaltatec.esia.esiaLinkedUsers.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.esia.di.components.DaggerEsiaLinkedUsersScreenComponent
import ru.jaltatec.esia.di.components.EsiaLinkedUsersScreenComponent
import ru.jaltatec.esia.di.dependencies.EsiaLinkedUsersDependencies
import ru.jaltatec.esia.esiaLinkedUsers.presentation.EsiaLinkedUsersViewModel

class EsiaLinkedUsersFragment : CoreFragment() {

    companion object {
        const val LINKED_USERS_SCREEN_EXTRA = "linkedUsersScreenExtra"
    }

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: EsiaLinkedUsersViewModel.Factory

    override val name: String
        get() = ""

    val args: EsiaLinkedUsersFragmentArgs by navArgs()

    /**
     * A Fragment is always a ViewModelStoreOwner, so this cast cannot fail.
     */
    private val owner by lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }

    // The component is kept in a holder ViewModel so it survives configuration changes
    private val component: EsiaLinkedUsersScreenComponent by NonConfigurationInstanceLazy(
        {
            DaggerEsiaLinkedUsersScreenComponent.factory()
                .create(
                    findDependenciesByClass(EsiaLinkedUsersDependencies::class.java)
                )
        },
        createViewModelLazy(
            viewModelClass = NonConfigurationInstanceHolder::class,
            storeProducer = { owner.viewModelStore },
            factoryProducer = {
                (owner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    )

    /**
     * Created on first access, which happens in onCreateView, after injection in onCreate.
     */
    internal val viewModel: EsiaLinkedUsersViewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = object : AbstractSavedStateViewModelFactory(
                this,
                activity?.intent?.extras,
            ) {
                // The handle passed in is ignored, and the view model gets a new handle built from
                // the navigation arguments. The keys must match the names the view model reads,
                // such as "regionId" and "userWrapper".
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create(
                    SavedStateHandle(
                        mapOf(
                            "user" to args.user,
                            "regionId" to args.region,
                            "taskId" to args.taskId,
                            "taskStatus" to args.taskStatus,
                            "userWrapper" to args.usersWrapper
                        )
                    )
                ) as T
            },
        )[EsiaLinkedUsersViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills the lateinit analytics and viewModelFactory fields, so viewModel must not be
        // read before onCreate.
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tying the callback to this fragment removes it when the fragment is destroyed. Since it
        // is enabled from the start, system back always runs onBackPressed instead of popping the
        // back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressed()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EsiaLinkedUsersScreen(
                        viewModel = viewModel,
                        onBackPressed = ::onBackPressed,
                        onLinkedUserSelected = ::onLinkedUserSelected,
                    )
                }
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun onLinkedUserSelected(
        taskId: TaskId? = null,
        region: EsiaRegion? = null,
        taskStatus: TaskStatus? = null,
        user: EsiaUser
    ) {
        // The result keys differ from the navigation argument keys, so the listener for
        // LINKED_USERS_SCREEN_EXTRA must read "taskId", "EsiaRegion", "TaskStatus" and "User".
        // Null arguments are stored as null values under their keys.
        setFragmentResult(
            LINKED_USERS_SCREEN_EXTRA,
            bundleOf(
                "taskId" to taskId,
                "EsiaRegion" to region,
                "TaskStatus" to taskStatus,
                "User" to user
            )
        )
        // The result is set before leaving, so the previous destination gets it once it is started
        // again.
        findNavController().navigateUp()
    }

    // Back leads to the parent login screen through its deep link
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun onBackPressed() {
        val uri = Uri.parse("dnvdeeplink://parent/login")
        findNavController().navigate(uri)
    }
}
