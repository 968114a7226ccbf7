package ru.jaltatec.app.ui.main.sections.profile.settingsCompose

import android.app.Application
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
import androidx.compose.material.ripple.rememberRipple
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
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.NonConfigurationInstanceHolder
import ru.jaltatec.app.core.NonConfigurationInstanceLazy
import ru.jaltatec.app.core.asUiTestTag
import ru.jaltatec.app.core.di.components.DaggerSettingsComposeScreenComponent
import ru.jaltatec.app.core.di.components.SettingsComposeScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.data.UIMode
import ru.jaltatec.app.ui.main.sections.profile.settingsCompose.data.UIModeView

/**
 * Settings screen rendered with Compose inside a fragment. The view model is injected in onCreate
 * and read in onCreateView, so injection must run first.
 */
class SettingsComposeFragment : CoreFragment() {
    companion object {
        /**
         * These values are passed to Log.logViewActionNew as metric extras. Changing a string
         * changes what gets reported, so keep them as they are.
         */
        const val METRICS_EXTRA_RATING_SWITCHER: String =
            "RatingSwitcher"
        const val METRICS_EXTRA_DARK_MODE_SWITCHER: String =
            "DarkModeSwitcher"
        const val METRICS_EXTRA_COMMUNITIES_SWITCHER: String =
            "ComunitiesSwitcher"
    }

    @Inject
    lateinit var viewModel: SettingsComposeViewModel

    override val name: String = "Settings"

    // The DI component is kept in a holder view model so it survives configuration changes
    private val component: SettingsComposeScreenComponent? by NonConfigurationInstanceLazy(
        { _ ->
            context?.applicationContext?.let { context ->
                DaggerSettingsComposeScreenComponent.factory()
                    .create(context, DnevnikApp.instance as Application)
            }
        }, viewModels<NonConfigurationInstanceHolder>()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no context is attached, component is null and injection is skipped. viewModel then
        // stays uninitialised, and the first read in onCreateView throws.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    SettingsScreen(
                        viewModel = viewModel,
                        screenName = viewModel.screenName,
                        onBackPressed = {
                            this@SettingsComposeFragment.onBackPressed()
                        }
                    )
                }
            }
        }
    }

    private fun onBackPressed(): Boolean {
        // navigateUp returns false when there is no up destination. The Compose back callback
        // ignores that result.
        return findNavController().navigateUp()
    }

    @Composable
    private fun SettingsScreen(
        viewModel: SettingsComposeViewModel,
        screenName: String,
        onBackPressed: () -> Unit
    ) {
        // Recomposes the screen each time viewStates emits a new state.
        val screenState by viewModel.viewStates.collectAsState()
        SettingsContent(screenState, onBackPressed = onBackPressed)
    }


    @Composable
    fun SettingsContent(
        screenState: SettingsScreenState,
        onBackPressed: () -> Unit,
    ) {
        val scaffoldState = rememberScaffoldState()

        Scaffold(modifier = Modifier.semantics(
            properties = SemanticsPropertyReceiver::settingsContentSemantics
        ),
            scaffoldState = scaffoldState,
            topBar = {
                settingsContentTopBar(onBackPressed = onBackPressed)
            },
            snackbarHost = { SnackbarHost(it) },
            backgroundColor = DnevnikTheme.colors.dkMainBackground,
        ) {
            settingsContentBody(screenState = screenState, this@SettingsComposeFragment)
        }
    }

    private fun onRatingSwitchChanged(isChecked: Boolean) {
        viewModel.onNewEvent(SettingsScreenEvent.RatingSwitchChanged(isChecked))
        // Logging is skipped once the fragment is detached. The event still goes to the view model
        // first.
        context?.let {
            Log.logViewActionNew(it, this@SettingsComposeFragment, METRICS_EXTRA_RATING_SWITCHER)
        }
    }

    private fun onPostInvitationSwitchChanged(isChecked: Boolean) {
        viewModel.onNewEvent(SettingsScreenEvent.PostInvitationSwitchChanged(isChecked))
        context?.let {
            Log.logViewActionNew(
                it,
                this@SettingsComposeFragment,
                METRICS_EXTRA_COMMUNITIES_SWITCHER
            )
        }
    }

    private fun onUIModeChanged(mode: Int) {
        // Applies the mode app-wide, which can recreate started activities. The view model is told
        // only after the mode is set.
        AppCompatDelegate.setDefaultNightMode(mode)
        viewModel.onNewEvent(SettingsScreenEvent.UIModeChanged(mode))
        context?.let {
            Log.logViewActionNew(it, this@SettingsComposeFragment, METRICS_EXTRA_DARK_MODE_SWITCHER)
        }
    }

    @Composable
    fun Switch(
        name: String,
        isChecked: Boolean,
        onCheckedChangeVM: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Seeded from isChecked on the first composition only. A later isChecked value does not
        // reset this state.
        val checkedState = remember { mutableStateOf(isChecked) }
        val onCheckedChange: (Boolean) -> Unit = remember(checkedState, onCheckedChangeVM) {
            { newValue ->
                checkedState.value = !newValue
                onCheckedChangeVM(checkedState.value)
            }
        }
        val interactionSource: MutableInteractionSource =
            remember { MutableInteractionSource() }
        val indication: Indication = rememberRipple(bounded = true)
        // Row clicks pass the current value, and onCheckedChange inverts it. A tap anywhere on the
        // row therefore flips the state, e.g. false becomes true and onCheckedChangeVM receives
        // true.
        val onCheckedChangeState = remember(onCheckedChange, checkedState) {
            {
                onCheckedChange(checkedState.value)
            }
        }
        Row(
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = onCheckedChangeState
                )
                .fillMaxWidth()
                .background(DnevnikTheme.colors.dkBackground),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 5.dp)
                    .testTag(asUiTestTag("showRatingTextView")),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkHeadline,
            )

            Switch(
                checked = checkedState.value,
                onCheckedChange = onCheckedChange,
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

    @Composable
    fun UIModeContainer(uiMode: Int?, onModeSelected: (Int) -> Unit) {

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
        val selectedRadioView: UIModeView = when (nightModeFlags) {
            // Example: with uiMode null and the configuration in night, the masked value is 0x20
            // and selects nightMode. An explicit MODE_NIGHT_FOLLOW_SYSTEM (-1) falls through to
            // systemMode.
            UI_MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_AUTO_TIME -> dayMode
            UI_MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_YES -> nightMode
            else -> systemMode
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = getString(R.string.ui_mode).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 3.dp)
                    .testTag(asUiTestTag("themeTitleTextView")),
                color = DnevnikTheme.colors.dkLightText,
                style = DnevnikTheme.typography.dkFootnote,
            )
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
                // The initial selection is remembered once. Later uiMode changes won't move it;
                // only taps update it.
                val selectedOption = remember { mutableStateOf(selectedRadioView) }
                options.forEach { item ->
                    val isSelected = selectedOption.value == item
                    // Marks the option selected locally before handing the choice to
                    // onModeSelected.
                    val onClickState = remember(selectedOption, item, onModeSelected) {
                        {
                            selectedOption.value = item
                            item.onSelect(onModeSelected)
                        }
                    }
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
                                onClick = onClickState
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
        // A selected card is unfilled with a visible border. An unselected card is filled grey and
        // faded to 60% with no border.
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
        // The background is drawn before alpha, outside its layer, so only the border and content
        // fade.
        Column(
            modifier = modifier
                .background(background, RoundedCornerShape(20.dp))
                .alpha(alpha)
                .border(1.dp, border, shape = RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A mode without an emoji shows only its title and any description.
            when {
                mode.emoji != null -> Text(
                    text = mode.emoji,
                    Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    fontSize = 48.sp
                )
            }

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
