/*
 * Shows the profile settings screen as Compose content inside a fragment. A DI component injects
 * analytics and the view model factory, and the view model's state drives the UI. Each of the
 * three handler methods sends an event to the view model and then logs an analytics action tagged
 * with one of the companion's extras; the UI-mode handler also sets AppCompatDelegate's default
 * night mode first. The switch row and theme picker are fragment members, so they can read its
 * string resources and configuration.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerSettingsScreenComponent
import ru.jaltatec.app.core.di.components.SettingsScreenComponent
import ru.jaltatec.app.core.di.dependencies.SettingsScreenDependencies
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.data.UIMode
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.data.UIModeView
import ru.jaltatec.core.di.assistedViewModel
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.asUiTestTag

/**
 * Settings screen rendered with Compose inside a fragment. The view model's factory is injected
 * in onCreate and the view model read in onCreateView, so injection must run first.
 */
class SettingsFragment : CoreFragment() {
    companion object {
        /**
         * These values are passed to analytics.logAction as metric extras. Changing a string
         * changes what gets reported, so keep them as they are.
         */
        const val METRICS_EXTRA_RATING_SWITCHER: String =
            "RatingSwitcher"
        const val METRICS_EXTRA_DARK_MODE_SWITCHER: String =
            "DarkModeSwitcher"
        const val METRICS_EXTRA_COMMUNITIES_SWITCHER: String =
            "ComunitiesSwitcher"
    }

    /**
     * Filled in by component.inject in onCreate. All three handler methods log through it, so none
     * of them may run before onCreate.
     */
    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: SettingViewModel.Factory

    /**
     * The delegate calls viewModelFactory.create only on first access. Reading viewModel before
     * inject has run hits the uninitialized lateinit and throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: SettingViewModel by assistedViewModel { viewModelFactory.create(it) }

    override val name: String = "Settings"

    // The DI component is kept in a holder view model so it survives configuration changes
    private val component: SettingsScreenComponent by nonConfigurationInstance {
        DaggerSettingsScreenComponent.factory()
            .create(findDependenciesByClass(SettingsScreenDependencies::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first, then inject fills both analytics and viewModelFactory. That
        // way both are set before onCreateView and before any user action reaches the handlers.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each call builds a new ComposeView on the fragment's context. AppTheme wraps the host,
        // so every composable below renders inside that theme.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    SettingsScreenHost(this@SettingsFragment)
                }
            }
        }
    }

    fun onBackPressed(): Boolean {
        // navigateUp returns false when the navigation controller has nothing to go up to. The
        // result therefore tells the caller whether the back action was handled here.
        return findNavController().navigateUp()
    }

    @Composable
    fun SettingsScreen(
        viewModel: SettingViewModel,
        tag: String,
        onBackPressed: () -> Unit
    ) {
        // collectAsState without an initial value is the StateFlow form. The first frame uses the
        // flow's current value, and each new state recomposes SettingsContent.
        val screenState by viewModel.getViewStates().collectAsState()
        SettingsContent(screenState, onBackPressed = onBackPressed)
    }


    @Composable
    fun SettingsContent(
        screenState: SettingsScreenState,
        onBackPressed: () -> Unit,
    ) {
        // Remembered, so the scaffold's snackbar host state outlives recomposition. The
        // SnackbarHost lambda below receives that same host state.
        val scaffoldState = rememberScaffoldState()

        Scaffold(modifier = Modifier.semantics(
            properties = SettingsContentSemanticsTags
        ),
            scaffoldState = scaffoldState,
            topBar = {
                SettingsContentToolbar(onBackPressed = onBackPressed)
            },
            snackbarHost = { SnackbarHost(it) },
            backgroundColor = DnevnikTheme.colors.dkMainBackground,
        ) {
            SettingsContentBody(screenState = screenState, this@SettingsFragment)
        }
    }

    /**
     * isChecked is the switch's new value. Each toggle yields exactly one view-model event and one
     * analytics action with the rating extra.
     */
    fun onRatingSwitchChanged(isChecked: Boolean) {
        viewModel.onNewEvent(SettingsScreenEvent.RatingSwitchChanged(isChecked))
        // The event goes to the view model first.
        analytics.logAction(this, METRICS_EXTRA_RATING_SWITCHER)
    }

    /**
     * Same order as the rating handler: the event goes to the view model, then an action is logged
     * with the communities extra.
     */
    fun onPostInvitationSwitchChanged(isChecked: Boolean) {
        viewModel.onNewEvent(SettingsScreenEvent.PostInvitationSwitchChanged(isChecked))
        analytics.logAction(this, METRICS_EXTRA_COMMUNITIES_SWITCHER)
    }

    /**
     * mode is an AppCompatDelegate night-mode constant. setDefaultNightMode applies it app-wide
     * before the view model records the same value, and analytics is logged last.
     */
    fun onUIModeChanged(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
        viewModel.onNewEvent(SettingsScreenEvent.UIModeChanged(mode))
        analytics.logAction(this, METRICS_EXTRA_DARK_MODE_SWITCHER)
    }

    /**
     * Renders a full-width row with a title on the left and a material switch on the right. A tap
     * on the row and a tap on the switch both end in the same remembered onSwitchCheckedChange.
     */
    @Composable
    fun Switch(
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Seeded from checked on the first composition only. A later checked value does not
        // reset this state.
        val checkedState = remember { mutableStateOf(checked) }
        // Keyed on checkedState and onCheckedChange, so a new callback from the caller produces a
        // new handler instead of reusing a stale one.
        val onSwitchCheckedChange: (Boolean) -> Unit = remember(checkedState, onCheckedChange) {
            SwitchCheckedChange(checkedState, onCheckedChange)
        }
        // Remembered so the row's press and ripple state persists across recompositions. bounded =
        // true keeps the ripple inside the row's bounds.
        val interactionSource: MutableInteractionSource =
            remember { MutableInteractionSource() }
        val indication: Indication = ripple(bounded = true)
        // Row clicks pass the inverted value, so a tap anywhere on the row flips the state, e.g.
        // false becomes true and onCheckedChange receives true.
        val onRowClick = remember(onSwitchCheckedChange, checkedState) {
            SwitchClickAction(onSwitchCheckedChange, checkedState)
        }
        // The title's weight of 1f takes all the width the switch leaves. That pushes the switch
        // to the right end, and SpaceBetween keeps it there.
        Row(
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = onRowClick
                )
                .fillMaxWidth()
                .background(DnevnikTheme.colors.dkBackground),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 5.dp)
                    .testTag(asUiTestTag("showRatingTextView")),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkHeadline,
            )

            // Because colors is passed and title is not, this call resolves to the material
            // Switch, not to this member. The checked track uses the thumb's blue at half alpha,
            // while the unchecked track stays fully opaque.
            Switch(
                checked = checkedState.value,
                onCheckedChange = onSwitchCheckedChange,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .testTag(asUiTestTag("showRatingSwitch")),
                colors =
                SwitchDefaults.colors(
                    checkedThumbColor = DnevnikTheme.colors.dkDefaultBlue,
                    checkedTrackColor = DnevnikTheme.colors.dkDefaultBlue,
                    checkedTrackAlpha = 0.5f,
                    uncheckedThumbColor = DnevnikTheme.colors.dkSystemGray,
                    uncheckedTrackColor = DnevnikTheme.colors.dkWildGray,
                    uncheckedTrackAlpha = 1f,
                )
            )
        }
    }

    /**
     * uiMode holds an AppCompatDelegate mode when the caller has one, or null to fall back to the
     * night bits of the current configuration.
     */
    @Composable
    fun UIModeContainer(uiMode: Int?, onModeSelected: (Int) -> Unit) {

        // getString and resources in this composable come from the fragment, so the fragment must
        // be attached to a context while it composes.
        val dayMode = UIModeView.DayModeView(
            UIMode(
                getString(R.string.sun_emoji), getString(
                    R.string.light
                )
            )
        )
        val nightMode = UIModeView.NightModeView(
            UIMode(
                getString(R.string.moon_emoji), getString(
                    R.string.dark
                )
            )
        )
        val systemMode = UIModeView.SystemModeView(
            UIMode(
                description = getString(R.string.like_as_system), tittle = getString(R.string.system)
            )
        )
        // An explicitly chosen mode wins over the current system configuration
        val nightModeFlags = uiMode ?: (resources.configuration.uiMode and UI_MODE_NIGHT_MASK)
        // Example: with uiMode null and configuration night bits equal to UI_MODE_NIGHT_YES,
        // nightMode is selected. With uiMode equal to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        // no branch matches and systemMode is selected. MODE_NIGHT_AUTO_TIME is shown as the day
        // option.
        val selectedRadioView: UIModeView = when (nightModeFlags) {
            UI_MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_AUTO_TIME -> dayMode
            UI_MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_YES -> nightMode
            else -> systemMode
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The section title is upper-cased in code, so the resource string itself can stay in
            // normal case.
            Text(
                text = getString(R.string.ui_mode).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 3.dp)
                    .testTag(asUiTestTag("themeTitleTextView")),
                color = DnevnikTheme.colors.dkLightText,
                style = DnevnikTheme.typography.dkFootnote,
            )
            // selectableGroup marks the three cards as one radio group for accessibility. Each
            // card's own selectable modifier carries its selected flag.
            Row(
                Modifier
                    .selectableGroup()
                    .fillMaxWidth()
                    .background(DnevnikTheme.colors.dkBackground)
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val options = listOf(
                    dayMode, nightMode, systemMode
                )
                // Remembered without a key, so it keeps the selection computed on the first
                // composition. A later uiMode argument does not reset it.
                val selectedOption = remember { mutableStateOf(selectedRadioView) }
                options.forEach { item ->
                    val isSelected = selectedOption.value == item
                    // Keyed on the item as well, so each of the three options keeps its own click
                    // action across recompositions.
                    val onOptionClick = remember(selectedOption, item, onModeSelected) {
                        UIModeSelectAction(selectedOption, item, onModeSelected)
                    }
                    // Weights 1.3, 1.3 and 2 sum to 4.6. The system card gets about 43% of the row
                    // width left after padding, and each other card about 28%. clip comes before
                    // selectable, so the press ripple follows the 20dp rounded corners.
                    UiModeRadioView(
                        mode = item.view,
                        isSelected = isSelected,
                        modifier = Modifier
                            .height(140.dp)
                            .padding(4.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .weight(if (item is UIModeView.SystemModeView) 2f else 1.3f)
                            .selectable(
                                selected = isSelected,
                                onClick = onOptionClick
                            )
                    )
                }
            }
        }
    }

    @Composable
    fun UiModeRadioView(
        mode: UIMode, isSelected: Boolean, modifier: Modifier
    ) {
        // A selected card gets a transparent fill, a gray border and full opacity. An unselected
        // card gets a gray fill, a transparent border and 60% opacity.
        val background = if (isSelected) {
            Color.Transparent
        } else {
            DnevnikTheme.colors.dkGray
        }
        val border = if (isSelected) {
            DnevnikTheme.colors.dkSystemGray
        } else {
            Color.Transparent
        }
        val alpha = if (isSelected) {
            1f
        } else {
            0.6f
        }
        // alpha comes after background in the chain. It therefore fades the border and the texts
        // but not the fill drawn before it.
        Column(
            modifier = modifier
                .background(background, RoundedCornerShape(20.dp))
                .alpha(alpha)
                .border(1.dp, border, shape = RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when {
                // The large emoji line is drawn only when emoji is non-null, at 48sp, so a card
                // without one starts directly with its title.
                mode.emoji != null -> Text(
                    text = mode.emoji,
                    Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    fontSize = 48.sp
                )
            }

            // The title always shows. Every card uses the same titleTextView test tag, so tests
            // have to tell the cards apart by their text.
            Text(
                text = mode.tittle,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(asUiTestTag("titleTextView")),
                style = DnevnikTheme.typography.boldDkText,
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Center
            )
            when {
                // The caption appears only when description is non-null, below the title and in
                // the same text color.
                mode.description != null -> Text(
                    text = mode.description,
                    Modifier.fillMaxWidth(),
                    color = DnevnikTheme.colors.dkTextColor,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.regularDkCaption
                )
            }
        }
    }

}
