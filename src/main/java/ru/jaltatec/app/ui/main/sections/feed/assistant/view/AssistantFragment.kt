package ru.jaltatec.app.ui.main.sections.feed.assistant.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.core.di.components.AssistantScreenComponent
import ru.jaltatec.app.core.di.components.DaggerAssistantScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.sections.feed.assistant.presentation.AssistantViewModel

/**
 * Фрагмент экрана "Ассистент"
 */
class AssistantFragment : CoreFragment() {
    @Inject
    lateinit var viewModelFactory: AssistantViewModel.Factory

    override val name = "Assistant"

    val args: AssistantFragmentArgs by navArgs()

    /**
     * Built lazily on first access from the Compose content, which comes after onCreate has
     * injected the factory.
     */
    internal val viewModel: AssistantViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
                // The handle supplied by the framework is ignored. The ViewModel always gets a
                // fresh SavedStateHandle holding only groupId and personId from the navigation
                // args.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T =
                    viewModelFactory.create(
                        SavedStateHandle(
                            mapOf(
                                "groupId" to args.groupId,
                                "personId" to args.personId
                            )
                        )
                    ) as T
            }
        )[AssistantViewModel::class.java]
    }

    /**
     * The component outlives configuration changes. It is null when the fragment has no context
     * yet.
     */
    private val component: AssistantScreenComponent? by nonConfigurationInstance {
        DaggerAssistantScreenComponent.factory().create(context?.applicationContext ?: return@nonConfigurationInstance null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything can
        // touch viewModel. If component is null, viewModelFactory stays uninitialized and the
        // first viewModel access throws.
        component?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    AssistantScreen(
                        viewModel = viewModel,
                        onBackPressed = ::onBackPressed,
                        openPayment = ::openPaymentScreen,
                        openDaybookHomeworks = ::openDaybookHomeworksScreen,
                        openRatingScreen = ::openRatingScreen,
                        logMetric = ::logMetric
                    )
                }
            }
        }
    }

    internal fun onBackPressed() {
        findNavController().navigateUp()
    }

    internal fun openPaymentScreen() {
        val directions =
            MainNavigationGraphDirections.actionGlobalPaymentScreen(PAYMENT_ARG_UTM_CAMPAIGN_MOBILE_ASSISTANT)
        findNavController().safeNavigate(directions)
    }

    internal fun openDaybookHomeworksScreen() {
        findNavController().run {
            // The assistant is popped first, so going back from the homework list skips this
            // screen.
            popBackStack()
            safeNavigate(MainNavigationGraphDirections.actionGlobalDaybookGraph().apply {
                filter = "homework"
            })
        }
    }

    internal fun openRatingScreen() {
        findNavController().run {
            // The assistant is popped before opening the rating screen, the same as for homeworks.
            popBackStack()
            safeNavigate(MainNavigationGraphDirections.actionGlobalRatingCommon())
        }
    }

    internal fun logMetric(
        controlName: String,
        additionalValue: String? = null
    ) {
        // The metric is dropped without error when the fragment is detached.
        context?.let { Log.logViewActionNew(it, name, controlName, additionalValue) }
    }

    companion object {
        const val METRICS_EXTRA_EVENT_MARK_FALL1 = "MarkFall1"
        const val METRICS_EXTRA_EVENT_MARK_DANGER1 = "MarkDanger1"
        const val METRICS_EXTRA_EVENT_MARK_DANGER2 = "MarkDanger2"
        const val METRICS_EXTRA_EVENT_MARK_OPPORTUNITY1 = "MarkOpportunity1"
        const val METRICS_EXTRA_EVENT_MARK_GROWTH1 = "MarkGrowth1"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_ASSISTANT_EVENT_BUTTON = "AssistantEventButton"
        const val METRICS_EXTRA_ASSISTANT_SURVEY = "AssistantSurvey"

        /**
         * Passed to the payment screen as its UTM campaign value.
         */
        const val PAYMENT_ARG_UTM_CAMPAIGN_MOBILE_ASSISTANT = "mobile_assistant"
    }
}
