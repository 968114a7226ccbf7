/*
 * Runs a push-notification diagnostic screen: it asks for the notification permission where the OS
 * needs it, then sends each check (Play services, app settings, token registration, test
 * notification) to the view model and shows the results as per-item states. The view model calls
 * back through the CheckPushView methods, which update the binding's icons, progress bars and
 * per-type push switches. The switches are built once and then updated in place. A receiver
 * registered in onCreate and unregistered in onDestroy passes "TestPush" broadcasts to the view
 * model. The view model must not be touched before injection in onCreate.
 */
package ru.jaltatec.app.ui.main.sections.profile.push_check.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial

import javax.inject.Inject

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.di.components.CheckPushScreenComponent
import ru.jaltatec.app.core.di.components.DaggerCheckPushScreenComponent
import ru.jaltatec.app.core.di.dependencies.CheckPushScreenDependencies
import ru.jaltatec.app.databinding.FragmentCheckPushBinding
import ru.jaltatec.app.databinding.ItemSettingsSwitcherBinding
import ru.jaltatec.app.ui.main.sections.profile.push_check.CheckPushView
import ru.jaltatec.app.ui.main.sections.profile.push_check.CheckPushView.ItemState
import ru.jaltatec.app.ui.main.sections.profile.push_check.presentation.CheckPushViewModel
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.models.Tumbler
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment

class CheckPushFragment : CoreFragment(R.layout.fragment_check_push), CheckPushView {

    override val name: String = "CheckPush"

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var factory: CheckPushViewModel.Factory

    /**
     * Lazy because factory is only set by component.inject in onCreate; first reaching presenter
     * earlier would hit an uninitialized lateinit.
     */
    private val presenter: CheckPushViewModel by lazy {
        ViewModelProvider(this, factory).get(CheckPushViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every callback goes through binding?
     * so updates that arrive after the view is gone are dropped.
     */
    private var binding: FragmentCheckPushBinding? = null

    /**
     * The component is built from the app's dependencies, not the fragment, and kept across
     * configuration changes.
     */
    private val component: CheckPushScreenComponent by nonConfigurationInstance {
        DaggerCheckPushScreenComponent.factory()
            .create(findDependenciesByClass(CheckPushScreenDependencies::class.java))
    }

    /**
     * Registered as a property so the launcher exists before the fragment is created. A denial
     * leads to the same explanation dialog as the rationale branch of checkNotificationPermission.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Разрешение получено
            presenter.checkAllNotificationSettings()
        } else {
            // Показываем диалог объяснения
            showNotificationRationaleDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckPushBinding.inflate(inflater, container, false)
        // Safe to force here because the binding was assigned on the line above.
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads presenter or analytics, since both depend on injected
        // fields.
        component.inject(this)
        context?.let {
            // testPushReceiver is already built at this point because property initializers run
            // during construction. RECEIVER_NOT_EXPORTED keeps the "TestPush" filter limited to
            // broadcasts from this app.
            ContextCompat.registerReceiver(it, testPushReceiver, IntentFilter("TestPush"), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // The view is attached before the permission check, because that check can call
        // checkAllNotificationSettings right away, and its results come back through this view.
        presenter.onAttachView(this, lifecycle)
        // The full diagnostic starts on each view creation, not only from the check-all button.
        checkNotificationPermission()
        presenter.getPushSettings()
    }

    private fun initViews() {
        binding?.apply {
            playServTitle.setOnClickListener {
                presenter.checkGoogleServices()
            }
            appSettingsTitle.setOnClickListener {
                presenter.checkAppSettings()
            }
            registrationSettingsTitle.setOnClickListener {
                presenter.registerToken()
            }
            testNotificationTitle.setOnClickListener {
                presenter.testNotification()
            }

            checkAllButton.setOnClickListener {
                // The button re-runs the same permission path, so a user who granted the
                // permission in settings gets the full check without a new request.
                checkNotificationPermission()

                analytics.logAction(this@CheckPushFragment, METRICS_EXTRA_PUSH_DIAGNOSTIC)
            }

            openSettings.setOnClickListener {
                // Does nothing when the fragment is detached and context is null.
                context?.packageName?.let { showSettingsScreen(it) }
            }

            checkPushFragmenRroot.doOnApplyWindowInsets { view, insets, initialState ->
                val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // The inset is added to initialState's bottom rather than to the current padding,
                // so repeated inset passes don't stack padding.
                view.updatePadding(bottom = navigationBarInsets.bottom + initialState.bottom)
                insets
            }

            checkPushToolbar.doOnApplyWindowInsets { view, insets, initialState ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.updatePadding(top = statusBarInsets.top + initialState.top)
                insets
            }

            // Runs last in initViews, after the inset listeners are in place.
            initToolbar(checkPushToolbar)
        }
    }

    private fun checkNotificationPermission() {
        // Only API 33 and up has a runtime POST_NOTIFICATIONS permission; lower versions go
        // straight to the checks at the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    presenter.checkAllNotificationSettings()
                }
                // True after an earlier denial. Then the dialog sends the user to settings instead
                // of asking again.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    showNotificationRationaleDialog()
                }
                else -> {
                    // The result arrives in requestPermissionLauncher's callback, not here.
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            presenter.checkAllNotificationSettings()
        }
    }

    private fun initToolbar(toolbar: Toolbar) {
        with(toolbar) {
            title = getString(R.string.notifications)

            setNavigationIcon(R.drawable.ic_arrow_back_wild_gray)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            // This runs after the title and navigation icon are set, so the TextView and
            // ImageButton they create are already children. Only views with NO_ID are renamed, so
            // existing ids stay as they are.
            children.forEach {
                if (it.id == View.NO_ID) {
                    when (it) {
                        is ImageButton -> it.id = R.id.toolbarBackButton
                        is TextView -> it.id = R.id.toolbarTitle
                    }
                }
            }
        }
    }

    override fun showError(throwable: Throwable) {
        // Uses the throwable's message, or the unknown_error string when the message is null.
        binding?.let {
            Snackbar.make(
                it.checkPushFragmenRroot,
                throwable.message ?: getString(R.string.unknown_error),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Progress is shown per item through changeItemState, so this screen-wide hook stays empty.
     */
    override fun displayProgress(visibility: Boolean) {
        // do nothing
    }

    override fun displayGoogleServicesState(state: ItemState) {
        binding?.apply {
            changeItemState(
                root = checkPushFragmenRroot,
                state,
                stateImg = playServImage,
                progress = playServProgress,
                descr = playServDescr
            )
        }
    }

    override fun displayAppSettingsState(state: ItemState) {
        binding?.apply {
            changeItemState(
                root = checkPushFragmenRroot,
                state,
                stateImg = appSettingsImage,
                progress = appSettingsProgress,
                descr = openSettings
            )
        }
    }

    override fun displayRegisterTokenState(state: ItemState) {
        binding?.apply {
            changeItemState(
                root = checkPushFragmenRroot,
                state,
                stateImg = registrationSettingsImage,
                progress = registrationSettingsProgress,
                descr = null
            )
        }
    }

    override fun displayTestNotificationState(state: ItemState) {
        binding?.apply {
            changeItemState(
                root = checkPushFragmenRroot,
                state,
                stateImg = testNotificationImage,
                progress = testNotificationProgress,
                descr = null
            )
        }
    }

    /**
     * Shared renderer for the four check rows. descr is the row's extra view, which is shown only
     * on error: the app-settings row passes openSettings, and the token and test rows pass null.
     */
    private fun changeItemState(
        root: ViewGroup,
        state: ItemState,
        stateImg: ImageView,
        progress: ProgressBar,
        descr: View?
    ) {
        // Animates the visibility changes below across the whole root. It must be called before
        // those changes are made.
        TransitionManager.beginDelayedTransition(root)
        when (state) {
            ItemState.InProgress -> {
                // INVISIBLE rather than GONE keeps the icon's space, so the row doesn't shift
                // while the spinner shows.
                stateImg.visibility = View.INVISIBLE
                progress.visibility = View.VISIBLE
            }

            ItemState.Error -> {
                stateImg.visibility = View.VISIBLE
                stateImg.setImageResource(R.drawable.ic_error_scarlet)
                progress.visibility = View.GONE
                // On error the row's description or settings button appears. Success hides it
                // again.
                descr?.visibility = View.VISIBLE
            }

            ItemState.Success -> {
                stateImg.visibility = View.VISIBLE
                stateImg.setImageResource(R.drawable.ic_success_2)
                progress.visibility = View.GONE
                descr?.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun displayPushSettingsTitle(visibility: Boolean) {
        binding?.let {
            TransitionManager.beginDelayedTransition(it.checkPushFragmenRroot)
            it.title.setVisibility(visibility)
        }
    }

    override fun showSwitchersState(settings: List<Tumbler>) {
        binding?.apply {
            // The container is reused only when the count matches. For example, 3 settings and 3
            // children update in place, while 4 settings and 3 children rebuild all 4 views.
            if (settings.size == switchersContainer.childCount) {
                // Контейнер не пересоздаем, обновляем состояние существующих свитчеров
                for (i in 0 until switchersContainer.childCount) {
                    val switcherView = switchersContainer.getChildAt(i)
                    val tag = switcherView.tag

                    // Children are matched by the tag set from pushType, not by position. A child
                    // whose tag matches no setting gets null, and displaySwitchState then hides
                    // its switch.
                    val tumblerSetting = settings.firstOrNull { it.pushType == tag }

                    displaySwitchState(switcherView, tumblerSetting)
                }
            } else {
                // Добавляем новые свитчи
                switchersContainer.removeAllViews()

                // Rebuilds in the list's order, with one inflated item per Tumbler.
                settings.forEach { addTumblerToContainer(switchersContainer, it) }
            }
        }
    }

    private fun addTumblerToContainer(container: ViewGroup, settings: Tumbler) {
        binding?.let {
            val switcherBinding =
                ItemSettingsSwitcherBinding.inflate(LayoutInflater.from(context), container, false)

            // The paid-content lock applies only to the "NewMark" type, and only when
            // contentRestricted() returns true.
            val isNewMarkTypeSetting = settings.pushType == "NewMark"
            val showPlugPush = isNewMarkTypeSetting && settings.contentRestricted()

            with(switcherBinding) {
                with(pushSwitcher) {
                    tag = settings.pushType
                    text = settings.name
                    // A null isEnabled counts as unchecked.
                    isChecked = settings.isEnabled == true

                    // The listener is attached after isChecked is set, so the first state isn't
                    // sent back as a toggle. The tag set above tells the view model which push
                    // type changed.
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        presenter.togglePushSetting(buttonView.tag as String, isChecked)
                    }

                    // A locked setting can't be toggled. Instead, its plug group with the pay
                    // button is shown.
                    isEnabled = showPlugPush.not()
                }

                // Shown only for locked settings.
                plugPushGroup.setVisibility(showPlugPush)

                plugPaidButton.setOnClickListener {
                    showPaymentScreen()
                }
            }

            container.addView(switcherBinding.root)
        }
    }

    private fun displaySwitchState(switcherView: View, settings: Tumbler?) {
        binding?.let {
            TransitionManager.beginDelayedTransition(it.checkPushFragmenRroot)

            val pushSwitcher = switcherView.findViewById<SwitchMaterial>(R.id.pushSwitcher)
            val isNewMarkTypeSetting = settings?.pushType == "NewMark"

            // With a null setting, both flags are false, so the switch is enabled and the lock
            // group is hidden.
            val showPlugPush = isNewMarkTypeSetting && settings?.contentRestricted() == true

            pushSwitcher?.apply {
                // The switch is hidden when isEnabled is null, which includes a child with no
                // matching setting.
                setVisibility(settings?.isEnabled != null)
                // The listener is removed before setting isChecked, so an update from the view
                // model doesn't fire togglePushSetting back to it; it is added again right after.
                setOnCheckedChangeListener(null)
                isChecked = settings?.isEnabled == true
                setOnCheckedChangeListener { buttonView, isChecked ->
                    presenter.togglePushSetting(buttonView.tag as String, isChecked)
                }
                isEnabled = showPlugPush.not()
            }

            // Assumes each child came from ItemSettingsSwitcherBinding, which holds these ids.
            switcherView.findViewById<Group>(R.id.plugPushGroup).setVisibility(showPlugPush)

            // The click listener is set again on each update. It replaces the old one, so clicks
            // are not doubled.
            switcherView.findViewById<MaterialButton>(R.id.plugPaidButton).setOnClickListener {
                showPaymentScreen()
            }
        }
    }

    private fun showPaymentScreen() {
        // Opens the global payment route with the push campaign and entry-point constants. This
        // needs the fragment to be attached to a NavController.
        MainNavigationGraphDirections.actionGlobalPaymentScreen(PAYMENT_ARG_UTM_CAMPAIGN_PUSH)
            .setEntryPointType(PAYMENT_ARG_ENTRY_POINT_PUSH)
            .run { findNavController().navigate(this) }
    }

    private fun showSettingsScreen(packageName: String) {
        // API 26 and up has a page for the app's notification settings, reached through the
        // package extra. Older versions get the general app-details page, found by its package:
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
            startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }
    }

    private fun showNotificationRationaleDialog() {
        // Skipped when detached. The positive button reads context again at click time, because
        // the fragment may have detached since the dialog opened.
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.attention)
                .setMessage(R.string.permissions_requred_text)
                .setPositiveButton(R.string.open_settings) { _, _ ->
                    this@CheckPushFragment.context?.packageName?.let { showSettingsScreen(it) }
                }
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Pending callbacks then find binding null and do nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate. Both use the fragment's context, so register
        // and unregister happen once per fragment instance.
        context?.unregisterReceiver(testPushReceiver)
    }

    /**
     * Must be set before onCreate runs. A property initializer runs during construction, so this
     * holds even though it is declared after its use.
     */
    private val testPushReceiver = TestPushReceiver()

    inner class TestPushReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // The filter already limits delivery to "TestPush", but the action is checked again
            // because intent may be null.
            if (intent?.action == "TestPush")
                presenter.handleTestPushReceive()
        }
    }

    companion object {

        /**
         * Logged as the action name each time the check-all button is pressed. The two payment
         * constants below are the campaign and entry-point arguments for the payment route.
         */
        const val METRICS_EXTRA_PUSH_DIAGNOSTIC = "PushDiagnostic"

        const val PAYMENT_ARG_ENTRY_POINT_PUSH = "Push"
        const val PAYMENT_ARG_UTM_CAMPAIGN_PUSH = "push_settings_screen"
    }
}
