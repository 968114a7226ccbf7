/*
 * Lets the user choose a new password and submits it as a password reset for the person in the
 * activation data. handleArgs loads activation data, validation rules and the ticket, taking them
 * from the activity-scoped shared view model first and from navigation arguments otherwise, and
 * copies token, username and ticket into the host activity when it implements LoginData.IBuilder.
 * Edits to the password field run checkStringFormat against the unacceptable rules, with
 * onCheckFail and onCheckSuccess as callbacks; success then rates strength and rechecks the repeat
 * field. The done button is enabled only when the password passed that check and both fields hold
 * the same non-empty text. Done builds LoginData through the activity builder, calls
 * repository.resetPassword off the main thread and posts the response as a fragment result before
 * popping back to the login screen.
 */
package ru.jaltatec.app.ui.login.user_registration

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.hideKeyBoard
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentRegistrationResetPasswordBinding
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.models.ActivationData
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core.presentation.EsiaLoginSharedViewModel
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core_ui.CoreFragment

/**
 * If the host activity does not implement LoginData.IBuilder, the setters and tryPasswordReset do
 * nothing and no request is sent.
 */
class RegistrationResetPasswordFragment : CoreFragment(R.layout.fragment_registration_reset_password) {

    override val name = "RegistrationPassword"

    @Inject
    lateinit var repository: LoginRepository

    /**
     * Disposed in onDestroy, not onDestroyView, so a request in flight outlives the view; its
     * callbacks reach the view only through the nullable binding.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set in onViewCreated and cleared in onDestroyView; every access uses a safe call, so late Rx
     * or Handler callbacks become no-ops once the view is gone.
     */
    private var viewBinding: FragmentRegistrationResetPasswordBinding? = null
    private var navController: NavController? = null

    private var esiaTicket: String? = null
    private var activationData: ActivationData? = null
    /**
     * Stays null when neither source supplies rules; then the password listener never validates,
     * passwordIsValid stays false and the button stays disabled.
     */
    private var passwordUnacceptableRules: List<LoginResponse.ValidationRule>? = null
    private var passwordLevelRules: LoginResponse.PasswordLevelRules? = null
    /**
     * Changed only by onCheckFail and onCheckSuccess.
     */
    private var passwordIsValid = false


    @Inject
    override lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before onViewCreated, so repository is ready by the time the button
        // can be pressed.
        DI.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentRegistrationResetPasswordBinding.bind(view)
        navController = Navigation.findNavController(view)
        // Runs before initViews so the rules are loaded before the text listeners are attached.
        handleArgs()
        initViews()
    }

    private fun initViews() {
        viewBinding?.apply {
            passwordEditText.addTextChangedListener(passwordChangeListener)
            repeatPasswordEditText.addTextChangedListener(repeatPasswordChangeListener)
            doneButton.setOnClickListener {
                repeatPasswordInput.clearFocus()
                passwordInput.clearFocus()
                activity?.hideKeyBoard(it)
                tryPasswordReset()
            }
        }
    }

    private fun handleArgs() {
        // The shared subject wins whenever it holds a value; navArgs is read only when it is
        // empty.
        esiaLoginSharedViewModel.activationValidationDataSubject.value?.let {
            activationData = it.activationData
            passwordUnacceptableRules = it.validationRules?.passwordUnacceptableRules
            passwordLevelRules = it.validationRules?.passwordLevelRules
            esiaTicket = it.esiaTicket
        } ?: kotlin.run {
            activationData = navArgs.activationData
            passwordUnacceptableRules = navArgs.validationRules?.passwordUnacceptableRules
            passwordLevelRules = navArgs.validationRules?.passwordLevelRules
            esiaTicket = navArgs.esiaTicket
        }
        // These values are pushed into the activity builder now so that build in tryPasswordReset
        // includes them.
        activationData?.token?.let { setToken(it) }
        activationData?.username?.let { setUserName(it) }
        activationData?.let { showData(it) }
        esiaTicket?.let { setEsiaTicket(it) }
    }

    private fun setToken(token: String) {
        (activity as? LoginData.IBuilder)?.setToken(token)
    }

    private fun setUserName(userName: String) {
        (activity as? LoginData.IBuilder)?.setUserName(userName)
    }

    private fun setEsiaTicket(ticket: String) {
        (activity as? LoginData.IBuilder)?.setEsiaTicket(ticket)
    }

    /**
     * Resolved lazily on first access, so declaring it after handleArgs is fine; the instance is
     * shared with other fragments of the same activity.
     */
    private val esiaLoginSharedViewModel: EsiaLoginSharedViewModel by activityViewModels()

    private fun showData(activationData: ActivationData) {
        viewBinding?.loginTextView?.text = activationData.username
    }

    private fun checkButtonEnabled() {
        viewBinding?.let {
            it.doneButton.isEnabled = passwordIsValid && passwordAndRepeatAreEquals()
        }
    }

    private val passwordChangeListener = object : InputChangeListener() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            passwordUnacceptableRules?.let {
                checkStringFormat(s.toString(), it, onCheckFail, onCheckSuccess, true)
            }
        }
    }

    private val repeatPasswordChangeListener = object : InputChangeListener() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every change to the repeat field, including same-length replacements.
            validatePasswordRepeat()
        }
    }

    /**
     * Shows the rule message in error style under the password field and disables the button.
     */
    val onCheckFail = fun(message: String) {
        viewBinding?.passwordInput?.let {
            it.setHelperTextTextAppearance(R.style.DnevnikFormSubtitle_Error)
            it.helperText = message
        }
        passwordIsValid = false
        checkButtonEnabled()
    }

    /**
     * The message argument is ignored because the strength text replaces it; the repeat field is
     * rechecked because the first password just changed.
     */
    val onCheckSuccess = fun(message: String) {
        passwordIsValid = true
        validatePasswordSafeLevels()
        validatePasswordRepeat()
        checkButtonEnabled()
    }

    private fun passwordAndRepeatAreEquals(): Boolean {
        viewBinding?.let {
            val password = it.passwordEditText.text?.toString() ?: ""
            // An empty password never counts as matching, so two empty fields keep the button
            // disabled.
            return password == it.repeatPasswordEditText.text.toString() && password.isNotEmpty()
        }
        return false
    }

    /**
     * Tiers are tried in order strong, good, then unreliable, and each matching tier is evaluated
     * twice, once for the flag and once for the text. Example: a password matching a strong regex
     * gets the normal style and that rule's message, or "perfect" if the rule has none; matching
     * nothing in strong or good gives the warning style and the unsafe text unless an unreliable
     * rule matches.
     */
    private fun validatePasswordSafeLevels() {
        viewBinding?.let {
            val password: String = it.passwordEditText.text?.toString() ?: ""
            val messagePerfect = getString(R.string.perfect)
            val messageGood = getString(R.string.good)
            val messageSoSo = getString(R.string.unsafe)

            if (password.isEmpty()) {
                // An empty field hides the helper text instead of rating it.
                it.passwordInput.isHelperTextEnabled = false
            } else {
                it.passwordInput.helperText =
                    if (validatePasswordLevel(password, passwordLevelRules?.strong, messagePerfect).first) {
                        it.passwordInput.setHelperTextTextAppearance(R.style.DnevnikFormSubtitle)
                        validatePasswordLevel(password, passwordLevelRules?.strong, messagePerfect).second
                    } else if (validatePasswordLevel(password, passwordLevelRules?.good, messageGood).first) {
                        it.passwordInput.setHelperTextTextAppearance(R.style.DnevnikFormSubtitle_Warning)
                        validatePasswordLevel(password, passwordLevelRules?.good, messageGood).second
                    } else {
                        it.passwordInput.setHelperTextTextAppearance(R.style.DnevnikFormSubtitle_Warning)
                        validatePasswordLevel(password, passwordLevelRules?.unreliable, messageSoSo).second
                    }
            }
        }
    }

    /**
     * Each regex must match the whole password, as Regex.matches requires. The last matching regex
     * across all rules decides the message, and null rules or null regex lists give (false,
     * message). Example: one rule with regex "\\d+" and no message, password "123", returns (true,
     * message).
     */
    private fun validatePasswordLevel(password: String, rules: List<LoginResponse.ValidationRule>?, message: String
    ): Pair<Boolean, String> {
        var isValid = false
        var errorMessage = message

        rules?.forEach {rule ->
                rule.regexs?.forEach { reg ->
                    if (reg.toRegex().matches(password)) {
                        errorMessage = rule.message ?: message
                        isValid = true
                    }
                }
            }
        return Pair(isValid, errorMessage)
        }

    /**
     * Bound to the main looper; pending posts are cleared in onDestroy.
     */
    private val repeatPasswordHandler = Handler(Looper.getMainLooper())

    private fun validatePasswordRepeat() {
        // Both colors are null when the fragment has no context.
        val greenColorStateList = context?.let {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    it,
                    R.color.dk_default_green
                )
            )
        }
        val defaultColorStateList = context?.let {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    it,
                    R.color.dk_text_colour
                )
            )
        }

        val valid = passwordAndRepeatAreEquals()
        // An empty string clears the mismatch error when the fields match.
        viewBinding?.repeatPasswordInput?.helperText =
            if (valid) "" else getString(R.string.password_and_repeat_do_not_same)

        // Matching passwords show a green check icon, otherwise the password toggle is restored
        repeatPasswordHandler.postDelayed({
            // Uses the valid value captured when the post was made. Each call posts a new runnable
            // without cancelling earlier ones, and the mode comparison skips work when the icon
            // already fits.
            val mode = if (valid) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_PASSWORD_TOGGLE

            viewBinding?.repeatPasswordInput?.apply {
                if (endIconMode != mode) {
                    val color = if(mode == TextInputLayout.END_ICON_CUSTOM) {
                        setEndIconDrawable(R.drawable.ic_check_24)
                        greenColorStateList
                    } else {
                        defaultColorStateList
                    }
                    setEndIconTintList(color)
                    endIconMode = mode

                }
            }
        }, 10)
        // Runs at once, not after the 10 ms delay.
        checkButtonEnabled()
    }

    /**
     * Agreement to the terms is always sent as true. Nothing is sent if activationData or its
     * personId is null.
     */
    private fun tryPasswordReset() {
        (activity as? LoginData.IBuilder)?.let { builder ->
            val loginData = builder.setNewPassword(viewBinding?.passwordEditText?.text.toString())
                .setNewPasswordRepeat(viewBinding?.repeatPasswordEditText?.text.toString())
                .setAgreeTerms(true)
                .setEsiaTicket(esiaTicket)
                .build()
            activationData?.personId?.let { requestPasswordReset(it, loginData) }
        }
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, on success and on error alike; both
     * results are delivered on the main thread.
     */
    private fun requestPasswordReset(personId: Long, loginData: LoginData) {
        compositeDisposable.add(
            repository.resetPassword(personId, loginData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { displayProgress(true) }
                .doFinally { displayProgress(false) }
                .subscribe({
                    handleResponse(it, loginData)
                }, {
                    showError(it)
                })
        )
    }

    private fun displayProgress(progress: Boolean) {
        viewBinding?.progress?.setVisibility(progress)
    }

    private fun handleResponse(response: LoginResponse, loginData: LoginData) {
        // Replaces the response's activation data with the username and the new password, so the
        // result's receiver gets them along with the response.
        response.activationData = ActivationData(username = loginData.username, password = loginData.newPassword)
        finishPasswordReset(response)
    }


    private fun finishPasswordReset(response: LoginResponse) {
        // bundleOf throws unless LoginResponse is a type a Bundle can hold, such as Parcelable or
        // Serializable.
        setFragmentResult(CHANGE_PASSWORD, bundleOf("LoginResponse" to response))
        // Pops back to loginFragment and keeps it, since inclusive is false.
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    private fun showError(error: Throwable) {
        error.printStackTrace()
        // A null localizedMessage gives an empty Snackbar.
        viewBinding?.let { Snackbar.make(it.root, error.localizedMessage ?: "", Snackbar.LENGTH_LONG).show() }
    }

    override fun onDestroyView() {
        // Cleared before super so callbacks arriving during teardown see no binding.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            // Cancels any request in flight; RxJava disposes anything added to the composite after
            // this.
            compositeDisposable.dispose()
        }
        // A null token removes every pending end-icon update.
        repeatPasswordHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Lazy, so the arguments are parsed only when handleArgs falls back to them.
     */
    val navArgs by navArgs<RegistrationResetPasswordFragmentArgs>()

    companion object {
        // Result key for finishPasswordReset; public so the receiving side can register under the
        // same key.
        const val CHANGE_PASSWORD = "CHANGE_PASSWORD"
    }
}
