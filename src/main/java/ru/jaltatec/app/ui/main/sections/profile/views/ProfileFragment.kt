/*
 * Profile tab screen that sends its button taps to navigation or to ProfileViewModel. It
 * implements ProfileView so the model can push user data, subscription controls and dialogs back
 * into the layout. The Dagger component is built once and injects the fragment in onCreate. This
 * must happen before viewModel is first read, because its factory is an injected lateinit field.
 * Every view callback goes through the nullable viewBinding, so a call that arrives after
 * onDestroyView changes nothing. Between onStart and onStop the fragment binds
 * PaymentStateCheckerService, and a language picked in the language dialog returns as a fragment
 * result that is forwarded to the model.
 */
package ru.jaltatec.app.ui.main.sections.profile.views

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerProfileScreenComponent
import ru.jaltatec.app.core.di.components.ProfileScreenComponent
import ru.jaltatec.app.core.di.dependencies.ProfileScreenDependencies
import ru.jaltatec.app.core.payments.PaymentStateCheckerService
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentProfileBinding
import ru.jaltatec.app.ui.main.general.AvatarLoader
import ru.jaltatec.app.ui.main.sections.profile.dialogs.SelectLanguageDialogFragment
import ru.jaltatec.app.ui.main.sections.profile.dialogs.SelectLanguageDialogFragmentArgs
import ru.jaltatec.core.di.assistedViewModel
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.AutoRenewCancel
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.profileScreen.GroupTariffActivation
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.TopLevelFragment
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.safeNavigate

/**
 * Profile tab: the user, subscription controls, settings, support, language and logout.
 */
class ProfileFragment : CoreFragment(R.layout.fragment_profile), ProfileView, TopLevelFragment {

    override val name: String = "Profile"

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ProfileViewModel.Factory

    /**
     * Assigned only in onServiceConnected, so it stays uninitialised until the bound service has
     * connected.
     */
    override lateinit var subscriptionService: PaymentStateCheckerService

    /**
     * Created on first access through the injected factory, which receives the SavedStateHandle
     * that assistedViewModel supplies.
     */
    private val viewModel: ProfileViewModel by assistedViewModel { viewModelFactory.create(it) }

    /**
     * Built on first use from the ProfileScreenDependencies found by class, and kept through
     * nonConfigurationInstance instead of being rebuilt with each fragment instance.
     */
    private val component: ProfileScreenComponent by nonConfigurationInstance {
        DaggerProfileScreenComponent.factory()
            .create(findDependenciesByClass(ProfileScreenDependencies::class.java))
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    private var viewBinding: FragmentProfileBinding? = null

    /**
     * Holds the last list given to displayLanguageButton; it is empty until the model sends one.
     */
    private var supportedLanguages: List<String> = emptyList()

    /**
     * True only when bindService accepted the binding, so onStop unbinds only a connection that
     * exists.
     */
    private var subscriptionServiceBound = false

    private val subscriptionServiceConnection = object : ServiceConnection {
        // A binder of any other type is ignored and leaves subscriptionService unset.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as? PaymentStateCheckerService.PaymentBinder)?.let {
                subscriptionService = it.getService()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // The result bundle carries the chosen language code; a bundle without it is ignored.
        setFragmentResultListener(SelectLanguageDialogFragment.REQUEST_CODE) { _, bundle ->
            bundle.getString(SelectLanguageDialogFragment.SELECTED_LANGUAGE)?.let {
                viewModel.changeBackendLanguage(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentProfileBinding.bind(view)
        initViews()
        viewModel.onAttachView(this, viewLifecycleOwner.lifecycle)
        // Runs on every view creation, so coming back to the tab reloads the profile, after the
        // model has been attached to this view and lifecycle.
        viewModel.refreshData()
    }

    private fun initViews() {
        viewBinding?.apply {
            version.text = getString(R.string.profile_app_version)
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refreshData()
            }
            userAvatar.setOnClickListener { viewModel.changeAvatar() }
            tryPro.setOnClickListener {
                findNavController().safeNavigate(
                    MainNavigationGraphDirections.actionGlobalPaymentScreen(PROFILE_UTM_CAMPAIGN)
                )
            }
            settings.setOnClickListener {
                findNavController().safeNavigate(MainNavigationGraphDirections.actionGlobalSettingsComposeScreen())
            }
            sendSupport.setOnClickListener {
                findNavController().safeNavigate(MainNavigationGraphDirections.actionGlobalFaqFragment())
            }
            subscriptionTrouble.setOnClickListener {
                findNavController().safeNavigate(MainNavigationGraphDirections.actionGlobalFaqFragment())
            }
            notifications.setOnClickListener {
                navigateSafely(R.id.checkPushFragment, null)
            }
            changeLanguage.setOnClickListener {
                // The language list is wrapped in LanguagesWrapper to travel as a navigation
                // argument.
                val args = SelectLanguageDialogFragmentArgs.Builder(
                    SelectLanguageDialogFragment.LanguagesWrapper(supportedLanguages)
                ).build()
                navigateSafely(R.id.selectLanguageDialogFragment, args.toBundle())
            }
            activationCodes.setOnClickListener { viewModel.openActivationCodesScreen() }
            enterProActivationCode.setOnClickListener { navigateSafely(R.id.enterGroupCodeBottomSheet, null) }
            repairSubscription.setOnClickListener { viewModel.refreshSubscriptionInfo() }
            politic.setOnClickListener { context?.openUrl(getString(R.string.profile_privacy_policy_url)) }
            logout.setOnClickListener { showLogoutDialog() }
        }
    }

    /**
     * Navigates by destination id. The IllegalArgumentException that NavController throws for a
     * destination it cannot reach from here is printed, and the tap then does nothing instead of
     * crashing.
     */
    private fun navigateSafely(destinationId: Int, args: Bundle?) {
        try {
            findNavController().navigate(destinationId, args)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun showLogoutDialog() {
        // Shows no dialog while the fragment is detached from its context.
        val context = context ?: return
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.profile_logout_question)
            .setPositiveButton(R.string.profile_logout) { _, _ -> viewModel.logOut() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onStart() {
        super.onStart()
        // A null context gives null, and a refused binding gives false; both leave the flag false
        // through the == true comparison.
        subscriptionServiceBound = context?.bindService(
            Intent(context, PaymentStateCheckerService::class.java),
            subscriptionServiceConnection,
            Context.BIND_AUTO_CREATE
        ) == true
    }

    override fun onStop() {
        if (subscriptionServiceBound) {
            context?.unbindService(subscriptionServiceConnection)
            subscriptionServiceBound = false
        }
        super.onStop()
    }

    /**
     * makeRestartActivityTask starts the launch activity as the root of a fresh task that replaces
     * the old one. This activity is finished even when no launch intent is found.
     */
    override fun restartApp() {
        val activity = activity ?: return
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        launchIntent?.component?.let {
            activity.startActivity(Intent.makeRestartActivityTask(it))
        }
        activity.finish()
    }

    override fun displayLanguageButton(supportedLanguages: List<String>) {
        this.supportedLanguages = supportedLanguages
        // The button shows only with two or more languages. For example, a list holding one
        // language hides it, since there is nothing to choose.
        viewBinding?.changeLanguage?.setVisibility(supportedLanguages.size > 1)
    }

    override fun displayActivationCodesButton(visibility: Boolean) {
        viewBinding?.activationCodes?.setVisibility(visibility)
    }

    override fun displayGroupProControls(visibility: Boolean) {
        viewBinding?.enterProActivationCode?.setVisibility(visibility)
    }

    override fun openActivationCodesScreen(groupTariffActivation: GroupTariffActivation?) {
        // The groupTariffActivation argument is not passed on; the bottom sheet opens with no
        // arguments.
        navigateSafely(R.id.groupTariffCodeListBottomSheet, null)
    }

    /**
     * Does nothing unless the host activity implements AvatarLoader.
     */
    override fun pickAvatar(userId: Long) {
        (activity as? AvatarLoader)?.pickUserAvatar(userId)
    }

    override fun showUserData(
        userContext: UserContextResponse,
        paid: Boolean,
        subscriptionInfo: SubscriptionInfoResponse?
    ) {
        viewBinding?.apply {
            // Arriving data ends the pull-to-refresh spinner.
            swipeRefreshLayout.isRefreshing = false
            userFirstName.text = userContext.info?.firstLastName
            // the user's children (context persons) are listed under the user
            userWrapper.removeAllViews()
            // After the clear above, rows are rebuilt on each call, one TextView per context
            // person, so repeated refreshes don't stack duplicates. A null list leaves the wrapper
            // empty.
            userContext.contextPersons.orEmpty().forEach { person ->
                userWrapper.addView(android.widget.TextView(userWrapper.context).apply { text = person.displayName })
            }
            Glide.with(this@ProfileFragment)
                .load(userContext.info?.avatarUrl)
                .placeholder(R.drawable.avatar_placeholder)
                .circleCrop()
                .into(userAvatar)
            // The Pro offer is shown only to users without a paid subscription
            tryPro.setVisibility(!paid)
            // The date shows only for a paid user whose info has an expire date. A paid user with
            // a null date gets the row hidden and its text set to null.
            val expireDate = subscriptionInfo?.getExpireDate()
            trialDate.setVisibility(paid && expireDate != null)
            trialDate.text = expireDate?.let {
                // Only the date part of the expire time is put into the string.
                getString(R.string.profile_subscription_until, it.toLocalDate().toString())
            }
        }
    }

    override fun showRenewCancel(autoRenewCancel: AutoRenewCancel?) {
        viewBinding?.googleUnsubscribe?.apply {
            // The button is visible only when the server sent text for it. Its click asks the
            // model for the cancel info dialog.
            setVisibility(autoRenewCancel?.text != null)
            text = autoRenewCancel?.text
            setOnClickListener { viewModel.showCancelInfoDialog() }
        }
    }

    /**
     * With showCancelButton the dialog offers to cancel renewal through the model. Without it, the
     * dialog has only an OK button.
     */
    override fun showCancelInfoDialog(text: String?, showCancelButton: Boolean) {
        val context = context ?: return
        MaterialAlertDialogBuilder(context).apply {
            setMessage(text)
            if (showCancelButton) {
                setPositiveButton(R.string.profile_cancel_renew) { _, _ -> viewModel.cancelRenew() }
                setNegativeButton(R.string.cancel, null)
            } else {
                setPositiveButton(android.R.string.ok, null)
            }
            show()
        }
    }

    /**
     * Reuses googleUnsubscribe and overrides the visibility, text and click set by
     * showRenewCancel, so whichever of the two runs last decides the button.
     */
    override fun showGoogleUnsubscribe(sku: String?) {
        viewBinding?.googleUnsubscribe?.apply {
            setVisibility(true)
            setText(R.string.profile_manage_subscription)
            setOnClickListener {
                // With an sku the store URL gains query parameters; for example, sku "a" appends
                // ?sku=a&package= followed by the app package. With a null sku the plain URL
                // opens.
                val url = getString(R.string.market_subscriptions_url) +
                    (sku?.let { "?sku=$it&package=${context.packageName}" } ?: "")
                context.openUrl(url)
            }
        }
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.swipeRefreshLayout?.isRefreshing = visibility
    }

    override fun showError(throwable: Throwable) {
        // Falls back to a generic string when the exception has no message.
        val message = throwable.message ?: getString(R.string.unknown_error)
        viewBinding?.root?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view be collected, and later callbacks then find null
        // and change nothing.
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Campaign value passed to the payment screen when it is opened from the Pro offer here.
         */
        const val PROFILE_UTM_CAMPAIGN = "profile"
    }
}
