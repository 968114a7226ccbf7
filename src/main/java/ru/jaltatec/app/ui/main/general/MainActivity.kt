/*
 * Hosts the main screen: a bottom navigation bar bound to a NavController, and the view side of
 * MainPresenter, which drives it through the MainView callbacks (badges, dialogs, error screens,
 * banners, reward screens). onCreate applies the app language before super.onCreate, binds
 * navigation, deletes some stale map data files once, counts launcher starts and only then
 * attaches the presenter. Changing an avatar is a chain of steps: pickUserAvatar stores the target
 * user id, the permission launcher opens the crop launcher, and the crop result hands the image to
 * the upload service. Back and up navigation are allowed or blocked for each destination through
 * backPressEnabled.
 */
package ru.jaltatec.app.ui.main.general

import android.Manifest
import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.canhub.cropper.setActivityTitle
import com.canhub.cropper.setAspectRatio
import com.canhub.cropper.setCropShape
import com.canhub.cropper.setGuidelines
import com.canhub.cropper.setNoOutputImage
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.time.OffsetDateTime
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.UploadIntentService
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.fetchSupportedLanguages
import ru.jaltatec.app.core.getCurrentNavigationFragment
import ru.jaltatec.app.core.openAppPage
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.navigation.main.NavigationActivity
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.updateResourcesLocale
import ru.jaltatec.app.core.utils.IPickFileHelper
import ru.jaltatec.app.databinding.ActivityMainBinding
import ru.jaltatec.app.ui.main.general.dialogs.SelectPersonBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.general.dialogs.SelectPersonListener
import ru.jaltatec.app.ui.main.sections.daybook.data.DateWrapper
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.ActivePageWrapper
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.CustomNetworkException
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.networking.rewardScreen.RewardScreen
import ru.jaltatec.core_ui.BottomNavigationVisibilityDispatcher
import ru.jaltatec.core.utils.clearTime

class MainActivity : BillingActivity(), NavigationActivity, SelectPersonListener, MainView, ContextPersonInteraction, AvatarLoader, BottomNavigationVisibilityDispatcher {

    companion object {
        /**
         * Action name logged by logPersonSwitcherClick when the person switcher is opened from a
         * screen that implements MetricsScreen.
         */
        const val METRICS_EXTRA_SELECT_CONTEXT = "SelectContext"

        /**
         * Intent extra whose presence handleIntent checks for.
         */
        const val BROADCAST_ARG_PAGER_INDEX = "pagerIndex"
    }

    @Inject
    lateinit var analytics: Analytics

    override val name: String
        get() = "MainScreen"

    /**
     * Taken from the DI graph when the activity is constructed, but attached to this view and
     * lifecycle only at the end of onCreate.
     */
    val presenter: MainPresenter = DI.appComponent.getMainActivityPresenter()

    private lateinit var viewBinding: ActivityMainBinding

    private lateinit var navController: NavController

    /**
     * Rewritten on every destination change from that destination's arguments; it gates both
     * onBackPressed and onSupportNavigateUp.
     */
    private var backPressEnabled: Boolean = true

    /**
     * One shared main-thread handler, so each new visibility request can cancel the one still
     * pending.
     */
    private val bottomNavigationVisibilityHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Language setup runs before super.onCreate, so the activity is created with the chosen
        // application locales.
        installSplashScreen()
        DI.appComponent.inject(this)
        setAppLanguage()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        accountHelper.attachLifecycle(this)

        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initNavigation()
        fixGoogleMapsSdkBug()
        // Counts only a fresh start from the launcher: a non-null savedInstanceState means a
        // recreation, and any other intent action means the activity was opened some other way.
        if (savedInstanceState == null && intent?.action == Intent.ACTION_MAIN) refreshAppLaunchCounter()
        // Attached last, once navController exists, because presenter callbacks such as
        // showFullScreenBanner navigate with it.
        presenter.onAttachView(this, lifecycle)
    }

    /**
     * The first block runs only while no application locale is stored, so a locale already set
     * through AppCompatDelegate is kept across launches.
     */
    private fun setAppLanguage() {
        // Uses the system language when supported, otherwise falls back to Russian
        if (AppCompatDelegate.getApplicationLocales().isEmpty) {
            // On N and later the first entry of the system locale list is used; an empty list
            // gives null, which no supported language matches, so the Russian fallback applies.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.let { if (it.isEmpty) null else it[0].language }
            } else {
                Resources.getSystem().configuration.locale.language
            }

            // Supported language codes come from the locale_config XML resource.
            val supportedLanguages = applicationContext.resources.getXml(R.xml.locale_config).fetchSupportedLanguages()

            if (supportedLanguages.contains(locale)) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale))
            } else {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ru"))
            }
        }

        // On API 33 and later the platform applies per-app locales itself; below that the
        // application context's resources are updated with the first chosen locale so that lookups
        // through that context follow it.
        if (Build.VERSION.SDK_INT < 33) {
            val newLocale = AppCompatDelegate.getApplicationLocales()[0]
            if (newLocale != null) {
                applicationContext.updateResourcesLocale(newLocale)
            }
        }
    }

    private fun initNavigation() {
        val navContainer = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navContainer.navController

        viewBinding.run {
            bottomNavigation.setupWithNavController(navController)
        }

        // Runs on each destination change: it refreshes the back-press flag (true when the
        // argument is absent), the title and the presenter's banner check.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            backPressEnabled = arguments?.getBoolean("backPressEnabled", true) ?: true
            // A label in braces names an argument, whose string value becomes the title. For
            // example, label "{chatName}" with argument chatName = "5A" gives the title "5A". If
            // no such string argument exists, the raw label is shown.
            val screenName = destination.label?.removePrefix("{")?.removeSuffix("}")
            val title = arguments?.getString(screenName.toString())
            setTitle(title ?: destination.label)
            // The presenter decides from the destination id whether a full-screen banner should be
            // shown now.
            presenter.checkFullScreenBannerShownTrigger(destination.id)
        }
    }

    override fun getNavHostFragment(): NavHostFragment? {
        // Returns the first NavHostFragment among the activity's top-level fragments, or null when
        // there is none.
        return supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
    }

    override fun dispatchBottomNavigationVisibility(
        visibility: Boolean,
        transitionDuration: Long,
    ) {
        // Dropping pending posts means only the latest call takes effect. The change itself waits
        // transitionDuration and then fades alpha over the same time; with 300 ms the fade starts
        // after 300 ms and ends at 600 ms.
        bottomNavigationVisibilityHandler.removeCallbacksAndMessages(null)
        bottomNavigationVisibilityHandler.postDelayed({
            viewBinding.run {
                bottomNavigation.setVisibility(visibility)
                bottomNavigation.animate()
                    .alpha(if (visibility) 1f else 0f)
                    .setDuration(transitionDuration)
                    .start()
            }
        }, transitionDuration)
    }


    /**
     * Deletes four map SDK data files from filesDir once. The "fixed" flag in its own preferences
     * file stops later runs. Deleting a missing file does not throw, and any other exception is
     * printed and swallowed so startup continues.
     */
    private fun fixGoogleMapsSdkBug() {
        try {
            val sharedPrefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            if (!sharedPrefs.contains("fixed")) {
                val corruptedZoomTables = File(filesDir, "ZoomTables.data")
                val corruptedSavedClientParams = File(filesDir, "SavedClientParameters.data.cs")
                val corruptedParamsManager = File(filesDir, "DATA_ServerControlledParametersManager.data.$packageName")
                val corruptedParamsManagerV1 = File(filesDir, "DATA_ServerControlledParametersManager.data.v1.$packageName")

                corruptedZoomTables.delete()
                corruptedSavedClientParams.delete()
                corruptedParamsManager.delete()
                corruptedParamsManagerV1.delete()

                sharedPrefs.edit().putBoolean("fixed", true).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts a start from the launcher (not a recreation, nor a link opened in this activity) in the
     * week of the last launch (the daybook's review prompt reads it): a launch inside that week adds
     * to the count, any other launch restarts it at 1.
     */
    private fun refreshAppLaunchCounter() {
        // Missing values start from a count of 0 and a last launch at epoch 0, which lies in a
        // 1970 week, so the first counted launch gives 1.
        var weekLaunchCount: Int = settingsRepository.getLastWeekApplicationLaunchCount() ?: 0
        val lastLaunchTime = settingsRepository.getLastLaunchDate() ?: 0L

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = lastLaunchTime
        // Walks back day by day to the Monday of the last launch's week; clearTime then sets it to
        // midnight, giving startTime.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        calendar.clearTime()
        val startTime = calendar.timeInMillis
        // Walks forward from Monday midnight to Sunday midnight, so endTime becomes Sunday
        // 23:59:59.999. For example, a last launch on Wednesday 10:00 gives the span Monday 00:00
        // to Sunday 23:59:59.999.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        // Add 1 day in millis less 1 millis
        val endTime = calendar.timeInMillis + TimeUnit.DAYS.toMillis(1) - 1
        val now: Long = System.currentTimeMillis()
        // Continuing the example: a launch on Friday of that week raises a count of 2 to 3, while
        // a launch on the following Tuesday resets it to 1.
        weekLaunchCount = if (startTime <= now && endTime >= now) weekLaunchCount + 1 else 1
        settingsRepository.setLastWeekApplicationLaunchCount(weekLaunchCount)
        // The stored date always becomes now, so the next call measures against this launch's
        // week.
        settingsRepository.setLaunchDate(System.currentTimeMillis())
    }

    /**
     * The indexes map to menu items in markBottomMenuItem: 0 feed, 1 communication, 3 grades.
     */
    override fun displayNewContentIndicatorsFeed(count: Int?) {
        markBottomMenuItem(count, 0)
    }

    override fun displayNewContentIndicatorsGrades(count: Int?) {
        markBottomMenuItem(count, 3)
    }

    override fun displayNewContentIndicatorsChats(count: Int?) {
        markBottomMenuItem(count, 1)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Called both for new intents and for the current intent once the account is received.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra(BROADCAST_ARG_PAGER_INDEX)) {
            intent.getStringExtra("category")?.let {
            }
        }
    }

    override fun showUserContextLoadingError() {
        // The dialog cannot be dismissed: the user either asks the presenter for the user context
        // again or closes the activity.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.context_loading_err)
            .setPositiveButton(R.string.refresh) { _, _ ->
                presenter.requestUserContext()
            }
            .setNegativeButton(R.string.close) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()
    }

    override fun showServiceUnavailableScreen(exception: CustomNetworkException) {
        val currentDestination = navController.currentDestination
        // Skips navigation when the service-unavailable screen is already shown, so repeated
        // failures do not stack copies of it.
        if (currentDestination?.id != R.id.serviceUnavailableFragment) {
            navController.safeNavigate(
                MainNavigationGraphDirections.actionGlobalServiceUnavailableScreen(exception),
            )
        }
    }

    fun reloadUserContext() {
        presenter.requestUserContext()
    }

    override fun showNoContextPersonError() {
        // Not shown once the activity is finishing. The positive button removes the stored user
        // and starts adding an account again; the neutral button opens the store page for the app
        // id in teacher_app_id and finishes.
        if (!isFinishing) {
            val builder = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.no_access)
                .setMessage(R.string.app_not_for_teachers)
                .setPositiveButton(R.string.cancel1) { _, _ ->
                    settingsRepository.removeUser()
                    tryToAddAccount()
                }

            builder.setNeutralButton(R.string.redirect_to_playmarket) { _, _ ->
                openAppPage(getString(R.string.teacher_app_id))
                finish()
            }

            builder.show()
        }
    }

    private fun logPersonSwitcherClick() {
        // Logs only when the current navigation fragment implements MetricsScreen; other screens
        // log nothing.
        when (val fragment = getCurrentNavigationFragment(supportFragmentManager)) {
            is MetricsScreen -> {
                analytics.logAction(fragment, METRICS_EXTRA_SELECT_CONTEXT)
            }
            else -> return
        }
    }

    /**
     * The view argument is not used; the presenter handles the choice.
     */
    override fun personSelected(person: ContextPerson, view: View) {
        presenter.onSelectPersonClick(person)
    }

    /**
     * The no-argument form is the click entry point: it notifies the presenter and logs the click.
     * The list form shows the sheet.
     */
    override fun showSelectPersonDialog() {
        presenter.onClickPersonSwitcher()
        logPersonSwitcherClick()
    }

    override fun showSelectPersonDialog(contextPersons: List<ContextPerson>) {
        // This activity is passed as the sheet's SelectPersonListener, so personSelected receives
        // the choice.
        val dialogFragment = SelectPersonBottomSheetDialogFragment.getInstance(
            contextPersons,
            this
        )
        dialogFragment.show(supportFragmentManager, "SelectPersonBottomSheetDialogFragment")
    }

    private fun markBottomMenuItem(count: Int?, menuItemIndex: Int) {
        // Only indexes 0 to 4 are valid; any other value throws.
        val menuItemId = when (menuItemIndex) {
            0 -> R.id.feed_navigation_graph
            1 -> R.id.communication_navigation_graph
            2 -> R.id.daybook_navigation_graph
            3 -> R.id.grades_navigation_graph
            4 -> R.id.profile_navigation_graph
            else -> throw Exception("markBottomMenuItem error $menuItemIndex")
        }

        val badge = viewBinding.bottomNavigation.getOrCreateBadge(menuItemId)
        // The badge is visible only for a positive count: null or 0 hides it, and null also clears
        // its number; 5 shows "5". The colours are set again on every call.
        badge.isVisible = (count ?: 0) > 0

        if (count == null) badge.clearNumber() else badge.number = count
        badge.backgroundColor = getColor(R.color.dk_default_red)
        badge.badgeTextColor = getColor(R.color.dk_white_const)
    }

    fun openChatsScreen() {
        openMainScreen(R.id.action_global_communication_graph)
    }

    fun openChatScreen(jid: String) {
        navController.safeNavigate(MainNavigationGraphDirections.actionGlobalChatDetails(jid))
    }

    fun openDayBookScreen(date: OffsetDateTime? = null) {
        val dayBookGraph = MainNavigationGraphDirections.actionGlobalDaybookGraph()
        // When date is null, the directions keep their own default date argument.
        date?.let { dayBookGraph.date = DateWrapper(it) }
        navController.safeNavigate(dayBookGraph)
    }

    /**
     * The defaults (first tab, period 0) are passed to the grades graph as they are.
     */
    fun openGradesScreen(gradesActiveFragmentIndex: Int = 0, periodId: Long = 0L) {
        val gradeGraph = MainNavigationGraphDirections.actionGlobalGradesGraph()
        gradeGraph.activePage = ActivePageWrapper(gradesActiveFragmentIndex)
        gradeGraph.periodId = periodId
        navController.safeNavigate(gradeGraph)
    }

    fun openProfileScreen() {
        openMainScreen(R.id.action_global_profile_graph)
    }

    fun openFeedScreen() {
        openMainScreen(R.id.action_global_feed_graph)
    }

    private fun openMainScreen(actionId: Int, args: Bundle = bundleOf()) {
        navController.safeNavigate(actionId, args)
    }

    override fun failToGetAccount(throwable: Throwable) {
        // Without an account the activity closes every activity in its task.
        finishAffinity()
    }

    override fun accountReceived(account: Account) {
        // Once an account exists, the launch intent is handled and then the user context is
        // requested.
        handleIntent(intent)
        presenter.requestUserContext()
    }

    override fun onChangePersonAvatarClick(person: ContextPerson, view: View) {
        // A person without a userId is ignored.
        person.userId?.let(::pickUserAvatar)
    }

    /**
     * Keeps the target user between pickUserAvatar and the crop result, because the permission and
     * crop launchers return asynchronously; each new pick overwrites it.
     */
    private var destinationUserId: Long? = null

    override fun pickUserAvatar(userId: Long) {
        destinationUserId = userId

        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        )

        // If the system advises a rationale for either permission, the settings dialog is shown
        // instead of a request; otherwise both permissions are requested together.
        val isPermissionShowRationale = permissions.map {
            shouldShowRequestPermissionRationale(it)
        }
        if (isPermissionShowRationale.any { it }) {
            showSettingsDialog(IPickFileHelper.Companion.openAppSettingsAction)
        } else {
            requestPermissionLauncher.launch(permissions)
        }
    }

    /**
     * Registered in a property initializer, because the Activity Result API needs launchers
     * registered before the activity is started.
     */
    private val cropImage = registerForActivityResult(CropImageContract(), ::cropImageResultHandler)
    private fun cropImageResultHandler(result: CropImageView.CropResult) {
        // A successful crop is uploaded only when both a URI and the stored user id exist. A
        // cancelled crop is ignored silently, and any other error is shown in a snackbar.
        if (result.isSuccessful) {
            val resultUri = result.uriContent
            if (resultUri != null && destinationUserId != null) {
                uploadAvatar(resultUri, destinationUserId!!)
            }
        } else {
            val error = result.error
            if (error != null && error !is CropException.Cancellation) {
                showError(error)
            }
        }
    }

    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
        val approvedPermissions = grantResults.filter { it.value }.keys
        if (approvedPermissions.isNotEmpty()) {
            cropImage.launch(options {
                setAspectRatio(1, 1)
                setCropShape(CropImageView.CropShape.OVAL)
                setGuidelines(CropImageView.Guidelines.ON)
                setActivityTitle("")
                setNoOutputImage(false)
            })
        }
    }

    /**
     * The positive button runs the given action with this activity as its context.
     */
    private fun showSettingsDialog(positiveAction: (context: Context) -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.attention)
            .setMessage(R.string.permissions_requred_text)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                positiveAction(this)
            }
            .show()
    }

    private fun uploadAvatar(resultUri: Uri, personId: Long) {
        // The cropped image URI and the user id go to UploadIntentService, which does the upload
        // outside this activity.
        UploadIntentService.uploadAvatar(this, resultUri, personId)
    }

    override fun showError(throwable: Throwable) {
        // Falls back to the unknown_error string when the throwable has no message.
        val message = throwable.message ?: getString(R.string.unknown_error)
        Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding.progress.setVisibility(visibility)
    }

    override fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo) {
        val action = MainNavigationGraphDirections.actionGlobalFullScreenBanner(fullScreenBannerInfo)
        navController.safeNavigate(action)
    }

    override fun showRewardScreen(rewardScreen: RewardScreen) {
        val action = MainNavigationGraphDirections.actionGlobalAchievementsFragment(false, rewardScreen)
        navController.safeNavigate(action)
    }

    override fun tuneCommunicationPageStartDestination(sferumEnabled: Boolean) {
        // When sferum is disabled the communication graph keeps the start destination it already
        // has.
        if (sferumEnabled) {
            val navGraph = navController.graph.findNode(R.id.communication_navigation_graph) as NavGraph
            navGraph.setStartDestination(R.id.sferum_navigation_graph)
        }
    }

    override fun checkNotificationPermission() {
        // Runtime notification permission exists only from API 33. If it is already granted
        // nothing happens; if a rationale is advised a dialog is shown; otherwise the permission
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                }
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    showNotificationRationaleDialog()
                }
                else -> {
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * The grant result is not acted on.
     */
    private val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
    }

    private fun showNotificationRationaleDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.attention)
            .setMessage(R.string.permissions_requred_text)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                packageName?.let {
                    showSettingsScreen(packageName = it)
                }
            }
            .show()
    }

    private fun showSettingsScreen(packageName: String) {
        // From O the app's notification settings page is opened directly; older versions get the
        // app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false while back is disabled, so navigating up does nothing.
        return if (backPressEnabled) navController.popBackStack() else false
    }

    override fun onBackPressed() {
        // While back is disabled the press is consumed with no effect.
        if (backPressEnabled) super.onBackPressed()
    }
}
