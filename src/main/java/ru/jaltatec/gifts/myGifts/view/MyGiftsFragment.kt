/*
 * Hosts a Compose screen that shows a user's sent and received gifts, and turns taps on that
 * screen into analytics actions and navigation. A Dagger component comes from a delegate backed by
 * a holder ViewModel, and onCreate uses it to inject the factory, analytics, navigation and chat
 * provider. The view model is built lazily from that injected factory, so it must first be read
 * after injection; reading it while composing content in onCreateView meets this. Each screen
 * callback logs an action under the screen name and then calls navigationApi.navigate.
 */
package ru.jaltatec.gifts.myGifts.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core.utils.SferumSelectedChatProvider
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.gifts.data.MessengerEntryPoint
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.RecentGift
import ru.jaltatec.gifts.myGifts.di.DaggerMyGiftsScreenComponent
import ru.jaltatec.gifts.myGifts.di.MyGiftsScreenComponent
import ru.jaltatec.gifts.myGifts.di.MyGiftsScreenDependencies
import ru.jaltatec.gifts.myGifts.navigation.MyGiftsNavigationDirections
import ru.jaltatec.gifts.myGifts.presentation.MyGiftsViewModel

/**
 * If the component is null, onCreate injects nothing, and these lateinit fields stay unset until
 * something else assigns them.
 */
class MyGiftsFragment : CoreFragment() {

    @Inject
    lateinit var viewModelFactory: MyGiftsViewModel.Factory

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var navigationApi: NavigationApi<MyGiftsNavigationDirections>

    @Inject
    lateinit var sferumSelectedChatProvider: SferumSelectedChatProvider

    /**
     * Used as the screen name in every logMetric call, so all actions from this fragment are
     * grouped under it.
     */
    override val name: String = "MyGiftsScreen"

    // ViewModel создаётся через assisted-фабрику с переданным SavedStateHandle
    internal val viewModel: MyGiftsViewModel by lazy {
        // Extras from the host activity's intent become the default values of the
        // SavedStateHandle; they are null when the fragment has no activity or the intent has no
        // extras.
        val extras = activity?.intent?.extras
        // The anonymous factory ignores key and modelClass and always delegates to the injected
        // assisted factory, so it can only produce MyGiftsViewModel.
        val factory = object : AbstractSavedStateViewModelFactory(this, extras) {
            override fun <VM : ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: SavedStateHandle
            ): VM {
                // The handle built from the activity extras and saved state is passed on.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as VM
            }
        }
        // The provider is scoped to this fragment's ViewModelStore, so later lookups return the
        // stored instance instead of calling the factory again; the lazy then caches that
        // reference.
        ViewModelProvider(this, factory)[MyGiftsViewModel::class.java]
    }

    /**
     * The CoroutineScope argument is unused; the lambda yields null when the fragment has no
     * context, and otherwise builds the component from dependencies found by class.
     */
    private val componentFactory: (CoroutineScope) -> MyGiftsScreenComponent? = {
        context
            ?.applicationContext
            ?.let {
                DaggerMyGiftsScreenComponent
                    .factory()
                    .create(findDependenciesByClass(MyGiftsScreenDependencies::class.java))
            }
    }
    /**
     * The delegate receives the factory lambda and a holder ViewModel from the fragment's own
     * store.
     */
    private val componentDelegate by NonConfigurationInstanceLazy(
        componentFactory,
        viewModels<NonConfigurationInstanceHolder>()
    )
    /**
     * Reads through the delegate on every access rather than keeping its own copy.
     */
    private val component: MyGiftsScreenComponent? get() = componentDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and before onCreateView reads the lazy viewModel, which
        // depends on viewModelFactory.
        component?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext is valid here because onCreateView runs only while the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MyGiftsScreen(
                        model = viewModel,
                        onBackPressed = ::onBackPressed,
                        openPickGiftScreen = ::openPickGiftScreen,
                        openMessengerScreen = ::openMessengerScreen,
                        openPickReceiverScreen = ::openPickReceiverScreen
                    )
                }
            }
        }
    }

    /**
     * The metric is logged before navigation, so it is recorded even if the navigation leaves this
     * screen.
     */
    internal fun onBackPressed() {
        logMetric("BackButton")
        navigationApi.navigate(MyGiftsNavigationDirections.Back)
    }

    /**
     * A new Person is always built, so the destination gets a non-null receiver; for a null person
     * every id, image and name field is null, for example Person(null, PersonImage(null, null,
     * null), null).
     */
    internal fun openPickGiftScreen(person: Person?, isUpgradedPick: Boolean) {
        val aimReceiver = Person(
            person?.id,
            PersonImage(
                person?.image?.url,
                person?.image?.stub,
                person?.image?.backgroundColor
            ),
            person?.name
        )
        val destination = MyGiftsNavigationDirections.ToGiftPick(aimReceiver, isUpgradedPick)
        logMetric("SendInReturnGift")
        navigationApi.navigate(destination)
    }

    internal fun openMessengerScreen(messengerEntryPoint: MessengerEntryPoint) {
        logMetric("MessageGift")
        val sferumUrl = messengerEntryPoint.sferumChatInfo?.sferumChatUrl
        // Chooses a target from the entry point: a null or empty Sferum URL falls back to the chat
        // with the given jid, or to the chat list when there is no jid. Any non-empty URL goes to
        // the chat list. For example, url "" with jid "a@b" yields ToChatScreen("a@b").
        val destination = when {
            sferumUrl.isNullOrEmpty() -> {
                messengerEntryPoint.chatInfo?.jid
                    ?.let { MyGiftsNavigationDirections.ToChatScreen(it) }
                    ?: MyGiftsNavigationDirections.ToChatsScreen
            }
            else -> {
                // The URL is handed to the provider before navigating, because the destination
                // itself carries no chat information.
                sferumSelectedChatProvider.selectChat(sferumUrl) // говорим что нужно открыть  для сферума
                MyGiftsNavigationDirections.ToChatsScreen
            }
        }
        navigationApi.navigate(destination)
    }

    internal fun openPickReceiverScreen(isUpgradedPick: Boolean) {
        logMetric("EmptyListButton")
        navigationApi.navigate(MyGiftsNavigationDirections.ToReceiverPick(isUpgradedPick))
    }

    /**
     * Every action is logged under the fragment's screen name, with the control name identifying
     * the tapped element.
     */
    private fun logMetric(controlName: String) {
        analytics.logAction(name, controlName)
    }

    @Composable
    internal fun MyGiftsScreen(
        model: MyGiftsViewModel,
        onBackPressed: () -> Unit,
        openPickGiftScreen: (person: Person?, isUpgradedPick: Boolean) -> Unit,
        openMessengerScreen: (messenger: MessengerEntryPoint) -> Unit,
        openPickReceiverScreen: (isUpgradedPick: Boolean) -> Unit,
    ) {
        // collectAsState without an initial value works only on a StateFlow, so viewStates always
        // has a current state; viewActions needs an explicit null start.
        val screenState by model.viewStates.collectAsState()
        val snackBarHostState = remember { SnackbarHostState() }
        val action = model.viewActions.collectAsState(initial = null).value

        // Keyed on the upgraded-gift flag, so the callback is rebuilt when the flag changes; a
        // null content or null flag counts as false.
        val pickGift = remember(screenState.content?.isUpgradedGift) {
            { person: Person? ->
                openPickGiftScreen(person, screenState.content?.isUpgradedGift == true)
            }
        }
        // Remembered without keys, so one lambda instance lives for the whole composition and
        // serves as a stable key for the retry callback.
        val pushEvent = remember {
            { screenEvent: MyGiftsScreenEvent -> model.onNewEvent(screenEvent) }
        }

        Scaffold(
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState) { data -> Snackbar(snackbarData = data) }
            }
        ) { paddingValues ->
            Box(
                Modifier
                    .fillMaxSize()
                    .semantics {
                        // Exposes Compose test tags as view resource ids, so UI automation tools
                        // outside Compose can find these nodes.
                        testTagsAsResourceId = true
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // Binding screenState to a local val allows smart casts inside each branch; any
                // state not matched below renders nothing inside the Scaffold.
                when (val state = screenState) {
                    is MyGiftsScreenState.Success -> {
                        // Null content is treated as two empty lists, so the list UI gets no
                        // nulls.
                        val sentGifts: List<RecentGift> =
                            state.content?.sentGifts ?: emptyList()
                        val receivedGifts: List<RecentGift> =
                            state.content?.receivedGifts ?: emptyList()
                        MyGiftsScreen(
                            sentGifts = sentGifts,
                            receivedGifts = receivedGifts,
                            loadingInProgress = false,
                            paddingValues = paddingValues,
                            onBackPressed = onBackPressed,
                            pickGift = pickGift,
                            openMessengerScreen = openMessengerScreen,
                            onTabSelected = { giftListIndex, giftCount ->
                                analytics.logScreen(
                                    object : MetricsScreen {
                                        // Tab index 0 maps to the received list, and every other
                                        // index maps to sent; for example, index 1 with 3 gifts
                                        // logs "GiftAllSent" with the parameter "3".
                                        override val name: String = when (giftListIndex) {
                                            0 -> "GiftAllReceived"
                                            else -> "GiftAllSent"
                                        }
                                    }, giftCount.toString()
                                )
                            },
                            openPickReceiverScreen = {
                                openPickReceiverScreen(state.content?.isUpgradedGift == true)
                            }
                        )
                    }

                    is MyGiftsScreenState.Loading -> {
                        // While loading, both lists are empty and tab and receiver callbacks do
                        // nothing, but back and gift picking stay wired.
                        MyGiftsScreen(
                            sentGifts = emptyList(),
                            receivedGifts = emptyList(),
                            loadingInProgress = true,
                            paddingValues = paddingValues,
                            onBackPressed = onBackPressed,
                            pickGift = pickGift,
                            openMessengerScreen = openMessengerScreen,
                            onTabSelected = { _, _ -> },
                            openPickReceiverScreen = {}
                        )
                    }

                    is MyGiftsScreenState.Error -> {
                        // Retrying sends a Refresh event to the model; keying on the stable
                        // pushEvent keeps this callback from being recreated on recomposition.
                        val onRepeatPressed = remember(pushEvent) {
                            { pushEvent(MyGiftsScreenEvent.Refresh) }
                        }
                        SomethingWentWrongScreen(onRetryClick = onRepeatPressed)
                    }

                    else -> {}
                }
            }
        }
    }

    @MyGiftsPreview
    @Composable
    private fun Screen() {
        AppTheme {}
    }
}
