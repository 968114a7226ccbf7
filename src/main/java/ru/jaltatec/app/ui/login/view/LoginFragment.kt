/*
 * Runs the login screen as the view side of a presenter pair: user input and lifecycle events go
 * to LoginPresenter, and the presenter drives the UI back through the LoginView callbacks. The
 * Dagger component injects the presenter in onCreate. After that, onViewCreated attaches the view,
 * hands over the activity intent, wires the widgets and may start an automatic login from
 * navigation arguments. Side flows (ESIA login, password change, first activation, access denied,
 * forgotten password) are opened through navigation actions. The password-change and activation
 * flows return a LoginResponse through string-keyed fragment result listeners, and that response
 * is passed back to the presenter. Methods that touch the binding reach it through a null-safe
 * call, because it exists only between onViewCreated and onDestroyView.
 */
package ru.jaltatec.app.ui.login.view

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerLoginScreenComponent
import ru.jaltatec.app.core.di.components.LoginScreenComponent
import ru.jaltatec.app.core.di.dependencies.LoginScreenDependencies
import ru.jaltatec.app.databinding.FragmentLoginBinding
import ru.jaltatec.app.ui.login.presentation.LoginPresenter
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.models.ActivationData
import ru.jaltatec.core.presentation.EsiaLoginSharedViewModel
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.app.core.openAppPage
import ru.jaltatec.app.core.hideKeyBoard
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.setVisibility

class LoginFragment :
    Fragment(R.layout.fragment_login),
    LoginView,
    View.OnClickListener,
    MetricsScreen {

    /**
     * Fixed screen name demanded by the MetricsScreen interface.
     */
    override val name: String = "LoginScreen"

    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * The factory gets its LoginScreenDependencies by looking them up by class. The delegate first
     * builds the component when onCreate calls inject.
     */
    private val component: LoginScreenComponent by nonConfigurationInstance {
        DaggerLoginScreenComponent.factory().create(
            findDependenciesByClass(LoginScreenDependencies::class.java)
        )
    }

    /**
     * Keeps only the most recently shown error dialog, so that hideError can dismiss it.
     */
    private var errorDialog: AlertDialog? = null

    val navArgs: LoginFragmentArgs by navArgs()

    /**
     * Nullable so that onDestroyView can drop the view references while the fragment instance
     * lives on.
     */
    private var viewBinding: FragmentLoginBinding? = null

    /**
     * Scoped to the activity, so that the ESIA login destination and this fragment share one
     * authorization result subject.
     */
    private val esiaLoginSharedViewModel by activityViewModels<EsiaLoginSharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because presenter is lateinit and would throw
        // UninitializedPropertyAccessException before injection.
        component.inject(this)
        presenter.observeEsiaAuthorisationResult(esiaLoginSharedViewModel.esiaAuthorizationResultSubject)
        // The access-denied dialog reports back under this key. The store page for the teacher app
        // opens only when the boolean flag is present and true.
        setFragmentResultListener(
            requestKey = "LoginAccessDeniedDialogFragmentRequest"
        ) { _, data ->
            if (data.containsKey("LoginAccessDeniedGoToMarket") && data.getBoolean(
                    "LoginAccessDeniedGoToMarket"
                )
            ) {
                activity?.openAppPage(getString(R.string.teacher_app_id))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentLoginBinding.bind(view)
        presenter.onAttachView(this, lifecycle)
        // The activity's launch intent goes to the presenter before the widgets are wired.
        activity?.intent?.let { presenter.handleIntent(it) }
        initViews()
        handleAutoLoginArgs()
    }

    /**
     * Logs in automatically only when both login and password navigation arguments are non-null.
     * The trailing true flag is the only difference from the user-triggered call in triggerLogin.
     */
    private fun handleAutoLoginArgs() {
        val args = navArgs
        if (args.login == null || args.password == null) {
            return
        }

        presenter.login(
            args.login.toString(),
            args.password.toString(),
            requireContext(),
            true
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttachView(this, lifecycle)
    }

    private fun initViews() {
        // Stops early when detached, since requireContext below would throw.
        if (context == null) return
        viewBinding?.apply {
            login.setAdapter(presenter.getLoginAdapter(requireContext()))
            // Choosing a suggested login asks the presenter to look up the password stored for
            // that login's text.
            login.setOnItemClickListener { _, _, position, _ ->
                presenter.fillPassword(requireContext(), login.adapter.getItem(position).toString())
            }

            login.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Empty text returns early, so erasing the login keeps the password. Any non-empty
                // change clears the password and restores the visibility toggle.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) return
                    // A changed login invalidates the entered password
                    togglePasswordVisibilitySwitcher(isActive = true)
                    password.setText("")
                }
            })

            loginButton.setOnClickListener(this@LoginFragment)

            esiaAuthorizationContainer.setVisibility(true)
            esiaAuthorizationContainer.setOnClickListener(this@LoginFragment)

            // Clips children to the container's outline so they follow its background shape.
            esiaAuthorizationContainer.clipToOutline = true

            forgetPasswordButon.setOnClickListener(this@LoginFragment)
            loader.isVisible = false

            presenter.loadUserInfo(requireContext())

            // Pads the logo by the top system inset so it is not drawn under the status bar.
            loginLogo.doOnApplyWindowInsets { v, insets, _, _ ->
                v.updatePadding(top = insets.systemWindowInsetTop)
            }
        }
    }

    override fun fillUserData(account: Account?) {
        // Setting the login fires the text watcher, which clears the password. fillPassword is
        // therefore requested only after this, so the clearing happens before the stored password
        // arrives.
        viewBinding?.login?.setText(account?.name)
        account?.name?.let {
            presenter.fillPassword(requireContext(), it)
        }
    }

    override fun setResult(result: Int, intent: Intent) {
        activity?.setResult(result, intent)
    }

    override fun fillPassword(password: String) {
        viewBinding?.password?.setText(password)
    }

    override fun togglePasswordVisibilitySwitcher(isActive: Boolean) {
        // The toggle icon lets the user reveal the password. END_ICON_NONE removes it.
        viewBinding?.passwordTextInputLayout?.endIconMode = if (isActive) {
            TextInputLayout.END_ICON_PASSWORD_TOGGLE
        } else {
            TextInputLayout.END_ICON_NONE
        }
    }

    override fun onClick(view: View) {
        // Clicks from any view other than these three ids are ignored.
        when (view.id) {
            R.id.loginButton -> triggerLogin()
            R.id.forgetPasswordButon -> showForgetPasswordDialog()
            R.id.esiaAuthorizationContainer -> runEsiaAuthorization()
        }
    }

    /**
     * Both listeners are registered before navigating, so whichever follow-up the ESIA flow ends
     * in delivers its LoginResponse here. Registering a key again replaces the earlier listener
     * for that key.
     */
    private fun runEsiaAuthorization() {
        setFragmentResultListener("CHANGE_PASSWORD") { _, bundle ->
            handleChangePasswordResult(bundle)
        }

        setFragmentResultListener("FIRST_LOGIN") { _, bundle ->
            handleFirstAuthorisationResult(bundle)
        }

        findNavController().safeNavigate(LoginFragmentDirections.actionLoginFragmentToEsiaLogin())
    }

    private fun showForgetPasswordDialog() {
        findNavController().safeNavigate(
            LoginFragmentDirections.actionLoginFragmentToForgetPasswordDialogFragment()
        ) { }
    }

    override fun showAccessDenied(
        description: String?,
        teacherAppLink: String?,
        showStoreLink: Boolean
    ) {
        // Replaces the "{0}" placeholder with the store name. A null description is passed on as
        // null.
        showAccessDeniedDialog(
            description?.replace("{0}", getString(R.string.google_play)),
            showStoreLink
        )
    }

    private fun showAccessDeniedDialog(text: String?, showStoreLink: Boolean) {
        findNavController().safeNavigate(
            LoginFragmentDirections.actionLoginFragmentToLoginAccessDeniedDialogFragment(text, showStoreLink)
        )
    }

    override fun triggerLogin() {
        // Reads the fields as they are at click time. Without a binding, no login is attempted.
        viewBinding?.let {
            presenter.login(
                it.login.text.toString(),
                it.password.text.toString(),
                requireContext()
            )
        }
    }

    override fun showLoading() {
        // The label is blanked and the button disabled, so the spinner shows alone and repeated
        // taps are blocked until hideLoading restores both.
        viewBinding?.run {
            loginButton.text = ""
            loginButton.isEnabled = false
            loader.visibility = View.VISIBLE
            loader.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate))
        }
    }

    override fun hideLoading() {
        viewBinding?.run {
            loginButton.setText(R.string.enter)
            loginButton.isEnabled = true
            // Dropping the animation stops the rotation started in showLoading before the loader
            // is hidden.
            loader.animation = null
            loader.visibility = View.GONE
        }
    }

    override fun showEmptyPasswordError() {
        showError(Throwable(getString(R.string.fill_password)))
    }

    override fun finish(openMainActivity: Boolean) {
        // The activity is finished first. When openMainActivity is false, the screen simply
        // closes.
        activity?.finish()
        if (openMainActivity) startActivity(Intent(requireContext(), MainActivity::class.java))
    }

    override fun showEmptyUsernameError() {
        showError(Throwable(getString(R.string.fill_login)))
    }

    override fun showError(throwable: Throwable) {
        showErrorDialog(throwable)
    }

    override fun hideKeyBoard() {
        activity?.currentFocus?.let { lastFocusedEditText ->
            activity?.hideKeyBoard(lastFocusedEditText)
        }
    }

    private fun showErrorDialog(throwable: Throwable) {
        // With no context, nothing is shown and errorDialog becomes null.
        errorDialog = context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.login_error_title)
                .setMessage(throwable.message)
                .setPositiveButton(R.string.login_error_try_more, null)
                .show()
        }
    }

    override fun hideError() {
        // Also clears inline field errors, so a later attempt starts without stale messages.
        errorDialog?.dismiss()
        viewBinding?.run {
            login.error = null
            password.error = null
        }
    }

    override fun displayProgress(visibility: Boolean) {
    }

    override fun onDestroyView() {
        // Cleared before super so the views are released together with the view hierarchy.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.finish()
    }

    override fun changePassword(activationData: ActivationData?, validationRules: LoginResponse.ValidationRules?) {
        // The listener is registered even when data is missing. For example, a null
        // validationRules registers it but skips navigation.
        setFragmentResultListener("CHANGE_PASSWORD") { _, bundle ->
            handleChangePasswordResult(bundle)
        }

        // Navigation needs both values, because they are copied into the destination's arguments.
        if (activationData == null || validationRules == null) return
        findNavController().safeNavigate(
            LoginFragmentDirections.actionLoginFragmentToRegistrationResetPasswordFragment().apply {
                setActivationData(activationData)
                setValidationRules(validationRules)
            }
        )
    }

    private fun handleChangePasswordResult(bundle: Bundle) {
        // The nullable cast turns a missing "LoginResponse" entry into null, which shows the
        // password-reset error. Otherwise, the presenter completes the flow.
        val loginResponse = (bundle.getSerializable("LoginResponse") as LoginResponse?)

        if (loginResponse == null) {
            showError(Throwable(getString(R.string.password_reset_error)))
            return
        } else {
            presenter.finishActivationOrPasswordChange(loginResponse)
        }
    }

    override fun firstLogin(activationData: ActivationData?, validationRules: LoginResponse.ValidationRules?) {
        // Same ordering as changePassword: the listener is registered first, and navigation
        // happens only when both values are present.
        setFragmentResultListener("FIRST_LOGIN") { _, bundle ->
            handleFirstAuthorisationResult(bundle)
        }

        if (activationData == null || validationRules == null) return
        findNavController().safeNavigate(
            LoginFragmentDirections.actionLoginFragmentToUserActivationGraph().apply {
                setActivationData(activationData)
                setValidationRules(validationRules)
            }
        )
    }

    private fun handleFirstAuthorisationResult(bundle: Bundle) {
        // Mirrors handleChangePasswordResult, but reports the activation error when no
        // LoginResponse comes back.
        val loginResponse = (bundle.getSerializable("LoginResponse") as LoginResponse?)

        if (loginResponse == null) {
            showError(Throwable(getString(R.string.activation_error)))
            return
        } else {
            presenter.finishActivationOrPasswordChange(loginResponse)
        }
    }
}
