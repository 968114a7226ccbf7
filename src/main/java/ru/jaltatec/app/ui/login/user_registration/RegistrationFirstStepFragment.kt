/*
 * Shows the first step of user registration, filling the screen from activation data, validation
 * rules and a ticket. onCreate injects dependencies; onViewCreated binds the view, then picks the
 * data source, then sets up the views and fills in the user's details, and these last two read the
 * fields the data step sets. The token, user name and ticket are handed to the host activity when
 * it implements LoginData.IBuilder. The next button carries the data and the ticket on to the
 * second step.
 */
package ru.jaltatec.app.ui.login.user_registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.databinding.FragmentRegistrationOneBinding
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.models.ActivationData
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core.presentation.EsiaLoginSharedViewModel
import ru.jaltatec.core_ui.CoreFragment

class RegistrationFirstStepFragment : CoreFragment(R.layout.fragment_registration_one) {

    /**
     * Holds a value only between onViewCreated and onDestroyView, which is why each use goes
     * through a safe call.
     */
    private var viewBinding: FragmentRegistrationOneBinding? = null
    override val name: String = "RegistrationFirstStep"

    @Inject
    override lateinit var analytics: Analytics

    private var validationRules: LoginResponse.ValidationRules? = null
    private var activationData: ActivationData? = null
    private var esiaTicket: String? = null

    val args: RegistrationFirstStepFragmentArgs by navArgs()
    private val esiaLoginSharedViewModel: EsiaLoginSharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DI.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FragmentRegistrationOneBinding.bind(view)

        handleActivationValidationData()

        initViews()
        showUserData()
    }

    private fun handleActivationValidationData() {
        // The shared activity view model takes priority, and the navigation args are read only
        // when its subject holds null, so all three fields always come from one source.
        esiaLoginSharedViewModel.activationValidationDataSubject.value?.let {
            activationData = it.activationData
            validationRules = it.validationRules
            esiaTicket = it.esiaTicket
        } ?: run {
            activationData = args.activationData
            validationRules = args.validationRules
            esiaTicket = args.esiaTicket
        }
    }

    private fun initViews() {
        activationData?.token?.apply {
            setToken(this)
        }

        activationData?.username?.apply {
            setUserName(this)
        }

        esiaTicket?.apply {
            setEsiaTicket(this)
        }

        // If either value is missing, the button gets no listener at all; the !! below depend on
        // this check.
        if (activationData != null && validationRules != null) {
            viewBinding?.nextButton?.setOnClickListener {
                val action = RegistrationFirstStepFragmentDirections.actionSecondStep(
                    activationData!!,
                    validationRules!!
                ).apply {
                    // The ticket is passed on as it is, including null.
                    this.setEsiaTicket(this@RegistrationFirstStepFragment.esiaTicket)
                }
                findNavController().navigate(action)
            }
        }
    }

    private fun showUserData() {
        // Any value other than exactly "Male" falls to the female string, including "male" in
        // lower case or a null activationData.
        val sex = if (activationData?.sex == "Male") {
            getString(R.string.male)
        } else {
            getString(R.string.female)
        }

        viewBinding?.nameTextView?.text = activationData?.userIof
        // The birthday part is built first as the birthday label, a colon and the value, and then
        // passed with the sex string into the date_sex format.
        viewBinding?.dateTextView?.text =
            getString(R.string.date_sex, "${getString(R.string.birthday)}: ${activationData?.birthday}", sex)
    }

    /**
     * This and the two setters below do nothing when the host activity does not implement
     * LoginData.IBuilder.
     */
    private fun setToken(token: String) {
        val activity = this.activity
        if (activity is LoginData.IBuilder) {
            activity.setToken(token)
        }
    }

    private fun setUserName(userName: String) {
        val activity = this.activity
        if (activity is LoginData.IBuilder) {
            activity.setUserName(userName)
        }
    }

    private fun setEsiaTicket(esiaTicket: String) {
        val activity = this.activity
        if (activity is LoginData.IBuilder) {
            activity.setEsiaTicket(esiaTicket)
        }
    }

    override fun onDestroyView() {
        // Clearing the binding here lets the old view be released while the fragment itself stays
        // alive.
        viewBinding = null
        super.onDestroyView()
    }
}
