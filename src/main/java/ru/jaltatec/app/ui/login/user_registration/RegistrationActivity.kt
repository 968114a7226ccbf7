/*
 * Hosts the registration navigation flow and collects the user's login fields in one shared
 * LoginData.Builder. onCreate finds the nav controller, sets up the toolbar and up navigation,
 * then reads the launching intent. Activation extras seed the token and user name, and a
 * destination extra replaces the graph's start screen. The setter overrides forward to the same
 * builder, and loginData builds a fresh LoginData from it on each read, so values set by any
 * screen show up in later reads.
 */
package ru.jaltatec.app.ui.login.user_registration

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.ActivationData
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.app.core.networking.responses.LoginResponse

class RegistrationActivity(private val builder: LoginData.Builder = LoginData.Builder()) : AppCompatActivity(R.layout.activity_registration),
    LoginData.IBuilder, LoginDataProvider {
    override val loginData: LoginData get() = builder.build()
    /**
     * Assigned in onCreate before handleIntent runs, because configureStartDestination reads it.
     */
    private lateinit var navController: NavController



    companion object {
        const val DESTINATION_EXTRA = "ru.jaltatec.app.registration.destination"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before handleIntent, since replacing the start destination needs this
        // controller.
        navController = Navigation.findNavController(this, R.id.registrationHostFragment)
        initViews()
        // When the nav controller has nothing to pop, up navigation falls back to the activity's
        // own onNavigateUp.
        val configuration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this::onNavigateUp)
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, configuration)
        handleIntent(intent)
    }

    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun handleIntent(intent: Intent) {
        if(intent.hasExtra("ActivationData")) {
            (intent.getSerializableExtra("ActivationData") as ActivationData).apply {
                token?.let { builder.setToken(it) }
                username?.let { builder.setUserName(it) }
            }
        }
        configureStartDestination()
    }

    private fun configureStartDestination() {
        // Without this extra, the graph set in the layout keeps its own start destination.
        if (intent.hasExtra(DESTINATION_EXTRA)) {
            // Only the exact string "FirstLogin" opens the first step; any other value, including
            // null, opens the reset password screen.
            val destination = when(intent.getStringExtra(DESTINATION_EXTRA)) {
                LoginResponse.Reason.FirstLogin.name -> R.id.registrationFirstStepFragment
                else -> R.id.registrationResetPasswordFragment
            }

            // The graph is inflated again and reassigned so that the changed start destination
            // takes effect.
            val graph = navController.navInflater.inflate(R.navigation.user_registration_graph)
            graph.startDestination = destination
            navController.graph = graph
        }
    }

    /**
     * Up behaves like back, closing the current step or the activity, and false is always
     * returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    /**
     * Each setter returns the shared builder's result, so chained calls keep filling the same
     * instance.
     */
    override fun setAgreeTerms(agreeTerms: Boolean): LoginData.Builder = builder.setAgreeTerms(agreeTerms)
    override fun setClientId(clientId: String): LoginData.Builder = builder.setClientId(clientId)
    override fun setClientSecret(clientSecret: String): LoginData.Builder = builder.setClientSecret(clientSecret)
    override fun setEmail(email: String): LoginData.Builder = builder.setEmail(email)
    override fun setNewPassword(newPassword: String): LoginData.Builder = builder.setNewPassword(newPassword)
    override fun setNewPasswordRepeat(newPasswordRepeat: String): LoginData.Builder = builder.setNewPasswordRepeat(newPasswordRepeat)
    override fun setPassword(password: String): LoginData.Builder = builder.setPassword(password)
    override fun setPasswordRepeat(passwordRepeat: String): LoginData.Builder = builder.setPasswordRepeat(passwordRepeat)
    override fun setPhone(phone: String): LoginData.Builder = builder.setPhone(phone)
    override fun setScope(scope: String): LoginData.Builder = builder.setScope(scope)
    override fun setToken(token: String): LoginData.Builder = builder.setToken(token)
    override fun setUserName(userName: String): LoginData.Builder = builder.setUserName(userName)
}
