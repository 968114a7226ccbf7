/*
 * Runs the second registration step, which collects an email and an optional phone number and
 * checks each keystroke against rule lists taken from the navigation arguments. Each text listener
 * passes success and error callbacks to checkStringFormat; those callbacks set the helper text and
 * two validity flags, which checkButtonEnabled combines into the next button's enabled state. On
 * click, the entered values and the ticket are pushed to the hosting activity if it implements
 * LoginData.IBuilder, and then the screen navigates to the third step.
 */
package ru.jaltatec.app.ui.login.user_registration

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentRegistrationSecondStepBinding
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core_ui.CoreFragment

class RegistrationSecondStepFragment : CoreFragment(R.layout.fragment_registration_second_step) {

    override val name: String
        get() = "RegistrationSecondStep"

    @Inject
    override lateinit var analytics: Analytics

    private var emailRules: List<LoginResponse.ValidationRule>? = null
    private var phoneRules: List<LoginResponse.ValidationRule>? = null
    private var navController: NavController? = null

    private var emailIsValid: Boolean = false
    /**
     * Starts true because the phone field is optional and begins empty, while the email flag
     * starts false.
     */
    private var phoneIsValidOrEmpty: Boolean = true

    private var viewBinding: FragmentRegistrationSecondStepBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit analytics field; reading it before this point throws
        // UninitializedPropertyAccessException.
        DI.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentRegistrationSecondStepBinding.bind(view)
        navController = Navigation.findNavController(view)
        // Rules are loaded before the listeners are attached, so the first keystroke already has
        // rules to check against.
        handleArgs()
        initViews()
    }

    private fun handleArgs() {
        emailRules = navArgs.validationRules.emailValidationRules
        phoneRules = navArgs.validationRules.phoneValidationRules
    }

    private fun initViews() {
        // If the binding is null, run is skipped and no listeners are attached.
        viewBinding?.run {
            // The click does not check validity again; it relies on the button being disabled
            // while the flags fail.
            nextButton.setOnClickListener {
                setResultEmail(emailEditText.text.toString())
                setResulPhone(phoneEditText.text.toString())
                setResulEsiaTicket(navArgs.esiaTicket)
                openNextStepScreen()
            }

            emailEditText.addTextChangedListener(emailChangeListener)
            phoneEditText.addTextChangedListener(phoneChangeListener)

            phoneInput.setVisibility(true)
        }
    }

    private fun openNextStepScreen() {
        // Activation data and validation rules are passed on unchanged; the ticket is set through
        // a separate setter on the action.
        val action = RegistrationSecondStepFragmentDirections.actionThirdStep(navArgs.activationData, navArgs.validationRules).apply {
            setEsiaTicket(navArgs.esiaTicket)
        }
        findNavController().navigate(action)
    }

    /**
     * The safe cast means that when the activity does not implement the builder, the value is
     * dropped without an error.
     */
    private fun setResultEmail(email: String) {
        (activity as? LoginData.IBuilder)?.setResulEmail(email)
    }

    private fun setResulPhone(phone: String) {
        (activity as? LoginData.IBuilder)?.setResulPhone(phone)
    }

    private fun setResulEsiaTicket(esiaTicket: String?) {
        (activity as? LoginData.IBuilder)?.setEsiaTicket(esiaTicket)
    }

    val navArgs by navArgs<RegistrationSecondStepFragmentArgs>()

    val onEmailSuccess: ((String) -> Unit) = {
        viewBinding?.emailInput?.setHelperTextEnabled(false)
        emailIsValid = true
    }

    val onEmailError: ((String) -> Unit) = {
        viewBinding?.emailInput?.helperText = it
        emailIsValid = false
    }

    val onPhoneSuccess: ((String) -> Unit) = {
        viewBinding?.phoneInput?.setHelperTextEnabled(false)
        phoneIsValidOrEmpty = true
    }

    val onPhoneError: ((String) -> Unit) = {
        viewBinding?.phoneInput?.helperText = it
        phoneIsValidOrEmpty = false
    }

    private val emailChangeListener = object : InputChangeListener() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // With no email rules, nothing is validated and the button state is left as it was.
            emailRules?.let {
                checkStringFormat(
                    s.toString(),
                    it,
                    onEmailError,
                    onEmailSuccess,
                    false,
                )
                checkButtonEnabled()
            }

        }
    }

    // An empty phone is allowed, so it skips validation
    private val phoneChangeListener = object : InputChangeListener() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clearing a phone that failed, such as "12", resets the flag without consulting the
            // rules, so the button comes back if the email is valid.
            if (s?.isEmpty() == true) {
                phoneIsValidOrEmpty = true
                viewBinding?.phoneInput?.setHelperTextEnabled(false)
            } else {
                phoneRules?.let {
                    checkStringFormat(
                        s.toString(),
                        it,
                        onPhoneError,
                        onPhoneSuccess,
                        false,
                    )
                }
            }
            // Runs in both branches, unlike the email listener, which updates the button only when
            // rules exist.
            checkButtonEnabled()
        }
    }

    private fun checkButtonEnabled() {
        // For example, a valid email with the phone "12" rejected gives true && false, which is
        // false.
        viewBinding?.nextButton?.isEnabled = emailIsValid && phoneIsValidOrEmpty
    }

    override fun onDestroyView() {
        // Cleared before super so that late callbacks hit the null-safe calls and do nothing
        // instead of touching a dead view.
        viewBinding = null
        super.onDestroyView()
    }
}
