/*
 * Hosts a Compose screen that shows one user's name above a list of linked accounts and hands the
 * chosen account back to the previous destination. The fragment turns its navigation arguments
 * into a SavedStateHandle for the view model, which publishes screen state and one-shot actions. A
 * list click sends UserSelected to the model. A LinkedUserSelectedAction coming back from the
 * model becomes a fragment result followed by navigateUp. The Dagger component is injected in
 * onCreate, before composition first reads viewModel, so viewModelFactory is set by the time the
 * lazy view model is built. System back and the toolbar's back icon both navigate to the parent
 * login deep link.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R

class EsiaLinkedUsersFragment : CoreFragment() {

    companion object {
        /**
         * Key under which onLinkedUserSelected posts its result; a listener must register with
         * this same string, and it reads the bundle keys "taskId", "EsiaRegion", "TaskStatus" and
         * "User".
         */
        const val LINKED_USERS_SCREEN_EXTRA = "linkedUsersScreenExtra"
    }

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    internal lateinit var viewModelFactory: EsiaLinkedUsersViewModel.Factory

    override val name: String
        get() = ""

    /**
     * Navigation reads these lazily from the fragment's arguments bundle; only the view model
     * factory below touches them.
     */
    val args: EsiaLinkedUsersFragmentArgs by navArgs()

    /**
     * The fragment itself, so the holder below lives in this fragment's own ViewModelStore and is
     * created with the fragment's default factory and creation extras.
     */
    private val owner by lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }

    // The component is kept in a holder ViewModel so it survives configuration changes
    private val component: EsiaLinkedUsersScreenComponent by NonConfigurationInstanceLazy(
        {
            // Builds the screen component from the dependencies looked up by class; the
            // createViewModelLazy argument supplies the holder ViewModel in which
            // NonConfigurationInstanceLazy keeps it.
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
     * Built on first access, which comes from composition after onCreate has run the injection.
     * The factory ignores the handle the framework passes in and builds a fresh SavedStateHandle
     * from the navigation args. So the view model sees exactly the keys "user", "regionId",
     * "taskId", "taskStatus" and "userWrapper", and nothing else. The activity intent extras only
     * serve as defaults for the ignored framework handle.
     */
    internal val viewModel: EsiaLinkedUsersViewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = object : AbstractSavedStateViewModelFactory(
                this,
                activity?.intent?.extras,
            ) {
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
        // Must run before viewModel is first read, because the lazy factory calls
        // viewModelFactory.
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is started and drops it on destroy. Because it is created enabled, system
        // back is taken over and routed to onBackPressed instead of popping the back stack.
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
        // The view model is first created here, when the screen's composition reads viewModel.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EsiaLinkedUsersScreen(
                        model = viewModel,
                        onBackPressed = ::onBackPressed,
                        onUserSelected = ::onLinkedUserSelected,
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
        // Region and status may be null here; bundleOf stores null values under their keys. Note
        // that these keys differ in case from the SavedStateHandle keys used for the view model.
        setFragmentResult(
            LINKED_USERS_SCREEN_EXTRA,
            bundleOf(
                "taskId" to taskId,
                "EsiaRegion" to region,
                "TaskStatus" to taskStatus,
                "User" to user
            )
        )
        // The result is set before leaving, so the previous destination receives it once it is
        // back on screen.
        findNavController().navigateUp()
    }

    // Back leads to the parent login screen through its deep link
    @Suppress("MemberVisibilityCanBePrivate")
    internal fun onBackPressed() {
        // NavController.navigate(Uri) throws IllegalArgumentException when no destination in the
        // graph matches this deep link.
        val uri = Uri.parse("dnvdeeplink://parent/login")
        findNavController().navigate(uri)
    }
}

@Composable
internal fun EsiaLinkedUsersScreen(
    model: EsiaLinkedUsersViewModel,
    onBackPressed: () -> Unit,
    onUserSelected:
        (taskId: TaskId?, region: EsiaRegion?, taskStatus: TaskStatus?, user: EsiaUser) -> Unit,
) {
    // collectAsState without an initial value is only available on a StateFlow, so viewStates
    // always has a current state to draw.
    val state by model.viewStates.collectAsState()
    // One-shot action: forward the selection and report it as handled
    when (
        val action = model.viewActions.collectAsState(initial = null).value
    ) {
        is EsiaLinkedUsersScreenAction.LinkedUserSelectedAction -> {
            // This runs in the composable body, so it is invoked on any composition in which the
            // collected value is this action. ActionInvoked is then sent to the model. Before the
            // first emission the value is null, which takes the else branch.
            onUserSelected(
                action.taskId,
                action.region,
                action.taskStatus,
                action.user,
            )
            model.onNewEvent(EsiaLinkedUsersScreenEvent.ActionInvoked)
        }

        else -> Unit
    }

    // Every UI event from the content, such as a list click, is forwarded unchanged to
    // model.onNewEvent.
    EsiaLinkedUsersContent(
        screenState = state,
        onBackPressed = onBackPressed,
        pushEvent = { model.onNewEvent(it) },
    )
}

@Composable
internal fun EsiaLinkedUsersContent(
    screenState: EsiaLinkedUsersScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (EsiaLinkedUsersScreenEvent) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        containerColor = DnevnikTheme.colors.dkMainBackground,
        topBar = {
            AppMainToolbar(
                title = stringResource(id = R.string.esia_enter),
                onNavigationIconClick = { onBackPressed() },
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { Snackbar(snackbarData = it) },
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.navigationBars),
            ) {
                // While the state carries no content, only the toolbar and an empty box are shown.
                if (screenState.content != null) {
                    Content(
                        screenState = screenState,
                        pushEvent = pushEvent,
                    )
                }
            }
        },
    )
}

@Composable
private fun Content(
    screenState: EsiaLinkedUsersScreenState,
    pushEvent: (EsiaLinkedUsersScreenEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = screenState.content?.user?.getFullName(" ").toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 28.dp,
                    top = 28.dp,
                    end = 28.dp,
                ),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkTitle3,
        )
        Text(
            text = stringResource(R.string.select_account_that_will_use),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp, vertical = 12.dp),
            color = DnevnikTheme.colors.dkTextColor,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkSubHeadline,
        )
        // uppercase() without arguments uses the default locale to convert the header.
        Text(
            text = stringResource(R.string.linked_accounts).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 18.dp,
                    end = 16.dp,
                ),
            color = DnevnikTheme.colors.dkLightText,
            style = DnevnikTheme.typography.dkFootnote,
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(color = colorResource(id = R.color.dk_background))
                .testTag(asUiTestTag("linkedUsersList")),
        ) {
            // Each linked user becomes its own lazy item, with its row and divider together. A
            // click only reports UserSelected to the model. The fragment learns of the choice
            // solely through viewActions.
            screenState.content?.linkedUsers?.forEach { user ->
                item {
                    LinkedUserItem(user = user) {
                        pushEvent(EsiaLinkedUsersScreenEvent.UserSelected(user))
                    }
                    // Shifted right toward where the name column begins. In LinkedUserItem that is
                    // 12 dp padding + 48 dp avatar + 8 dp spacer = 68 dp from the item's left
                    // edge.
                    HorizontalDivider(
                        modifier = Modifier.offset(x = 67.dp),
                        thickness = 1.dp,
                        color = DnevnikTheme.colors.dkSystemGray,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LinkedUserItem(user: EsiaUser, onClick: () -> Unit) {
    // Read here because LocalContext can only be read during composition. The Glide transform
    // lambda below is not composable and needs the context to draw the letter avatar.
    val currentContext = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Loads avatarUrl cropped to a circle. If the load fails, a letter avatar drawn from
            // the user's initials, joined with ".", is shown instead.
            GlideImage(
                model = user.avatarUrl,
                contentDescription = "",
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = {
                    it.circleCrop()
                        .error(LetterAvatar.createAvatar(currentContext, user.getInitials(".")))
                },
            )
            Spacer(Modifier.width(8.dp))
            // Weight 1 gives this column the row width left after the avatar and spacer. A long
            // name or school is therefore cut to one ellipsized line, not pushing past the edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(weight = 1f)
                    .padding(top = 2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = user.getFullName(" ").toString(),
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .testTag(asUiTestTag("linkedUserName")),
                    color = DnevnikTheme.colors.dkTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DnevnikTheme.typography.regularDkHeadline,
                )
                // With no school the line is empty but still laid out, so every row keeps the same
                // height.
                Text(
                    text = user.school?.name ?: "",
                    modifier = Modifier.testTag(asUiTestTag("linkedUserSchool")),
                    color = DnevnikTheme.colors.dkLightText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DnevnikTheme.typography.regularDkSubHeadline,
                )
            }
        }
    }
}

@Preview
@Composable
fun ScreenPreview() {
    // Sample data for the design preview only. The same user is both the header and each list
    // entry.
    val user = EsiaUser(
        lastName = "Иванов",
        firstName = "Иван",
        middleName = "Иваныч",
        avatarUrl = "avatarurl",
        userId = 777L,
        school = EsiaUser.School("Тестовая школа"),
    )

    AppTheme {
        // Drives the content composable directly with a Success state and no-op callbacks, so no
        // view model or fragment is needed.
        EsiaLinkedUsersContent(
            screenState = EsiaLinkedUsersScreenState.Success(
                content = Content(
                    user = user,
                    linkedUsers = listOf(user, user),
                ),
            ),
            onBackPressed = {},
            pushEvent = {},
        )
    }
}
