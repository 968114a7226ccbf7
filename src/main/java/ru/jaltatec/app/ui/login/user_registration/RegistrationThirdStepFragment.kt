/*
 * The fragment is the last registration step. It shows the username from its navigation arguments,
 * checks the typed password against rules passed in those arguments, compares it with the repeat
 * field, and sends an activation request. Each password edit goes to checkStringFormat with
 * onCheckFail and onCheckSuccess as callbacks, and the done button is recomputed after every
 * check. handleArgs runs only after the binding is set in onViewCreated, because showData writes
 * to the views. On success the response, with username and password attached, is posted as a
 * fragment result under FIRST_LOGIN and the back stack is popped to the login screen.
 */
package ru.jaltatec.app.ui.login.user_registration

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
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
import ru.jaltatec.app.core.networking.ServerConfig
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentRegistrationThirdStepBinding
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.models.ActivationData
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core_ui.CoreFragment

class RegistrationThirdStepFragment : CoreFragment(R.layout.fragment_registration_third_step) {

    override val name: String = "RegistrationThirdStep"

    val navArgs: RegistrationThirdStepFragmentArgs by navArgs()

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var repository: LoginRepository

    private var viewBinding: FragmentRegistrationThirdStepBinding? = null

    /**
     * These three fields are filled once by handleArgs from the navigation arguments and are read
     * by the validators afterwards.
     */
    private var passwordUnacceptableRules: List<LoginResponse.ValidationRule>? = null
    private var passwordLevelRules: LoginResponse.PasswordLevelRules? = null
    private var activationData: ActivationData? = null

    /**
     * A failed format check shows its message as error-styled helper text and marks the password
     * invalid, so the done button turns off.
     */
    val onCheckFail: (String) -> Unit = {
        viewBinding?.passwordInput?.setHelperTextTextAppearance(R.style.DnevnikFormSubtitle_Error)
        viewBinding?.passwordInput?.helperText = it

        passwordIsValid = false
        checkButtonEnabled()
    }

    /**
     * A passed format check rates the strength first, then rechecks the repeat field, and only
     * then recomputes the button.
     */
    val onCheckSuccess: (String) -> Unit = {
        passwordIsValid = true
        this.validatePasswordSafeLevels()
        validatePasswordRepeat()
        checkButtonEnabled()
    }

    private var passwordIsValid: Boolean = false

    private val passwordChangeListener = object : InputChangeListener() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // If the arguments carry no unacceptable rules, no check runs, passwordIsValid stays
            // false and the done button can never be enabled.
            passwordUnacceptableRules?.let {
                checkStringFormat(
                    valueToCheck = s.toString(),
                    rules = it,
                    onFail = onCheckFail,
                    onSuccess = onCheckSuccess,
                    showAnyError = true
                )
            }
        }
    }

    private val repeatPasswordChangeListener = object : InputChangeListener() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs on any edit that removes or inserts characters, including same-length replacements.
            if (before != 0 || count != 0) {
                validatePasswordRepeat()
            }
        }
    }

    /**
     * The handler is bound to the main looper, so delayed icon updates touch views on the UI
     * thread; its pending callbacks are cleared in onDestroy.
     */
    private val passwordRepeatHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before any view exists, so analytics and repository are set before the
        // listeners can use them.
        DI.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentRegistrationThirdStepBinding.bind(view)
        navController = Navigation.findNavController(view)

        handleArgs()
        initViews()
    }

    private var navController: NavController? = null
    private val compositeDisposable = CompositeDisposable()

    private fun initViews() {
        viewBinding?.apply {
            passwordEditText.addTextChangedListener(passwordChangeListener)
            repeatPasswordEditText.addTextChangedListener(repeatPasswordChangeListener)

            // The license text is an HTML string formatted with the server base URL, and
            // LinkMovementMethod makes its links clickable.
            acceptLicenseTextView.text =
                HtmlCompat.fromHtml(getString(R.string.i_am_accept_license, ServerConfig.baseUrl), HtmlCompat.FROM_HTML_MODE_LEGACY)
            acceptLicenseTextView.movementMethod = LinkMovementMethod.getInstance()

            license.setOnCheckedChangeListener { _, _ ->
                checkButtonEnabled()
            }

            // Clearing focus and hiding the keyboard come before the request, so the progress
            // indicator and any error snackbar are not covered.
            doneButton.setOnClickListener {
                repeatPasswordInput.clearFocus()
                passwordInput.clearFocus()
                activity?.hideKeyBoard(it)
                tryActivate()
            }
        }
    }

    private fun handleArgs() {
        val registrationArgs = navArgs.validationRules

        this.passwordUnacceptableRules = registrationArgs.passwordUnacceptableRules
        this.passwordLevelRules = registrationArgs.passwordLevelRules
        this.activationData = navArgs.activationData

        // The double-bang throws if the activation data argument is null.
        showData(activationData!!)
    }

    private fun showData(activationData: ActivationData) {
        viewBinding?.apply {
            loginTextView.text = activationData.username
        }
    }

    private fun requestActivation(
        personId: Long,
        loginData: LoginData
    ) {
        // The call runs on the IO scheduler and delivers on the main thread. Progress is shown on
        // subscribe and hidden in doFinally after either success or error. The compositeDisposable
        // lets onDestroy cancel a pending call.
        compositeDisposable.add(
            repository.activate(personId, loginData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { displayProgress(true) }
                .doFinally { displayProgress(false) }
                .subscribe(
                    { response ->
                        handleResponse(response, loginData)
                    },
                    { t -> showError(t) }
                )
        )
    }

    private fun displayProgress(visibility: Boolean) {
        viewBinding?.progress?.setVisibility(visibility)
    }

    private fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        viewBinding?.apply {
            // A throwable with no localized message produces a snackbar with empty text.
            Snackbar.make(root, throwable.localizedMessage ?: "", Snackbar.LENGTH_LONG).show()
        }
    }

    private fun checkButtonEnabled() {
        viewBinding?.apply {
            // All three conditions must hold: the format check passed, both fields match, and the
            // license is checked.
            doneButton.isEnabled = passwordIsValid && passwordAndRepeatAreEquals() && license.isChecked
        }
    }

    private fun passwordAndRepeatAreEquals(): Boolean {
        viewBinding?.apply {
            val password = (passwordEditText.text ?: "").toString()
            val repeatPassword = repeatPasswordEditText.text.toString()
            // An empty password never counts as a match, so two empty fields keep the button
            // disabled.
            return password.isNotEmpty() && password == repeatPassword
        }
        return false
    }

    private fun validatePasswordSafeLevels() {
        viewBinding?.apply {
            val password = (passwordEditText.text ?: "").toString()
            val strongDefaultMessage = getString(R.string.perfect)
            val goodDefaultMessage = getString(R.string.good)
            val unreliableDefaultMessage = getString(R.string.unsafe)

            if (password.isEmpty()) {
                passwordInput.isHelperTextEnabled = false
            } else {
                // The strong level is tested first, then good, and anything else falls to
                // unreliable. Each level is evaluated twice, once for the flag and once for the
                // message. A password matching a strong regex gets the normal style and the strong
                // message. One matching only a good regex gets the warning style and the good
                // message.
                passwordInput.helperText = when {
                    validatePasswordLevel(
                        password = password,
                        rules = passwordLevelRules?.strong,
                        defaultMessage = strongDefaultMessage
                    ).first -> {
                        passwordInput.setHelperTextTextAppearance(R.style.DnevnikFormSubtitle)
                        validatePasswordLevel(
                            password = password,
                            rules = passwordLevelRules?.strong,
                            defaultMessage = strongDefaultMessage
                        ).second
                    }
                    validatePasswordLevel(
                        password = password,
                        rules = passwordLevelRules?.good,
                        defaultMessage = goodDefaultMessage
                    ).first -> {
                        passwordInput.setHelperTextTextAppearance(R.style.DnevnikFormSubtitle_Warning)
                        validatePasswordLevel(
                            password = password,
                            rules = passwordLevelRules?.good,
                            defaultMessage = goodDefaultMessage
                        ).second
                    }
                    else -> {
                        passwordInput.setHelperTextTextAppearance(R.style.DnevnikFormSubtitle_Warning)
                        validatePasswordLevel(
                            password = password,
                            rules = passwordLevelRules?.unreliable,
                            defaultMessage = unreliableDefaultMessage
                        ).second
                    }
                }
            }
        }
    }

    private fun validatePasswordLevel(
        password: String,
        rules: List<LoginResponse.ValidationRule>?,
        defaultMessage: String
    ): Pair<Boolean, String> {
        // The method returns true if any regex of any rule matches the whole password, since
        // Regex.matches needs a full match. The message comes from the last matching rule, or the
        // default when that rule has no message. For example, rule A with regex "\\d+" and message
        // "x" gives (true, "x") for "123". The same password gives (false, default) for "12a".
        // Null rules or a null regex list also give (false, default).
        var validPass = false
        var message = defaultMessage

        rules?.forEach { rule ->
            rule.regexs?.forEach { regex ->
                if (regex.toRegex().matches(password)) {
                    validPass = true
                    message = rule.message ?: defaultMessage
                }
            }
        }
        return Pair(validPass, message)
    }

    private fun validatePasswordRepeat() {
        val context = this.context
        // Colors are resolved only while the fragment has a context; if it is detached, both stay
        // null and the tint is set to null.
        val iconColor = context?.let {
                ColorStateList.valueOf(ContextCompat.getColor(it, R.color.dk_default_green))
        }
        val toggleIconColor = context?.let {
            ColorStateList.valueOf(ContextCompat.getColor(it, R.color.dk_light_text))
        }
        val passwordsMatch = passwordAndRepeatAreEquals()
        viewBinding?.apply {
            repeatPasswordInput?.run {
                // A match clears the helper text, and a mismatch shows the "not the same" message.
                helperText = if (passwordsMatch) "" else getString(R.string.password_and_repeat_do_not_same)
            }
        }
        // Matching passwords show a check icon, otherwise the password toggle is restored
        passwordRepeatHandler.postDelayed({
            // This runs 10 ms later. The icon is changed only when the mode differs, so repeated
            // keystrokes do not reset the drawable and tint each time.
            val newEndIconMode = if (passwordsMatch) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_PASSWORD_TOGGLE
            viewBinding?.repeatPasswordInput?.run {
                if (endIconMode != newEndIconMode) {
                    // The custom mode gets the check drawable tinted green, and the password
                    // toggle mode gets the light text tint.
                    if (newEndIconMode == TextInputLayout.END_ICON_CUSTOM) {
                        setEndIconDrawable(R.drawable.ic_check_24)
                        setEndIconTintList(iconColor)
                    } else {
                        setEndIconTintList(toggleIconColor)
                    }
                    endIconMode = newEndIconMode
                }
            }
        }, 10)

        checkButtonEnabled()
    }

    private fun tryActivate() {
        viewBinding?.apply {
            (activity as? LoginData.IBuilder)?.run {
                val loginData = this
                    .setPassword(passwordEditText.text.toString())
                    .setPasswordRepeat(repeatPasswordEditText.text.toString())
                    .setAgreeTerms(license.isChecked)
                    .setEsiaTicket(navArgs.esiaTicket)
                    .build()

                // Without a personId in the activation data no request is made, and the user sees
                // no message.
                activationData?.personId?.let {
                    requestActivation(it, loginData)
                }
            }
        }
    }

    private fun handleResponse(response: LoginResponse, loginData: LoginData) {
        // The username and password are copied into the response, so the login screen that
        // receives it has the credentials together with the server reply.
        response.activationData = ActivationData(
            username = loginData.username,
            password = loginData.password
        )
        finishActivation(response)
    }

    private fun finishActivation(response: LoginResponse) {
        // The receiver reads the response from the bundle key "LoginResponse" under the
        // FIRST_LOGIN request key. popBackStack with inclusive false keeps loginFragment and
        // removes every registration step above it.
        setFragmentResult(FIRST_LOGIN, bundleOf("LoginResponse" to response))
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    override fun onDestroyView() {
        // After this the binding is null, so late Rx results, handler callbacks and listeners
        // reach no views because every access uses safe calls.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposal happens in onDestroy rather than onDestroyView, so an activation in flight
        // outlives a view recreation and only updates views if a binding exists again.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        passwordRepeatHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val FIRST_LOGIN = "FIRST_LOGIN"
    }
}
