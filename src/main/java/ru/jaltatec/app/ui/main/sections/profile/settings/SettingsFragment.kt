/*
 * Settings screen that shows and edits stored preferences for the main rating, post invitations
 * and the day/night theme. The fragment inflates its binding, injects the presenter, attaches
 * itself to it in onViewCreated and then wires listeners, while the presenter pushes stored values
 * back through the SettingsView methods. Switch and radio-button taps go to the presenter, which
 * writes them to the settings repository, and each tap is logged with a metrics extra name from
 * the companion object. All view updates go through the nullable binding, so calls that arrive
 * after onDestroyView do nothing.
 */
package ru.jaltatec.app.ui.main.sections.profile.settings

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerSettingsScreenComponent
import ru.jaltatec.app.core.di.components.SettingsScreenComponent
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.databinding.FragmentSettingsBinding
import javax.inject.Inject

class SettingsFragment : CoreFragment(R.layout.fragment_settings), SettingsView {

    @Inject
    lateinit var presenter: SettingsPresenter

    override val name: String
        get() = "Settings"

    private var binding: FragmentSettingsBinding? = null

    /**
     * Created through the nonConfigurationInstance delegate from the application context, and the
     * expression yields null when the fragment has no context.
     */
    private val component: SettingsScreenComponent? by nonConfigurationInstance {
        context
            ?.applicationContext
            ?.let(DaggerSettingsScreenComponent.factory()::create)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads the lateinit presenter.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before initViews lets the presenter restore the stored switch states while no
        // change listeners are registered yet, so those initial values are neither written back to
        // the repository nor logged.
        presenter.onAttachView(this, lifecycle)
        initViews()
    }

    @SuppressLint("NewApi")
    private fun initViews() {
        val binding = binding ?: return

        val toolbar = binding.settingsToolbar
        toolbar.title = getString(R.string.settings_and_dark_mode2)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_wild_gray)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        toolbar.children.forEach {
            // Явно назначаем id кнопке назад и заголовку тулбара, если у них нет id
            if (it.id == View.NO_ID) {
                when (it) {
                    is ImageButton ->
                        it.id = R.id.toolbarBackButton
                    is TextView ->
                        it.id = R.id.toolbarTitle
                }
            }
        }

        // Each toggle is stored through the presenter at once and then logged with this fragment
        // and a companion metrics name.
        binding.mainRatingSwitch.setOnCheckedChangeListener { switch, isChecked ->
            presenter.setMainRatingSetting(isChecked)
            Log.logViewActionNew(switch.context, this, METRICS_EXTRA_RATING_SWITCHER)
        }

        binding.postInvitationSwitch.setOnCheckedChangeListener { switch, isChecked ->
            presenter.setPostInvitationShown(isChecked)
            Log.logViewActionNew(switch.context, this, METRICS_EXTRA_COMMUNITIES_SWITCHER)
        }

        // Adds the navigation bar height to the root's bottom padding. For example, a
        // padding.bottom of 16 px and a 48 px bar give 64 px. The insets are returned unconsumed
        // so descendant views still receive them.
        binding.settingsFragmentRoot.doOnApplyWindowInsets { v, windowInsets, padding ->
            val systemBarsBottomInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                systemBarsBottomInsets + padding.bottom
            )
            windowInsets
        }
        // Same pattern for the toolbar's top padding with the status bar height.
        toolbar.doOnApplyWindowInsets { v, windowInsets, padding ->
            val systemBarsTopInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(
                v.paddingLeft,
                systemBarsTopInsets + padding.top,
                v.paddingRight,
                v.paddingBottom
            )
            windowInsets
        }
    }

    /**
     * Called from the presenter's onAttachView before the change listener exists, so setting
     * isChecked here triggers no write-back.
     */
    override fun setMainRatingSettingChecked(isChecked: Boolean) {
        binding?.mainRatingSwitch?.isChecked = isChecked
    }

    /**
     * visibility decides whether the switch is shown, and the presenter passes true only when an
     * invitation-related experiment is enabled.
     */
    override fun setPostInvitationSwitchChecked(isChecked: Boolean, visibility: Boolean) {
        binding?.postInvitationSwitch?.let { switch ->
            switch.isChecked = isChecked
            switch.setVisibility(visibility)
        }
    }

    override fun initUIModeSwitcher(defaultMode: Int?) {
        // Up to API 28 the theme selector is left as is, with no checked state and no click
        // listeners.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) return
        val binding = binding ?: return
        // Without a stored mode, the configuration's night bits are used, so the when below mixes
        // AppCompatDelegate values (-1, 1, 2) with Configuration values (0, 0x10, 0x20). For
        // example, no stored value and a dark system theme give 0x20, which checks nightUIMode. A
        // value that matches no branch leaves all three buttons unchecked.
        val mode: Int = defaultMode
            ?: resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        when (mode) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM ->
                binding.systemUIMode.isChecked = true

            AppCompatDelegate.MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_UNDEFINED ->
                binding.dayUIMode.isChecked = true

            AppCompatDelegate.MODE_NIGHT_YES,
            Configuration.UI_MODE_NIGHT_YES ->
                binding.nightUIMode.isChecked = true
        }

        // Listeners are reassigned on every call, so repeated calls from the presenter replace
        // them rather than stack them.
        binding.systemUIMode.setOnClickListener {
            changeUIMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            logDarkModeSwitcher()
        }
        binding.dayUIMode.setOnClickListener {
            changeUIMode(AppCompatDelegate.MODE_NIGHT_NO)
            logDarkModeSwitcher()
        }
        binding.nightUIMode.setOnClickListener {
            changeUIMode(AppCompatDelegate.MODE_NIGHT_YES)
            logDarkModeSwitcher()
        }
    }

    /**
     * Skipped when the fragment has no context.
     */
    fun logDarkModeSwitcher(){
        context?.let {
            Log.logViewActionNew(it, this, METRICS_EXTRA_DARK_MODE_SWITCHER)
        }
    }

    /**
     * Persists before applying, so the stored mode is already written if setDefaultNightMode
     * recreates the activity.
     */
    private fun changeUIMode(uiMode: Int) {
        presenter.setDefaultMode(uiMode)
        AppCompatDelegate.setDefaultNightMode(uiMode)
    }

    override fun displayProgress(visibility: Boolean) {
        // ignored
    }

    /**
     * Errors from the presenter's subscription stream are only printed, and nothing is shown on
     * screen.
     */
    override fun showError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, later presenter callbacks hit the binding null checks and do nothing.
        binding = null
    }

    /**
     * Metrics extra names passed to Log.logViewActionNew, one per control group.
     */
    companion object {
        const val METRICS_EXTRA_DARK_MODE_SWITCHER = "DarkModeSwitcher"
        const val METRICS_EXTRA_RATING_SWITCHER = "RatingSwitcher"
        const val METRICS_EXTRA_COMMUNITIES_SWITCHER = "ComunitiesSwitcher"
    }
}
